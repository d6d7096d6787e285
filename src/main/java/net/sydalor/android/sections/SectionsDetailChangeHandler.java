/*
 * Single Function1 class that holds the section detail screen's value-change handlers, with
 * actionId choosing the handler. Boolean toggles store toggleEnabled and refresh layout and
 * toolbar. Week and voter selections update sectionUrl and selectedVoter and then reload results,
 * using the view model's current enabled option. A TopNewsList update launches a top news refresh
 * in the activity's scope.
 */
package net.sydalor.android.sections;

import com.torvalix.app.activity.MainActivity;
import com.torvalix.app.core.common.model.graphql.TopNewsList;
import com.torvalix.app.ui.sections.SectionsDetailFragment;

import kotlin.jvm.functions.Function1;
import net.sydalor.android.jobs.TopNewsRefreshTask;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import net.sydalor.android.lifecycle.LifecycleOwners;
import net.sydalor.android.text.StringUtils;

// Value-change handlers of the section detail screen; actionId selects the handler
public final class SectionsDetailChangeHandler implements Function1 {
    public final int actionId;
    public final SectionsDetailFragment fragment;

    public SectionsDetailChangeHandler(SectionsDetailFragment sectionsDetailFragment, int actionId) {
        this.actionId = actionId;
        this.fragment = sectionsDetailFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.actionId) {
            case 0: {
                // obj has to be a non-null Boolean, or the cast or unboxing fails. Case 0 and
                // default do the same thing.
                boolean enabled = ((Boolean) obj).booleanValue();
                SectionsDetailFragment sectionsDetailFragment = this.fragment;
                sectionsDetailFragment.toggleEnabled = enabled;
                sectionsDetailFragment.updateLayout();
                sectionsDetailFragment.updateToolbar();
                return Unit.INSTANCE;
            }
            case 1: {
                String week = (String) obj;
                Intrinsics.checkNotNullParameter(week, "week");
                SectionsDetailFragment sectionsDetailFragment = this.fragment;
                sectionsDetailFragment.sectionUrl = week;
                // Week mode keeps the selected voter and reloads with the new week.
                sectionsDetailFragment.loadResults(week, sectionsDetailFragment.selectedVoter, (Boolean) sectionsDetailFragment.getViewModel().options.enabled.getValue());
                return Unit.INSTANCE;
            }
            case 2: {
                String week = (String) obj;
                Intrinsics.checkNotNullParameter(week, "week");
                SectionsDetailFragment sectionsDetailFragment = this.fragment;
                sectionsDetailFragment.sectionUrl = week;
                // Choosing a week clears the voter, so the two filters are not combined.
                sectionsDetailFragment.selectedVoter = "";
                // An empty week passes "". Otherwise the second piece of week split at spaces is
                // passed. For example, "Week 5" gives "5". A non-empty week with no space gives no
                // second piece, so get(1) fails.
                SectionsDetailFragment.loadResults$default(sectionsDetailFragment, week.length() > 0 ? (String) StringUtils.split(week, new String[]{" "}, 0, 6).get(1) : "", (Boolean) sectionsDetailFragment.getViewModel().options.enabled.getValue(), 2);
                return Unit.INSTANCE;
            }
            case 3: {
                String voter = (String) obj;
                Intrinsics.checkNotNullParameter(voter, "voter");
                SectionsDetailFragment sectionsDetailFragment = this.fragment;
                sectionsDetailFragment.selectedVoter = voter;
                // Voter mode clears sectionUrl and passes "" as the week.
                sectionsDetailFragment.sectionUrl = "";
                sectionsDetailFragment.loadResults("", voter, (Boolean) sectionsDetailFragment.getViewModel().options.enabled.getValue());
                return Unit.INSTANCE;
            }
            case 4: {
                // The list is only null-checked and its contents are not read. The refresh starts
                // only if the fragment is attached and the activity is set.
                Intrinsics.checkNotNullParameter((TopNewsList) obj, "it");
                SectionsDetailFragment sectionsDetailFragment = this.fragment;
                if (sectionsDetailFragment.host != null) {
                    MainActivity mainActivity = sectionsDetailFragment.mainActivity;
                    if (mainActivity != null) {
                        kotlinx.coroutines.BuildersKt.launch(LifecycleOwners.lifecycleScope(mainActivity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new TopNewsRefreshTask(2, null, 6));
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                // Covers every actionId that is not 0 to 4.
                boolean enabled = ((Boolean) obj).booleanValue();
                SectionsDetailFragment sectionsDetailFragment = this.fragment;
                sectionsDetailFragment.toggleEnabled = enabled;
                sectionsDetailFragment.updateLayout();
                sectionsDetailFragment.updateToolbar();
                return Unit.INSTANCE;
            }
        }
    }
}
