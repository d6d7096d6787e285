/*
 * Holds fifteen unrelated coroutine bodies in one SuspendLambda class, with taskId choosing among
 * them: 0 to 13, and 14 for the default branch. invoke casts its first argument to the receiver
 * type that task expects. It then calls create to get a fresh instance and runs that instance's
 * invokeSuspend with Unit as the starting result. create copies the three captured arguments into
 * the new instance, and for some tasks it stores the receiver in firstArg. invokeSuspend casts
 * firstArg, secondArg and thirdArg the way its branch expects and does the work. That work covers
 * reporting a banner fallback to a callback, updating preference and metric entries, loading
 * bitmaps, launching child coroutines, choosing an auth-flow step, building a decoded JSON
 * sequence, and tracking an external update.
 */
package com.lansano.otpublishers.headless.cmp.api;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.torvalix.app.core.common.model.article.Article;
import com.torvalix.app.ui.article.presentation.ArticleFragment;
import com.lansano.otpublishers.headless.Internal.Log.OTLogger;
import com.lansano.otpublishers.headless.Public.OTCallback;
import com.lansano.otpublishers.headless.Public.Response.OTResponse;
import com.lansano.otpublishers.headless.databinding.VendorListItemBinding;
import com.welredor.android.state.api.model.StateResponse;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.SetsKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.serialization.json.DecodeSequenceMode;

import net.sydalor.android.pageloader.KeyFactory;
import net.sydalor.android.pageloader.PreferenceKeys;
import net.sydalor.android.pageloader.RenderingTask;
import net.sydalor.android.coroutines.SessionRepository;
import net.sydalor.android.coroutines.DispatchingThunk;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import net.sydalor.android.ui.state.AuthEvent;
import net.sydalor.android.ui.state.CompleteAccountUrl;
import net.sydalor.android.ui.state.SignUpSuccess;
import net.sydalor.android.ui.state.AccountDetails;
import net.sydalor.android.lambdas2.StateObserver;
import net.sydalor.android.lambdas2.ChatHost;
import net.sydalor.android.store.Store;
import net.sydalor.android.state.StateHolder;
import net.sydalor.android.signin2.AppleSignInLauncher;
import kotlinx.coroutines.flow.MutableStateFlow;
import net.sydalor.android.location.DefaultLocation;
import net.sydalor.android.errors.JsonErrors;
import net.sydalor.android.basics.LazyValue;
import kotlin.Unit;
import net.sydalor.android.strings.StringConcat;
import net.sydalor.android.text.StringUtils;
import kotlin.text.StringsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import net.sydalor.android.interop2.InteropUtils;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.results.ResultChecks;
import net.sydalor.android.jsonutil.JsonUtils;
import net.sydalor.android.resources.ResourceHolder;
import net.sydalor.android.resources.ResourceEntry;
import net.sydalor.android.imageutils.Logger;
import net.sydalor.android.imageutils.BitmapScaler;
import net.sydalor.android.reporting.ErrorLog;

import net.sydalor.android.prefstore.MetricsWriter;
import net.sydalor.android.prefstore.MetricKey;
import net.sydalor.android.homewidget.HomeWidgetNewsRepository;
import net.sydalor.android.state2.StateSyncer;
import net.sydalor.android.metrics.MetricsSupport;
import net.sydalor.android.metrics.MetricsSupportKt;
import net.sydalor.android.metrics.MetricsTracker;
import net.sydalor.android.reflect.FunctionRef;
import net.sydalor.android.otpflow.RegistrationViewModel;
import net.sydalor.android.signals.SignalProvider;
import net.sydalor.android.continuations3.SuspendTaskContinuation;
import net.sydalor.android.compose.ComposeHost;
import net.sydalor.android.compose.ComposeTask;
import kotlin.sequences.SequenceScope;
import net.sydalor.android.sources.Source;
import net.sydalor.android.decoding.DecodeContext;
import kotlinx.serialization.KSerializer;
import net.sydalor.android.serialization.ExternalUpdate;
import net.sydalor.android.builders.Sentinels;
import net.sydalor.android.builders.SequenceBuilder;
import net.sydalor.android.readers.ApiClient;
import net.sydalor.android.ui4.UiUtils;
import net.sydalor.android.views.ViewFinder;
import net.sydalor.android.logging.LogTree;
import kotlin.sequences.SequencesKt;
import net.sydalor.android.sequences.DecodedSequence;
import net.sydalor.android.jsonstream.ArrayAsSequence;
import net.sydalor.android.jsonstream.JsonIteratorArrayWrapped;
import net.sydalor.android.jsonstream.JsonIteratorWsSeparated;
import net.sydalor.android.jsonstream.LexerTokens;
import net.sydalor.android.jsonstream.ReaderJsonLexer;
import net.sydalor.android.jsonstream.WhenMappings;

