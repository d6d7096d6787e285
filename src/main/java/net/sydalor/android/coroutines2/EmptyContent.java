/*
 * A single shared Content whose size is always zero and whose text form is EmptyContent.
 */
package net.sydalor.android.coroutines2;

import net.sydalor.android.content.Content;

public final class EmptyContent extends Content {
    public static final EmptyContent INSTANCE = new EmptyContent();

    @Override
    public final Long getSize() {
        return 0L;
    }

    @Override
    public final String toString() {
        return "EmptyContent";
    }
}
