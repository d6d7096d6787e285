/*
 * Scans a stream's top-level atoms for one atom type. On finding it, the extractor publishes a
 * track with container MIME type image/heic whose metadata records that atom's offsets. It then
 * hands the rest of the stream to a nested IsoBoxExtractor through an offset adapter. read is a
 * state machine: 0 reads an atom header, 1 skips the atom body, 2 sniffs and sets up the delegate,
 * 3 forwards reads, and any other state returns -1. If the header read fails or the delegate's
 * sniff fails, the extractor ends tracks, sets a seek map and moves to state 4. itemOffset links
 * the states as the stream position where the matched atom's body starts.
 */
package net.sydalor.android.ads4;

import net.sydalor.android.media.OffsetAdapter;
import net.sydalor.android.queryengine.DurationCapAccumulator;

import java.io.IOException;
import java.util.Objects;

public final class HeicExtractor implements ContainerExtractor {
    /**
     * Full atom size as read from the header, header bytes included.
     */
    public long atomSize;
    /**
     * Stream position just after the matched atom's header, or -1 until one is found.
     */
    public long itemOffset;
    public int atomType;
    public int state;
    /**
     * Header bytes already consumed for the current atom: 0 before reading, 8 for a compact
     * header, 16 with an extended size.
     */
    public int headerBytes;

    public final ByteReader scratch;
    public MediaOutput output;
    public IsoBoxExtractor delegateExtractor;
    public MediaInput input;
    public OffsetAdapter bufferedInput;

    public HeicExtractor() {
        // Sixteen bytes hold the 8-byte header plus the 8-byte extended size.
        this.scratch = new ByteReader(16);
        this.itemOffset = -1;
        this.state = 0;
    }

    public final void init(MediaOutput output) {
        this.output = output;
    }

    /**
     * Seeking to 0 restarts the atom scan and drops the delegate. A non-zero seek is forwarded
     * only while in state 3; in other states it leaves the scan where it is.
     */
    public final void seek(long position, long timeUs) {
        if (position == 0) {
            this.state = 0;
            this.headerBytes = 0;
            this.itemOffset = -1;
            if (this.delegateExtractor != null) {
                this.delegateExtractor = null;
                return;
            }
            return;
        }
        if ((this.state == 3)) {
            IsoBoxExtractor delegate = this.delegateExtractor;
            delegate.seek(position, timeUs);
        }
    }

    public final boolean sniff(MediaInput input) throws IOException {
        return MediaSupport.sniff(input, true);
    }

    /**
     * Loops until a state returns. States 0, 1 and 2 only change state and go round again, state 3
     * returns the delegate's result, and any other state returns -1.
     */
    public final int read(MediaInput input, DurationCapAccumulator l) throws IOException {
        while (true) {
            int state = this.state;
            if (state != 0) {
                if (state == 1) {
                    // Skips the rest of the atom. Example: atomSize 100 with an 8-byte header
                    // skips 92 bytes.
                    input.skipFully((int) (this.atomSize - this.headerBytes));
                    this.headerBytes = 0;
                    this.state = 0;
                } else if (state == 2) {
                    if (this.delegateExtractor == null) {
                        this.delegateExtractor = new IsoBoxExtractor(ParserRegistry.DEFAULT, 8);
                    }
                    IsoBoxExtractor heicExtractor = this.delegateExtractor;
                    OffsetAdapter bufferedInput = new OffsetAdapter(input, this.itemOffset);
                    this.bufferedInput = bufferedInput;
                    if (heicExtractor.sniff(bufferedInput)) {
                        IsoBoxExtractor delegate = this.delegateExtractor;
                        OffsetAdapter bufferedInput2 = new OffsetAdapter(this.itemOffset, Objects.requireNonNull(this.output), 6);
                        delegate.init(bufferedInput2);
                        this.state = 3;
                    } else {
                        MediaOutput output = this.output;
                        output.endTracks();
                        this.output.setSeekMap(new DurationSeekMap(-9223372036854775807L, 0L));
                        this.state = 4;
                    }
                } else if (state != 3) {
                    return -1;
                } else {
                    // Rebuilds the adapter whenever the caller passes a different input object
                    // than the one last stored, so delegate reads use the current input.
                    if (this.bufferedInput == null || input != this.input) {
                        this.input = input;
                        this.bufferedInput = new OffsetAdapter(input, this.itemOffset);
                    }
                    IsoBoxExtractor delegate2 = this.delegateExtractor;
                    int readResult = delegate2.read(this.bufferedInput, l);
                    // On a result of 1, itemOffset is added to l.cap, shifting the delegate's
                    // value by the matched atom's start.
                    if (readResult == 1) {
                        l.cap += this.itemOffset;
                    }
                    return readResult;
                }
            } else {
                if (this.headerBytes == 0) {
                    // A false return means no full header could be read, which ends tracks and
                    // finishes in state 4.
                    if (!input.readFully(this.scratch.data, 0, 8, true)) {
                        MediaOutput output = this.output;
                        output.endTracks();
                        this.output.setSeekMap(new DurationSeekMap(-9223372036854775807L, 0L));
                        this.state = 4;
                        return -1;
                    }
                    this.headerBytes = 8;
                    this.scratch.setPosition(0);
                    this.atomSize = this.scratch.readUnsignedInt();
                    this.atomType = this.scratch.readInt();
                }
                // A size field of 1 means a 64-bit size follows. It is read into scratch after the
                // first 8 bytes, and readLong continues from that position.
                if (this.atomSize == 1) {
                    input.readInto(8, this.scratch.data, 8);
                    this.headerBytes += 8;
                    this.atomSize = this.scratch.readLong();
                }
                int atomSize = this.atomType;
                // The only atom type acted on. Its body position becomes itemOffset, and the atom
                // start and body length are derived by subtracting the header bytes. Example: a
                // header ending at 1000 with 8 header bytes and atomSize 5008 passes 992 and 5000.
                if (atomSize == 1836086884) {
                    long absolutePosition = input.getPosition();
                    this.itemOffset = absolutePosition;
                    long bytesBeforeHeader = this.headerBytes;
                    MotionPhotoInfo motionPhoto = new MotionPhotoInfo(0L, absolutePosition - bytesBeforeHeader, -9223372036854775807L, absolutePosition, this.atomSize - bytesBeforeHeader);
                    MediaOutput output = this.output;
                    TrackWriter track = output.track(1024, 4);
                    FormatBuilder formatBuilder = new FormatBuilder();
                    formatBuilder.setContainerMimeType("image/heic");
                    formatBuilder.metadata = new MetadataList(motionPhoto);
                    track.format(new TrackFormat(formatBuilder));
                    this.state = 2;
                } else {
                    this.state = 1;
                }
            }
        }
    }

    /**
     * Drops the delegate reference without calling anything on it.
     */
    public final void release() {
        if (this.delegateExtractor != null) {
            this.delegateExtractor = null;
        }
    }
}
