/*
 * Holds a fixed set of ad-related collaborators as public final fields, all supplied through one
 * constructor and never reassigned afterward. Eleven of the seventeen fields are PlayerEventRouter
 * instances, alongside one MetadataEventListener, one ViewableEventListener and four references
 * typed by the longtailvideo jwplayer classes. The class has no behavior of its own, so callers
 * read the fields directly.
 */
package net.sydalor.android.enummaps;

import net.sydalor.android.eventmap.MetadataEventListener;
import net.sydalor.android.eventmap.PlayerEventRouter;
import net.sydalor.android.eventmap.ViewableEventListener;

public final class AdComponents {

    public final com.longtailvideo.jwplayer.h.a.a.a adBreak;
    public final PlayerEventRouter adSlot;
    public final com.longtailvideo.jwplayer.h.a.a.n adRequest;
    public final PlayerEventRouter adStart;
    public final PlayerEventRouter adEnd;
    public final PlayerEventRouter adError;
    public final PlayerEventRouter adClick;

    public final MetadataEventListener adMeta;;
    public final PlayerEventRouter adPause;
    public final PlayerEventRouter adPlay;
    public final PlayerEventRouter adSkip;
    public final com.longtailvideo.jwplayer.h.a.a.s adSchedule;
    public final ViewableEventListener adTracker;
    public final PlayerEventRouter adImpression;

    public final com.longtailvideo.jwplayer.h.a.a.j adCompanion;
    public final PlayerEventRouter adViewable;
    public final PlayerEventRouter adTime;

    //Constructor
    public AdComponents (com.longtailvideo.jwplayer.h.a.a.a adBreak, PlayerEventRouter adSlot, com.longtailvideo.jwplayer.h.a.a.n adRequest, PlayerEventRouter adStart, PlayerEventRouter adEnd, PlayerEventRouter adError, PlayerEventRouter adClick, MetadataEventListener adMeta, PlayerEventRouter adPause, PlayerEventRouter adPlay, PlayerEventRouter adSkip, com.longtailvideo.jwplayer.h.a.a.s adSchedule, ViewableEventListener adTracker, PlayerEventRouter adImpression, com.longtailvideo.jwplayer.h.a.a.j adCompanion, PlayerEventRouter adViewable, PlayerEventRouter adTime) {
        // Each argument is stored unchanged and without null checks, so a null passed in only
        // surfaces when that field is later used. The parameter order must match the intended
        // fields exactly, because many adjacent parameters share the PlayerEventRouter type and a
        // swapped pair would still compile.
        this.adBreak = adBreak;
        this.adSlot = adSlot;
        this.adRequest = adRequest;
        this.adStart = adStart;
        this.adEnd = adEnd;
        this.adError = adError;
        this.adClick = adClick;

        this.adMeta = adMeta;
        this.adPause = adPause;
        this.adPlay = adPlay;
        this.adSkip = adSkip;
        this.adSchedule = adSchedule;
        this.adTracker = adTracker;
        this.adImpression = adImpression;

        this.adCompanion = adCompanion;
        this.adViewable = adViewable;
        this.adTime = adTime;
    }
}
