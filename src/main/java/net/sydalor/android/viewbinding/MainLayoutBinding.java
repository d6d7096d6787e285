/*
 * Abstract data-binding base for a top-level layout. It holds a MotionLayout, a bottom navigation
 * view, several frame containers, two compose bottom sheets, an overlay view and an object of type
 * f in inApp. The subclass resolves each view and passes it in; this class only stores them.
 */
package net.sydalor.android.viewbinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.motion.widget.MotionLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import androidx.databinding.ViewDataBinding;

public abstract class MainLayoutBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    /**
     * This is null when the subclass finds no view in binding slot 2.
     */
    public final com.lansano.otpublishers.headless.databinding.f inApp;
    public final FrameLayout fullScreenContainer;
    public final MotionLayout motionLayout;
    public final BottomNavigationView bottomNavigationView;
    public final FrameLayout noInternetContainer;
    public final ComposeView notificationConfigBottomSheet;
    public final FrameLayout snackbarContainer;
    public final View topStoriesOverlayBackground;
    public final ComposeView topStoriesSignInBottomSheet;

    static {
        DEFAULT_VALUE = 0;
    }

    public MainLayoutBinding(View _root, com.lansano.otpublishers.headless.databinding.f inApp, FrameLayout fullScreenContainer, MotionLayout motionLayout, BottomNavigationView bottomNavigationView, FrameLayout noInternetFragment, ComposeView notificationConfigBottomSheet, FrameLayout snackbarContainer, View topStoriesOverlayBackground, ComposeView topStoriesSignInBottomSheet) {
        // Passes no binding component and zero observed fields to ViewDataBinding.
        super((Object) null, _root, 0);
        this.inApp = inApp;
        this.fullScreenContainer = fullScreenContainer;
        this.motionLayout = motionLayout;
        this.bottomNavigationView = bottomNavigationView;
        // The noInternetFragment argument is stored under the name noInternetContainer.
        this.noInternetContainer = noInternetFragment;
        this.notificationConfigBottomSheet = notificationConfigBottomSheet;
        this.snackbarContainer = snackbarContainer;
        this.topStoriesOverlayBackground = topStoriesOverlayBackground;
        this.topStoriesSignInBottomSheet = topStoriesSignInBottomSheet;
    }
}
