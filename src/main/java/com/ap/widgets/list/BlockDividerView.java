package com.ap.widgets.list;

import android.content.Context;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ap.model.Block;

import mnn.Android.R;

/**
 * The bar above the stories of one block in a list: the block's name; it keeps the block's id.
 */
public class BlockDividerView extends LinearLayout {

	private final TextView	name;
	private String			blockId;

	public BlockDividerView(Context context, float categoryBarFontSize) {
		super(context);
		name = new TextView(context);
		name.setId(R.id.article_row_category);
		name.setTextSize(TypedValue.COMPLEX_UNIT_SP, categoryBarFontSize);
		addView(name, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	public void initializeBlock(Context context, Block block) {
		blockId = block.getId();
		name.setText(block.getName());
	}

	public String getBlockId() {
		return blockId;
	}
}
