/*
 * Wraps one delegate Extractor chosen at construction and forwards init, read, seek, sniff and
 * release to it. The type field picks the dispatch. Types 0 and 1 call through an
 * ImageStreamExtractor cast, and any other type calls the Extractor interface directly. The flag
 * constructor always sets type 2, so only the byte-and-int constructor, which always builds an
 * ImageStreamExtractor, can reach the cast branches.
 */
package net.sydalor.android.image3;

import java.io.EOFException;
import java.io.IOException;

import net.sydalor.android.extractor.ByteStreamReader;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorOutput;
import net.sydalor.android.extractor.ImageStreamExtractor;
import androidx.media3.extractor.PositionHolder;
import net.sydalor.android.fallback.ImageFallbackExtractor;

public final class ImageExtractor implements Extractor {
    /**
     * Fixed at construction: 2 for the flag constructor, the given value for the other one.
     */
    public final int type;
    public final Extractor delegate;

    public ImageExtractor(int extractorsFlags) {
        this.type = 2;
        // Only the lowest flag bit matters. Flags 3 select the JPEG stream extractor, while flags
        // 2 select the fallback extractor.
        if ((extractorsFlags & 1) != 0) {
            this.delegate = new ImageStreamExtractor(0xFFD8, 2, "image/jpeg");
        } else {
            this.delegate = new ImageFallbackExtractor();
        }
    }

    // The byte parameter only tells this constructor apart; type 1 reads BMP, any other type PNG.
    public ImageExtractor(byte b, int i) {
        this.type = i;
        // Only 1 selects BMP; 0, 2 and every other value build the PNG extractor.
        switch (i) {
            case 1:
                this.delegate = new ImageStreamExtractor(0x424D, 2, "image/bmp");
                return;
            default:
                this.delegate = new ImageStreamExtractor(0x8950, 2, "image/png");
                return;
        }
    }

    @Override
    public final void init(ExtractorOutput output) {
        // Both branches make the same init call; the cast branch only applies to types 0 and 1.
        switch (this.type) {
            case 0:
            case 1:
                ((ImageStreamExtractor) this.delegate).init(output);
                break;
            default:
                this.delegate.init(output);
                break;
        }
    }

    private final void flushBuffers() {
    }

    private final void releaseResources() {
    }

    @Override
    public final int read(ByteStreamReader input, PositionHolder seekPosition) throws IOException {
        // The delegate's result code is returned unchanged.
        switch (this.type) {
            case 0:
                return ((ImageStreamExtractor) this.delegate).read(input, seekPosition);
            case 1:
                return ((ImageStreamExtractor) this.delegate).read(input, seekPosition);
            default:
                return this.delegate.read(input, seekPosition);
        }
    }

    @Override
    public final void release() {
        // Release is not forwarded for types 0 and 1, so only delegates built with another type
        // value are released.
        switch (this.type) {
            case 0:
            case 1:
                break;
            default:
                this.delegate.release();
                break;
        }
    }

    @Override
    public final void seek(long position, long timeUs) {
        // The byte position and time are passed through unchanged for every type.
        switch (this.type) {
            case 0:
                ((ImageStreamExtractor) this.delegate).seek(position, timeUs);
                break;
            case 1:
                ((ImageStreamExtractor) this.delegate).seek(position, timeUs);
                break;
            default:
                this.delegate.seek(position, timeUs);
                break;
        }
    }

    @Override
    public final boolean sniff(ByteStreamReader input) throws EOFException {
        // The delegate alone decides whether the input matches; this wrapper adds no checks of its
        // own.
        switch (this.type) {
            case 0:
                return ((ImageStreamExtractor) this.delegate).sniff(input);
            case 1:
                return ((ImageStreamExtractor) this.delegate).sniff(input);
            default:
                return this.delegate.sniff(input);
        }
    }
}
