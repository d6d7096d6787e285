/*
 * Wraps one NativeCommentsData as a CommentAction with value equality. equals compares the wrapped
 * data through Intrinsics.areEqual, which accepts nulls, while hashCode calls data.hashCode()
 * directly and so needs data to be non-null.
 */
package net.sydalor.android.comments14;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.comments10.NativeCommentsData;

public final class Comments extends CommentAction {
    public final NativeCommentsData data;

    @Override
    public boolean equals(Object obj) {
        return this == obj || ((obj instanceof Comments) && Intrinsics.areEqual(this.data, ((Comments) obj).data));
    }

    @Override
    public int hashCode() {
        return this.data.hashCode();
    }

    @Override
    public String toString() {
        return "Comments(data=" + this.data + ")";
    }

    public Comments(NativeCommentsData nativeCommentsData) {
        this.data = nativeCommentsData;
    }
}
