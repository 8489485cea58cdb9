/*
 * Tracks live Activities in a static map keyed by a per-class name, so other code can look one up
 * by class, test for it, or finish them all on exit. Activities are expected to call
 * insertActivity when created and removeActivity when gone. The singleton only fronts static
 * fields, so every caller sees the same map. A separate public list is finished by
 * finishAllActivity and is not touched by the map methods.
 */
package com.bralavan.warehouse.utils;

import android.app.Activity;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Activity栈
 */
public class DkAcManager {
    private static DkAcManager activityManager = null;
    /**
     * Keyed by getActivityName, so there is one entry per Activity class: a second instance of the
     * same class overwrites the first.
     */
    public static HashMap<String, Activity> hashMap = new HashMap<>();
    public static ArrayList<Activity> activities = new ArrayList<>();


    private DkAcManager() {

    }

    /**
     * 获取ActivityManager引用
     */
    public static DkAcManager getInstance() {
        // Created lazily; the second check inside the lock stops two threads that both saw null
        // from each making an instance.
        if (activityManager == null) {
            synchronized (DkAcManager.class) {
                if (activityManager == null) {
                    activityManager = new DkAcManager();
                }
            }
        }
        return activityManager;
    }



    /**
     * 添加Activity
     */
    public void insertActivity(Activity activity) {
        if (activity != null) {
            Class cls = activity.getClass();
            try {
                String activityName = getActivityName(cls);
                if (!TextUtils.isEmpty(activityName)) {
                    hashMap.put(activityName, activity);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 从Activity栈中移除指定的Activity元素
     */
    public void removeActivity(Activity activityClass) {
        // The key comes from the class, so this drops whatever instance of that class is stored,
        // even if it is not the one passed in.
        if (activityClass != null) {
            Class cls = activityClass.getClass();
            try {
                String activityName = getActivityName(cls);
                if (!TextUtils.isEmpty(activityName)) {
                    if (hashMap.containsKey(activityName)) {
                        hashMap.remove(activityName);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * finish列表中所有activity
     */
    public void finishAllActivity(){
        // Finishing does not remove entries from the list or the map.
        for (int i=0;i<activities.size();i++){
            Activity activity = activities.get(i);
            if (null != activity){
                activity.finish();
            }
        }
    }



    /**
     * 从Activity栈中获取指定的Activity元素
     */
    public Activity getActivity(Class activityClass) {
        try {
            String activityName = getActivityName(activityClass);
            if (!TextUtils.isEmpty(activityName)) {
                if (hashMap.containsKey(activityName)) {
                    return hashMap.get(activityName);
                } else {
                    return null;
                }
            } else {
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 获取Activity名称
     */
    public String getActivityName(Class clazz) {
        // String.valueOf renders the Package as text, or "null" when there is none, and the full
        // class name is appended, giving one fixed key per class.
        String activityName = String.valueOf(clazz.getPackage()) + clazz.getName();
        if (TextUtils.isEmpty(activityName)) {
            activityName = "";
        }
        return activityName;
    }

    /**
     * 判断Activity栈是否存在当前实例
     */
    public boolean isContain(String activityNmae) {
        boolean state = false;
        try {
            if (!TextUtils.isEmpty(activityNmae)) {
                if (hashMap.containsKey(activityNmae)) {
                    state = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return state;
    }

    /**
     * 退出app
     */
    public void exitApp() {
        try {
            // Entries stay in the map after finish; they leave only through removeActivity.
            Iterator iterator = hashMap.keySet().iterator();
            String activityName;
            Activity activity;
            while (iterator.hasNext()) {
                activityName = (String) iterator.next();
                if (!TextUtils.isEmpty(activityName)) {
                    activity = hashMap.get(activityName);
                    if (activity != null) {
                        activity.finish();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
