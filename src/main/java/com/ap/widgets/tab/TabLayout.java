/*
 * Renders one block as a tab: the tab_container layout is inflated into this view, the block's
 * name fills the text, and its icon style sets the icon when it names a drawable in the app
 * package.
 */
package com.ap.widgets.tab;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ap.model.Block;

import mnn.Android.R;

import org.apache.commons.lang3.StringUtils;

public class TabLayout extends RelativeLayout {
    
    private final Block block;
   
    public TabLayout(final Context context, final Block block) {
        super(context);
        
        this.block = block;

        final LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View view = layoutInflater.inflate(R.layout.tab_container, this);
        
        final TextView blockName = (TextView) view.findViewById(R.id.tab_text);
        blockName.setText(block.getName());
        
        final ImageView blockIcon = (ImageView) view.findViewById(R.id.tab_icon);
        String iconStyle = block.getIconStyle();
        // Null becomes empty and hyphens become underscores, so a style of arrow-left.png looks up
        // the drawable arrow_left.
        iconStyle = StringUtils.trimToEmpty(iconStyle).replace("-", "_");
        // Drops the four-character file extension to get the drawable name
        final int iconId = iconStyle.length() >= 4
                ? getResources().getIdentifier(iconStyle.substring(0, iconStyle.length() - 4), "drawable", context.getPackageName())
                : 0;
        // getIdentifier returns 0 when no such drawable exists, and strings shorter than four
        // characters skip the lookup; either way the layout's default icon stays.
        if (iconId > 0) {
            blockIcon.setImageResource(iconId);
        }
    }
    
    //
    // Public methods
    //
    
    public Block getBlock() {
        return this.block;
    }    
}
