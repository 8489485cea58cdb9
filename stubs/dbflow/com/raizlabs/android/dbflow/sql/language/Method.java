// Stand-in for DBFlow 4 com.raizlabs.android.dbflow.sql.language.Method: an SQL function as a result column.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;

public class Method extends BaseProperty {

    private Method(String expression) {
        super(null, expression);
    }

    public static Method count() {
        return new Method("COUNT(*)");
    }

    @Override
    public String getQuery() {
        return getCursorKey();
    }
}
