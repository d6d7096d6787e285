package net.sydalor.android.graphics;

/**
 * A solid-color fill as the compiled icon code builds it (Compose's SolidColor, whose constructor
 * Java cannot call): the packed color, which ImageVectorBuilder.addPath paints with.
 */
public final class SolidColor {
    public final long value;

    public SolidColor(long value) {
        this.value = value;
    }
}
