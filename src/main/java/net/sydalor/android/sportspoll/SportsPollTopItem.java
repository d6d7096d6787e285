/*
 * A list item that shows a sports poll header whose two dropdowns let the user pick a week or a
 * voter. initializeViewBinding looks up each required child view once, applies light or dark
 * colours and wraps the views in an ExcerptSpinnerBinding. bind then fills that binding from the
 * poll module in kitchenSinkData, records defaultVoter and defaultWeek, and fills in empty last
 * selections. The PollSpinnerListener instances that bind attaches read defaultVoter back and pass
 * picked values to the onWeekSelected and onVoterSelected callbacks. Attaching the view registers
 * the GTM module with the analytics tracker, and detaching it releases the module.
 */
package net.sydalor.android.sportspoll;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torvalix.app.core.common.model.analytics.GtmModule;
import com.torvalix.app.core.common.model.graphql.KitchenSinkData;
import com.torvalix.app.core.common.model.graphql.poll.PollDropDown;
import com.torvalix.app.core.common.model.graphql.poll.PollModuleModel;
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledExcerptTextView;
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledHeadlineTextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import mnn.Android.R;

import net.sydalor.android.analytics.AnalyticsTracker;
import net.sydalor.android.viewholder.BindingAdapter;
import net.sydalor.android.viewholder.BindingViewHolder;
import net.sydalor.android.viewbinding.ExcerptSpinnerBinding;
import kotlin.jvm.functions.Function1;
import net.sydalor.android.ui4.ActivityHelper;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.wrapper.TargetWrapper;
import androidx.viewbinding.ViewBinding;
import com.xwray.groupie.GroupieViewHolder;
import net.sydalor.android.views.ViewFinder;

public final class SportsPollTopItem extends BindingAdapter {

    public final boolean darkTheme;
    /**
     * Source of the poll module, which is read again on every bind.
     */
    public final KitchenSinkData kitchenSinkData;
    public final Function1 onWeekSelected;
    public final Function1 onVoterSelected;
    /**
     * Current choices. bind replaces an empty value with the matching default, and each value is
     * placed first in its spinner.
     */
    public String lastSelectedWeek;
    public String lastSelectedVoter;
    /**
     * Null until bind sees a poll module. defaultVoter is the sport_poll_all_voters string, and
     * defaultWeek is "Week " followed by the most recent week.
     */
    public String defaultVoter;
    public String defaultWeek;
    public final AnalyticsTracker analyticsTracker;
    public final GtmModule gtmModule;

    public SportsPollTopItem(boolean darkTheme, KitchenSinkData kitchenSinkData, Function1 onWeekSelected, Function1 onVoterSelected, String lastSelectedWeek, String lastSelectedVoter, AnalyticsTracker analyticsTracker, GtmModule gtmModule) {
        // Only the two selection strings are null-checked. gtmModule and analyticsTracker may be
        // null, which detaching allows for, while a null kitchenSinkData fails in bind.
        Intrinsics.checkNotNullParameter(lastSelectedWeek, "lastSelectedWeek");
        Intrinsics.checkNotNullParameter(lastSelectedVoter, "lastSelectedVoter");
        this.darkTheme = darkTheme;
        this.kitchenSinkData = kitchenSinkData;
        this.onWeekSelected = onWeekSelected;
        this.onVoterSelected = onVoterSelected;
        this.lastSelectedWeek = lastSelectedWeek;
        this.lastSelectedVoter = lastSelectedVoter;
        this.analyticsTracker = analyticsTracker;
        this.gtmModule = gtmModule;
    }

    @Override
    public int getLayout() {
        return R.layout.sport_poll_top_item;
    }

