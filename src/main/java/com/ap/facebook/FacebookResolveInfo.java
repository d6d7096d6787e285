/*
 * A ResolveInfo built by hand rather than by the PackageManager: the constructor gives it a bare
 * ActivityInfo with a fixed package name and an empty class name, and the icon and label come from
 * app resources and a literal.
 */
package com.ap.facebook;

import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;

import com.ap.APApplication;

import mnn.Android.R;

public class FacebookResolveInfo extends ResolveInfo {
	
	public static String PACKAGE_NAME = "com.ap.facebook.FacebookResolveInfo";
	
	public FacebookResolveInfo() {
		super();
		
		// ResolveInfo leaves activityInfo null, so it is created here to give callers a
		// packageName they can compare with PACKAGE_NAME.
		activityInfo = new ActivityInfo();
		activityInfo.packageName = PACKAGE_NAME;
		activityInfo.name = "";
	}

    /**
     * Both overrides ignore pm; the icon is read through the application singleton's resources.
     */
    @Override
    public Drawable loadIcon(PackageManager pm) {
        APApplication app = APApplication.getInstance();
        return app.getResources().getDrawable(R.drawable.fb_icon);
    }

    @Override
    public CharSequence loadLabel(PackageManager pm) {
        return "Facebook";
    }

}
