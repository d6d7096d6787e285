/*
 * Receives initialization callbacks as a binder stub and passes the status list on. Transaction
 * code 1 carries a typed list of zzbsh entries, which onItemsUpdated receives. The constructor
 * sets mode: mode 0 targets an AdsInitializer, mode 1 an InitializationStatusHandler. For an
 * initializer, it clears the initializing flag and sets initialized, copies and clears the pending
 * listeners under initLock, then processes the statuses outside the lock. For a handler, it
 * forwards the list unchanged.
 */
package net.sydalor.android.ads2;

import android.os.Parcel;

import com.torvalix.app.activity.MainActivity;
import com.google.android.gms.internal.ads.zzbsh;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import net.sydalor.android.ads4.BinderStub;
import net.sydalor.android.ads4.InitializationStatusHandler;
import net.sydalor.android.ads4.ItemListener;
import net.sydalor.android.ads4.ParcelUtils;
import net.sydalor.android.mainactivity.EmptyHolder;

public final class InitializationCallbackStub extends BinderStub implements ItemListener {
    public Object target;
    public int mode;

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2) {
        // Only code 1 is handled; any other code returns false to mark the transaction as not
        // handled.
        if (i == 1) {
            ArrayList list = parcel.createTypedArrayList(zzbsh.CREATOR);
            // The list must be fully read before the reply is written.
            ParcelUtils.finishReading(parcel);
            onItemsUpdated(list);
            // Tells the caller the transaction completed without an exception.
            parcel2.writeNoException();
            return true;
        }
        return false;
    }

    /**
     * Sets the callback descriptor; the other two constructors chain here and then choose mode and
     * target.
     */
    public InitializationCallbackStub() {
        super("com.google.android.gms.ads.internal.initialization.IInitializationCallback");
    }

    @Override
    public final void onItemsUpdated(List list) {
        switch (this.mode) {
            case 0:
                AdsInitializer initializer = (AdsInitializer) this.target;
                ArrayList arrayList;
                // The flags change, the listeners are copied and the list is cleared in one locked
                // step. Listeners added later fall outside this snapshot.
                synchronized (initializer.initLock) {
                    initializer.initializing = false;
                    initializer.initialized = true;
                    arrayList = new ArrayList(initializer.pendingListeners);
                    initializer.pendingListeners.clear();
                }
                // Status processing runs after the lock is released, so it does not hold initLock.
                AdsInitializer.processStatuses(list);
                int size = arrayList.size();
                // Pending listeners are only touched here; no callback is delivered to them
                for (int i = 0; i < size; i++) {
                    ((EmptyHolder) arrayList.get(i)).getClass();
                    Map map = MainActivity.shortcutPaths;
                }
                return;
            default:
                ((InitializationStatusHandler) this.target).handle(list);
                return;
        }
    }

    public InitializationCallbackStub(AdsInitializer initializer) {
        this();
        this.mode = 0;
        // A null initializer fails here rather than later, when onItemsUpdated reads initLock.
        Objects.requireNonNull(initializer);
        this.target = initializer;
    }

    public InitializationCallbackStub(InitializationStatusHandler statusHandler) {
        this();
        this.mode = 1;
        this.target = statusHandler;
    }
}
