/*
 * Wraps one NativeCommentsData exactly as Comments does, but equals checks instanceof NewComment.
 * A NewComment and a Comments holding equal data are therefore never equal, which keeps the two
 * actions distinct.
 */
package net.sydalor.android.comments14;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.comments10.NativeCommentsData;

public final class NewComment extends CommentAction {
    public final NativeCommentsData data;

    @Override
    public boolean equals(Object obj) {
        return this == obj || ((obj instanceof NewComment) && Intrinsics.areEqual(this.data, ((NewComment) obj).data));
    }

    @Override
    public int hashCode() {
        return this.data.hashCode();
    }

    @Override
    public String toString() {
        return "NewComment(data=" + this.data + ")";
    }

    public NewComment(NativeCommentsData nativeCommentsData) {
        this.data = nativeCommentsData;
    }
}
