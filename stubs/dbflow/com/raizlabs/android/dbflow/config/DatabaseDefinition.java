// Stand-in for DBFlow 4 com.raizlabs.android.dbflow.config.DatabaseDefinition: one SQLite file with its tables.
package com.raizlabs.android.dbflow.config;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.List;

public class DatabaseDefinition {
    private final String name;
    private final int version;
    final List<ModelAdapter<?>> adapters = new ArrayList<>();
    private SQLiteOpenHelper helper;
    private int created;

    public DatabaseDefinition(String name, int version) {
        this.name = name;
        this.version = version;
    }

    /** Opens "name.db" (context from FlowManager.init) and creates the tables of the adapters registered so far. */
    public synchronized DatabaseWrapper getWritableDatabase() {
        if (helper == null) {
            helper = new SQLiteOpenHelper(FlowManager.context, name + ".db", null, version) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                }

                // onUpgrade is empty in this stub, so a version bump runs nothing, unlike DBFlow,
                // which runs the database's registered migrations on upgrade.
                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        SQLiteDatabase db = helper.getWritableDatabase();
        for (; created < adapters.size(); created++) {
            db.execSQL(adapters.get(created).getCreationQuery());
        }
        return db::rawQuery;
    }
}
