/*
 * Plays two roles. As a LoaderCallback it forwards a seek with a long and an int to a PlayerHost.
 * As an EventConsumer it encodes a queued sample and writes its bytes and metadata to a
 * SampleWriter's output. The error field holds a PlayerHolder for invoke but a SampleWriter for
 * accept. In accept, model supplies the time used when the sample has no start time and is added
 * to the start time when the format has no offset.
 */
package net.sydalor.android.callbacks9;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import net.sydalor.android.analytics2.ContextualInformationMapper;
import net.sydalor.android.playback.CodecCallbacks;
import net.sydalor.android.playback.PlayerHost;
import net.sydalor.android.playback.PlayerHost.PlayerHolder;
import net.sydalor.android.player4.ByteBufferHolder;
import net.sydalor.android.player4.EventConsumer;
import net.sydalor.android.samples.QueuedSample;
import net.sydalor.android.samples.SampleWriter;
import net.sydalor.android.util.ListenerList.LoaderCallback;

public final class TrackCallback implements LoaderCallback, EventConsumer {
    public final int kind;
    public final Object error;
    public final long model;
    public final int selector;

    /**
     * The first int is the selector, the second is the kind, and the long is model.
     */
    public TrackCallback(Object holder, int i, int i2, long j) {
        this.kind = i2;
        this.error = holder;
        this.model = j;
        this.selector = i;
    }

    @Override
    public void invoke(Object obj) {
        switch ((int) this.kind) {
            case 0:
                // The two branches take selector and model in opposite orders: seekIndexed takes
                // the long first, seekTimed the int first.
                CodecCallbacks.seekIndexed((PlayerHolder) this.error, this.model, this.selector, (PlayerHost) obj);
                return;
            default:
                CodecCallbacks.seekTimed((PlayerHolder) this.error, this.selector, this.model, (PlayerHost) obj);
                return;
        }
    }
    @Override
    public void accept(Object obj) {
        SampleWriter writer = (SampleWriter) this.error;
        QueuedSample queuedSample = (QueuedSample) obj;
        // Fails with NullPointerException before anything is written if the writer has no format
        // yet.
        Preconditions.checkNotNull(writer.format);
        ImmutableList items = queuedSample.items;
        byte[] encode = ContextualInformationMapper.encode(queuedSample.duration, items);
        ByteBufferHolder byteBufferHolder = writer.scratch;
        byteBufferHolder.getClass();
        // The encoded bytes are copied into the writer's reusable scratch buffer, and sampleData
        // is given exactly encode.length bytes from it.
        byteBufferHolder.put(encode.length, encode);
        writer.output.sampleData(byteBufferHolder, encode.length);
        long j = queuedSample.startTime;
        long j2 = this.model;
        // -9223372036854775807L marks an unset start time
        long j3 = j == -9223372036854775807L ? j2 : writer.format.timeOffset != Long.MAX_VALUE ? j + writer.format.timeOffset : j2 + j;
        int i = 1;
        if (j == -9223372036854775807L) {
            // An unset start time is only allowed when the format has no offset, otherwise
            // IllegalStateException is thrown. This check runs after sampleData has already been
            // written.
            Preconditions.checkState(writer.format.timeOffset == Long.MAX_VALUE);
        }
        // Passes selector with its lowest bit forced on, and the size of the encoded sample.
        writer.output.sampleMetadata(j3, this.selector | i, encode.length, 0, null);
    }

    /**
     * Fixes kind at 1, so invoke always takes the seekTimed branch.
     */
    public TrackCallback(PlayerHolder holder, int index, long time) {
        this.kind = 1;
        this.error = holder;
        this.selector = index;
        this.model = time;
    }
}
