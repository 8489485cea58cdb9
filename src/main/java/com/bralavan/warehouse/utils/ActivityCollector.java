package com.bralavan.warehouse.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The open activities (added by BaseActivity), so that screens of a finished flow can be closed
 * from elsewhere. Activities that are finishing or destroyed are dropped as the list is used.
 */
public class ActivityCollector {
    private static final List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        prune();
        if (!activities.contains(activity)) activities.add(activity);
    }

    /** Finishes every open instance of the class. */
    public static void finishActivity(Class<?> cls) {
        Iterator<Activity> it = activities.iterator();
        while (it.hasNext()) {
            Activity a = it.next();
            if (a.getClass() == cls) {
                if (!a.isFinishing()) a.finish();
                it.remove();
            }
        }
    }

    public static void finishActivitys(List<Class> classes) {
        for (Class cls : classes) finishActivity(cls);
    }

    public static void finishAll() {
        for (Activity a : activities) {
            if (!a.isFinishing()) a.finish();
        }
        activities.clear();
    }

    private static void prune() {
        Iterator<Activity> it = activities.iterator();
        while (it.hasNext()) {
            Activity a = it.next();
            if (a.isFinishing() || a.isDestroyed()) it.remove();
        }
    }
}
