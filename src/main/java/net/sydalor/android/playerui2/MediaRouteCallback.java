/*
 * Empty MediaRouter callback; route events use Callback's default methods.
 */
package net.sydalor.android.playerui2;

import androidx.mediarouter.media.MediaRouter;

public final class MediaRouteCallback extends MediaRouter.Callback {
}
