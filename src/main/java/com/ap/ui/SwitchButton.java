/*
 * Draws a two-state switch as a slanted bar and lets the user tap or drag it. The bar covers the
 * left half when off and the right half when on, with an OFF or ON label. Touches arrive through
 * touchEvent in raw screen coordinates. A down inside the view claims the gesture, moves shift the
 * bar's x offset, and up or cancel snap it to a state through changeStatus, which redraws and
 * tells the listener. pathX, the checked flags and the gesture flags are shared between these
 * steps and are reset at the end of each gesture.
 */
package com.ap.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.ap.data.TouchListener;

import si.garratia.inuit.android.log.Logger;
import si.garratia.inuit.android.ui.Utils;

public class SwitchButton extends View implements TouchListener  {

	private Paint paint;
	private Path path;
	/**
	 * isChecked is the committed state; drawChecked only picks the bar colour and follows the drag
	 * before the state is committed.
	 */
	private boolean isChecked = false;
	private boolean drawChecked = false;
	private boolean isMoving = false;
	private boolean pointerDown = false;
	private boolean moved = false;
	/**
	 * x of the bar's bottom-left corner: -triangleWidth when off, half the width minus
	 * triangleWidth when on.
	 */
	private int pathX = 0;
	/**
	 * Raw x at touch down, used for the 3dip tap-versus-drag threshold; moveX holds the raw x of
	 * the previous event for per-event deltas.
	 */
	private float startX;

	private float moveX;
	private int triangleWidth;
	private int textSize;
	private int textPadding;
	private String textOn;
	private String textOff;

	private SwitchButtonOnChangeListener onChangeListener;
	
