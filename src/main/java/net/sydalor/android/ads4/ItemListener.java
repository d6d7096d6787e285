/*
 * Binder-style listener interface that is handed an untyped list of items each time they update.
 */
package net.sydalor.android.ads4;

import android.os.IInterface;

import java.util.List;

public interface ItemListener extends IInterface {

    void onItemsUpdated(List items);
}
