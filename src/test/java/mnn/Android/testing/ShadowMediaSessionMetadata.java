package mnn.Android.testing;

import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSession;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric keeps no media session metadata between a session and its controllers: this shadow
 * pair hands the metadata a session sets to the controllers that read it.
 */
public final class ShadowMediaSessionMetadata {
    private static volatile MediaMetadata metadata;

    private ShadowMediaSessionMetadata() {
    }

    @Implements(MediaSession.class)
    public static class Session {
        @Implementation
        protected void setMetadata(MediaMetadata value) {
            metadata = value;
        }
    }

    @Implements(MediaController.class)
    public static class Controller {
        @Implementation
        protected MediaMetadata getMetadata() {
            return metadata;
        }
    }
}
