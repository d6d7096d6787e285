/*
 * Action that carries a NativeCommentsData and takes its equality, hash and text from that data; a
 * no-argument constructor builds a default data object.
 */
package net.sydalor.android.comments11;

import net.sydalor.android.comments10.NativeCommentsData;
import kotlin.jvm.internal.Intrinsics;

public final class NativeComments extends CommentAction {
    public final NativeCommentsData comments;

    public NativeComments(NativeCommentsData data) {
        this.comments = data;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NativeComments)) {
            return false;
        }

        NativeComments data = (NativeComments) other;
        // Intrinsics.areEqual accepts null on either side, so two actions with null data compare
        // equal.
        if (!Intrinsics.areEqual(this.comments, data.comments)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.comments.hashCode();
    }

    @Override
    public String toString() {
        return "NativeComments(data=" + this.comments + ')';
    }

    public NativeComments() {
        // The default data passes null for all six object arguments, together with the int 1023 as
        // given.
        this(new NativeCommentsData(null, null, null, null, null, null, 1023));
    }
}
