/*
 * Strategy that MergeFunction passes down: it merges operation lists, and it merges pairs of
 * Results given a MergeFunction to recurse with.
 */
package net.sydalor.android.crdt;

import java.util.List;

public interface CommandMerger {
    List<Operation> mergeOperations(Operation operation, List<Operation> list, List<Operation> list2);

    Object mergeResults(Result result, Result result2, MergeFunction mergeFunction);
}
