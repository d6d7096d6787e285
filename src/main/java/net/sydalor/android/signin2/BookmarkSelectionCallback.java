/*
 * Each call runs one of several bodies chosen by the kind set at construction, and every body
 * hands its work to the wrapped next function. Kinds 0 and 1 are Compose content slots: they call
 * next with the same composer when the composer says to execute, and otherwise skip the group.
 * Kinds 2 to 5 require a non-null string and list, then pass both to next if next exists. Any
 * other kind checks the list that next builds from a SaverScope and returns a copy of it.
 */
package net.sydalor.android.signin2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.saveable.SaverScope;

public final class BookmarkSelectionCallback implements Function2 {
    /**
     * 0 or 1 selects a composable wrapper, 2 to 5 a string-and-list forwarder; every other value
     * takes the saver branch.
     */
    public final int kind;
    /**
     * May be null for kinds 2 to 5; the other branches call it without a check.
     */
    public final Function2 next;

    public BookmarkSelectionCallback(int i, Function2 function2) {
        this.kind = i;
        this.next = function2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i;
        boolean z;
        int i2 = this.kind;
        Function2 function2 = this.next;
        switch (i2) {
            case 0:
                Composer composer = (Composer) obj;
                i = (Integer) obj2;
                // z is false only when the two low changed bits equal binary 10: i=2 gives false,
                // while i=3 or i=0 gives true; bit 0 goes to shouldExecute as its second argument.
                z = (i & 3) != 2;
                Composer composerImpl = composer;
                if (composerImpl.shouldExecute(z, i & 1)) {
                    // next receives changed flags of 0, so no change information from this caller
                    // reaches it.
                    Integer valueOf = 0;
                    function2.invoke(composerImpl, valueOf);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                i = (Integer) obj2;
                z = (i & 3) != 2;
                Composer composerImpl2 = composer2;
                if (composerImpl2.shouldExecute(z, i & 1)) {
                    Integer valueOf2 = 0;
                    function2.invoke(composerImpl2, valueOf2);
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                String bookmark = (String) obj;
                List all = (List) obj2;
                // Throws with the parameter name when either argument is null, even if next is
                // null and nothing would be forwarded.
                Intrinsics.checkNotNullParameter(bookmark, "bookmark");
                Intrinsics.checkNotNullParameter(all, "all");
                // With no next function, a call with valid arguments does nothing and still
                // returns Unit.
                if (function2 != null) {
                    function2.invoke(bookmark, all);
                }
                return Unit.INSTANCE;

            case 3:
                String bookmark2 = (String) obj;
                List l = (List) obj2;
                Intrinsics.checkNotNullParameter(bookmark2, "bookmark");
                Intrinsics.checkNotNullParameter(l, "l");
                if (function2 != null) {
                    function2.invoke(bookmark2, l);
                }
                return Unit.INSTANCE;
            case 4:
                String selected = (String) obj;
                List all2 = (List) obj2;
                Intrinsics.checkNotNullParameter(selected, "selected");
                Intrinsics.checkNotNullParameter(all2, "all");
                if (function2 != null) {
                    function2.invoke(selected, all2);
                }
                return Unit.INSTANCE;
            case 5:
                String bookmark3 = (String) obj;
                List l2 = (List) obj2;
                Intrinsics.checkNotNullParameter(bookmark3, "bookmark");
                Intrinsics.checkNotNullParameter(l2, "l");
                if (function2 != null) {
                    function2.invoke(bookmark3, l2);
                }
                return Unit.INSTANCE;
            default:
                SaverScope context = (SaverScope) obj;
                // next turns the scope and the incoming value into the list to be saved.
                Object invoke = function2.invoke(context, obj2);
                Collection collection = (Collection) invoke;
                int size = collection.size();
                for (int index = 0; index < size; index++) {
                    // Size comes through Collection, but items are read by index, so the result of
                    // next must be a List or this cast fails.
                    Object item = ((List) invoke).get(index);
                    // Null items pass without a check; only non-null items must be savable by the
                    // scope.
                    if (item != null) {
                        if (!context.canBeSaved(item)) {
                            throw new IllegalArgumentException(("item at index " + index + " can't be saved: " + item).toString());
                        }
                    }
                }
                // An empty result is saved as null rather than as an empty list; a non-empty one
                // is copied into a new ArrayList.
                return !collection.isEmpty() ? new ArrayList(collection) : null;
        }
    }
}
