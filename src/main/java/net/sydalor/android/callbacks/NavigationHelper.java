package net.sydalor.android.callbacks;

import com.torvalix.app.activity.MainActivity;
import com.torvalix.app.core.common.model.article.Article;
import com.torvalix.app.core.common.model.article.ArticleGallery;
import com.torvalix.app.core.common.model.article.ArticleGallerySlide;

import android.os.Bundle;
import net.sydalor.android.gallery.GalleryFullImageFragment;
import net.sydalor.android.gallery.GalleryPageViewsKt;

import java.util.List;

import mnn.Android.R;

import androidx.navigation.NavController;

public interface NavigationHelper {

    /** Navigate to the videos destination. */
    static void showVideosTab(NavigationHelper helper) {
        // The helper must be a MainActivity or this cast throws; a null controller makes the call
        // a no-op.
        NavController navController = ((MainActivity) helper).getNavController();
        if (navController != null) {
            navController.navigate(R.id.navigation_videos, null, null);
        }
    }

    /**
     * Open the article detail screen. Bits 1, 2 and 4 of the mask replace the article, the name and the list
     * with null.
     */
    static void openArticle(NavigationHelper helper, Article article, String screenName, List list, int i) {
        // Mask 5 (bits 1 and 4) passes a null article and list but keeps the screen name.
        Article article2 = (i & 1) != 0 ? null : article;
        String str = (i & 2) != 0 ? null : screenName;
        List list2 = (i & 4) != 0 ? null : list;
        ((MainActivity) helper).openArticle(article2, str, list2, false);
    }

    /**
     * A tapped slide of an article's inline gallery opens full screen: the gallery's full-image page
     * (GalleryFullImageFragment, given the slide as JSON and its number from 1) over the activity's
     * content; back returns to the article.
     */
    default void onGallerySlideClick(ArticleGallery gallery, ArticleGallerySlide slide) {
        Bundle args = new Bundle();
        args.putString("IMAGE_SLIDE_MODEL", GalleryPageViewsKt.toJson(slide));
        args.putInt("SLIDE_NUMBER", gallery.getSlides().indexOf(slide) + 1);
        GalleryFullImageFragment fragment = new GalleryFullImageFragment();
        fragment.setArguments(args);
        MainActivity activity = (MainActivity) this;
        int entry = activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).addToBackStack(null).commit();
        // The activity's back handling, and a plain pop, go to the navigation host first; while the photo shows,
        // back pops its own entry.
        activity.getOnBackPressedDispatcher().addCallback(fragment, new androidx.activity.OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                activity.getSupportFragmentManager().popBackStack(entry, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
        });
    }
}
