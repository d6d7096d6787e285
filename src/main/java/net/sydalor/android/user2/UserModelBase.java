/*
 * Base class for user models that wrap a required SubscriptionModel. It exposes the model's id
 * only after filtering it through IdFilter.
 */
package net.sydalor.android.user2;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.ids.IdFilter;
import net.sydalor.android.model.BaseModel;
import net.sydalor.android.snapshot.SnapshotBase;
import net.sydalor.android.subscription.SubscriptionModel;

public abstract class UserModelBase implements SnapshotBase {
    public final SubscriptionModel model;

    public UserModelBase(SubscriptionModel model) {
        super();
        // A null model throws NullPointerException, so the model field is never null in
        // subclasses.
        Intrinsics.checkNotNullParameter(model, "model");
        this.model = model;
    }

    public final String getSafeId() {
        IdFilter filter = IdFilter.INSTANCE;
        BaseModel current = this.model;
        String id = current.getId();
        filter.getClass();
        // Returns an empty string when IdFilter.isExcluded flags the id. Otherwise it returns the
        // result of a second getId call on the same model.
        return IdFilter.isExcluded(id) ? "" : current.getId();
    }
}
