/*
 * Adapts the shared ad event reporter to DAI: payloads are tagged IMA_DAI, and AdsController
 * drives the playing and clicked flags and sets the progress that pod labelling reads.
 */
package net.sydalor.android.dai;

import com.google.ads.interactivemedia.v3.api.Ad;
import com.google.ads.interactivemedia.v3.api.AdPodInfo;
import com.jwplayer.pub.api.media.ads.AdPosition;

import java.util.Locale;
import java.util.Map;

import net.sydalor.android.ads3.AdEventReporter;
import net.sydalor.android.i60.TaskDispatcher;

/**
 * DAI
 *
 */
public final class DaiAdPositionProvider extends AdEventReporter {

    public boolean playing;
    public boolean clicked;

    @Override
    public final String describePodPosition(AdPodInfo podData) {
        // Offset 0 is pre; offset -1, or a pod end at or past the content length in seconds, is
        // post; otherwise mid. With 600000 ms of content, offset 570 and max 30 reaches 600 and is
        // post, while offset 300 is mid.
        double offset = podData.getTimeOffset();
        if (offset == 0) {
            return AdPosition.PRE.toString().toLowerCase(Locale.US);
        }
        if (podData.getMaxDuration()+offset >= progress.getDurationMs()/1000.0d || offset == -1) {
            return AdPosition.POST.toString().toLowerCase(Locale.US);
        } else {
            return AdPosition.MID.toString().toLowerCase(Locale.US);
        }
    }

    @Override
    public final String buildPayload(Ad ad, Map adData) {
        this.tag = "IMA_DAI";
        return super.buildPayload(ad, adData);
    }

    public DaiAdPositionProvider(TaskDispatcher taskDispatcher) {
        super(taskDispatcher);
    }

}
