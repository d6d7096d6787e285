/*
 * Keeps one long that plays two roles. It is the cap for combine, which adds two numbers and
 * clamps the sum to it. It is also the memoised media duration in milliseconds, which
 * computeDuration fills in and onSample posts to the renderer. Because computeDuration writes this
 * same field, calling it changes the cap that later combine calls see.
 */
package net.sydalor.android.queryengine;

import android.os.Handler;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;

import net.sydalor.android.ads4.BoxContainer;
import net.sydalor.android.ads4.BoxParsers;
import net.sydalor.android.ads4.ByteBufferDataSource;
import net.sydalor.android.ads4.Consumer2;
import net.sydalor.android.ads4.DispatchTask;
import net.sydalor.android.ads4.EventDispatcher;
import net.sydalor.android.ads4.LazyBoxList;
import net.sydalor.android.ads4.ListenerHolder;
import net.sydalor.android.ads4.MediaBox;
import net.sydalor.android.ads4.MediaFile;
import net.sydalor.android.ads4.MovieBox;
import net.sydalor.android.ads4.MovieHeader;
import net.sydalor.android.ads4.PlaybackController;
import net.sydalor.android.ads4.PlaybackSource;
import net.sydalor.android.ads4.VideoRenderer;

public final class DurationCapAccumulator implements Monoid, Consumer2 {
    /**
     * Zero or a negative value means nothing is cached yet, because computeDuration treats only
     * positive values as cached.
     */
    public long value;

    public DurationCapAccumulator() {
        this.value = 0;
    }

    public DurationCapAccumulator(long j) {
        this.value = j;
    }

    @Override
    public Object combine(Object obj, Object obj2) {
        // Example: with value 100, combining 60 and 70 gives 100 instead of 130, while combining
        // 20 and 30 gives 50.
        return Long.valueOf(Math.min(((Number) obj).longValue() + ((Number) obj2).longValue(), this.value));
    }

    // Caches the movie duration in milliseconds; returns 0 when the buffer cannot be parsed.
    public long computeDuration(ByteBuffer byteBuffer) {
        long j = this.value;
        if (j > 0) {
            return j;
        }
        try {
            // The duplicate shares content but has its own position and limit, so flipping it
            // exposes the bytes written so far without moving the caller's buffer.
            ByteBuffer duplicate = byteBuffer.duplicate();
            ((Buffer) duplicate).flip();
            ByteBufferDataSource dataSource = new ByteBufferDataSource(duplicate);
            BoxContainer file = new MediaFile(dataSource, BoxParsers.DEFAULT);
            ArrayList boxes = file.boxes;
            // The lazy list is used while the container still has a data source and has not
            // reached the end marker, so boxes not yet parsed can still be reached; otherwise only
            // the parsed list is walked.
            Iterator it = (file.dataSource != null && file.lastBox != BoxContainer.EOF_BOX ? new LazyBoxList(boxes, file) : boxes).iterator();
            MovieHeader header;
            BoxContainer movie;
            while (true) {
                boolean hasNext = it.hasNext();
                header = null;
                if (!hasNext) {
                    movie = null;
                    break;
                }
                MediaBox box = (MediaBox) it.next();
                if (box instanceof MovieBox) {
                    movie = (MovieBox) box;
                    break;
                }
            }
            // If no movie box or movie header turns up, the null dereference throws
            // NullPointerException, which the catch turns into 0; a zero timescale likewise throws
            // ArithmeticException and yields 0.
            ArrayList movieBoxes = movie.boxes;
            for (Object entry : (Iterable) (movie.dataSource != null && movie.lastBox != BoxContainer.EOF_BOX ? new LazyBoxList(movieBoxes, movie) : movieBoxes)) {
                MediaBox box = (MediaBox) entry;
                if (box instanceof MovieHeader) {
                    header = (MovieHeader) box;
                    break;
                }
            }
            // Example: duration 270000 at timescale 90000 gives 270000 * 1000 / 90000 = 3000 ms,
            // which is stored for later calls.
            return this.value = header.duration * 1000L / header.timescale;
        } catch (RuntimeException | IOException unused) {
            return 0;
        }
    }

    @Override
    public Object identity() {
        return 0L;
    }

    @Override
    public void onSample(Object obj) {
        PlaybackSource source = (PlaybackSource) obj;
        long j = this.value;
        PlaybackController controller = source.controller;
        // Only the source active on its controller notifies. The renderer is flagged as notified
        // even without a handler, but the duration is posted only when a handler exists.
        if (source.equals(controller.activeSource)) {
            ListenerHolder holder = controller.listenerHolder;
            if (holder != null) {
                VideoRenderer renderer = (VideoRenderer) holder.listener;
                renderer.notified = true;
                EventDispatcher dispatcher = renderer.eventDispatcher;
                Handler handler = (Handler) dispatcher.handler;
                if (handler != null) {
                    handler.post(new DispatchTask(dispatcher, j));
                }
            }
        }
    }
}
