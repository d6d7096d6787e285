/*
 * Holds two longs and two untyped object slots that callers fill with different roles, so each
 * method reads them as whatever type it casts them to. As the engagement timer of an
 * EngagementTracker, windowUs marks the start of the current engagement window and positionUs the
 * last recorded point. recordUserEngagement measures elapsed time from these, logs an engagement
 * event and reschedules the delegate task. Other methods reuse the same fields as a seek target
 * taken from a sorted array in owner, a repeating time mapping over a period, a one-shot pending
 * read position, or the inputs for a seek index built from stream info in delegate.
 */
package net.sydalor.android.analytics2;

import android.os.Bundle;

import androidx.compose.animation.core.RepeatMode;

import com.google.android.gms.internal.ads.zzavj;
import com.google.android.gms.internal.ads.zzavn;
import com.google.common.base.Preconditions;

import java.util.List;
import java.util.Optional;

import net.sydalor.android.adapter.TimedSpec;
import net.sydalor.android.adapter.ValueVector;
import net.sydalor.android.coroutines.SessionClient;
import net.sydalor.android.extractor.InputReader;
import net.sydalor.android.extractor.SeekIndex;
import net.sydalor.android.extractor.TableSeekIndex;
import net.sydalor.android.media.SearchUtil;
import net.sydalor.android.text.TextJoiner;
import net.sydalor.android.viewmodel.ArraySearch;
import net.sydalor.android.ads4.BaseCommand;
import net.sydalor.android.viewmodel.BinaryEncoding;
import net.sydalor.android.viewmodel.ByteData;
import net.sydalor.android.ads4.DispatchHolder;
import net.sydalor.android.viewmodel.IdSource;
import net.sydalor.android.viewmodel.PageInput;
import net.sydalor.android.viewmodel.RequestState;
import net.sydalor.android.viewmodel.SeekPoints;
import net.sydalor.android.viewmodel.StreamInfo;
import net.sydalor.android.viewmodel.StreamSeekPoints;
import net.sydalor.android.ads4.TypedHolder;

public final class EngagementTimer implements net.sydalor.android.core.InfoViewObserver, net.sydalor.android.viewmodel.PageSeeker, net.sydalor.android.adapter.InfoObserver {
    public Object delegate;
    public long windowUs;
    public Object owner;
    public long positionUs;

    public EngagementTimer(long windowUs) {
        BaseCommand.checkState((net.sydalor.android.viewmodel.Delegate) delegate == null);
        this.windowUs = windowUs;
        // positionUs starts 65536 past windowUs; for example, windowUs 1000 gives positionUs
        // 66536.
        this.positionUs = windowUs + 65536;
    }

    @Override
    public void seekTo(long granule) {
        // owner must be a TypedHolder whose first slot is a long array; the entry at the index
        // SearchUtil.floorIndex returns for granule becomes positionUs.
        TypedHolder handleVisibilityChanged = (TypedHolder) this.owner;
        long[] handleVisibilityChangedHelper = (long[]) handleVisibilityChanged.first;
        this.positionUs = handleVisibilityChangedHelper[SearchUtil.floorIndex(handleVisibilityChangedHelper, granule, true)];
    }

    @Override
    public final void beginSeek(long granule) {
        // Same as seekTo, but owner is a DispatchHolder with the array in its primary slot,
        // searched with ArraySearch.
        DispatchHolder handleVisibilityChanged = (DispatchHolder) this.owner;
        long[] handleVisibilityChangedHelper = (long[]) handleVisibilityChanged.primary;
        this.positionUs = handleVisibilityChangedHelper[ArraySearch.indexOfFloor(handleVisibilityChangedHelper, granule, true)];
    }

