// Stand-in for DBFlow 4 com.raizlabs.android.dbflow.sql.QueryBuilder (name quoting).
package com.raizlabs.android.dbflow.sql;

public class QueryBuilder {

    /** Wraps a name in backquotes unless it is already quoted. */
    public static String quoteIfNeeded(String name) {
        if (name == null || (name.length() > 1 && name.startsWith("`") && name.endsWith("`"))) {
            return name;
        }
        return "`" + name + "`";
    }
}