	public SwitchButton(Context context) {
		super(context);
		init(); 
	}   
	public SwitchButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();           
	}   
	public SwitchButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();           
	}   
	private void init() {
		paint= new Paint();
		paint.setStyle(Paint.Style.FILL);
		path = new Path();
		
		// triangleWidth and the width are still zero at construction, so onMeasure sets pathX
		// again once sizes are known.
		if(isChecked) pathX = getWidth()/2;
		else pathX = -triangleWidth;
		
		textOn = "ON";
		textOff = "OFF";
		
		textPadding = Utils.pixFromDip(10, getContext());
	}

	@Override    
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		triangleWidth = Utils.pixFromDip(20, getContext());
		textSize = Utils.pixFromDip(15, getContext());
		if(isChecked) pathX = getMeasuredWidth()/2 - triangleWidth;
		else pathX = -triangleWidth;
		
		updatePath();
	}  

	/**
	 * Rebuilds the bar as a parallelogram from pathX: the top edge is half the width long and the
	 * bottom edge is shifted left by triangleWidth. With width 200 and triangleWidth 40, off
	 * (pathX -40) spans 0..100 along the top and on (pathX 60) spans 100..200.
	 */
	private void updatePath() {
		path.reset();
		path.moveTo(pathX + triangleWidth, 0);
		path.lineTo(pathX, getMeasuredHeight());
		path.lineTo(pathX + getMeasuredWidth()/2 + (triangleWidth*2), getMeasuredHeight());
		path.lineTo(pathX + getMeasuredWidth()/2 + (triangleWidth), 0);
		invalidate();
	}

	@Override
	public boolean touchEvent(MotionEvent event) {
		boolean ret = false;
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Raw coordinates are compared with the view's on-screen position, so a down outside
			// the view is not claimed and the rest of that gesture is ignored.
			int[] location = new int[2];
			this.getLocationOnScreen(location);
			float evX = event.getRawX();
			float evY = event.getRawY();

			if(evX >= location[0] && evX <= (location[0] + getWidth())) {
				if(evY >= location[1] && evY <= (location[1] + getHeight())) {
					pointerDown = true;
					moveX = event.getRawX();
					startX = event.getRawX();
					moved = false;
					ret = true;
				}
			}
			break;
		case MotionEvent.ACTION_MOVE:
			if(pointerDown) {
				isMoving = true;
				// Delta since the previous event; the compound add truncates it to int. Left steps
				// apply only while the bar is right of its off position, right steps only while
				// pathX is below width minus width/2 minus triangleWidth.
				float move = event.getRawX() - moveX;
				if(move < 0) {
					if(pathX > -triangleWidth) pathX +=move;
				}
				else {
					if(pathX < (getMeasuredWidth() - (getMeasuredWidth()/2) - triangleWidth)) pathX +=move;
				}
				moveX = event.getRawX();
				// Moving more than 3dip from the down point makes the gesture a drag, so release
				// snaps by position instead of toggling.
				if (Math.abs(event.getRawX()-startX) > Utils.pixFromDip(3, this.getContext())) moved = true;
				
				// The preview colour flips once the bar's top-left corner passes a quarter of the
				// width; with width 200 and triangleWidth 40 that is pathX above 10.
				if(pathX + triangleWidth > getWidth()/4) drawChecked = true;
				else drawChecked = false;
				updatePath();
				ret = true;
			}
			break;
		case MotionEvent.ACTION_UP:
			if(pointerDown) {
				updateStatusDraw();
				ret = true;
			}
			break;
		case MotionEvent.ACTION_CANCEL: {
			if(pointerDown) {
				cancel();
				ret = true;
			}
			break;			
		}  
		default:
			// Any other action is logged and left unclaimed.
			Logger.d("onTouchEvent -> unkown (" + event.getAction() +")");
		}
		return ret;
	}

	/**
	 * A tap (no 3dip movement) toggles the state; a drag commits whichever side the quarter-width
	 * rule picks. Either way the bar snaps to its end position.
	 */
	public void updateStatusDraw() {
		if(!moved) changeStatus();
		else {
			boolean newStatus;
			if(pathX + triangleWidth > getWidth()/4) newStatus = true;
			else newStatus = false;
			
			changeStatus(newStatus);
		}
		pointerDown = false;
		isMoving = false;
		moved = false;
	}
	
	/**
	 * A cancelled tap leaves the state alone; a cancelled drag commits by the same rule as a
	 * release.
	 */
	private void cancel() {
		if(isMoving) {
			boolean newStatus;
			if(pathX + triangleWidth > getWidth()/4) newStatus = true;
			else newStatus = false;
			
			changeStatus(newStatus);
		}
		invalidate();
		pointerDown = false;
		isMoving = false;
		moved = false;
	}
	
	private void changeStatus() {
		changeStatus(!isChecked);
	}
	
	/**
	 * Moves the bar to the end position for the new state and calls the listener on every call,
	 * even when the state is unchanged, so setStatus notifies too.
	 */
	private void changeStatus(boolean newStatus) {
		isChecked = newStatus;
		
		if(isChecked) pathX = getMeasuredWidth()/2 - triangleWidth;
		else pathX = -triangleWidth;
		
		drawChecked = newStatus;

		notifyChange(isChecked);
		updatePath();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if(drawChecked) paint.setColor(Color.rgb(78,182,221));
		else paint.setColor(Color.rgb(100,100,100));
			
		canvas.drawPath(path, paint);
		// Labels are hidden while dragging; ON sits near the right edge, OFF at the left, with the
		// baseline 5dip below the vertical centre.
		if(!isMoving) {
			paint.setColor(Color.WHITE);
			paint.setTextSize(textSize);

			if(isChecked) {
				canvas.drawText(textOn, getMeasuredWidth() - textPadding - Utils.pixFromDip(23, getContext()), getMeasuredHeight()/2 + Utils.pixFromDip(5, getContext()), paint);
			}
			else {
				canvas.drawText(textOff, textPadding, getMeasuredHeight()/2 + Utils.pixFromDip(5, getContext()), paint);
			}

		}
	}
	
	private void notifyChange(boolean status) {
		if(onChangeListener != null) onChangeListener.stateChanged(status);
	}
	
    public void setOnChangeListener(SwitchButtonOnChangeListener onChangeListener) {
    	this.onChangeListener = onChangeListener;
    }
    
    public void setStatus(boolean isChecked) {
    	changeStatus(isChecked);
    }
    
    public boolean isChecked() {
    	return isChecked;
    }
	
	public interface SwitchButtonOnChangeListener {
		public void stateChanged(boolean isChecked);
	}

}
