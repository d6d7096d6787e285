/*
 * A LinearLayout whose content is the tab_divider layout, inflated straight into it when it is
 * built.
 */
package com.ap.widgets.tab;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import mnn.Android.R;

public class TabDividerLayout extends LinearLayout {

    public TabDividerLayout(final Context context) {
        super(context);

        final LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.tab_divider, this);
    }
}
