/*
 * Packs many unrelated callbacks into one object: the int field b picks the role and the Object
 * field c holds the single collaborator that role casts and delegates to. The constructors fix b
 * and c once. apply, onResponse, onFailure and toString switch on b, while every other method
 * casts c to one fixed type, so calling it on an instance built for another role throws
 * ClassCastException. The roles include adapting functions to argument arrays, timestamping
 * values, feeding digests, merging input records with a cache of held pointers, recording a
 * consent source per type, and routing HTTP results to listeners.
 */
package io.reactivex.internal.functions;

import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.Window;

import com.appnexus.opensdk.ImpressionTrackerListener;
import com.google.android.gms.measurement.internal.zzjk;
import com.longtailvideo.jwplayer.h.z;
import com.dorvolia.src.model.local.VFFilterType;
import com.dorvolia.src.model.network.comments.CommentResponse;

import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.operators.maybe.r;
import io.reactivex.s;
import io.reactivex.schedulers.Timed;
import io.reactivex.x;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.Collection;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import net.sydalor.android.input.CachedInput;
import net.sydalor.android.input.InputChange;
import net.sydalor.android.input.InputRecord;
import net.sydalor.android.analytics2.AnalyticsLogger;
import net.sydalor.android.analytics2.AnalyticsService;
import net.sydalor.android.analytics2.ConsentSource;
import net.sydalor.android.analytics2.ContextualInformationMapper;
import net.sydalor.android.analytics2.FlagSupplier;
import net.sydalor.android.bridge.ImpressionCallback;
import net.sydalor.android.bridge.TaggedDispatcher;
import net.sydalor.android.crash.CrashHandler;
import net.sydalor.android.crash.CrashReportTask;
import net.sydalor.android.crash.Tasks;
import net.sydalor.android.windowcompat.ActionData;
import net.sydalor.android.windowcompat.WindowControllerApi30;
import net.sydalor.android.windowcompat.WindowControllerApi35;
import net.sydalor.android.windowcompat.WindowControllerBase;
import net.sydalor.android.ads4.TimingListener;
import net.sydalor.android.coroutine.PositionConverter;
import net.sydalor.android.tagged.StringUtils;
import net.sydalor.android.viafour.callbacks.CommentsCallback;
import net.sydalor.android.viafour.callbacks.CommentResponseCallback;
import net.sydalor.android.comments3.CommentsClickListener;
import net.sydalor.android.comments3.CommentsController;
import net.sydalor.android.comments8.CommentContainerByIdResponse;
import net.sydalor.android.comments9.CommentsListResponse;
import net.sydalor.android.commentsview.CommentsSection;
import net.sydalor.android.version.TaskWrapper;
import net.sydalor.android.proto.ContextHolder;
import net.sydalor.android.identification.UiStateProvider;
import net.sydalor.android.errors.RequestError;
import net.sydalor.android.results.ResultCallback;
import net.sydalor.android.tasks.PendingTask;
import net.sydalor.android.tasks.SuccessListener;
import net.sydalor.android.tasks.TaskCompletion;
import net.sydalor.android.digest.DigestUpdater;
import net.sydalor.android.display.DisplayUtils;
import net.sydalor.android.worker.TaskQueue;
import net.sydalor.android.player.PlayerWrapper;
import net.sydalor.android.collection.LongMap;
import net.sydalor.android.format.HtmlFormatter;
import net.sydalor.android.requests.CommentsRequest;
import net.sydalor.android.responses.DataResponse;
import net.sydalor.android.core.TaskHandler;
import net.sydalor.android.metrics.TimingReporter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class a
	implements Function, Predicate, Consumer,  CommentsCallback,
	           Callback,
	           ImpressionTrackerListener,
	           TimingListener,
	           SuccessListener,
	           DigestUpdater
{
	/**
	 * Collaborator for the role chosen by b. Its runtime type depends on b, and it is set only in
	 * the constructors.
	 */
	public final Object c;
	// selects which of the shared callbacks below this instance serves
	public final int    b;

	@Override
	public Object apply(Object t) throws Exception
	{
		switch (b) {
			default:
				// Any b other than 0 or 2 lands here: t is wrapped in a one-element array and
				// passed to the Function in field d of c. A null result is turned into a
				// NullPointerException carrying the zipper message.
				Object t1 = ((Function) ((r) c).d).apply(new Object[]{ t });
				ObjectHelper.requireNonNull(t1, "The zipper returned a null value");
				return t1;
			case 0:
				Object[] a = (Object[]) t;
				// A two-argument zipper must get exactly two values. For example, an array of
				// length 3 throws before the BiFunction runs.
				if (a.length != 2) {
					throw new IllegalArgumentException("Array of size 2 expected but got " + a.length);
				}
				return ((BiFunction) c).apply(a[0], a[1]);
			case 2:
				TimeUnit tu = (TimeUnit) c;
				// The value from x.b is tagged with the same unit stored in c, so readers of the
				// Timed interpret the number in that unit.
				return new Timed(t, x.b(tu), tu);
		}
	}

	@Override
	public void onImpressionTrackerFired()
	{
		ImpressionCallback i = ((com.appnexus.opensdk.n) c).g;
		// The event is forwarded only when field g is set. With no listener it is dropped.
		if (i != null) {
			i.onImpressionTrackerFired();
		}
	}

	public a(Object obj, int i)
	{
		super();
		this.b = i;
		this.c = obj;
	}

	/**
	 * owner is ignored; only kind and target are kept.
	 */
	public a(int kind, Object owner, Object target)
	{
		super();
		this.b = kind;
		this.c = target;
	}

	public static String e(int adIndex, int creativeIndex, String adType)
	{
		// For adIndex 3, creativeIndex 1 and adType "video" this returns "3-1-video".
		return adIndex + "-" + creativeIndex + "-" + adType;
	}

	public void b(String event, String value)
	{
		// For event "play" and value "true" the player gets playerInstance.trigger('play', true);.
		// value is inserted as written, so string values must arrive already quoted.
		String t3 = StringUtils.concat("trigger('", event, "', ", value, ");");
		z player = (z) c;
		player.a("playerInstance.".concat(t3));
	}

	@Override
	public void onCommentsLoaded(CommentContainerByIdResponse response)
	{
		CommentsSection.onContainerLoaded((CommentsSection) c, response);
	}

	/**
	 * Does nothing, so a failed container load produces no call into CommentsSection.
	 */
	@Override
	public void onFailure2()
	{
	}

	@Override
	public void updateDigest(byte[] salt, Object bounds, MessageDigest messageDigest)
	{
		Integer v = (Integer) bounds;
		// A null value adds nothing to the digest, not even the salt.
		if (v == null) {
			return;
		}
		messageDigest.update(salt);
		// c is one shared 4-byte buffer, so writers are serialized on it. The position is reset to
		// 0 because a second putInt at position 4 would overflow the buffer.
		synchronized ((ByteBuffer) c) {
			((Buffer) ((ByteBuffer) c)).position(0);
			// The buffer is big-endian by default, so the value 1 adds the bytes 00 00 00 01 after
			// the salt.
			messageDigest.update(((ByteBuffer) c).putInt(v.intValue()).array());
		}
	}

	@Override
	public void accept(Object object)
	{
		((s) c).onNext(object);
	}

	/**
	 * Clears the header's loading and follow-button state. onResponse and onFailure reach it with
	 * b == 14 through the a stored as payload.
	 */
	public void f()
	{
		TaskWrapper contextHolder = (TaskWrapper) c;
		((CommentsClickListener) contextHolder.payload).fragment.header.setLoading(false);
		((CommentsClickListener) contextHolder.payload).fragment.header.setFollowButtonActive(false);
	}

	public void g(ContextHolder contextHolder, Thread thread, Throwable throwable)
	{
		CrashHandler handler = (CrashHandler) c;
		// Holding the handler's lock for the whole method handles concurrent uncaught exceptions
		// one at a time.
		synchronized (handler) {
			String message = "Handling uncaught exception \"" + throwable + "\" from thread " +
				thread.getName();
			// Level 3 is Log.DEBUG.
			if (Log.isLoggable("FirebaseCrashlytics", 3)) {
				Log.d("FirebaseCrashlytics", message, null);
			}
			DisplayUtils.verifyThread();

			long currentTimeMillis = System.currentTimeMillis();
			TaskQueue queue = handler.worker.queue;

			CrashReportTask reportTask = new CrashReportTask(handler, currentTimeMillis, throwable, thread, contextHolder);
			PendingTask task;
			// The report is chained after the current tail under the queue lock, and tail is
			// replaced before the lock is released, so queued tasks run in submission order and no
			// append chains onto a stale tail.
			synchronized (queue.lock) {
				task = queue.tail.continueWith(queue.executor, new UiStateProvider(reportTask, 11));
				queue.tail = task;
			}
			// Blocks the crashing thread until the report task finishes. Exceptions from the wait,
			// including a timeout, are only logged.
			try {
				Tasks.await(task);
			} catch (TimeoutException e) {
				Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null);
			} catch (Exception e) {
				Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e);
			}
		}
	}

	public PlayerWrapper h(TaggedDispatcher taggedDispatcher, PositionConverter generation)
	{
		// cache maps the ids of pointers that were down in an earlier call to their time, screen
		// position and down flag. h fills and prunes it, so calls must arrive in event order.
		LongMap cache = (LongMap) c;
		List<InputRecord> records = (List<InputRecord>) taggedDispatcher.primary;
		LongMap merged = new LongMap(records.size());
		int size = ((Collection) records).size();
		int i = 0;
		while (i < size) {
			InputRecord record = (InputRecord) records.get(i);
			long id = record.id;
			Object cacheRecord = cache.get(id);
			boolean isInCache = false;
			long expiration = 0;
			long position = 0;

			// A pointer with no cache entry uses its own time and position as its previous values,
			// with previous down false.
			if (cacheRecord == null) {
				expiration = record.time;
				position = record.position;
				isInCache = false;
			} else {
				CachedInput oldRecord = (CachedInput) cacheRecord;
				expiration = oldRecord.time;
				isInCache = oldRecord.down;
				// The previous position is converted from stored screen coordinates by the current
				// generation.
				position = generation.toLocal(oldRecord.screenPosition);
			}

			merged.put(record.id, new InputChange(record.id, record.time, record.position,
			                                    record.down, record.pressure, expiration, position, isInCache,
			                                    record.type, record.history, record.scroll, record.rawPosition));
			// Only pointers still down stay cached. For example, id 5 down at time 10 and then up
			// at time 20: the second call sees previous time 10 and previous down true, then
			// removes id 5.
			if (record.down) {
				cache.put(id, new CachedInput(record.time, record.screenPosition, record.down));
			} else {
				cache.remove(id);
			}
			i++;
		}
		return new PlayerWrapper(merged, taggedDispatcher);
	}

	public void i(boolean enabled)
	{
		((HtmlFormatter) c).setEnabled(enabled);
	}

	public boolean j()
	{
		// Fails through checkInitialized before the loggable check, then reports whether debug
		// logging is on for the logger's tag.
		AnalyticsLogger logger = ((AnalyticsService) c).logger;
		AnalyticsService.checkInitialized(logger);
		return Log.isLoggable(logger.getLogTag(), 3);
	}

	@Override
	public void onSuccess(Object grantedPermissions)
	{
		// The value is unused; success only completes the task held by the handler's target.
		Void grantedPermissions2 = (Void) grantedPermissions;
		((TaskCompletion) ((TaskHandler) c).target).task.complete();
	}

	@Override
	public void onResponse(Call call, Response response)
	{
		// 14 resets header state through the nested a. 19 passes the body on. 20 and 21 only read
		// the body. 22 shows the list with the request's filter and key.
		switch (b) {
			case 14:
				((a) ((TaskWrapper) c).payload).f();
				return;
			case 19:
				((CommentResponseCallback) c).onCommentResponse((CommentResponse) response.body());
				return;
			case 20: {
				FlagSupplier supplier = (FlagSupplier) c;
				Void body = (Void) response.body();
				supplier.getClass();
				return;
			}
			case 21: {
				ContextualInformationMapper mapper = (ContextualInformationMapper) c;
				Void body = (Void) response.body();
				mapper.getClass();
				return;
			}
			case 22: {
				CommentsRequest request = (CommentsRequest) c;
				CommentsListResponse body = (CommentsListResponse) response.body();
				CommentsController.showComments((CommentsController) request.controller, body,
					(VFFilterType) request.filterType, (String) request.key);
				return;
			}
			default: {
				ResultCallback callback = (ResultCallback) c;
				// A success code with a null body also counts as an error. For example, a 404
				// yields RequestError(404, 18).
				if (response.isSuccessful() && response.body() != null) {
					callback.onResult(((DataResponse) response.body()).data);
				} else {
					callback.onError(new RequestError(Integer.valueOf(response.code()), 18));
				}
				return;
			}
		}
	}

	/**
	 * The entries are copied into a new map, so later k and l calls leave the caller's map
	 * unchanged. b is 10, so toString serializes the map.
	 */
	public a(EnumMap enumMap)
	{
		this.b = 10;
		EnumMap enumMap2 = new EnumMap(zzjk.class);
		this.c = enumMap2;
		enumMap2.putAll(enumMap);
	}

	public a(Window window, View view)
	{
		this.b = 28;
		ActionData data = new ActionData(view);
		int sdk = Build.VERSION.SDK_INT;
		// API 35 and up gets WindowControllerApi35, 30 to 34 gets WindowControllerApi30, and
		// anything lower gets WindowControllerBase.
		if (sdk >= 35) {
			this.c = new WindowControllerApi35(window, data);
		} else if (sdk >= 30) {
			this.c = new WindowControllerApi30(window, data);
		} else {
			this.c = new WindowControllerBase(window, data);
		}
	}

	public void k(zzjk consentType, int i)
	{
		EnumMap enumMap = (EnumMap) c;
		ConsentSource source = ConsentSource.TCF;
		// Mapping: -30 gives TCF, -20 and 0 give API, -10 gives MANIFEST, 30 gives INITIALIZATION,
		// and any other value gives UNSET.
		if (i != -30) {
			source = ConsentSource.API;
			if (i != -20) {
				if (i == -10) {
					source = ConsentSource.MANIFEST;
				} else if (i != 0) {
					source = i != 30 ? ConsentSource.UNSET : ConsentSource.INITIALIZATION;
				}
			}
		}
		enumMap.put(consentType, source);
	}

	/**
	 * Stores the source as given, replacing any earlier entry for the type.
	 */
	public void l(zzjk consentType, ConsentSource source)
	{
		((EnumMap) c).put(consentType, source);
	}

	public a(int i)
	{
		this.b = i;
		// 8 gives the cache used by h, 10 the map used by k, l and toString, 26 the 4-byte buffer
		// used by updateDigest, and any other kind an empty LinkedHashMap.
		switch (i) {
			case 8:
				this.c = new LongMap(null);
				return;
			case 10:
				this.c = new EnumMap(zzjk.class);
				return;
			case 26:
				this.c = ByteBuffer.allocate(4);
				return;
			default:
				this.c = new LinkedHashMap();
				return;
		}
	}

	/**
	 * scheduler is not stored; apply with b == 2 gets its time from x.b using the stored unit.
	 */
	public a(TimeUnit timeUnit, x scheduler)
	{
		super();
		this.b = 2;
		this.c = timeUnit;
	}

	@Override
	public String toString()
	{
		switch (b) {
		case 10:
			// Produces "1" followed by one code per zzjk constant in declaration order, with
			// absent entries written as UNSET's code. With two constants and only the first set to
			// TCF, the result is "1" + TCF.code + UNSET.code.
			StringBuilder sb = new StringBuilder("1");
			for (zzjk key : zzjk.values()) {
				ConsentSource source = (ConsentSource) ((EnumMap) c).get(key);
				if (source == null) {
					source = ConsentSource.UNSET;
				}
				sb.append(source.code);
			}
			return sb.toString();
		}
		return super.toString();
	}

	@Override
	public void onFailure(Call call, Throwable throwable)
	{
		// 14 still resets header state, 19 and 22 ignore the failure, and the default reports
		// RequestError(18) without a status code.
		switch (b) {
			case 14:
				TaskWrapper contextHolder = (TaskWrapper) c;

				throwable.getLocalizedMessage();
				((a) contextHolder.payload).f();
				return;
			case 19:
				throwable.getLocalizedMessage();
				return;
			case 20:
				FlagSupplier supplier = (FlagSupplier) c;
				throwable.getLocalizedMessage();
				supplier.getClass();
				return;
			case 21:
				ContextualInformationMapper contextualInformationMapper = (ContextualInformationMapper) c;
				throwable.getLocalizedMessage();
				contextualInformationMapper.getClass();
				return;
			case 22:
				throwable.getLocalizedMessage();
				return;
			default:
				ResultCallback callback = (ResultCallback) c;
				throwable.getLocalizedMessage();
				callback.onError(new RequestError(18));
				return;
		}
	}

	@Override
	public boolean test(Object object)
	{
		// True only for instances of the Class in c; isInstance returns false for null.
		return ((Class) c).isInstance(object);
	}

	/**
	 * j is a start time in milliseconds. Started at 1000 with the clock now at 1250, the recorded
	 * duration is 250.
	 */
	@Override
	public void recordElapsed(int i, long j)
	{
		((TimingReporter) c)
			.recorder
			.record(i, System.currentTimeMillis() - j);
	}

	/**
	 * Same elapsed-time computation as recordElapsed, reported as an error together with message.
	 */
	@Override
	public void recordElapsedWithMessage(int taskIndex, long taskStartTime, String message)
	{
		((TimingReporter) c)
			.recorder
			.recordError(taskIndex, System.currentTimeMillis() - taskStartTime, null, null, message);
	}
}
