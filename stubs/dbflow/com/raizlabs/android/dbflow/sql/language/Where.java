// Stand-in for DBFlow 4 com.raizlabs.android.dbflow.sql.language.Where: a SELECT with its WHERE, run on SQLite.
package com.raizlabs.android.dbflow.sql.language;

import android.database.Cursor;

import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.List;

public class Where<T> {
    private final StringBuilder sql;
    private final List<String> args = new ArrayList<>();

    Where(String query, SQLOperator[] conditions) {
        sql = new StringBuilder(query);
        for (int i = 0; i < conditions.length; i++) {
            sql.append(i == 0 ? " WHERE " : " AND ");
            conditions[i].appendConditionToQuery(sql, args);
        }
    }

    /** Runs the query (a COUNT select) and returns the first column of its first row, 0 when there is none. */
    public long count(DatabaseWrapper wrapper) {
        try (Cursor cursor = wrapper.rawQuery(sql.toString(), args.toArray(new String[0]))) {
            return cursor.moveToFirst() ? cursor.getLong(0) : 0;
        }
    }
}
