// Stand-in for DBFlow 4 com.raizlabs.android.dbflow.sql.language.property.IProperty: a column of a query.
package com.raizlabs.android.dbflow.sql.language.property;

public interface IProperty {
    /** The column as written in SQL. */
    String getQuery();
}
