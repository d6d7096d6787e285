/*
 * Wraps one mutable list of untyped items, created empty and never reassigned.
 */
package net.sydalor.android.listholder;

import java.util.ArrayList;

public final class ListHolder {

    public final ArrayList<Object> items = new ArrayList<>();
}
