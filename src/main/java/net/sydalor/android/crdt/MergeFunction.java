/*
 * Two-argument merge step, chosen by kind, that drives the recursive merge of two CRDT states.
 * Kinds 0 and 1 unwrap two possibly-null CRDTStates and call the merger's mergeResults with a kind
 * 3 function. Kind 3 passes two Results to TreeMerge.mergeValues. Kind 2 merges two StateNodes: it
 * checks that their command lists match, merges the lists element by element, merges the payloads
 * by kind, and attaches the merged commands. $merger and $operation pass into every nested
 * MergeFunction it creates, and kind 2 puts its merged list in place of $operation for its
 * children.
 */
package net.sydalor.android.crdt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Pair;

public final class MergeFunction extends Lambda implements Function2 {
    // Selects which of the merged function bodies runs
    public final int kind;
    public final CommandMerger $merger;
    public final List $operation;

    public MergeFunction(List list, CommandMerger commandMerger, int i) {
        super(2);
        this.kind = i;
        this.$merger = commandMerger;
        this.$operation = list;
    }

    /**
     * Stores the same fields as the other constructor with the parameters in another order: kind 2
     * builds its children with the list-first form, kinds 0 and 1 build kind 3 with this one.
     */
    public MergeFunction(CommandMerger commandMerger, List list, int i) {
        super(2);
        this.kind = i;
        this.$merger = commandMerger;
        this.$operation = list;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        CommandMerger commandMerger = this.$merger;
        List operations = this.$operation;
        switch (i) {
            case 0: {
                CRDTState cRDTState = (CRDTState) obj;
                CRDTState cRDTState2 = (CRDTState) obj2;
                // A missing state is passed as a null Result so mergeResults decides how a
                // one-sided entry merges; a null merged Result is returned as null instead of
                // being wrapped.
                Result result = (Result) commandMerger.mergeResults(cRDTState != null ? cRDTState.state : null,
                        cRDTState2 != null ? cRDTState2.state : null, new MergeFunction(commandMerger, operations, 3));
                if (result != null) {
                    return new CRDTState(result);
                }
                return null;
            }
            case 1: {
                CRDTState cRDTState3 = (CRDTState) obj;
                CRDTState cRDTState4 = (CRDTState) obj2;
                // Kind 1 does the same as kind 0; kind 2 creates kind 0 for StringGroup children
                // and kind 1 for NumberGroup children.
                Result result2 = (Result) commandMerger.mergeResults(cRDTState3 != null ? cRDTState3.state : null,
                        cRDTState4 != null ? cRDTState4.state : null, new MergeFunction(commandMerger, operations, 3));
                if (result2 != null) {
                    return new CRDTState(result2);
                }
                return null;
            }
            case 2: {
                StateNode a = (StateNode) obj;
                StateNode b = (StateNode) obj2;
                TreeMerge treeMerge = TreeMerge.INSTANCE;
                List commands = a.commands;
                List commands2 = b.commands;
                // Both command lists must match pairwise; bounded operations of the same type
                // may differ when one side has no bound.
                verify: {
                    // When both lists are null the check is skipped. When exactly one is null, or
                    // the sizes differ, control falls straight to the error.
                    if (commands != null || commands2 != null) {
                        if (commands != null && commands2 != null && commands.size() == commands2.size()) {
                            Iterable pairs = (Iterable) CollectionsKt.zip((Iterable) commands, (Iterable) commands2);
                            // Two empty lists zip to an empty list and pass.
                            if (pairs instanceof Collection && ((Collection) pairs).isEmpty()) {
                                break verify;
                            }
                            Iterator pairIterator = pairs.iterator();
                            Operation left;
                            Operation right;
                            do {
                                // Running out of pairs means every pair passed; the loop leaves
                                // early only on a failing pair, which then reaches the error
                                // return.
                                if (!pairIterator.hasNext()) {
                                    break verify;
                                }
                                Pair pair = (Pair) pairIterator.next();
                                left = (Operation) pair.getFirst();
                                right = (Operation) pair.getSecond();
                            } while (Intrinsics.areEqual(left, right) || left instanceof BoundedOperation
                                    && right instanceof BoundedOperation
                                    && left.getClass() == right.getClass()
                                    && (((BoundedOperation) left).getBound() == null
                                            || ((BoundedOperation) right).getBound() == null));
                        }
                        return new ErrorResult("Non matching primitive strings");
                    }
                }
                TreeMerge treeMerge2 = TreeMerge.INSTANCE;
                List commands3 = a.commands;
                List commands4 = b.commands;
                ArrayList list = null;
                Object merged = null;
                // After the check, the lists are either both null or both non-null with equal
                // length, so this loop covers every position. When both are null, list stays null.
                if (commands3 != null && commands4 != null) {
                    Iterable iterable = (Iterable) commands3;
                    Iterable iterable2 = (Iterable) commands4;
                    Iterator iterator = iterable.iterator();
                    Iterator iterator2 = iterable2.iterator();
                    // collectionSizeOrDefault returns a Collection's size, so the capacity is the
                    // common length of the two equal lists; the default of 10 applies only to
                    // non-collections.
                    int min = Math.min(CollectionsKt.collectionSizeOrDefault(iterable, 10), CollectionsKt.collectionSizeOrDefault(iterable2, 10));
                    list = new ArrayList<>(min);
                    while (iterator.hasNext() && iterator2.hasNext()) {
                        Object next = iterator.next();
                        Operation operation = (Operation) iterator2.next();
                        Operation operation2 = (Operation) next;
                        // Prefer the left operation when both agree or when it carries a bound
                        if (Intrinsics.areEqual(operation2, operation)
                                || operation2 instanceof BoundedOperation && ((BoundedOperation) operation2).getBound() != null) {
                            operation = operation2;
                        }
                        list.add(operation);
                    }
                    merged = list;
                }
                // Nested merges now use the merged list; when both sides had null commands they
                // keep the list this function was built with.
                if (merged != null) {
                    operations = list;
                }
                Payload payload = a.payload;
                Payload payload2 = b.payload;
                TreeMerge treeMerge3 = TreeMerge.INSTANCE;
                Result result3;
                // Payloads must be the same kind. StringGroups merge their Limits with kind 0
                // children and then MIN_TRIM. NumberGroups do the same with kind 1 children and
                // MAX_TRIM. Tuples merge by position through mergeAll. Mixed kinds give an
                // ErrorResult.
                if ((payload instanceof StringGroup) && (payload2 instanceof StringGroup)) {
                    result3 = TreeMerge.mergeNodes(((StringGroup) payload).value, ((StringGroup) payload2).value,
                            new MergeFunction(operations, commandMerger, 0)).map(PrimitiveJsonMapper.MIN_TRIM);
                } else if ((payload instanceof NumberGroup) && (payload2 instanceof NumberGroup)) {
                    result3 = TreeMerge.mergeNodes(((NumberGroup) payload).value, ((NumberGroup) payload2).value,
                            new MergeFunction(operations, commandMerger, 1)).map(PrimitiveJsonMapper.MAX_TRIM);
                } else if ((payload instanceof Tuple) && (payload2 instanceof Tuple)) {
                    // mergeAll gets an empty list instead of null when no command list was
                    // inherited or merged.
                    List mergeAll = TreeMerge.mergeAll(commandMerger,
                            operations == null ? CollectionsKt.emptyList() : operations,
                            ((Tuple) payload).value, ((Tuple) payload2).value);
                    List take;
                    // Drop trailing empty results
                    trimmed: {
                        allEmpty: {
                            if (!mergeAll.isEmpty()) {
                                // Walks back from the end past EmptyResult entries, and
                                // nextIndex() + 1 is the count to keep. For example, [v, Empty,
                                // Empty] stops on v at nextIndex 0 and keeps 1 element. If every
                                // entry is Empty, the walk runs off the front and the result is
                                // empty.
                                ListIterator listIterator = mergeAll.listIterator(mergeAll.size());
                                do {
                                    if (!listIterator.hasPrevious()) {
                                        break allEmpty;
                                    }
                                } while ((Result) listIterator.previous() instanceof EmptyResult);
                                take = CollectionsKt.take((Iterable) mergeAll, listIterator.nextIndex() + 1);
                                break trimmed;
                            }
                        }
                        take = CollectionsKt.emptyList();
                    }
                    Tuple tuple = new Tuple(take);
                    result3 = new ValueResult(tuple);
                } else {
                    result3 = new ErrorResult("non matching payloads");
                }
                // The node gets list, which is null when the two sides had null commands, rather
                // than the inherited operations.
                return result3.map(new ListMapper(list, 1));
            }
            default: {
                Result result4 = (Result) obj;
                Result result5 = (Result) obj2;
                TreeMerge treeMerge4 = TreeMerge.INSTANCE;
                // Kind 3 is the recursion point that kinds 0 and 1 hand to mergeResults; it merges
                // two Results with the same merger and command list.
                return TreeMerge.mergeValues(commandMerger, result4, result5, operations);
            }
        }
    }
}
