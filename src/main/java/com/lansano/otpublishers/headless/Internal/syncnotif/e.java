/*
 * Styles views as they gain or lose focus, one listener class serving six cases picked by the mode
 * field b. Each case casts the three Object fields back to the types it expects, so the
 * constructor arguments must suit the chosen mode; otherwise a ClassCastException is thrown at the
 * first focus change. On focus, most cases take colours from a button property's l and m strings.
 * On focus loss, each case restores colours that were passed in or that an adapter or state object
 * holds. The three-argument constructor always sets mode 5, which reaches the default case.
 */
package com.lansano.otpublishers.headless.Internal.syncnotif;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansano.otpublishers.headless.Internal.Log.OTLogger;
import com.lansano.otpublishers.headless.UI.TVUI.adapter.p;
import com.lansano.otpublishers.headless.UI.TVUI.adapter.q;
import com.lansano.otpublishers.headless.UI.adapter.BottomPickerAdapter;
import com.lansano.otpublishers.headless.cmp.ui.tv.adapters.j;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.fy.s0;

import org.json.JSONObject;

/**
 * Focus listener shared by several views; {@code b} selects which view is being styled.
 */
public final class e implements View.OnFocusChangeListener {
    /**
     * Values 0 to 4 select a case in onFocusChange; any other value, including the 5 set by the
     * second constructor, takes the default case.
     */
    public final int b;
    /**
     * Holds a button property in modes 0, 1 and default, a holder p in mode 2, and a
     * BottomPickerAdapter in modes 3 and 4.
     */
    public final Object c;
    /**
     * The object being styled or holding the views: a Button, ImageView, adapter q, view holder or
     * fragment, depending on the mode.
     */
    public final Object e_3;
    /**
     * Holds the notification state g in modes 0 and 1, and a colour string in every other mode.
     */
    public final Object d_3;

    /**
     * Argument order differs from field order: target goes to e_3 and property goes to c.
     */
    public e(Object target, int mode, Object property, Object extra) {
        this.b = mode;
        this.e_3 = target;
        this.c = property;
        this.d_3 = extra;
    }

