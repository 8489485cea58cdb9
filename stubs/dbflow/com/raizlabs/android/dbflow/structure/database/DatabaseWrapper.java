// Stand-in for DBFlow 4 com.raizlabs.android.dbflow.structure.database.DatabaseWrapper: an open SQLite database.
package com.raizlabs.android.dbflow.structure.database;

import android.database.Cursor;

public interface DatabaseWrapper {
    Cursor rawQuery(String query, String[] selectionArgs);
}
