/*
 * Applies a platform media notification style to a wrapped Notification.Builder, copying the
 * optional compact-view action indices and media session token onto a fresh
 * Notification.MediaStyle before installing it on the builder.
 */
package net.sydalor.android.notification2;

import android.app.Notification;
import android.media.session.MediaSession;
import android.support.v4.media.session.MediaSessionCompat;

import net.sydalor.android.builder.NotificationBuilderWrapper;
import net.sydalor.android.compat.NotificationStyle;

public final class MediaSessionStyle extends NotificationStyle {
    public MediaSessionCompat.Token mediaSessionToken;
    public int[] showActionsInCompactView;

    @Override // net.sydalor.android.compat.NotificationStyle
    public final void apply(NotificationBuilderWrapper builderWrapper) {
        // The wrapper's platformBuilder must hold a Notification.Builder, or this cast throws
        // ClassCastException.
        Notification.Builder builder = (Notification.Builder) builderWrapper.platformBuilder;
        Notification.MediaStyle style = new Notification.MediaStyle();
        int[] actions = this.showActionsInCompactView;
        // Null indices skip the call, so the style keeps its default compact view.
        if (actions != null) {
            style.setShowActionsInCompactView(actions);
        }
        MediaSessionCompat.Token token = this.mediaSessionToken;
        // A null token leaves the style without a session; otherwise the compat token's wrapped
        // object is cast to the platform token type.
        if (token != null) {
            style.setMediaSession((MediaSession.Token) token.getToken());
        }
        builder.setStyle(style);
    }

    public MediaSessionStyle() {
    }
}
