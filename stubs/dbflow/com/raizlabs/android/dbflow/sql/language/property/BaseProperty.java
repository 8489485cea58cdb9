// Stand-in for DBFlow 4 com.raizlabs.android.dbflow.sql.language.property.BaseProperty: a named table column.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.QueryBuilder;

public abstract class BaseProperty implements IProperty {
    private final String name;

    protected BaseProperty(Class<?> table, String name) {
        this.name = name;
    }

    /** The bare column name, as a Cursor or ContentValues knows it. */
    public String getCursorKey() {
        return name;
    }

    @Override
    public String getQuery() {
        return QueryBuilder.quoteIfNeeded(name);
    }
}
