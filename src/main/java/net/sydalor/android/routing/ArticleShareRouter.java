/*
 * Declares a router that shows an article share dialog built from many title, URL, text and share
 * fields. A static helper fills unwanted arguments with empty strings, empty lists or false, then
 * forwards every call to the instance method.
 */
package net.sydalor.android.routing;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

public interface ArticleShareRouter {
    public void showArticleDialog(Activity activity, String title, String url, ArrayList authors, String section, String author, String text, List tags, String preferredShareUrl, String preferredShareTitle, String preferredShareText, String credit, String shareImageUrl, String shareTagline, String shareHashtag, String shareVia, String shareSource, String shareCopyUrl, String shareSubject, String shareDescription, String shareThumbnailUrl, String shareCampaign, String shareContentId, List shareCategories, boolean shareVisibleTextOverride, boolean shareHandleOverflow, boolean shareEnabled);

    // Default-argument wrapper: arguments whose bit is set in mask are replaced by empty
    // values; some arguments are always passed empty.
    public static void showArticleDialogDefaults(
        ArticleShareRouter self, FragmentActivity activity, String title, String url,
        String author, String text, List tags, String preferredShareText, String credit,
        String shareImageUrl, String shareHashtag, String shareVia, String shareSource,
        String shareCopyUrl, String shareSubject, String shareDescription,
        String shareThumbnailUrl, String shareCampaign, String shareContentId,
        List shareCategories, boolean shareVisibleTextOverride, boolean shareHandleOverflow,
        boolean shareEnabled, int mask) {
        // Authors, section, preferredShareUrl, preferredShareTitle and shareTagline are always
        // empty. Activity, title, url, shareVia, shareCopyUrl and the two override flags always
        // pass through. Each remaining argument has its own mask bit, from 32 for author up to
        // 8388608 for shareCategories, and bit 67108864 forces shareEnabled to false. For example,
        // mask 96 (32 + 64) blanks author and text and keeps the rest.
        self.showArticleDialog(activity, title, url, new ArrayList<>(), "", (mask & 32) != 0 ? "" : author, (mask & 64) != 0 ? "" : text, (mask & 128) != 0 ? new ArrayList<>() : tags, "", "", (mask & 1024) != 0 ? "" : preferredShareText, (mask & 2048) != 0 ? "" : credit, (mask & 4096) != 0 ? "" : shareImageUrl, "", (mask & 16384) != 0 ? "" : shareHashtag, shareVia, (mask & 65536) != 0 ? "" : shareSource, shareCopyUrl, (mask & 262144) != 0 ? "" : shareSubject, (mask & 524288) != 0 ? "" : shareDescription, (mask & 1048576) != 0 ? "" : shareThumbnailUrl, (mask & 2097152) != 0 ? "" : shareCampaign, (mask & 4194304) != 0 ? "" : shareContentId, (mask & 8388608) != 0 ? new ArrayList<>() : shareCategories, shareVisibleTextOverride, shareHandleOverflow, (mask & 67108864) != 0 ? false : shareEnabled);
    }
}