    public final boolean recordUserEngagement(long timestamp, boolean asEvent, boolean isEvent) {
        EngagementTimer s;
        s = this;

        // owner must be the EngagementTracker; its thread and initialization checks run before any
        // state is touched.
        EngagementTracker loadJs = (EngagementTracker) this.owner;
        loadJs.checkThread();
        loadJs.checkInitialized();
        AnalyticsRuntime webViewWrapper = (AnalyticsRuntime) loadJs.runtime;
        boolean isOverlayVisible = webViewWrapper.isEnabled();
        Logger loggerHelper = webViewWrapper.logger;
        // When the runtime is enabled, the current wall-clock time is stored as the last active
        // time, whether or not an event is sent.
        if (isOverlayVisible) {
            Preferences preferencesBridge = webViewWrapper.preferences;
            AnalyticsRuntime.checkReady(preferencesBridge);
            LongPreference helper = preferencesBridge.lastActiveTime;
            webViewWrapper.clock.getClass();
            helper.set(System.currentTimeMillis());
        }
        // Elapsed time since the window start; for example, timestamp 5000 with windowUs 4200
        // gives 800, which is under 1000, so nothing is sent unless asEvent is true.
        long engagementTime = timestamp - s.windowUs;
        if (asEvent || engagementTime >= 1000) {
            if (!isEvent) {
                // Outside the event path, the time is measured from the last recorded point
                // instead, and that point advances so the next call counts only new time.
                engagementTime = timestamp - s.positionUs;
                s.positionUs = timestamp;
            }
            AnalyticsRuntime.checkLogger(loggerHelper);
            loggerHelper.trace.log("Recording user engagement, ms", engagementTime);
            Bundle bundle = new Bundle();
            bundle.putLong("_et", engagementTime);
            // A restricted config passes false to getScreen.
            boolean canTrackDevice = !webViewWrapper.config.isRestricted();
            ScreenTracker adInfo = webViewWrapper.screenTracker;
            AnalyticsRuntime.checkActive(adInfo);
            AnalyticsUtils.putScreenParams(adInfo.getScreen(canTrackDevice), bundle, true);
            // The "_e" event is recorded only when isEvent is false.
            if (!isEvent) {
                EventLogger logger = webViewWrapper.eventLogger;
                AnalyticsRuntime.checkActive(logger);
                logger.recordEvent("auto", bundle, "_e");
            }
            // Starts a new window and restarts the delayed delegate task with the configured
            // engagement delay.
            s.windowUs = timestamp;
            DelayedTask permissionsManager = (EngagementTask) s.delegate;
            permissionsManager.cancel();
            permissionsManager.schedule((Long) Flags.ENGAGEMENT_DELAY.get(null));
            return true;
        }
        AnalyticsRuntime.checkLogger(loggerHelper);
        loggerHelper.trace.log("Screen exposed for less than 1000 ms. Event not sent. time", engagementTime);
        return false;
    }

    /**
     * Maps time onto a period of windowUs that either restarts or bounces back and forth; windowUs
     * must be nonzero or the division throws. With period 100 and positionUs 0, time 250 is cycle
     * 2 (even) and gives 50. Time 150 is cycle 1; under Restart it gives 50, otherwise it gives
     * 200 minus 150, also 50, counting back down. Any offset time of zero or less gives 0.
     */
    public long getAdjustedTimeUs(long time) {
        long offsetTime = time + this.positionUs;
        if (offsetTime <= 0) {
            return 0L;
        }
        long period = this.windowUs;
        long cycles = offsetTime / period;
        return (((RepeatMode) this.owner) == RepeatMode.Restart || cycles % 2 == 0) ? offsetTime - (cycles * period) : ((cycles + 1) * period) - offsetTime;
    }

    @Override
    public long readFrom(PageInput input) {
        // Returns the pending position only once, encoded as a negative value offset by 2, then
        // clears it. For example, positionUs 10 returns -12 and later calls return -1.
        long pending = this.positionUs;
        if (pending >= 0) {
            this.positionUs = -1L;
            return -(pending + 2);
        }
        return -1L;
    }

    @Override
    public boolean isInfinite() {
        return true;
    }