    @Override
    public ViewBinding initializeViewBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // missingId is updated before each lookup, so when a lookup returns null the chain falls
        // through and the thrown message names that view. The lookups run in a fixed order, so
        // only the first missing view is reported.
        int missingId = R.id.backgroundLine;
        View backgroundLine = ViewFinder.findViewInChildren(view, R.id.backgroundLine);
        if (backgroundLine != null) {
            missingId = R.id.pointsTitleTv;
            ScaledExcerptTextView pointsTitleTv = (ScaledExcerptTextView) ViewFinder.findViewInChildren(view, R.id.pointsTitleTv);
            if (pointsTitleTv != null) {
                missingId = R.id.pollTitleContainer;
                // pollTitleContainer is only checked for presence; the binding is built without
                // it.
                ConstraintLayout pollTitleContainer = (ConstraintLayout) ViewFinder.findViewInChildren(view, R.id.pollTitleContainer);
                if (pollTitleContainer != null) {
                    missingId = R.id.prompt;
                    View prompt = ViewFinder.findViewInChildren(view, R.id.prompt);
                    if (prompt != null) {
                        missingId = R.id.rankTitleTv;
                        ScaledExcerptTextView rankTitleTv = (ScaledExcerptTextView) ViewFinder.findViewInChildren(view, R.id.rankTitleTv);
                        if (rankTitleTv != null) {
                            missingId = R.id.spinnerVoters;
                            Spinner spinnerVoters = (Spinner) ViewFinder.findViewInChildren(view, R.id.spinnerVoters);
                            if (spinnerVoters != null) {
                                missingId = R.id.spinnerWeek;
                                Spinner spinnerWeek = (Spinner) ViewFinder.findViewInChildren(view, R.id.spinnerWeek);
                                if (spinnerWeek != null) {
                                    // The root must itself be a LinearLayout, or this cast throws
                                    // ClassCastException. The root fills two slots of the binding.
                                    LinearLayout linearLayout = (LinearLayout) view;
                                    missingId = R.id.teamTitleTv;
                                    ScaledExcerptTextView teamTitleTv = (ScaledExcerptTextView) ViewFinder.findViewInChildren(view, R.id.teamTitleTv);
                                    if (teamTitleTv != null) {
                                        missingId = R.id.trendTitleTv;
                                        ScaledExcerptTextView trendTitleTv = (ScaledExcerptTextView) ViewFinder.findViewInChildren(view, R.id.trendTitleTv);
                                        if (trendTitleTv != null) {
                                            missingId = R.id.tvLatestRankings;
                                            ScaledHeadlineTextView tvLatestRankings = (ScaledHeadlineTextView) ViewFinder.findViewInChildren(view, R.id.tvLatestRankings);
                                            if (tvLatestRankings != null) {
                                                missingId = R.id.tvOrganisationName;
                                                ScaledExcerptTextView tvOrganisationName = (ScaledExcerptTextView) ViewFinder.findViewInChildren(view, R.id.tvOrganisationName);
                                                if (tvOrganisationName != null) {
                                                    missingId = R.id.tvPublication;
                                                    ScaledExcerptTextView tvPublication = (ScaledExcerptTextView) ViewFinder.findViewInChildren(view, R.id.tvPublication);
                                                    if (tvPublication != null) {
                                                        ExcerptSpinnerBinding excerptSpinnerBinding = new ExcerptSpinnerBinding(linearLayout, backgroundLine, pointsTitleTv, prompt, rankTitleTv, spinnerVoters, spinnerWeek, linearLayout, teamTitleTv, trendTitleTv, tvLatestRankings, tvOrganisationName, tvPublication);
                                                        // Colours are chosen once, when the binding is
                                                        // created. A dark theme gives white text on black, a
                                                        // light theme gives black text on white, and the
                                                        // divider takes the matching divider colour.
                                                        int textColor = view.getContext().getColor(this.darkTheme ? R.color.white : R.color.black);
                                                        int backgroundColor = view.getContext().getColor(this.darkTheme ^ true ? R.color.white : R.color.black);
                                                        if (this.darkTheme) {
                                                            backgroundLine.setBackgroundResource(R.color.dividerDark);
                                                        } else {
                                                            backgroundLine.setBackgroundResource(R.color.dividerLight);
                                                        }
                                                        // Background and text colours go to the root and the
                                                        // seven text views; the spinners and the prompt are
                                                        // not recoloured here.
                                                        linearLayout.setBackgroundColor(backgroundColor);
                                                        tvPublication.setTextColor(textColor);
                                                        rankTitleTv.setTextColor(textColor);
                                                        teamTitleTv.setTextColor(textColor);
                                                        trendTitleTv.setTextColor(textColor);
                                                        pointsTitleTv.setTextColor(textColor);
                                                        tvLatestRankings.setTextColor(textColor);
                                                        tvOrganisationName.setTextColor(textColor);
                                                        return excerptSpinnerBinding;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    @Override
    public void bind(ViewBinding viewBinding, int position) {
        Intrinsics.checkNotNullParameter(viewBinding, "binding");
        // The cast requires the binding that initializeViewBinding produced.
        ExcerptSpinnerBinding excerptSpinnerBinding = (ExcerptSpinnerBinding) viewBinding;
        Spinner spinnerWeek = excerptSpinnerBinding.secondSpinner;
        TextView scaledExcerptTextView = (TextView) excerptSpinnerBinding.secondView;
        Spinner spinnerVoters = excerptSpinnerBinding.firstSpinner;
        // The root view supplies the context for strings and adapters.
        View view = excerptSpinnerBinding.root;
        PollModuleModel pollModule = this.kitchenSinkData.getPollModule();
        // Without a poll module nothing is changed: the views keep what the previous bind left,
        // and the defaults are not refreshed.
        if (pollModule != null) {
            String string = view.getContext().getString(R.string.sport_poll_all_voters);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            this.defaultVoter = string;
            // Example: a most recent week of 7 gives "Week 7".
            this.defaultWeek = "Week " + pollModule.getMostRecentWeek();
            // An empty selection, including the "" the voter listener sends for the all-voters
            // label, becomes the default, so the equality checks below treat it as the default.
            if (this.lastSelectedWeek.length() == 0) {
                this.lastSelectedWeek = this.defaultWeek;
            }
            if (this.lastSelectedVoter.length() == 0) {
                this.lastSelectedVoter = this.defaultVoter;
            }
            // The week picker is offered only while all voters are selected. With a single voter
            // chosen, it is hidden and the organisation name is shown instead.
            if (Intrinsics.areEqual(this.lastSelectedVoter, this.defaultVoter)) {
                spinnerVoters.setVisibility(View.VISIBLE);
                Iterable<PollDropDown> weeklyDropDown = pollModule.getWeeklyDropDown();
                List<String> list = null;
                // Week entries use each dropdown item's display text and skip nulls; a missing
                // dropdown leaves only the current week.
                if (weeklyDropDown != null) {
                    Collection weekTexts = new ArrayList();
                    Iterator<PollDropDown> weekIterator = weeklyDropDown.iterator();
                    while (weekIterator.hasNext()) {
                        String displayText = weekIterator.next().getDisplayText();
                        if (displayText != null) {
                            weekTexts.add(displayText);
                        }
                    }
                    list = (List) weekTexts;
                }
                if (list == null) {
                    list = new ArrayList();
                }
                ArrayList weekOptions = new ArrayList();
                // The current week goes first and duplicates are skipped, so the spinner opens on
                // it. Example: a current "Week 7" and dropdown texts "Week 7", "Week 6" give
                // ["Week 7", "Week 6"].
                weekOptions.add(this.lastSelectedWeek);
                for (String weekOption : list) {
                    if (!weekOptions.contains(weekOption)) {
                        weekOptions.add(weekOption);
                    }
                }
                ArrayAdapter weekAdapter = new ArrayAdapter(view.getContext(), R.layout.item_sports_spinner_headline, weekOptions);
                // The closed spinner uses the headline layout and the open list uses the items
                // layout.
                weekAdapter.setDropDownViewResource(R.layout.item_sports_spinner_items);
                spinnerVoters.setAdapter(weekAdapter);
                // Variant 1 reports picks from this list to onWeekSelected.
                spinnerVoters.setOnItemSelectedListener(new PollSpinnerListener(this, 1));
                ViewFinder.hideView(scaledExcerptTextView);
            } else {
                spinnerVoters.setVisibility(View.GONE);
                scaledExcerptTextView.setText(pollModule.getOrganizationName());
                ViewFinder.showView(scaledExcerptTextView);
            }
            String selectedWeek = this.lastSelectedWeek;
            String initialWeek = this.defaultWeek;
            if (initialWeek == null) {
                Intrinsics.throwUninitializedPropertyAccessException("defaultWeek");
                throw null;
            } else if (Intrinsics.areEqual(selectedWeek, initialWeek)) {
                spinnerWeek.setVisibility(View.VISIBLE);
                Iterable<PollDropDown> pollsterDropDown = pollModule.getPollsterDropDown();
                List<String> voterList = null;
                if (pollsterDropDown != null) {
                    Collection voterValues = new ArrayList();
                    Iterator<PollDropDown> voterIterator = pollsterDropDown.iterator();
                    while (voterIterator.hasNext()) {
                        // Voter entries use each item's parameter value rather than its display
                        // text, so onVoterSelected receives those values.
                        String parameterValue = voterIterator.next().getParameterValue();
                        if (parameterValue != null) {
                            voterValues.add(parameterValue);
                        }
                    }
                    voterList = (List) voterValues;
                }
                if (voterList == null) {
                    voterList = new ArrayList();
                }
                ArrayList voterOptions = new ArrayList();
                voterOptions.add(this.lastSelectedVoter);
                String selectedVoter = this.lastSelectedVoter;
                String allVoters = this.defaultVoter;
                if (allVoters == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("defaultVoter");
                    throw null;
                } else if (!Intrinsics.areEqual(selectedVoter, allVoters)) {
                    String allVotersLabel = this.defaultVoter;
                    if (allVotersLabel != null) {
                        voterOptions.add(allVotersLabel);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("defaultVoter");
                        throw null;
                    }
                }
                for (String voterOption : voterList) {
                    if (!voterOptions.contains(voterOption)) {
                        voterOptions.add(voterOption);
                    }
                }
                ArrayAdapter voterAdapter = new ArrayAdapter(view.getContext(), R.layout.item_sports_spinner_headline, voterOptions);
                voterAdapter.setDropDownViewResource(R.layout.item_sports_spinner_items);
                spinnerWeek.setAdapter(voterAdapter);
                // Variant 0 reports picks from this list to onVoterSelected and maps the
                // all-voters label to "".
                spinnerWeek.setOnItemSelectedListener(new PollSpinnerListener(this, 0));
            } else {
                spinnerWeek.setVisibility(View.GONE);
            }
            // The release line joins the sport_team_release_text string and the poll's release
            // date with a single space.
            excerptSpinnerBinding.secondExcerpt.setText(view.getContext().getText(R.string.sport_team_release_text) + " " + pollModule.getPollReleaseDate());
        }
    }

    @Override
    public void onViewAttachedToWindow(GroupieViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // The base handling runs first. The holder must be a BindingViewHolder, or the cast throws
        // ClassCastException.
        super.onViewAttachedToWindow((BindingViewHolder) viewHolder);
        View itemView = ((BindingViewHolder) viewHolder).itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "getRoot(...)");
        // Registers the module against the item's root view each time the view is attached;
        // detaching releases it by its id.
        ActivityHelper.registerGtmModule(itemView, this.gtmModule, this.analyticsTracker);
    }

    @Override
    public void onViewDetachedFromWindow(GroupieViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        super.onViewDetachedFromWindow((BindingViewHolder) viewHolder);
        GtmModule gtmModule = this.gtmModule;
        // The module is released only when both the module and the tracker are present. The
        // tracker must be a TargetWrapper, or the cast throws ClassCastException.
        if (gtmModule != null) {
            AnalyticsTracker tracker = this.analyticsTracker;
            if (tracker != null) {
                String gtmModuleId = gtmModule.getGtmModuleId();
                ((TargetWrapper) tracker).releaseGtmModule(gtmModuleId);
            }
        }
    }
}
