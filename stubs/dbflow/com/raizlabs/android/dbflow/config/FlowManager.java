// Stand-in for DBFlow 4 com.raizlabs.android.dbflow.config.FlowManager: the app context and the model adapters.
package com.raizlabs.android.dbflow.config;

import android.content.Context;

import com.raizlabs.android.dbflow.structure.ModelAdapter;

import java.util.HashMap;
import java.util.Map;

public final class FlowManager {
    static Context context;
    private static final Map<Class<?>, ModelAdapter<?>> ADAPTERS = new HashMap<>();

    private FlowManager() {
    }

    public static void init(Context context) {
        FlowManager.context = context.getApplicationContext();
    }

    public static synchronized void register(DatabaseDefinition database, ModelAdapter<?> adapter) {
        database.adapters.add(adapter);
        ADAPTERS.put(adapter.getModelClass(), adapter);
    }

    public static synchronized String getTableName(Class<?> table) {
        ModelAdapter<?> adapter = ADAPTERS.get(table);
        if (adapter == null) {
            // This stub throws IllegalArgumentException for an unregistered class, while DBFlow
            // throws its InvalidDBConfiguration.
            throw new IllegalArgumentException("No ModelAdapter registered for " + table.getName());
        }
        return adapter.getTableName();
    }
}
