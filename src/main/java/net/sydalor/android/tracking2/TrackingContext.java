/*
 * Declares what tracking code asks of its surroundings: user, session, view and workspace
 * identifiers, a logger, current activations, ways to record ad impressions and targeting lists,
 * and a call taking an ApiFunction and a Function0 block.
 */
package net.sydalor.android.tracking2;

import com.welredor.android.metrics.ApiFunction;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import net.sydalor.android.welredor.Logger2;

public interface TrackingContext {
    String currentUserId();

    Map getCurrentActivations();

    Logger2 logger();

    void recordAppNexusAdImpression(String name, Integer iabId, String cacheId, String mediaType, String content, Integer servedBy, String reportingUrl, List appendBasicInfoToUrl);

    void recordAppNexusTargeting(List targeting);

    void recordGamTargeting(List targeting);

    String sessionId();

    Object trackApiCall(ApiFunction name, Function0 block);

    String viewId();

    String workspaceId();
}
