/*
 * Fills in a missing push subscription id in the config model from the subscription store. The
 * base class's start calls isPushSubscriptionMissing and, only when that returns true, calls
 * fixPushSubscriptionId. Both methods read the push subscription through one lazy value built in
 * the constructor, which looks up a subscription of type PUSH.
 */
package net.sydalor.android.startup3;

import com.onesignal.user.internal.subscriptions.SubscriptionType;

import java.util.Iterator;

import net.sydalor.android.compose6.LazyFactory;
import net.sydalor.android.config.ConfigModel;
import net.sydalor.android.config.ConfigModelStore;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import net.sydalor.android.lazyinit.LazyValue;
import net.sydalor.android.models.Model;
import net.sydalor.android.subscriptions.SubscriptionModel;
import net.sydalor.android.subscriptions.SubscriptionModelStore;

public final class PushSubscriptionRecovery extends MissingPushIdRecovery {
    public final SubscriptionModelStore subscriptionModelStore;
    public final ConfigModelStore configModelStore;
    public final LazyValue pushSubscription;

    public PushSubscriptionRecovery(ConfigModelStore _configModelStore, SubscriptionModelStore _subscriptionModelStore) {
        Intrinsics.checkNotNullParameter(_configModelStore, "_configModelStore");
        Intrinsics.checkNotNullParameter(_subscriptionModelStore, "_subscriptionModelStore");
        this.configModelStore = _configModelStore;
        this.subscriptionModelStore = _subscriptionModelStore;
        // Finds the first push subscription in the subscription model store, or null.
        final class PushSubscriptionLookup extends Lambda implements Function0 {
            PushSubscriptionLookup() {
                super(0);
            }

            @Override
            public final Object invoke() {
                // When more than one push subscription exists, the iteration order of getAll
                // decides which one is used.
                Iterator iterator = ((Iterable) PushSubscriptionRecovery.this.subscriptionModelStore.getAll()).iterator();
                while (iterator.hasNext()) {
                    Object model = iterator.next();
                    if (((SubscriptionModel) model).getType() == SubscriptionType.PUSH) {
                        return (SubscriptionModel) model;
                    }
                }
                return null;
            }
        }
        // The lookup is wrapped rather than run, so constructing this service does not scan the
        // subscription store.
        LazyValue lazy = LazyFactory.lazySynchronized(new PushSubscriptionLookup());
        this.pushSubscription = lazy;

    }

    @Override
    public final boolean isPushSubscriptionMissing() {
        // The && short-circuits, so the subscription is looked up only when the config has no push
        // id. If the config already holds one, or no push subscription exists, nothing is
        // recovered.
        return ((ConfigModel) configModelStore.getModel()).getPushSubscriptionId() == null && pushSubscription.getValue() != null;
    }

    @Override
    public final void fixPushSubscriptionId() {
        ConfigModel configModel = (ConfigModel) this.configModelStore.getModel();
        String subscriptionId = null;
        Model subscription = (SubscriptionModel) pushSubscription.getValue();
        // With no push subscription, the config's push id is set to null.
        if (subscription != null) {
            subscriptionId = subscription.getId();
        }

        configModel.setPushSubscriptionId(subscriptionId);
    }

}
