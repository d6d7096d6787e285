package net.sydalor.android.share;

import android.content.Context;
import android.content.Intent;

/**
 * Shares a page link as plain text through the system's share chooser; the title goes with it as
 * the subject and heads the chooser.
 */
public final class ShareUtils {
    private ShareUtils() {
    }

    public static void shareLink(Context context, String url, String title) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, url);
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        context.startActivity(Intent.createChooser(intent, title));
    }
}
