package com.ap;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/*
 * Plain stand-in for the app's interface to the YuMe video ad SDK (not served): it serves no ads;
 * the video plays without one.
 */
public class YuMeSDKInterface {

    private static YuMeSDKInterface instance;

    public static synchronized YuMeSDKInterface getYuMeSDKInterface(Context context) {
        if (instance == null) {
            instance = new YuMeSDKInterface();
        }
        return instance;
    }

    public void initYuMeSDK() {
    }

    public void setParentView(FrameLayout parent, View videoView, Object listener) {
    }

    public void prefetchAd() {
    }

    public void backKeyPressed() {
    }

    public void deInitYuMeSDK() {
    }

    public void cleanUp() {
    }
}
