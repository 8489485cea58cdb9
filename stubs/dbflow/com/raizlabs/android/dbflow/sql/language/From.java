// Stand-in for DBFlow 4 com.raizlabs.android.dbflow.sql.language.From: the FROM part of a SELECT.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;

public class From<T> {
    private final String query;

    From(String select, Class<T> table) {
        query = select + " FROM " + FlowManager.getTableName(table);
    }

    public Where<T> where(SQLOperator... conditions) {
        return new Where<>(query, conditions);
    }
}
