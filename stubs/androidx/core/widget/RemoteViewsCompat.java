/*
 * Stand-in for androidx.core:core-remoteviews (published only in Google's Maven repository, which
 * is not reached here): the static RemoteViewsCompat setters that Glance's widget translators call,
 * each as the library does it on Android 12 (API 31) and up, through the RemoteViews method calls
 * of the platform. Older releases, where the library falls back or refuses, are not covered.
 */
package androidx.core.widget;

import android.content.res.ColorStateList;
import android.widget.RemoteViews;

public final class RemoteViewsCompat {

    private RemoteViewsCompat() {
    }

    public static void setLinearLayoutGravity(RemoteViews views, int viewId, int gravity) {
        views.setInt(viewId, "setGravity", gravity);
    }

    public static void setTextViewGravity(RemoteViews views, int viewId, int gravity) {
        views.setInt(viewId, "setGravity", gravity);
    }

    public static void setTextViewHeight(RemoteViews views, int viewId, int pixels) {
        views.setInt(viewId, "setHeight", pixels);
    }

    public static void setTextViewWidth(RemoteViews views, int viewId, int pixels) {
        views.setInt(viewId, "setWidth", pixels);
    }

    public static void setTextViewMaxLines(RemoteViews views, int viewId, int maxLines) {
        views.setInt(viewId, "setMaxLines", maxLines);
    }

    public static void setTextViewTextColor(RemoteViews views, int viewId, int notNight, int night) {
        views.setColorInt(viewId, "setTextColor", notNight, night);
    }

    public static void setTextViewTextColorResource(RemoteViews views, int viewId, int resId) {
        views.setColorStateList(viewId, "setTextColor", resId);
    }

    public static void setViewBackgroundColor(RemoteViews views, int viewId, int color) {
        views.setInt(viewId, "setBackgroundColor", color);
    }

    public static void setViewBackgroundColor(RemoteViews views, int viewId, int notNight, int night) {
        views.setColorInt(viewId, "setBackgroundColor", notNight, night);
    }

    public static void setViewBackgroundColorResource(RemoteViews views, int viewId, int resId) {
        views.setColor(viewId, "setBackgroundColor", resId);
    }

    public static void setViewBackgroundResource(RemoteViews views, int viewId, int resId) {
        views.setInt(viewId, "setBackgroundResource", resId);
    }

    public static void setViewClipToOutline(RemoteViews views, int viewId, boolean clip) {
        views.setBoolean(viewId, "setClipToOutline", clip);
    }

    public static void setViewStubInflatedId(RemoteViews views, int viewId, int inflatedId) {
        views.setInt(viewId, "setInflatedId", inflatedId);
    }

    public static void setViewStubLayoutResource(RemoteViews views, int viewId, int layoutId) {
        views.setInt(viewId, "setLayoutResource", layoutId);
    }

    public static void setImageViewAdjustViewBounds(RemoteViews views, int viewId, boolean adjust) {
        views.setBoolean(viewId, "setAdjustViewBounds", adjust);
    }

    public static void setImageViewColorFilter(RemoteViews views, int viewId, int color) {
        views.setInt(viewId, "setColorFilter", color);
    }

    public static void setImageViewColorFilter(RemoteViews views, int viewId, int notNight, int night) {
        views.setColorInt(viewId, "setColorFilter", notNight, night);
    }

    public static void setImageViewColorFilterResource(RemoteViews views, int viewId, int resId) {
        views.setColor(viewId, "setColorFilter", resId);
    }

    public static void setImageViewImageAlpha(RemoteViews views, int viewId, int alpha) {
        views.setInt(viewId, "setImageAlpha", alpha);
    }

    public static void setGridViewColumnWidth(RemoteViews views, int viewId, float value, int unit) {
        views.setIntDimen(viewId, "setColumnWidth", value, unit);
    }

    public static void setCompoundButtonTintList(RemoteViews views, int viewId, int resId) {
        views.setColorStateList(viewId, "setButtonTintList", resId);
    }

    public static void setCompoundButtonTintList(RemoteViews views, int viewId, ColorStateList notNight, ColorStateList night) {
        views.setColorStateList(viewId, "setButtonTintList", notNight, night);
    }

    public static void setProgressBarIndeterminateTintList(RemoteViews views, int viewId, int resId) {
        views.setColorStateList(viewId, "setIndeterminateTintList", resId);
    }

    public static void setProgressBarIndeterminateTintList(RemoteViews views, int viewId, ColorStateList tint) {
        views.setColorStateList(viewId, "setIndeterminateTintList", tint);
    }

    public static void setProgressBarIndeterminateTintList(RemoteViews views, int viewId, ColorStateList notNight, ColorStateList night) {
        views.setColorStateList(viewId, "setIndeterminateTintList", notNight, night);
    }

    public static void setProgressBarProgressBackgroundTintList(RemoteViews views, int viewId, int resId) {
        views.setColorStateList(viewId, "setProgressBackgroundTintList", resId);
    }

    public static void setProgressBarProgressBackgroundTintList(RemoteViews views, int viewId, ColorStateList tint) {
        views.setColorStateList(viewId, "setProgressBackgroundTintList", tint);
    }

    public static void setProgressBarProgressBackgroundTintList(RemoteViews views, int viewId, ColorStateList notNight, ColorStateList night) {
        views.setColorStateList(viewId, "setProgressBackgroundTintList", notNight, night);
    }

    public static void setProgressBarProgressTintList(RemoteViews views, int viewId, int resId) {
        views.setColorStateList(viewId, "setProgressTintList", resId);
    }

    public static void setProgressBarProgressTintList(RemoteViews views, int viewId, ColorStateList tint) {
        views.setColorStateList(viewId, "setProgressTintList", tint);
    }

    public static void setProgressBarProgressTintList(RemoteViews views, int viewId, ColorStateList notNight, ColorStateList night) {
        views.setColorStateList(viewId, "setProgressTintList", notNight, night);
    }

    public static void setSwitchThumbTintList(RemoteViews views, int viewId, int resId) {
        views.setColorStateList(viewId, "setThumbTintList", resId);
    }

    public static void setSwitchThumbTintList(RemoteViews views, int viewId, ColorStateList notNight, ColorStateList night) {
        views.setColorStateList(viewId, "setThumbTintList", notNight, night);
    }

    public static void setSwitchTrackTintList(RemoteViews views, int viewId, int resId) {
        views.setColorStateList(viewId, "setTrackTintList", resId);
    }

    public static void setSwitchTrackTintList(RemoteViews views, int viewId, ColorStateList notNight, ColorStateList night) {
        views.setColorStateList(viewId, "setTrackTintList", notNight, night);
    }
}
