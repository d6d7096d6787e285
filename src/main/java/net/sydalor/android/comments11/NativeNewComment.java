/*
 * Action that wraps a NativeCommentsData and takes its equality, hash and text from that data;
 * unlike NativeComments it has no no-argument constructor.
 */
package net.sydalor.android.comments11;

import net.sydalor.android.comments10.NativeCommentsData;
import kotlin.jvm.internal.Intrinsics;

public final class NativeNewComment extends CommentAction {
    public final NativeCommentsData comments;

    public NativeNewComment(NativeCommentsData data) {
        this.comments = data;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Because of this instanceof check, a NativeComments with equal data never equals a
        // NativeNewComment.
        if (!(other instanceof NativeNewComment)) {
            return false;
        }

        NativeNewComment data = (NativeNewComment) other;
        if (!Intrinsics.areEqual(this.comments, data.comments)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash comes from the data, in step with equals, so equal actions share a hash.
        return this.comments.hashCode();
    }

    @Override
    public String toString() {
        return "NativeNewComment(data=" + this.comments + ')';
    }
}
