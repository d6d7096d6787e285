/*
 * Implements the script loader's pipeline functions in one Function1, all working on the same
 * ScriptLoader's fields. Steps 1 and 2 validate and then store a fetched script. Step 4 turns a
 * polling period into a timer whose ticks run step 3, which calls fetchScript. Step 0 publishes a
 * script to the script provider's subject, and any other step number handles an error. Steps 2 and
 * 4 and the error step all read or replace loader.currentScript, so their results depend on what
 * was last stored.
 */
package net.sydalor.android.coroutines;

import java.util.concurrent.TimeUnit;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import net.sydalor.android.option.None;
import net.sydalor.android.option.Result2;
import net.sydalor.android.option.Some;
import kotlin.text.StringsKt;

// One of the script loading pipeline's functions, chosen by step.
public final class ScriptStep implements Function1 {
    /**
     * Values 0 to 4 pick a behaviour; every other value is the error handler, which expects a
     * Throwable input.
     */
    public final int step;
    public final ScriptLoader loader;

    public ScriptStep(ScriptLoader loader, int step) {
        this.step = step;
        this.loader = loader;
    }

    @Override
    public final Object invoke(Object input) {
        switch (this.step) {
            case 0: {
                String script = (String) input;
                ScriptLoader loader = this.loader;
                // Pushes the script to the subject so that its subscribers receive it; nothing is
                // written to storage.
                loader.scriptProvider.subject.onNext(script);
                return Unit.INSTANCE;
            }
            case 1: {
                String networkScript = (String) input;
                Intrinsics.checkNotNullParameter(networkScript, "networkScript");
                ScriptLoader loader = this.loader;
                
                // Uses the same validator and kind labels as the cached check in ScriptLoader, but
                // a rejected script throws here instead of being dropped, and storage is left
                // untouched.
                if (!((Boolean) loader.scriptValidator.invoke(networkScript)).booleanValue()) {
                    String scriptKind;
                    if (StringsKt.startsWith(networkScript, "{", false)) {
                        scriptKind = "json";
                    } else if (StringsKt.startsWith(networkScript, "/*!", false)) {
                        scriptKind = "legacy javascript";
                    } else {
                        scriptKind = "unknown";
                    }
                    String message = com.lansano.otpublishers.headless.Internal.Helper.a.j(
                            "Fetched script is not usable by the engine (type: ", scriptKind, ")");
                    throw new IllegalArgumentException(message.toString());
                }
                
                // Accepted text is passed on unchanged.
                return networkScript;
            }
            case 2: {
                String script = (String) input;
                
                ScriptLoader loader = this.loader;
                Result2 currentScript = loader.currentScript;

                Result2 filtered;
                // Keeps the current script only when it equals the fetched one. With current "a",
                // a fetched "a" gives Some and nothing is written; a fetched "b", or no current
                // script, gives None and both storage and currentScript take "b".
                if (currentScript instanceof None) {
                    filtered = None.INSTANCE;
                } else {
                    if (!(currentScript instanceof Some)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    Object stored = ((Some) currentScript).value;
                    if (Intrinsics.areEqual((String) stored, script)) {
                        filtered = new Some(stored);
                    } else {
                        filtered = None.INSTANCE;
                    }
                }

                // Only a script that differs from the current one is stored.
                if (filtered instanceof None) {
                    loader.repository.setValue(script);
                    // currentScript is replaced along with storage, so later timers and the error
                    // handler see the new text.
                    loader.currentScript = com.uber.rxdogtag.p.O(script);
                } else {
                    if (!(filtered instanceof Some)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    String storedScript = (String) ((Some) filtered).value;
                }

                return Unit.INSTANCE;
            }
            case 3: {
                Long it = (Long) input;
                Intrinsics.checkNotNullParameter(it, "it");
                ScriptLoader loader = this.loader;
                io.reactivex.Single fetchedScript = loader.fetchScript();
                // Each tick ignores its count and starts a new fetch through fetchScript, which
                // invokes remoteScriptProvider again; the connectivity Single from
                // networkErrorHandler is attached to that fetch.
                io.reactivex.Single scriptAfterConnectivity = fetchedScript.c(loader.networkErrorHandler.connectivityStatus());
                
                io.reactivex.internal.operators.maybe.b suspendWrapper =
                        new io.reactivex.internal.operators.maybe.b(scriptAfterConnectivity, 1);
                io.reactivex.internal.operators.maybe.e onErrorWrapper =
                        new io.reactivex.internal.operators.maybe.e(suspendWrapper);
                
                return onErrorWrapper;
            }
            case 4: {
                Long timeInSeconds = (Long) input;
                Intrinsics.checkNotNullParameter(timeInSeconds, "timeInSeconds");
                ScriptLoader loader = this.loader;
                io.reactivex.Observable timer;
                
                // Without a current script the first fetch happens immediately.
                Result2 currentScript = loader.currentScript;
                if (currentScript instanceof None) {
                    // Example with timeInSeconds 300: with no script, ticks come at 0, 300 and 600
                    // s; with a script they come at 300 and 600 s. The period stays 300 either
                    // way.
                    timer = io.reactivex.Observable.interval(0L, timeInSeconds.longValue(), TimeUnit.SECONDS);
                } else {
                    if (!(currentScript instanceof Some)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    String script = (String) ((Some) currentScript).value;
                    timer = io.reactivex.Observable.interval(timeInSeconds.longValue(), TimeUnit.SECONDS);
                }
                
                ScriptStep fetchScript = new ScriptStep(loader, 3);
                com.lansano.otpublishers.headless.UI.viewmodel.e switchMap =
                        new com.lansano.otpublishers.headless.UI.viewmodel.e(fetchScript, 12);
                // switchMapMaybe drops an unfinished fetch when the next tick arrives, so at most
                // one fetch from this timer is active at a time.
                return timer.switchMapMaybe(switchMap);
            }
            default: {
                // The error itself is ignored; only currentScript, as last set by the constructor
                // or step 2, decides the result.
                Intrinsics.checkNotNullParameter((Throwable) input, "<unused var>");
                ScriptLoader loader = this.loader;
                
                // On error fall back to the current script, if any.
                Result2 currentScript = loader.currentScript;
                if (!(currentScript instanceof None)) {
                    if (!(currentScript instanceof Some)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    String script = (String) ((Some) currentScript).value;
                    
                    io.reactivex.internal.functions.i.b(script, "item is null");
                    
                    io.reactivex.internal.operators.maybe.m value = new io.reactivex.internal.operators.maybe.m(script);
                    currentScript = new Some(value);
                }
                
                Object observableSource;
                if (currentScript instanceof None) {
                    observableSource = io.reactivex.internal.operators.maybe.c.b;
                } else {
                    if (!(currentScript instanceof Some)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    observableSource = ((Some) currentScript).value;
                }
                Intrinsics.checkNotNullExpressionValue(observableSource, "getOrElse(...)");
                
                return (io.reactivex.h) observableSource;
            }
        }
    }
}
