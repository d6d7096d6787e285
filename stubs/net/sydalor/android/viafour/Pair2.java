package net.sydalor.android.viafour;

import android.view.View;
import android.view.ViewGroup;

import java.util.UUID;

import net.sydalor.android.trending.TrendingResponse;

/**
 * Stands in for the comments SDK's trending list entry: an ad's view or a trending article, with
 * the article's container uuid (its impression id) and its row's view once shown. Only the members
 * the trending list's callers use.
 */
public final class Pair2 {
    public ViewGroup ad;
    public TrendingResponse.TrendingResult result;
    public View itemView;
    public UUID itemId;

    public Pair2(TrendingResponse.TrendingResult result) {
        this.result = result;
        this.itemId = result.contentContainerUuid != null ? UUID.fromString(result.contentContainerUuid) : null;
    }
}