import org.json.JSONObject;

/**
 * Suspend lambda shared by several call sites; {@link #taskId} selects which body runs
 * and how the three captured arguments are interpreted.
 */
public final class CmpSuspendLambda extends SuspendLambda implements Function2 {
  /**
   * Fixed when the object is built. create passes it on, so the fresh instance runs the same
   * branch, except that create's default branch always uses 14.
   */
  public final int taskId;

  /**
   * Not final because create fills it after construction with the receiver for tasks 1, 3, 4, 6,
   * 8, 9, 10 and 13. Tasks 0, 2, 5, 7, 11 and 14 copy the captured firstArg instead and ignore the
   * receiver, while task 12 passes the receiver straight to the constructor.
   */
  public Object firstArg;
  public final Object secondArg;
  public final Object thirdArg;

  public CmpSuspendLambda(Object firstArg, Object secondArg, Object thirdArg, Continuation completion, int taskId) {
    // Arity 2 matches Function2: the receiver and the Continuation.
    super(2, completion);
    this.taskId = taskId;
    this.firstArg = firstArg;
    this.secondArg = secondArg;
    this.thirdArg = thirdArg;
  }

  @Override
  public final Continuation create(Object value, Continuation completion) {
    switch(taskId) {
        case 0 :
            return new CmpSuspendLambda((JSONObject)this.firstArg, (OTCallback)this.secondArg,(String) this.thirdArg, completion,0);
        case 1 : {
            // The tag/value constructor stores its first parameter in thirdArg and its second in
            // secondArg. Passing thirdArg first and secondArg second therefore puts each value
            // back in the same slot it came from.
            CmpSuspendLambda result = new CmpSuspendLambda((String)this.thirdArg, (String)this.secondArg,  completion);
            result.firstArg = value;
            return result;
        }
        case 2 :
            return new CmpSuspendLambda((ResourceHolder)this.firstArg, (Context)this.secondArg, (String)this.thirdArg, completion,2);
        case 3 : {
            // The four-argument constructor leaves firstArg null, so it must be set before
            // invokeSuspend reads the scope from it.
            CmpSuspendLambda result = new CmpSuspendLambda((ChatHost)this.secondArg, (Store)this.thirdArg, completion,3);
            result.firstArg = value;
            return result;
        }
        case 4 : {
            CmpSuspendLambda result = new CmpSuspendLambda((ArticleFragment)this.secondArg, (VendorListItemBinding)this.thirdArg, completion , 4);
            result.firstArg = value;
            return result;
        }
          case 5:
              return new CmpSuspendLambda((ArticleFragment) this.firstArg, (Article) this.secondArg, (List) this.thirdArg, completion, 5);
          case 6 : {
              CmpSuspendLambda result = new CmpSuspendLambda((StateHolder)this.secondArg, (Store)this.thirdArg, completion, 6 );
              result.firstArg = value;
              return result;
          }
          case 7:
              return new CmpSuspendLambda((CoroutineScope) this.firstArg, (RegistrationViewModel) this.secondArg, (Context) this.thirdArg, completion, 7);
          case 8 : {
              CmpSuspendLambda result = new CmpSuspendLambda((RegistrationViewModel)this.secondArg, (AuthEvent)this.thirdArg, completion, 8);
              result.firstArg = value;
              return result;
          }
          case 9 : {
              CmpSuspendLambda result = new CmpSuspendLambda((Store)this.secondArg, (ComposeHost)this.thirdArg, completion, 9);
              result.firstArg = value;
              return result;
          }
          case 10: {
              CmpSuspendLambda result = new CmpSuspendLambda((MetricKey)this.secondArg, (Long)this.thirdArg, completion, 10);
              result.firstArg = value;
              return result;
          }
              case 11 :
                  return new CmpSuspendLambda((CoroutineScope)this.firstArg, (SignalProvider)this.secondArg, (Context)this.thirdArg, completion,11);

          case 12:
              // The receiver is passed in as firstArg, so task 12 builds its sequence in the
              // calling sequence's scope.
              return new CmpSuspendLambda((SequenceScope)value, (Source)this.secondArg, (DecodeContext)this.thirdArg, completion, 12);
          case 13 : {
              CmpSuspendLambda result = new CmpSuspendLambda((HomeWidgetNewsRepository)this.secondArg, (String)this.thirdArg, completion , 13);
              result.firstArg = value;
              return result;
          }

          default:
            // Any taskId above 13 comes here and always yields a copy with taskId 14.
            return new CmpSuspendLambda((StateSyncer)this.firstArg, (StateResponse)this.secondArg, (SessionRepository)this.thirdArg, completion, 14);
      }
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
      switch(taskId) {
          case 0 :

              return ((CmpSuspendLambda) this.create((CoroutineScope)p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
          case 1 :
          return ((CmpSuspendLambda) this.create((MetricsWriter)p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
          case 2 :
              return ((CmpSuspendLambda) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
          case 3 :
              return ((CmpSuspendLambda) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
          case 4 :
              return ((CmpSuspendLambda) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
          case 5 :
              return ((CmpSuspendLambda) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
          case 6 :
              return ((CmpSuspendLambda) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
          case 7 :
              return ((CmpSuspendLambda) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
          case 8 :
              return ((CmpSuspendLambda) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
          case 9 :
              return ((CmpSuspendLambda) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
          case 10 :
              return ((CmpSuspendLambda) this.create((MetricsWriter) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
          case 11 :
              return ((CmpSuspendLambda) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
          case 12 :
              return ((CmpSuspendLambda)this.create((CoroutineScope)p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
          case 13:
              return ((CmpSuspendLambda) this.create((MetricsWriter) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
          default:
              return ((CmpSuspendLambda)this.create((CoroutineScope)p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
      }

     }

  @Override
  public final Object invokeSuspend(Object $result) {


      switch(taskId) {
        // Reports a banner fetch that failed. Non-empty cached domainData yields a success
        // response with code 19 that carries the cached JSON text. Otherwise the result is an
        // error response with code 17, with thirdArg as its message and an empty data string.
        case 0 : {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            JSONObject domainData = (JSONObject)this.firstArg;
            OTCallback callback = (OTCallback) this.secondArg;

            // Rethrows if the resumed value is a failure; with the Unit that invoke passes, it
            // returns normally.
            ResultChecks.throwOnFailure($result);
            Object outcome = null;
            if (!JsonUtils.isEmpty(domainData)) {
                OTLogger.d("OTCMP", 4, "Banner API failed but cached data available. Returning success with cached data.");
                OTResponse response = new OTResponse("OTSuccess", 19, "Banner API fetch failed. Using cached data from previous fetch.", domainData.toString());
                if (callback != null) {
                    callback.onSuccess(response);
                    outcome = Unit.INSTANCE;
                }
            } else {
                OTResponse response2 = new OTResponse("OTError", 17, (String)this.thirdArg, "");
                if (callback != null) {
                    callback.onFailure(response2);
                    outcome = Unit.INSTANCE;
                }
            }

            // Unit only when a callback was called; with a null callback the branch returns null.
            return outcome;
        }

        // Adds a tag and its value to a new copy of the writer, reading the current tags from the
        // original. For example, with tags {"a"} and a call with tag "b" and value "x", the copy
        // holds tags {"a","b"} and the per-tag key for "b" maps to "x". Repeating tag "a" leaves
        // the set at {"a"}, because Set ignores duplicates, but replaces its stored value.
        case 1: {
          CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
          ResultChecks.throwOnFailure($result);
          MetricsWriter writer = (MetricsWriter)this.firstArg;
          MetricsWriter updated = writer.copy();
          String tag = (String)this.thirdArg;
          String value = (String)this.secondArg;
          MetricKey tagsKey = PreferenceKeys.tags;
          Set tags = (Set)writer.get(tagsKey);

          // A missing tags entry counts as an empty set, so the first tag gives a one-element set
          // instead of a null error.
          updated.put(tagsKey, SetsKt.plus(tags == null ? SetsKt.emptySet() : tags, tag));
          updated.putString(KeyFactory.create(PreferenceKeys.tagKey, tag), value);
          // Returns the built copy, not the original writer, as the coroutine's result.
          return updated.build();
        }
        // Fills in a missing bitmap for each resource in place. It first tries an inline base64
        // data URL, then, if the bitmap is still null, a file under the asset folder. Entries that
        // already have a bitmap are left alone.
        case 2 : {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultChecks.throwOnFailure($result);
            Iterator iterator = ((HashMap)((ResourceHolder)this.firstArg).getResources()).values().iterator();

            while (iterator.hasNext()) {
                ResourceEntry entry = (ResourceEntry)iterator.next();

                // Fails at once on a null map value instead of later at the field access.
                Intrinsics.checkNotNull(entry);
                String url = entry.url;
                // The prefix check is case-sensitive, so "DATA:" does not count as a data URL.
                if (entry.bitmap == null && StringsKt.startsWith(url, "data:", false)) {
                    if (StringUtils.indexOfText(url, "base64,", 0, false, 6) > 0) {
                      try {
                        // Takes everything after the first comma. For example,
                        // "data:image/png;base64,AAAA" yields "AAAA".
                        String substring = url.substring(StringUtils.indexOfChar(url, ',', 0, 6) + 1);
                        Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
                        // Flag 0 is Base64.DEFAULT. Malformed input throws
                        // IllegalArgumentException, which the catch below logs. If the bytes are
                        // not an image, decodeByteArray returns null, which leaves the asset
                        // fallback open.
                        byte[] bytes = Base64.decode(substring, 0);
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inScaled = true;
                        // The same inScaled and inDensity settings are used for both decode paths,
                        // so data URLs and assets are decoded alike.
                        options.inDensity = 160;
                        entry.bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
                      } catch (IllegalArgumentException e) {
                        Logger.logError("data URL did not have correct base64 format.", e);
                      }
                    }
                }
                Context context = (Context)this.secondArg;
                String assetFolder = (String)this.thirdArg;
                // Runs only when the data URL step produced nothing and a folder was given. The
                // path is the folder plus the url with no separator added, so folder "images" and
                // url "a.png" open "imagesa.png".
                if (entry.bitmap == null && assetFolder != null) {

                  InputStream inStr;
                  try {
                    inStr = context.getAssets().open(assetFolder + url);
                  } catch (IOException e) {
                    Logger.logError("Unable to open asset.", e);
                    // A missing asset skips just this entry, and the loop moves on to the next
                    // one.
                    continue;
                  }
                  Intrinsics.checkNotNull(inStr);
                  Bitmap bitmap = null;

                  try {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inScaled = true;
                    options.inDensity = 160;
                    bitmap = BitmapFactory.decodeStream(inStr, null, options);
                  } catch (IllegalArgumentException e) {
                    Logger.logError("Unable to decode image.", e);
                  } finally {
                    try {
                      inStr.close();
                    } catch (IOException e) {
                      Logger.logError("Unable to close asset.", e);
                    }
                  }

                  if (bitmap != null) {
                    // Only a decoded bitmap is scaled to the entry's width and height; on failure
                    // the entry's bitmap stays null.
                    entry.bitmap = BitmapScaler.scale(bitmap, entry.width, entry.height);
                  }
                }
            }
          return Unit.INSTANCE;
        }
        // Starts three children on the receiver scope with UNDISPATCHED. Each runs in the current
        // thread up to its first suspension before the next launch line runs, so they start in
        // this order. All three share state and store. The same observer instance goes to the
        // second and third children.
        case 3 : {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultChecks.throwOnFailure($result);
            CoroutineScope scope = (CoroutineScope)this.firstArg;
            ChatHost chatHost = (ChatHost)this.secondArg;
            StateHolder state = chatHost.state;
            Store store = (Store)this.thirdArg;
            DispatchingThunk observer = new DispatchingThunk(7, state, chatHost);
              kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, CoroutineStart.UNDISPATCHED, new StateObserver(state, store, null, 0));
              kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, CoroutineStart.UNDISPATCHED, new SuspendTask(chatHost, state, store, observer, null, 10));
              kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, CoroutineStart.UNDISPATCHED, new SuspendTaskRunner(state, store, observer, null, 9));
            // Returns without waiting for the children, which belong to the receiver scope.
            return Unit.INSTANCE;
        }

        case 4 : {
            CoroutineScope scope = (CoroutineScope)this.firstArg;
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultChecks.throwOnFailure($result);
            // Starts with DEFAULT, so the rendering task is dispatched rather than run in place
            // before this branch returns.
            kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RenderingTask((ArticleFragment)this.secondArg, (VendorListItemBinding)this.thirdArg, null, 19));
            return Unit.INSTANCE;
        }
          // Binds the article to the view found from the fragment's context. Any Exception is
          // reported and the error log flushed, and the branch still returns Unit, so a binding
          // failure does not cancel the coroutine.
          case 5 : {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultChecks.throwOnFailure($result);

            try {
              ViewFinder.bindArticle(DefaultLocation.resolve(((ArticleFragment) this.firstArg).getArticleContext()), (Article) this.secondArg, (List) this.thirdArg, 4);
            } catch ( Exception e) {
              LogTree.logger.report("ArticleFrag");
              ErrorLog.flush();
            }

          return Unit.INSTANCE;
          }
          // Starts three state observers UNDISPATCHED, in order. Unlike most branches, it returns
          // the Job of the third launch rather than Unit.
          case 6 : {
              CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
              ResultChecks.throwOnFailure($result);
              CoroutineScope scope = (CoroutineScope)this.firstArg;
              StateHolder state = (StateHolder)this.secondArg;
              Store store = (Store)this.thirdArg;
              kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, CoroutineStart.UNDISPATCHED, new StateObserver(state, store, null, 1));
              kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, CoroutineStart.UNDISPATCHED, new StateObserver(state, store, null , 2));
              return kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, CoroutineStart.UNDISPATCHED, new StateObserver(store, state, null));
          }
          case 7 : {
              CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
              ResultChecks.throwOnFailure($result);
              CoroutineScope scope = (CoroutineScope) this.firstArg;
              // The sign-in launcher is dispatched on firstArg, which is the scope captured at
              // construction rather than the receiver, because create copies it for task 7.
              kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new AppleSignInLauncher((RegistrationViewModel) this.secondArg, (Context) this.thirdArg , null));
              return Unit.INSTANCE;
          }
          // Does nothing once the state is SignUpSuccess. With an event, both flags passed to
          // updateState equal whether the event is a CompleteAccountUrl. With no event, the flow
          // is launched only while the state is AccountDetails; any other state is left as is.
          case 8 : {
              CoroutineScope scope = (CoroutineScope) this.firstArg;
              CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
              ResultChecks.throwOnFailure($result);
              RegistrationViewModel viewModel = (RegistrationViewModel) this.secondArg;
              MutableStateFlow stateFlow = viewModel.stateFlow;
              // The state is read again at the AccountDetails check, so that check sees the value
              // as it is at that point.
              if (!(stateFlow.getValue() instanceof SignUpSuccess)) {
                  AuthEvent authEvent = (AuthEvent)this.thirdArg;
                  if (authEvent != null) {
                      boolean completeAccount = authEvent instanceof CompleteAccountUrl;
                      viewModel.updateState(authEvent, completeAccount, completeAccount);
                  } else if (stateFlow.getValue() instanceof AccountDetails) {
                      viewModel.launchFlow(true, false, null);
                  }
              }
              return Unit.INSTANCE;
          }
          // Starts ComposeTask variants 1 and 2 UNDISPATCHED, in that order, and returns the
          // second Job.
          case 9: {
              CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
              ResultChecks.throwOnFailure($result);
              CoroutineScope scope = (CoroutineScope) this.firstArg;
              kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, CoroutineStart.UNDISPATCHED, new ComposeTask((Store) this.secondArg, (ComposeHost) this.thirdArg, null, 1));
              return kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, CoroutineStart.UNDISPATCHED, new ComposeTask((Store) this.secondArg, (ComposeHost) this.thirdArg, null, 2));
          }
          case 10 : {
              CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
              ResultChecks.throwOnFailure($result);
              MetricsWriter writer = (MetricsWriter)this.firstArg;
              // Writes to the receiver writer in place. Unlike task 1, it makes no copy and
              // returns Unit rather than the writer.
              writer.put((MetricKey)this.secondArg, (Long)this.thirdArg);
              return Unit.INSTANCE;
          }
            case 11 : {
              CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
              ResultChecks.throwOnFailure($result);
              // As in task 7, the scope is the captured firstArg, not the receiver.
              kotlinx.coroutines.BuildersKt.launch((CoroutineScope)this.firstArg, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SuspendTaskContinuation((SignalProvider)this.secondArg, (Context)this.thirdArg, null, 14));
              return Unit.INSTANCE;
            }
          // Builds a sequence of values decoded from the Source, using a serializer looked up in
          // the context's serializers module. The format is fixed at AUTO_DETECT, which resolves
          // to whitespace-separated or array-wrapped by peeking at the first token.
          case 12: {
              CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
              ResultChecks.throwOnFailure($result);
              SequenceScope $this$sequence = (SequenceScope)this.firstArg;
              LazyValue emptyMarker = Sentinels.EMPTY;
              // Fails with a clear message if the sequence receiver is null.
              Intrinsics.checkNotNullParameter($this$sequence, "<this>");
              SequenceBuilder builder = new SequenceBuilder(null, $this$sequence);
              Source typeInfo = InteropUtils.createTypeInfo((Source)this.secondArg);
              DecodeContext context = (DecodeContext)this.thirdArg;
              KSerializer deserializer = (KSerializer) UiUtils.serializerFor(context.serializersModule, typeInfo);
              DecodeSequenceMode format = DecodeSequenceMode.AUTO_DETECT;
              Intrinsics.checkNotNullParameter(format, "format");
              ApiClient reader = new ApiClient(builder);
              // The lexer reads the source through this buffer of 16384 chars.
              char[] buffer = new char[16384];
              ReaderJsonLexer lexer = new ReaderJsonLexer(reader, buffer);
              // Maps each mode's ordinal to a case number. The first switch turns case 3 into a
              // concrete mode, and the second switch picks an iterator from that mode.
              int[] modes = WhenMappings.$SwitchMap$kotlinx$serialization$json$DecodeSequenceMode;
              // Resolve the requested format to a concrete mode by peeking at the first token.
              DecodeSequenceMode resolvedMode;
              switch (modes[format.ordinal()]) {
                  case 1:
                      resolvedMode = DecodeSequenceMode.WHITESPACE_SEPARATED;
                      break;
                  case 2: {
                      // A strict array-wrapped format needs token 8 first. It is consumed here, so
                      // the iterator starts inside the array.
                      if (lexer.peekNextToken() == 8) {
                          lexer.consumeNextToken((byte) 8);
                          resolvedMode = DecodeSequenceMode.ARRAY_WRAPPED;
                          break;
                      }
                      String expected = LexerTokens.tokenDescription((byte) 8);
                      int position = lexer.currentPosition;
                      int lastIndex = position - 1;
                      ArrayAsSequence source = lexer.source;
                      // The message names the char just before the current position, or "EOF" when
                      // the position is at the end of the source or before its start.
                      JsonErrors.fail(lexer, StringConcat.concat("Expected ", expected, ", but had '",
                              position != source.length && lastIndex >= 0 ? String.valueOf(source.buffer[lastIndex]) : "EOF", "' instead"), lastIndex,
                              null, 4);
                      throw null;
                  }
                  case 3:
                      // Consumes token 8 if it is present and chooses array-wrapped; otherwise
                      // nothing is consumed and the input is read as whitespace-separated values.
                      if (lexer.peekNextToken() == 8) {
                          lexer.consumeNextToken((byte) 8);
                          resolvedMode = DecodeSequenceMode.ARRAY_WRAPPED;
                          break;
                      }
                      resolvedMode = DecodeSequenceMode.WHITESPACE_SEPARATED;
                      break;
                  default:
                      throw new NoWhenBranchMatchedException();
              }
              Object iterator;
              // Iterator choice depends on the mode already being resolved above. A mode still in
              // case 3 reaches the IllegalStateException instead of an iterator.
              switch (modes[resolvedMode.ordinal()]) {
                  case 1:
                      iterator = new JsonIteratorWsSeparated(context, lexer, deserializer);
                      break;
                  case 2:
                      iterator = new JsonIteratorArrayWrapped(context, lexer, deserializer);
                      break;
                  case 3:
                      throw new IllegalStateException("AbstractJsonLexer.determineFormat must be called beforehand.");
                  default:
                      throw new NoWhenBranchMatchedException();
              }
              // The iterator, wrapped as a Sequence, is returned as the coroutine's result.
              return SequencesKt.asSequence(new DecodedSequence(iterator, 1));
          }
          case 13: {
              MetricsWriter writer = (MetricsWriter)this.firstArg;
              CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
              ResultChecks.throwOnFailure($result);
              // Builds the key from thirdArg and adds it to the receiver writer; secondArg is not
              // read.
              MetricKey newsKey = HomeWidgetNewsRepository.newsKey((String)this.thirdArg);
              writer.add(newsKey);
              return Unit.INSTANCE;
          }

        // Passes an ExternalUpdate built from the response and session repository to the tracker,
        // together with a function reference to updateExternal. The branch returns whatever
        // trackSuspend returns.
        default: {
          CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
          ResultChecks.throwOnFailure($result);
          MetricsTracker metricTracker = ((StateSyncer)this.firstArg).metricTracker;
          StateResponse stateResponse = (StateResponse)this.secondArg;
          SessionRepository sessionRepository = (SessionRepository)this.thirdArg;

          return metricTracker.trackSuspend(new ExternalUpdate(15, stateResponse, sessionRepository), new FunctionRef(1, MetricsSupport.INSTANCE, MetricsSupportKt.class, "updateExternal", "updateExternal(J)Lcom/welredor/android/metrics/Metric;", 0, 12));
        }
      }

  }

  /**
   * Leaves firstArg null; create fills it with the receiver right after construction.
   */
  public CmpSuspendLambda(Object secondArg, Object thirdArg, Continuation completion, int taskId) {
    super(2, completion);
    this.taskId = taskId;
    this.secondArg = secondArg;
    this.thirdArg = thirdArg;
  }

  /**
   * Always task 1. The tag goes into thirdArg and the value into secondArg, the reverse of the
   * parameter order, which is the layout task 1's body reads.
   */
  public CmpSuspendLambda(String tag, String value, Continuation completion) {
    super(2, completion);
    this.taskId = 1;
    this.thirdArg = tag;
    this.secondArg = value;
  }
}
