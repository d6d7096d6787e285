/*
 * Turns a notification settings event into work on the fragment's view model. With caseIndex 0 it
 * takes a Boolean and can only enable notifications, on true. With any other caseIndex it takes a
 * NotificationIntent and dispatches on its concrete type. An enable toggle goes straight to the
 * view model, and a topic subscribe or unsubscribe launches a TopicSubscriptionSync coroutine in
 * the view model's scope. NavigateBack pops the fragment's navigation stack. Both paths return
 * Unit.
 */
package net.sydalor.android.functions2;

import com.torvalix.app.ui.preferences.notifications.ui.NotificationConfigFragment;

import kotlin.NoWhenBranchMatchedException;

import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlin.jvm.functions.Function1;
import net.sydalor.android.intents.NavigateBack;
import net.sydalor.android.intents.NotificationIntent;
import net.sydalor.android.intents.SetNotificationsEnabled;
import net.sydalor.android.intents.SubscribeTopic;
import net.sydalor.android.intents.UnsubscribeTopic;
import net.sydalor.android.lifecycle.LifecycleOwners;
import net.sydalor.android.notifications.NotificationSettingsViewModel;
import net.sydalor.android.notifications.TopicSubscriptionSync;
import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.fragment.NavHostFragment;

public final class NotificationIntentHandler implements Function1 {
    /**
     * Picks which of the two input kinds invoke expects; an argument of the other kind fails the
     * cast.
     */
    public final int caseIndex;
    public final NotificationConfigFragment fragment;

    public NotificationIntentHandler(NotificationConfigFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0:
                // False is ignored rather than disabling notifications, so this path can only
                // switch them on.
                if (((Boolean) obj).booleanValue()) {
                    this.fragment.getViewModel().setNotificationsEnabled(true);
                }
                return Unit.INSTANCE;
            default:
                NotificationIntent intent = (NotificationIntent) obj;
                Intrinsics.checkNotNullParameter(intent, "intent");
                boolean isEnableToggle = intent instanceof SetNotificationsEnabled;
                NotificationConfigFragment notificationConfigFragment = this.fragment;
                if (isEnableToggle) {
                    notificationConfigFragment.getViewModel().setNotificationsEnabled(((SetNotificationsEnabled) intent).enabled);
                } else if (intent instanceof SubscribeTopic) {
                    NotificationSettingsViewModel viewModel = notificationConfigFragment.getViewModel();
                    String topic = ((SubscribeTopic) intent).topic;
                    Intrinsics.checkNotNullParameter(topic, "topic");
                    // Launched rather than run inline, so invoke returns at once while the work
                    // runs in the view model's scope.
                    kotlinx.coroutines.BuildersKt.launch(LifecycleOwners.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new TopicSubscriptionSync(viewModel, topic, null, 2));
                } else if (intent instanceof UnsubscribeTopic) {
                    NotificationSettingsViewModel viewModel = notificationConfigFragment.getViewModel();
                    String topic = ((UnsubscribeTopic) intent).topic;
                    Intrinsics.checkNotNullParameter(topic, "topic");
                    // Same launch as subscribing; only the last TopicSubscriptionSync argument
                    // differs, 3 here against 2 there.
                    kotlinx.coroutines.BuildersKt.launch(LifecycleOwners.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new TopicSubscriptionSync(viewModel, topic, null, 3));
                } else {
                    // Any intent subtype not matched above ends here and throws instead of being
                    // silently dropped.
                    if (!(intent instanceof NavigateBack)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    NavHostFragment.findNavController(notificationConfigFragment).navigateUp();
                }
                return Unit.INSTANCE;
        }
    }
}
