/*
 * Pairs a response type name, printed as __typename, with a NavigationItemViewItemsFieldFragment
 * and gives the pair value semantics: two instances are equal, hash alike and print alike when
 * both parts match.
 */
package net.sydalor.android.graphql;

import com.torvalix.app.fragment.NavigationItemViewItemsFieldFragment;

import kotlin.jvm.internal.Intrinsics;

public final class Item {
    public final String typeName;
    public final NavigationItemViewItemsFieldFragment navigationItemViewItemsFieldFragment;

    public Item(String typeName, NavigationItemViewItemsFieldFragment navigationItemViewItemsFieldFragment) {
        // Only the fragment is null-checked, so a null fragment makes construction throw, while
        // typeName is stored exactly as given.
        Intrinsics.checkNotNullParameter(navigationItemViewItemsFieldFragment, "navigationItemViewItemsFieldFragment");
        this.typeName = typeName;
        this.navigationItemViewItemsFieldFragment = navigationItemViewItemsFieldFragment;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Item)) {
            return false;
        }
        Item item = (Item) other;
        // areEqual counts two nulls as equal and otherwise defers to the left value's equals.
        return Intrinsics.areEqual(this.typeName, item.typeName) && Intrinsics.areEqual(this.navigationItemViewItemsFieldFragment, item.navigationItemViewItemsFieldFragment);
    }

    public int hashCode() {
        // Mixes the two hashes as 31 * h(typeName) + h(fragment); for hashes 2 and 5 that gives
        // 67, wrapping on int overflow.
        return (this.typeName.hashCode() * 31) + this.navigationItemViewItemsFieldFragment.hashCode();
    }

    public String toString() {
        String __typename = this.typeName;
        NavigationItemViewItemsFieldFragment navigationItemViewItemsFieldFragment = this.navigationItemViewItemsFieldFragment;
        return "Item(__typename=" + __typename + ", navigationItemViewItemsFieldFragment=" + navigationItemViewItemsFieldFragment + ")";
    }
}
