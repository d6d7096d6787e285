package net.sydalor.android.explore;

import com.torvalix.app.activity.MainActivity;
import com.torvalix.app.ui.explore.ExploreFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import net.sydalor.android.lifecycle.LifecycleOwners;
import net.sydalor.android.sections.StartupTask;

/**
 * No-argument action bound to the explore fragment; type 0 launches a startup task, 1 resets the
 * search model, anything else asks the activity for sign-in or registration (a bookmark needs an account).
 */
public final class ExploreAction implements Function0 {
    public final int type;
    public final ExploreFragment fragment;

    public ExploreAction(ExploreFragment exploreFragment, int i) {
        this.type = i;
        this.fragment = exploreFragment;
    }

    @Override
    public final Object invoke() {
        final ExploreFragment exploreFragment = this.fragment;
        switch (this.type) {
            case 0:
                MainActivity mainActivity = exploreFragment.mainActivity;
                // The task needs both the activity and the view; it runs in the view lifecycle scope so
                // it stops when the view is destroyed.
                if (mainActivity != null && exploreFragment.getView() != null) {
                    kotlinx.coroutines.BuildersKt.launch(LifecycleOwners.getLifecycleScope(exploreFragment.getViewLifecycleOwner()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new StartupTask(mainActivity, null, 17));
                }
                return Unit.INSTANCE;
            case 1:
                exploreFragment.getViewModel().reset();
                return Unit.INSTANCE;
            default:
                MainActivity activity = exploreFragment.mainActivity;
                if (activity != null) {
                    MainActivity.showLoginRegister(activity, null, 1);
                }
                return Unit.INSTANCE;
        }
    }
}
