/*
 * Wraps one main-field entry from a GraphQL response, made of its __typename and a required
 * ScreenViewMainFieldFragment, and compares and hashes by both values.
 */
package net.sydalor.android.graphql;

import com.torvalix.app.fragment.ScreenViewMainFieldFragment;

import kotlin.jvm.internal.Intrinsics;

public final class MainItem {

    public final ScreenViewMainFieldFragment screenViewMainFieldFragment;

    public final String typename;

    public MainItem(String typename, ScreenViewMainFieldFragment screenViewMainFieldFragment) {
        // Only the fragment is null-checked, but hashCode also dereferences typename, so callers
        // need to pass a non-null typename as well.
        Intrinsics.checkNotNullParameter(screenViewMainFieldFragment, "screenViewMainFieldFragment");
        this.typename = typename;
        this.screenViewMainFieldFragment = screenViewMainFieldFragment;
    }

    public final ScreenViewMainFieldFragment getScreenViewMainFieldFragment() {
        return this.screenViewMainFieldFragment;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MainItem)) {
            return false;
        }
        MainItem main = (MainItem) obj;
        if (!Intrinsics.areEqual(this.typename, main.typename)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.screenViewMainFieldFragment, main.screenViewMainFieldFragment)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: typename "a" contributes 97 * 31, and the fragment's own hash is added to that.
        return (this.typename.hashCode() * 31) + this.screenViewMainFieldFragment.hashCode();
    }

    @Override
    public final String toString() {
        // The printed label is "Main(" rather than the class name, so logs show these entries
        // under that prefix.
        return "Main(__typename=" + this.typename + ", screenViewMainFieldFragment=" + this.screenViewMainFieldFragment + ')';
    }
}
