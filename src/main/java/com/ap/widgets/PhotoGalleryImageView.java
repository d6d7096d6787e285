/*
 * An ImageView with a clear background that draws a shadowed dark rectangle, inset 5 px on each
 * side, behind its image.
 */
package com.ap.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.widget.ImageView;

import mnn.Android.R;

public class PhotoGalleryImageView extends ImageView {

	public PhotoGalleryImageView(Context context) {
		super(context);

		setBackgroundColor(context.getResources().getColor(R.color.clear));
		
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(getContext().getResources().getColor(R.color.shadow_black));

		paint.setShadowLayer(0.5f, 2, 2, getContext().getResources().getColor(R.color.shadow_black));

		canvas.drawRect(5, 5, getWidth() -5, getHeight()-5, paint);

		// The image is drawn after the rectangle, so it sits on top of the shadow.
		super.onDraw(canvas);
	}
}
