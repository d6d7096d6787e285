/*
 * Sends a pageview for a URL and then starts a heartbeat engagement session for it, both through
 * the shared TrackerCore held in ParselyLogger.pendingTask. navigateTo gives the pageview a fresh
 * UUID and queues the pageview event on the data model's coroutine scope. It then reads that UUID
 * back to build a heartbeat event, stops any running engagement and launches and stores a new one.
 * reset only stops the current engagement. Both throw ParselyNotInitializedException when no
 * TrackerCore has been set.
 */
package net.sydalor.android.analytics4;

import android.util.Log;

import com.lansano.otpublishers.headless.cmp.api.SuspendCoroutineTask;
import com.parsely.parselyandroid.ParselyNotInitializedException;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.UUID;

import net.sydalor.android.blocks.TimedSuspendBlock;
import net.sydalor.android.bridge.ParselyUrlItem;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import net.sydalor.android.logging.LogTree;
import net.sydalor.android.parselycore.EngagementManager;
import net.sydalor.android.parselycore.EventExtras;
import net.sydalor.android.parselycore.ParselyLog;
import net.sydalor.android.parsely.ParselyLogger;
import net.sydalor.android.parsely.ParselyScope;
import net.sydalor.android.parsely.TrackerCore;
import net.sydalor.android.routing.Navigator;
import net.sydalor.android.routing.TagChunker;
import net.sydalor.android.text.StringUtils;

public final class ParselyTracker implements Navigator, TagChunker {

	public static final ParselyTracker INSTANCE = new ParselyTracker();

	@Override
	public final void reset() {
		try {
			// A null holder means the tracker was never set up, so stopping an engagement is
			// impossible and the call fails.
			TrackerCore pending = ParselyLogger.pendingTask;
			if (pending == null) {
				throw new ParselyNotInitializedException();
			}
			pending.stopEngagement();
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	@Override
	public final void openTitledUrl(String url, String title) {
		navigateTo(url, new ParselyUrlItem(new ArrayList(), new ArrayList(), title, Calendar.getInstance(), 7));
	}

	@Override
	public final void navigateTo(String url, ParselyUrlItem parselyUrlItem) {
		// A null URL returns quietly, before the initialization check, so it never throws.
		if (url == null) {
			return;
		}
		try {
			TrackerCore pending = ParselyLogger.pendingTask;
			if (pending == null) {
				throw new ParselyNotInitializedException();
			}
			// A blank URL logs an error and skips the pageview, but control still reaches the
			// engagement part below, which checks again.
			if (StringUtils.isBlank(url)) {
				ParselyLog.INSTANCE.getClass();
				Log.e("Parsely", "url cannot be empty", null);
			} else {
				// Each pageview gets a new id, and the heartbeat built below reuses it to tie the
				// engagement to this pageview.
				pending.pageviewUuid = UUID.randomUUID().toString();
				HashMap event = pending.payloads.buildEvent(url, "", "pageview", parselyUrlItem, pending.pageviewUuid, EventExtras.DEFAULT);
				com.lansano.otpublishers.headless.UI.DataModels.EventQueue queue = pending.dataModel;
				queue.getClass();
				// launch only schedules the send, so this method returns before the pageview event
				// is delivered.
				kotlinx.coroutines.BuildersKt.launch(queue.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SuspendCoroutineTask(queue, event, null, 5));
			}
			TrackerCore pending2 = ParselyLogger.pendingTask;
			if (pending2 == null) {
				throw new ParselyNotInitializedException();
			}
			if (StringUtils.isBlank(url)) {
				ParselyLog.INSTANCE.getClass();
				Log.e("Parsely", "url cannot be empty", null);
			} else {
				String uuid = pending2.pageviewUuid;
				// Heartbeats need a pageview id, so without one only an error is logged and no
				// engagement starts.
				if (uuid == null) {
					ParselyLog.INSTANCE.getClass();
					Log.e("Parsely", "engagement session cannot start without calling trackPageview first", null);
				} else {
					// Ends the current engagement before a new one replaces it in
					// pending2.engagement at the end of this branch.
					pending2.stopEngagement();
					HashMap heartbeatEvent = pending2.payloads.buildEvent(url, "", "heartbeat", null, uuid, EventExtras.DEFAULT);
					CoroutineScope scope;
					EngagementManager engagement = new EngagementManager(
							pending2,
							heartbeatEvent,
							pending2.intervals,
							scope = ParselyScope.scope,
							pending2.clock);
					// The start time is taken here, before launch, and handed to the timed block
					// as its starting point.
					long startTime = ParselyLogger.nowMillis();
					engagement.job = kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new TimedSuspendBlock(engagement, startTime, null, 1));
					// Stored on the core so that reset and the next navigateTo can stop this
					// engagement through stopEngagement.
					pending2.engagement = engagement;
				}
			}
			LogTree log = net.sydalor.android.logging.LogTree.logger;
			String concat = "Parsely Url: ".concat(url);
			Object[] os = new Object[0];
			log.getClass();
			LogTree.log(os);
		} catch (Throwable t) {
			// Every failure, including the initialization exception, passes on unchanged through
			// rethrow instead of being wrapped.
			throw rethrow(t);
		}
	}

	// Rethrows checked exceptions without declaring them.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
