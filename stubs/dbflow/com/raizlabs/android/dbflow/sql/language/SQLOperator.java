// Stand-in for DBFlow 4 com.raizlabs.android.dbflow.sql.language.SQLOperator: a WHERE condition.
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

public interface SQLOperator {
    /** Appends this condition with ? placeholders to sql and its values, in order, to args. */
    void appendConditionToQuery(StringBuilder sql, List<String> args);
}
