// Stand-in for DBFlow 4 com.raizlabs.android.dbflow.config.DatabaseHolder (passed to generated adapters).
package com.raizlabs.android.dbflow.config;

public class DatabaseHolder {
}
