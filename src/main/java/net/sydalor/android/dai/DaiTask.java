/*
 * Runs one bridge command on the handler's thread, chosen by the code DaiJsBridge gives it: 0
 * releases and drops the controller, 1 builds and installs a new one, 2 pauses, and any other code
 * resumes. Codes 2 and 3 call the controller directly, so code 1 must have run first.
 */
package net.sydalor.android.dai;

import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;

import java.util.ArrayList;
import java.util.Iterator;

import net.sydalor.android.adpod.AdPodPlanner;
import net.sydalor.android.util.StringUtils;

public final class DaiTask implements Runnable {
    public final int code;
    public final DaiJsBridge owner;

    public DaiTask(DaiJsBridge owner, int code) {
        this.code = code;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.code) {
            case 0: {
                AdsController adsController = this.owner.adsController;
                if (adsController != null) {
                    adsController.release();
                    // Dropped after release, so a repeated destroy finds nothing to do.
                    this.owner.adsController = null;
                }
                break;
            }
            case 1: {
                // Stays empty, so createAdsLoader registers no friendly obstructions.
                ArrayList friendlyViews = new ArrayList();
                Iterator v = this.owner.cuePointList.items.iterator();
                while (v.hasNext()) {
                    throw StringUtils.unexpectedElement(v);
                }
                // The same AdPodPlanner goes to both the stream player and the controller.
                AdPodPlanner adPodPlanner = new AdPodPlanner(4);
                ArrayList cachedAds = new ArrayList();
                DaiStreamPlayer ads = new DaiStreamPlayer(cachedAds, adPodPlanner, this.owner.adPodPlanner,
                        this.owner.playlistEventsSource, this.owner.adsEvents, this.owner.adTagProvider);
                ImaSdkFactory sdkFactory = ImaSdkFactory.getInstance();
                DaiAdPositionProvider adHelper = new DaiAdPositionProvider(this.owner.settings);
                // Starts as playing and not clicked, so AD_PROGRESS is reported from the first ad
                // on, before any RESUMED.
                adHelper.playing = true;
                adHelper.clicked = false;
                adHelper.label = "";
                AdsController adsController = new AdsController(this.owner.context, this.owner.lifecycle,
                        ads, adPodPlanner, this.owner.playerHost, this.owner.adsEvents,
                        this.owner.playlistEventsSource,
                        this.owner.timeEventsSource, this.owner.container, friendlyViews,
                        this.owner.imaSettings, adHelper, sdkFactory);
                // The loader is built before the controller is published on the bridge.
                adsController.createAdsLoader();
                this.owner.adsController = adsController;
                break;
            }
            case 2:
                this.owner.adsController.onPause();
                break;
            default:
                // Code 3 and any other unlisted code resume.
                this.owner.adsController.onResume();
                break;
        }
    }
}
