/*
 * Zero-argument callbacks bound to a ListFragment, each forwarding one TV key action chosen by
 * kind. Kinds 0, 1, 2 and the default pass the codes 21, 22, 14 and 23 to the parent container's
 * onActionSelected. Kinds 3 and 4 close the preference center with a continue-without-accepting or
 * a close event name. Every branch returns Boolean.TRUE, even when the container or activity is
 * missing and nothing is done.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

import androidx.fragment.app.FragmentActivity;

import com.lansano.otpublishers.headless.UI.Helper.KeyEventHelper;
import com.lansano.otpublishers.headless.UI.TVUI.datautils.TvDataUtils;

public final class TvCallbackAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final ListFragment fragment;

    public TvCallbackAction(ListFragment listFragment, int i) {
        // Kotlin's Lambda takes the arity, and 0 matches Function0.
        super(0);
        this.kind = i;
        this.fragment = listFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                TvParentContainerFragment tvParentContainerFragment = this.fragment.tvParentContainer;
                // With no parent container the code is not sent, yet the callback still reports
                // TRUE.
                if (tvParentContainerFragment != null) {
                    tvParentContainerFragment.onActionSelected(21);
                }
                return Boolean.TRUE;
            case 1:
                TvParentContainerFragment tvParentContainerFragment2 = this.fragment.tvParentContainer;
                if (tvParentContainerFragment2 != null) {
                    tvParentContainerFragment2.onActionSelected(22);
                }
                return Boolean.TRUE;
            case 2:
                TvParentContainerFragment tvParentContainerFragment3 = this.fragment.tvParentContainer;
                if (tvParentContainerFragment3 != null) {
                    tvParentContainerFragment3.onActionSelected(14);
                }
                return Boolean.TRUE;
            case 3:
                ListFragment listFragment = this.fragment;
                FragmentActivity activity = listFragment.g();
                // Closing needs the activity from g(); when it is null nothing closes. Both
                // closing branches pass the fragment's otConfiguration and componentLock with the
                // TvDataUtils singleton and differ only in the event name.
                if (activity != null) {
                    KeyEventHelper.closePreferenceCenter(activity, listFragment.otConfiguration, listFragment.componentLock, "PREFERENCE_CENTER_CONTINUE_WITHOUT_ACCEPTING", TvDataUtils.getInstance());
                }
                return Boolean.TRUE;
            case 4:
                ListFragment listFragment2 = this.fragment;
                FragmentActivity activity2 = listFragment2.g();
                if (activity2 != null) {
                    KeyEventHelper.closePreferenceCenter(activity2, listFragment2.otConfiguration, listFragment2.componentLock, "PREFERENCE_CENTER_CLOSE", TvDataUtils.getInstance());
                }
                return Boolean.TRUE;
            // Any kind other than 0 to 4 sends 23.
            default:
                TvParentContainerFragment tvParentContainerFragment4 = this.fragment.tvParentContainer;
                if (tvParentContainerFragment4 != null) {
                    tvParentContainerFragment4.onActionSelected(23);
                }
                return Boolean.TRUE;
        }
    }
}
