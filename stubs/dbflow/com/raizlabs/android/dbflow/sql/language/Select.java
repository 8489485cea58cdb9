// Stand-in for DBFlow 4 com.raizlabs.android.dbflow.sql.language.Select: SELECT of the given columns.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

public class Select {
    private final IProperty[] properties;

    public Select(IProperty... properties) {
        this.properties = properties;
    }

    public <T> From<T> from(Class<T> table) {
        StringBuilder sql = new StringBuilder("SELECT ");
        // With no properties this stub writes no column list, while DBFlow's Select writes *.
        for (int i = 0; i < properties.length; i++) {
            sql.append(i > 0 ? "," : "").append(properties[i].getQuery());
        }
        return new From<>(sql.toString(), table);
    }
}
