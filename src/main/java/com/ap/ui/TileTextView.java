/*
 * Text view that, after its first measure with new text, drops the size to 13sp when the text
 * wraps onto more than one line and contains no space, that is, a single long word. setText clears
 * the flag, so the check runs once per text. The flag also keeps the re-measure that setTextSize
 * requests from checking again.
 */
package com.ap.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

public class TileTextView extends TextView {
	
	private boolean textSizeAdjusted = false;

	public TileTextView(Context context) {
		super(context);
	}

	public TileTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}	
	
	public TileTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		adjutTextSize();
	}
	
	@Override
	public void setText(CharSequence text, BufferType type) {
		textSizeAdjusted = false;
		super.setText(text, type);
	}

	private void adjutTextSize() {
		if( !textSizeAdjusted ) {
			CharSequence text = this.getText();
			if( text != null ) {
				if( getLineCount() > 1 ) {
					if( getText().toString().indexOf(' ') == -1 ) {
						setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
					}
				}
			}
			textSizeAdjusted = true;
		}
	}
	
}
