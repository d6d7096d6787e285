/*
 * Writes log lines to Android's Log with filtering by tag and priority, and publishes qualifying
 * entries as LogMessage values on a shared flow. log first decides whether the message passes.
 * Only then does it build the text from the message function, appending the throwable's stack
 * trace when one is given. It writes the text with Log.wtf at priority 7 (ASSERT) and with
 * Log.println otherwise, splitting texts of 4000 characters or more. For the tag that logError
 * uses, the full text is then emitted into logEvents.
 */
package net.sydalor.android.welredor;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

import kotlinx.coroutines.channels.BufferOverflow;

import net.sydalor.android.adsignals.ApplicationContexts;
import net.sydalor.android.flows.CollectionRunner;
import net.sydalor.android.flows.DataSource;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import net.sydalor.android.scopes.ContextScope;
import net.sydalor.android.sequences.MappedIterator;
import net.sydalor.android.sequences.MappedSequence;
import kotlin.sequences.SequencesKt;
import net.sydalor.android.sequences.TextSequence;
import net.sydalor.android.util.SizedCache;

public final class WelredorLogger implements Logger2 {

    /**
     * Defaults to 6 (Android ERROR), so filtered tags pass only at ERROR or ASSERT unless this
     * changes or, for the plain tag, isLoggable allows the message.
     */
    public static int logLevel = 6;
    public static volatile Job writeScope;
    public static final WelredorLogger INSTANCE = new WelredorLogger();
    /**
     * Created with two sizes of 100 and DROP_OLDEST, so a full buffer discards its oldest entry
     * instead of rejecting a new one.
     */
    public static final DataSource logEvents = CollectionRunner.create(100, 100, BufferOverflow.DROP_OLDEST);
    public static final ContextScope scope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(ApplicationContexts.plus(Dispatchers.dispatcher, kotlinx.coroutines.JobKt.Job(null)));

    public static void log(String tag, int priority, Function0 message, Throwable th) {
        String text;
        MappedSequence chunked;
        // "Welredor" passes at logLevel or above, or when Android's isLoggable allows it;
        // "Welredor-Internal" needs logLevel or above; other tags always pass.
        if (tag.equals("Welredor") ? priority >= logLevel || Log.isLoggable(tag, priority) : !tag.equals("Welredor-Internal") || priority >= logLevel) {
            if (th != null) {
                // The message function runs only after the filter passes, so filtered calls never
                // build their text. With a throwable, the text is the header, a newline, then the
                // printed stack trace.
                Object header = message.invoke();
                StringWriter stringWriter = new StringWriter(256);
                PrintWriter printWriter = new PrintWriter(stringWriter, false);
                th.printStackTrace(printWriter);
                printWriter.flush();
                String stackTrace = stringWriter.toString();
                Intrinsics.checkNotNullExpressionValue(stackTrace, "toString(...)");
                text = header + "\n" + stackTrace;
                if (text == null) {
                    text = (String) message.invoke();
                }
            } else {
                text = (String) message.invoke();
            }
            // A 3999-character text goes out in one call, and a 4000-character text goes through
            // the split below.
            if (text.length() < 4000) {
                if (priority == 7) {
                    Log.wtf(tag, text);
                } else {
                    Log.println(priority, tag, text);
                }
            } else {
                // Long messages are written in several pieces
                chunked = SequencesKt.map(new TextSequence(text, 2), new SizedCache(21));
                MappedIterator it = new MappedIterator(chunked);
                while (it.hasNext()) {
                    String piece = (String) it.next();
                    if (priority == 7) {
                        Log.wtf(tag, piece);
                    } else {
                        Log.println(priority, tag, piece);
                    }
                }
            }
            // Emits only after the filter passes, and always with the whole unsplit text, even
            // when the output was written in pieces.
            if (tag.equals("Welredor")) {
                logEvents.tryEmit(new LogMessage(tag, priority, text));
            }
        }
    }

    /**
     * Logs at priority 6 (ERROR) under the plain tag, so it passes whenever logLevel is 6 or lower
     * or isLoggable allows it.
     */
    public final void logError(Throwable th, Function0 message) {
        log("Welredor", 6, message, th);
    }
}
