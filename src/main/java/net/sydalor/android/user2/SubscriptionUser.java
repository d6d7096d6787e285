/*
 * User model that snapshots one subscription when it is built. The snapshot records the safe id,
 * the address and whether the subscription counts as enabled, and it pairs this with a fresh
 * ChangeNotifier.
 */
package net.sydalor.android.user2;

import com.onesignal.user.internal.subscriptions.SubscriptionStatus;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.events.ChangeNotifier;
import net.sydalor.android.snapshot.SnapshotEntry;
import net.sydalor.android.snapshot.SnapshotMarker;
import net.sydalor.android.subscription.SubscriptionModel;

public class SubscriptionUser extends UserModelBase implements SnapshotMarker {
    public final ChangeNotifier store = new ChangeNotifier();
    public SnapshotEntry subscription;

    public SubscriptionUser(SubscriptionModel model) {
        super(model);
        Intrinsics.checkNotNullParameter(model, "model");
        // Enabled is true only when the model is opted in and its status is not NO_PERMISSION. An
        // opted-in model with NO_PERMISSION therefore records false. The entry is built once, so
        // later model changes do not reach it unless the field is reassigned.
        this.subscription = new SnapshotEntry(this.getSafeId(), model.getAddress(), model.getOptedIn() && model.getStatus() != SubscriptionStatus.NO_PERMISSION);
    }
}