    @Override
    public ValueVector velocityAt(long time, ValueVector start, ValueVector end, ValueVector velocity) {
        // Samples the delegate at the period-mapped time, using the velocity chosen by
        // getSelectionPosition.
        return ((TimedSpec) this.delegate).sampleVelocity(getAdjustedTimeUs(time),
                start, end, getSelectionPosition(time, start, velocity, end));
    }

    @Override
    public long read(InputReader input) {
        long pending = this.positionUs;
        if (pending >= 0) {
            this.positionUs = -1L;
            return -(pending + 2);
        }
        return -1L;
    }

    @Override
    public ValueVector valueAt(long time, ValueVector start, ValueVector end, ValueVector velocity) {
        return ((TimedSpec) this.delegate).sampleValue(getAdjustedTimeUs(time),
                start, end, getSelectionPosition(time, start, velocity, end));
    }

    /**
     * Once time plus offset runs past the period, the velocity passed in is replaced by the
     * delegate's velocity sampled at period minus offset. For example, period 100, offset 20 and
     * time 90 give 110 > 100, so the sample is taken at 80.
     */
    public ValueVector getSelectionPosition(long time, ValueVector start, ValueVector velocity, ValueVector end) {
        long offset = this.positionUs;
        long period = this.windowUs;
        ValueVector result = velocity;
        if (time + offset > period) {
            result = ((TimedSpec) this.delegate).sampleVelocity(
                    period - offset,
                    start, end, velocity
            );
        }
        return result;
    }

    @Override
    public long getDuration(ValueVector start, ValueVector end, ValueVector velocity) {
        return Long.MAX_VALUE;
    }

    @Override
    public SeekIndex createIndex() {
        // windowUs must have been set away from -1 before an index can be built from the
        // StreamInfo in delegate.
        Preconditions.checkState(this.windowUs != -1);
        return new TableSeekIndex((StreamInfo) this.delegate,
                this.windowUs, 0);
    }

    @Override
    public SeekPoints buildIndex() {
        // Same precondition as createIndex; this builds StreamSeekPoints instead.
        BaseCommand.checkState(this.windowUs != -1L);
        long windowUs = this.windowUs;
        StreamInfo info = (StreamInfo) this.delegate;
        return new StreamSeekPoints(info, windowUs, 0);
    }

    public static EngagementTimer create(SessionClient session, byte[] bytes, boolean suffixed) throws zzavj, zzavn {
        // Loads a copy of the bytes into the session's request body, then evaluates it. The result
        // list must hold at least three Longs: the first is committed back to the session, the
        // second becomes windowUs and the third positionUs.
        session.prepare();
        RequestState state = (RequestState) session.state;
        state.body.data = ByteData.copyOf(bytes);
        List list = (List) session.evaluate(Optional.empty());
        long longValue = ((Long) list.get(0)).longValue();
        long longValue2 = ((Long) list.get(1)).longValue();
        long longValue3 = ((Long) list.get(2)).longValue();
        session.commit(longValue, Optional.empty());
        byte[] idBytes = IdSource.nextBytes();
        String encoded = BinaryEncoding.DEFAULT.encode(idBytes.length, idBytes);
        String suffix = true != suffixed ? "" : "-s";
        // The extra capacity of 12 matches the length of the fixed prefix; the "-s" suffix is
        // added only when suffixed is true.
        StringBuilder sb = new StringBuilder(suffix.length() + encoded.length() + 12);
        String version = TextJoiner.join(
                sb,
                "3.904631200.",
                encoded,
                suffix
        );
        EngagementTimer engagementTimer = new EngagementTimer();
        engagementTimer.delegate = session;
        engagementTimer.windowUs = longValue2;
        engagementTimer.positionUs = longValue3;
        // owner holds the built version string, not a holder or tracker.
        engagementTimer.owner = version;
        return engagementTimer;
    }

    /**
     * Leaves every field at its default; callers such as create and EngagementTracker fill them
     * afterwards.
     */
    public EngagementTimer() {
    }
}
