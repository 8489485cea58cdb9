/*
 * Helpers around one other app, identified by a fixed package and launcher class. They check
 * whether it is installed, send the user to its store page or a download page, or launch it
 * directly.
 */
package com.bralavan.warehouse.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

public class ApkUtils {

    public static String packageName = "com.fenvera.bralavan";
    public static String className = "com.fenvera.bralavan.modules.splash.SplashActivity";
    public static String url = "http://app.example/newh5/#/download";

    /**
     * 是否安装
     */
    public static boolean isAppInstalled(Context ctx) {
        // getPackageInfo throws NameNotFoundException for a package that isn't installed, and that
        // is the only case mapped to false.
        PackageManager pm = ctx.getPackageManager();
        boolean installed = false;
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }

    /**
     * 打开应用商店
     */
    public static void openApplicationMarket(Context context) {
        try {
            String str = "market://details?id=" + packageName;
            Intent localIntent = new Intent(Intent.ACTION_VIEW);
            localIntent.setData(Uri.parse(str));
            context.startActivity(localIntent);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, "打开应用商店失败", Toast.LENGTH_SHORT).show();
            openLinkBySystem(context);
        }
    }

    /**
     * 打开链接
     */
    public static void openLinkBySystem(Context context) {
        Uri content_url = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, content_url);
        context.startActivity(intent);
    }

    /**
     * Launches the explicit component. startActivity throws ActivityNotFoundException when the app
     * or class is absent, so callers can check isAppInstalled first.
     */
    public static void openLinkService(Context context) {
        Intent intent = new Intent();
        ComponentName component = new ComponentName(packageName, className);
        intent.setComponent(component);
        context.startActivity(intent);
    }

}
