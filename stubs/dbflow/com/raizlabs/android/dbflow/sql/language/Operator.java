// Stand-in for DBFlow 4 com.raizlabs.android.dbflow.sql.language.Operator: column = value.
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

public class Operator implements SQLOperator {
    private final String column;
    private final Object value;

    public Operator(String column, Object value) {
        this.column = column;
        this.value = value;
    }

    @Override
    public void appendConditionToQuery(StringBuilder sql, List<String> args) {
        // The value goes in as a ? placeholder with its text in args, while DBFlow writes values
        // into the SQL text itself.
        sql.append(column).append("=?");
        args.add(String.valueOf(value));
    }
}
