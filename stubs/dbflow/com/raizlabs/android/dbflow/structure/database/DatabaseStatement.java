// Stand-in for DBFlow 4 com.raizlabs.android.dbflow.structure.database.DatabaseStatement: a compiled statement's binds.
package com.raizlabs.android.dbflow.structure.database;

public interface DatabaseStatement {
    void bindLong(int index, long value);

    void bindString(int index, String value);

    void bindNull(int index);
}
