/*
 * Acts for a VendorListFragment on the ON_RESUME lifecycle event only, and the mode picks what it
 * refreshes or focuses. Modes 0 and 1 clear resumeFocusTask, then call requestInitialFocus on the
 * vendor detail fragment or updateUi on the Google vendor detail fragment. Modes 2 and 3 pick the
 * first visible or non-empty element of a detail fragment and, when one exists, post a
 * ViewActionRunnable on it one second later. Any other mode clears resumeFocusTask and the focus
 * of the three bottom buttons. Every late-set view or child fragment it reads must be set by
 * resume, or reading it throws UninitializedPropertyAccessException naming it.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import com.lansano.otpublishers.headless.Internal.OTCommonUtils;
import com.lansano.otpublishers.headless.UI.TVUI.fragments.ViewActionRunnable;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import net.sydalor.android.view.ViewTagStore;

import java.util.WeakHashMap;

public final class TvLifecycleObserver implements LifecycleEventObserver {

    /**
     * Values 0 to 3 each pick their own branch, and every other value takes the default branch
     * that clears the buttons' focus.
     */
    public final int mode;
    public final VendorListFragment vendorListFragment;

    public TvLifecycleObserver(VendorListFragment vendorListFragment, int i) {
        this.mode = i;
        this.vendorListFragment = vendorListFragment;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        int i = this.mode;
        // Starts null and stays null in modes 2 and 3 when no candidate element qualifies, which
        // skips the delayed action.
        View focusView = null;
        VendorListFragment fragment = this.vendorListFragment;
        switch (i) {
            case 0:
                // compareTo on an enum returns 0 only for the same constant, so this is an
                // equality test for ON_RESUME.
                if (event.compareTo(Lifecycle.Event.ON_RESUME) == 0) {
                    // This is cleared before the detail fragment is asked for initial focus, while
                    // modes 2 and 3 leave resumeFocusTask as it is.
                    fragment.resumeFocusTask = null;
                    ConsentDetailsFragment2 consentDetailsFragment = fragment.vendorDetailTVFragment;
                    if (consentDetailsFragment == null) {
                        // The throw null after this is never reached, because the helper throws
                        // first.
                        Intrinsics.throwUninitializedPropertyAccessException("vendorDetailTVFragment");
                        throw null;
                    }
                    consentDetailsFragment.requestInitialFocus();
                }
                break;
            case 1:
                if (event.compareTo(Lifecycle.Event.ON_RESUME) == 0) {
                    fragment.resumeFocusTask = null;
                    VendorDetailsTvFragment vendorDetailsFragment = fragment.googleVendorDetailTVFragment;
                    if (vendorDetailsFragment == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("googleVendorDetailTVFragment");
                        throw null;
                    }
                    // Mode 1 only refreshes the Google detail fragment and sets no focus, unlike
                    // mode 0, which calls requestInitialFocus.
                    vendorDetailsFragment.updateUi();
                }
                break;
            case 2:
                if (event.compareTo(Lifecycle.Event.ON_RESUME) == 0) {
                    ConsentDetailsFragment2 consentDetailsFragment2 = fragment.vendorDetailTVFragment;
                    if (consentDetailsFragment2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("vendorDetailTVFragment");
                        throw null;
                    }
                    // updateUi runs before the checks below, so they read the views after that
                    // call.
                    consentDetailsFragment2.updateUi();
                    View view = consentDetailsFragment2.consentCard;
                    if (view == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("consentCard");
                        throw null;
                    }
                    // Candidates are tried in a fixed order: consentCard, legIntCard, tvPolicyUrl,
                    // then tvPolicyLiUrl. Since 0 is View.VISIBLE, INVISIBLE and GONE cards are
                    // passed over. For example, with consentCard GONE and legIntCard VISIBLE,
                    // legIntCard wins even when both URL texts are filled.
                    if (view.getVisibility() == 0) {
                        focusView = consentDetailsFragment2.consentCard;
                        if (focusView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("consentCard");
                            throw null;
                        }
                    } else {
                        View view2 = consentDetailsFragment2.legIntCard;
                        if (view2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("legIntCard");
                            throw null;
                        }
                        if (view2.getVisibility() == 0) {
                            focusView = consentDetailsFragment2.legIntCard;
                            if (focusView == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("legIntCard");
                                throw null;
                            }
                        } else {
                            TextView textView = consentDetailsFragment2.tvPolicyUrl;
                            if (textView == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("tvPolicyUrl");
                                throw null;
                            }

                            // A URL row is chosen only when isNullOrEmpty returns false for its
                            // text. When both cards and both URL texts fail, focusView stays null.
                            if (!OTCommonUtils.isNullOrEmpty(textView.getText().toString())) {
                                focusView = consentDetailsFragment2.tvPolicyUrl;
                                if (focusView == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("tvPolicyUrl");
                                    throw null;
                                }
                            } else {
                                TextView textView2 = consentDetailsFragment2.tvPolicyLiUrl;
                                if (textView2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("tvPolicyLiUrl");
                                    throw null;
                                }
                                if (!OTCommonUtils.isNullOrEmpty(textView2.getText().toString())) {
                                    focusView = consentDetailsFragment2.tvPolicyLiUrl;
                                    if (focusView == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("tvPolicyLiUrl");
                                        throw null;
                                    }
                                }
                            }
                        }
                    }

                    if (focusView != null) {
                        WeakHashMap tags = ViewTagStore.tagMap;
                        // 1 is IMPORTANT_FOR_ACCESSIBILITY_YES, so accessibility services report
                        // the view before the delayed action runs on it.
                        focusView.setImportantForAccessibility(1);
                        // The ViewActionRunnable is posted on the chosen view and runs on the UI
                        // thread after 1000 ms, built with 5 here and with 6 in the Google branch.
                        focusView.postDelayed(new ViewActionRunnable(focusView, 5), 1000L);
                    }
                }
                break;
            case 3:
                if (event.compareTo(Lifecycle.Event.ON_RESUME) == 0) {
                    // Mode 3 follows mode 2 for the Google detail fragment, but without updateUi
                    // and with only two candidates: consentCard when VISIBLE, otherwise
                    // tvPolicyUrl when its text is not empty.
                    VendorDetailsTvFragment vendorDetailsFragment2 = fragment.googleVendorDetailTVFragment;
                    if (vendorDetailsFragment2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("googleVendorDetailTVFragment");
                        throw null;
                    }
                    View view3 = vendorDetailsFragment2.consentCard;
                    if (view3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("consentCard");
                        throw null;
                    }
                    if (view3.getVisibility() == 0) {
                        focusView = vendorDetailsFragment2.consentCard;
                        if (focusView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("consentCard");
                            throw null;
                        }
                    } else {
                        TextView textView3 = vendorDetailsFragment2.tvPolicyUrl;
                        if (textView3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("tvPolicyUrl");
                            throw null;
                        }

                        // No legIntCard or tvPolicyLiUrl is checked here, so a hidden consentCard
                        // and empty URL text leave nothing chosen.
                        if (!OTCommonUtils.isNullOrEmpty(textView3.getText().toString())) {
                            focusView = vendorDetailsFragment2.tvPolicyUrl;
                            if (focusView == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("tvPolicyUrl");
                                throw null;
                            }
                        }
                    }

                    if (focusView != null) {
                        WeakHashMap tags2 = ViewTagStore.tagMap;
                        focusView.setImportantForAccessibility(1);
                        focusView.postDelayed(new ViewActionRunnable(focusView, 6), 1000L);
                    }
                }
                break;
            default:
                if (event.compareTo(Lifecycle.Event.ON_RESUME) == 0) {
                    // The default branch also drops resumeFocusTask, then clears focus from the
                    // reject, accept and confirm buttons in that order.
                    fragment.resumeFocusTask = null;
                    View goBack = fragment.btnVlReject;
                    if (goBack == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("btnVlReject");
                        throw null;
                    }
                    // Each clearFocus drops focus from that button only, and an unset btnVl field
                    // throws before any later button is reached.
                    goBack.clearFocus();
                    View goBack2 = fragment.btnVlAccept;
                    if (goBack2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("btnVlAccept");
                        throw null;
                    }
                    goBack2.clearFocus();
                    View goBack3 = fragment.btnVlConfirm;
                    if (goBack3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("btnVlConfirm");
                        throw null;
                    }
                    goBack3.clearFocus();
                }
        }
    }
}
