/*
 * Sends a share notification for the given content and share method through ContentUtils when run,
 * on whatever thread runs it.
 */
package com.ap.service.block.content;

import android.content.Context;

import com.ap.model.Content;

public final class ShareNotificationRunnable implements Runnable {

    private final Context context;
    private final Content content;
    private final String method;

    public ShareNotificationRunnable(final Context context, final Content content, final String method) {
        this.context = context;
        this.content = content;
        this.method = method;
    }

    public void run() {
        ContentUtils.sendShareNotification(context, content, method);
    }
}
