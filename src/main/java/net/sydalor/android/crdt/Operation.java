/*
 * A command with a count, as printed by OperationPrinter; offsetBy turns an int into another
 * Operation.
 */
package net.sydalor.android.crdt;

public interface Operation {
    int getCount();

    Operation offsetBy(int i);
}
