package net.sydalor.android.ads4;

public final class TypeSupplier implements AviChunk {
    public final StreamFormat source;

    public TypeSupplier(StreamFormat source) {
        this.source = source;
    }

    /**
     * Constant chunk type identifying this chunk; must stay in step with the reader that
     * dispatches on it.
     */
    @Override
    public final int getType() {
        // chunk id "strf" read as a little-endian int
        return 1718776947;
    }
}
