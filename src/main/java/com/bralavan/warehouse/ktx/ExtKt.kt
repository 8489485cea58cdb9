/*
 * Small Android helpers: error logging, inflating a layout with no parent, running a block with
 * exceptions routed to a handler, and reading colors and drawables. The color and drawable readers
 * use the API 23 overloads when available and the older ones otherwise, and the Resources
 * extensions simply forward to the top-level functions.
 */
package com.bralavan.warehouse.ktx

import android.annotation.TargetApi
import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes

/**
 * 日志打印
 */
fun loge(tag: String, content: Any? = "") {
    // A null content prints as the text null, since toString is called on the nullable value.
    Log.e(tag, content.toString())
}

/**
 * 获取LayoutInflate加载布局的view
 */
fun Context.inflater(@LayoutRes resource: Int): View {
    return LayoutInflater.from(this).inflate(resource, null)
}

/**
 * try catch
 */
fun tryCatch(catchBlock: (Throwable) -> Unit = {}, tryBlock: () -> Unit) {
    try {
        tryBlock()
    } catch (e: Exception) {
        // Only Exception subclasses are logged; other Throwables, such as Errors, go straight to
        // catchBlock without a log line.
        loge("tryCatch", e.toString())
        catchBlock(e)
    } catch (e: Throwable) {
        catchBlock(e)
    }
}

@TargetApi(Build.VERSION_CODES.M)
@ColorInt
fun getColorResources(resource: Resources, @ColorRes resourceInt: Int): Int {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        resource.getColor(resourceInt, null)
    } else {
        resource.getColor(resourceInt)
    }
}

@TargetApi(Build.VERSION_CODES.M)
fun getDrawableResources(resource: Resources, @DrawableRes resourceInt: Int): Drawable {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        resource.getDrawable(resourceInt, null)
    } else {
        resource.getDrawable(resourceInt)
    }
}

@ColorInt
@JvmName("getColorResourcesOf")
fun Resources.getColorResources(@ColorRes resourceInt: Int): Int = getColorResources(this, resourceInt)

@JvmName("getDrawableResourcesOf")
fun Resources.getDrawableResources(@DrawableRes resourceInt: Int): Drawable = getDrawableResources(this, resourceInt)
