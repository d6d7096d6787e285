/*
 * Handles one notification settings intent by its type. Turning notifications on or off goes
 * straight to the view model. Subscribing or unsubscribing a topic launches a
 * TopicSubscriptionSync coroutine in the view model's scope. NavigateBack runs the close callback.
 * The receiver must be the view model and the argument a Function0, because invoke casts them on
 * every call; each call returns Unit.
 */
package net.sydalor.android.events;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import net.sydalor.android.intents.NavigateBack;
import net.sydalor.android.intents.NotificationIntent;
import net.sydalor.android.intents.SetNotificationsEnabled;
import net.sydalor.android.intents.SubscribeTopic;
import net.sydalor.android.intents.UnsubscribeTopic;
import net.sydalor.android.lifecycle.LifecycleOwners;
import net.sydalor.android.notifications.NotificationSettingsViewModel;
import net.sydalor.android.notifications.TopicSubscriptionSync;

/**
 * The notification settings dialog's intent handler (moved here out of DispatchingContinuation,
 * its case 15): it captures the view model and the dialog's close callback.
 */
public final class NotificationSettingsIntentHandler implements Function1 {
    /**
     * Cast to NotificationSettingsViewModel on each invoke, so a wrong type fails there with
     * ClassCastException.
     */
    public final Object receiver;
    public final Object argument;

    public NotificationSettingsIntentHandler(Object receiver, Object argument) {
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object input) {
        NotificationSettingsViewModel notificationSettingsViewModel = (NotificationSettingsViewModel) this.receiver;
        Function0 onBack = (Function0) this.argument;
        NotificationIntent notificationIntent = (NotificationIntent) input;
        // A null intent throws here, before any branch runs.
        Intrinsics.checkNotNullParameter(notificationIntent, "intent");
        if (notificationIntent instanceof SetNotificationsEnabled) {
            notificationSettingsViewModel.setNotificationsEnabled(((SetNotificationsEnabled) notificationIntent).enabled);
        } else if (notificationIntent instanceof SubscribeTopic) {
            String topic = ((SubscribeTopic) notificationIntent).topic;
            Intrinsics.checkNotNullParameter(topic, "topic");
            // Subscribe and unsubscribe build the same TopicSubscriptionSync except for its last
            // argument, 2 here and 3 below; launch returns before the sync runs, so invoke does
            // not wait for it.
            kotlinx.coroutines.BuildersKt.launch(LifecycleOwners.getViewModelScope(notificationSettingsViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new TopicSubscriptionSync(notificationSettingsViewModel, topic, null, 2));
        } else if (notificationIntent instanceof UnsubscribeTopic) {
            String topic = ((UnsubscribeTopic) notificationIntent).topic;
            Intrinsics.checkNotNullParameter(topic, "topic");
            kotlinx.coroutines.BuildersKt.launch(LifecycleOwners.getViewModelScope(notificationSettingsViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new TopicSubscriptionSync(notificationSettingsViewModel, topic, null, 3));
        } else if (notificationIntent instanceof NavigateBack) {
            // NavigateBack only runs the captured callback; the view model is left
            // untouched.
            onBack.invoke();
        } else {
            // Reached only by a NotificationIntent whose type matches none of the four branches
            // above.
            throw new NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }
}
