/*
 * Merges two lists for a three-argument suspend lambda taking two lists and a continuation. invoke
 * copies both lists into a fresh instance and runs its body at once, returning the merged list as
 * the call's result. Variant 0 requires the first list to be non-null and concatenates, variant 1
 * concatenates, and variant 2 concatenates then drops duplicates.
 */
package net.sydalor.android.coroutine2;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

public final class ListMergeCoroutine extends SuspendLambda implements Function3 {
    /**
     * 0, 1 or any other value; selects the merge rule in invokeSuspend.
     */
    public final int variant;
    /**
     * Both list fields are filled by invoke on the fresh instance before its body reads them.
     */
    public List first;
    public List second;

    /**
     * i is the arity handed to SuspendLambda; invoke always passes 3.
     */
    public ListMergeCoroutine(int i, Continuation resultCallback, int i2) {
        super(i, resultCallback);
        this.variant = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.variant) {
            case 0:
                List list = (List) obj;
                List list2 = (List) obj2;
                // A fresh instance per call keeps each call's lists in its own fields, so calls do
                // not share state.
                ListMergeCoroutine listMergeCoroutine = new ListMergeCoroutine(3, (Continuation) obj3, 0);
                listMergeCoroutine.first = list;
                listMergeCoroutine.second = list2;
                // The body never suspends, so this returns the merged list itself.
                return listMergeCoroutine.invokeSuspend(Unit.INSTANCE);
            case 1:
                List list3 = (List) obj;
                List list4 = (List) obj2;
                ListMergeCoroutine listMergeCoroutine2 = new ListMergeCoroutine(3, (Continuation) obj3, 1);
                listMergeCoroutine2.first = list3;
                listMergeCoroutine2.second = list4;
                return listMergeCoroutine2.invokeSuspend(Unit.INSTANCE);
            default:
                List list5 = (List) obj;
                List list6 = (List) obj2;
                ListMergeCoroutine listMergeCoroutine3 = new ListMergeCoroutine(3, (Continuation) obj3, 2);
                listMergeCoroutine3.first = list5;
                listMergeCoroutine3.second = list6;
                return listMergeCoroutine3.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.variant;
        List list = this.first;
        List list2 = this.second;
        switch (i) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // A null first list throws here; the second list is not checked.
                Intrinsics.checkNotNull(list);
                // plus builds a new list of all of first followed by all of second, e.g. [1, 2]
                // and [2, 3] give [1, 2, 2, 3].
                return CollectionsKt.plus((Collection) list, (Iterable) list2);
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                return CollectionsKt.plus((Collection) list, (Iterable) list2);
            default:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // distinct keeps the first occurrence of each element in order, e.g. [1, 2] and
                // [2, 3] give [1, 2, 3].
                return CollectionsKt.distinct((Iterable) CollectionsKt.plus((Collection) list, (Iterable) list2));
        }
    }
}