    /**
     * The fragment lands in e_3, the same field that holds target in the other constructor, so the
     * default case reads it from there.
     */
    public e(com.lansano.otpublishers.headless.UI.UIProperty.ButtonProperty buttonUIProperty,
            com.lansano.otpublishers.headless.cmp.ui.tv.fragments.e fragment, String color) {
        b = 5;
        this.c = buttonUIProperty;
        this.e_3 = fragment;
        this.d_3 = color;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.b) {
            case 0: {
                Button button = (Button) this.e_3;
                com.lansano.otpublishers.headless.UI.UIProperty.ButtonProperty buttonUIProperty = (com.lansano.otpublishers.headless.UI.UIProperty.ButtonProperty) this.c;
                g notifState = (g) this.d_3;
                if (hasFocus) {
                    OTLogger.d("SyncNotification", 3, "focus: " + hasFocus);
                    // Color.parseColor throws on a null or malformed string, so l and m must hold
                    // valid colours whenever the button can take focus.
                    button.getBackground().setTint(Color.parseColor((String) buttonUIProperty.l));
                    button.setTextColor(Color.parseColor((String) buttonUIProperty.m));
                    return;
                }
                net.sydalor.android.e20.d.o("focus: ", 3, "SyncNotification", hasFocus);
                // Unfocused colours are reset by d.b from the JSON in the state's e field, not
                // from the button property.
                d.b(button, (JSONObject) notifState.e);
                return;
            }
            case 1: {
                ImageView imageView = (ImageView) this.e_3;
                com.lansano.otpublishers.headless.UI.UIProperty.ButtonProperty buttonUIProperty = (com.lansano.otpublishers.headless.UI.UIProperty.ButtonProperty) this.c;
                g notifState = (g) this.d_3;
                if (hasFocus) {
                    imageView.getBackground().setTint(Color.parseColor((String) buttonUIProperty.l));
                    imageView.getDrawable().setTint(Color.parseColor((String) buttonUIProperty.m));
                    return;
                }
                // f.run makes this same d.e call after it switches the tick icon.
                d.e(notifState, imageView);
                return;
            }
            case 2: {
                q adapter = (q) this.e_3;
                p holder = (p) this.c;
                String backgroundColor = (String) this.d_3;
                // Focused colours come from the helper's j.N property; unfocused colours come from
                // l() and from the background captured at construction.
                com.lansano.otpublishers.headless.UI.TVUI.datautils.c dataHelper = adapter.j_2;
                if (hasFocus) {
                    com.lansano.otpublishers.headless.UI.UIProperty.ButtonProperty buttonUIProperty = dataHelper.j.N;
                    q.o(holder, (String) buttonUIProperty.m, (String) buttonUIProperty.l);
                    return;
                }
                q.o(holder, dataHelper.l(), backgroundColor);
                return;
            }
            case 3: {
                com.lansano.otpublishers.headless.cmp.ui.tv.adapters.g filterViewHolder = (com.lansano.otpublishers.headless.cmp.ui.tv.adapters.g) this.e_3;
                BottomPickerAdapter purposeAdapter = (BottomPickerAdapter) this.c;
                String backgroundColor = (String) this.d_3;
                // checkNotNullParameter throws on a null holder or adapter before any of their
                // fields are read.
                Intrinsics.checkNotNullParameter(filterViewHolder, "$holder");
                TextView textView = filterViewHolder.a;
                View cardView = filterViewHolder.c;
                CheckBox checkBox = filterViewHolder.b;
                Intrinsics.checkNotNullParameter(purposeAdapter, "this$0");
                // The adapter's options field supplies the unfocused text colour, and
                // customViewListener supplies the property whose N entry holds the focused
                // colours.
                String globalTextColor = (String) purposeAdapter.options;
                com.lansano.otpublishers.headless.UI.UIProperty.p pCUIProperty = (com.lansano.otpublishers.headless.UI.UIProperty.p) purposeAdapter.customViewListener;
                if (hasFocus) {
                    // Importance 1 is IMPORTANT_FOR_ACCESSIBILITY_YES and 2 is NO, so
                    // accessibility services announce only the checkbox of the focused row.
                    checkBox.setImportantForAccessibility(1);
                    // If the property or its N is missing, a null string is passed to s0.c
                    // alongside 0 instead of a colour being read.
                    cardView.setBackgroundColor(s0.c(0, pCUIProperty == null || pCUIProperty.N == null ? null : (String) pCUIProperty.N.l));
                    textView.setTextColor(s0.c(0, pCUIProperty == null || pCUIProperty.N == null ? null : (String) pCUIProperty.N.m));
                    // Mode 3 tints the checkbox through BottomPickerAdapter.o and mode 4 through
                    // v; apart from that, the two cases differ only in the first argument given to
                    // s0.c.
                    BottomPickerAdapter.o(checkBox, s0.c(0, pCUIProperty == null || pCUIProperty.N == null ? null : (String) pCUIProperty.N.m));
                    return;
                }
                checkBox.setImportantForAccessibility(2);
                cardView.setBackgroundColor(s0.c(0, backgroundColor));
                textView.setTextColor(s0.c(0, globalTextColor));
                BottomPickerAdapter.o(checkBox, s0.c(0, globalTextColor));
                return;
            }
            case 4: {
                j filterItemViewHolder = (j) this.e_3;
                BottomPickerAdapter purposeAdapter = (BottomPickerAdapter) this.c;
                String backgroundColor = (String) this.d_3;
                Intrinsics.checkNotNullParameter(filterItemViewHolder, "$holder");
                TextView textView = filterItemViewHolder.a;
                View cardView = filterItemViewHolder.c;
                CheckBox checkBox = filterItemViewHolder.b;
                Intrinsics.checkNotNullParameter(purposeAdapter, "this$0");
                String globalTextColor = (String) purposeAdapter.options;
                if (hasFocus) {
                    checkBox.setImportantForAccessibility(1);
                    com.lansano.otpublishers.headless.UI.UIProperty.p pCUIProperty = (com.lansano.otpublishers.headless.UI.UIProperty.p) purposeAdapter.customViewListener;
                    // Both lookups repeat the same null guard, so a missing property or N gives
                    // null strings instead of throwing.
                    String focusedBackground = pCUIProperty == null || pCUIProperty.N == null ? null : (String) pCUIProperty.N.l;
                    String focusedText = pCUIProperty == null || pCUIProperty.N == null ? null : (String) pCUIProperty.N.m;
                    cardView.setBackgroundColor(s0.c(0, focusedBackground));
                    textView.setTextColor(s0.c(0, focusedText));
                    BottomPickerAdapter.v(checkBox, s0.c(0, focusedText));
                    return;
                }
                // fall back to black background and gray text
                cardView.setBackgroundColor(s0.c(-16777216, backgroundColor));
                checkBox.setImportantForAccessibility(2);
                textView.setTextColor(s0.c(-7829368, globalTextColor));
                BottomPickerAdapter.v(checkBox, s0.c(-7829368, globalTextColor));
                return;
            }
            default: {
                com.lansano.otpublishers.headless.UI.UIProperty.ButtonProperty buttonUIProperty = (com.lansano.otpublishers.headless.UI.UIProperty.ButtonProperty) this.c;
                com.lansano.otpublishers.headless.cmp.ui.tv.fragments.e fragment = (com.lansano.otpublishers.headless.cmp.ui.tv.fragments.e) this.e_3;
                String color = (String) this.d_3;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A null button property makes focus changes a no-op in this mode.
                if (buttonUIProperty != null) {
                    ImageButton imageButton = fragment.t0;
                    if (imageButton != null) {
                        // Helper.e.o receives the focus flag, the property, the fragment's t0
                        // button and the colour, and does all the styling for this mode.
                        com.lansano.otpublishers.headless.UI.Helper.e.o(hasFocus, buttonUIProperty, imageButton, color);
                        return;
                    } else {
                        // Reaching here means the fragment's back button was never bound; Intrinsics.throwUninitializedPropertyAccessException is
                        // given the property name and the null is thrown after it.
                        Intrinsics.throwUninitializedPropertyAccessException("subGrpBack");
                        throw null;
                    }
                } else {
                    return;
                }
            }
        }
    }
}
