/*
 * Dialog that picks a star rating for a Content, shown on five star images driven by a seek bar,
 * and submits it when save is pressed. onCreate must run before any listener fires, because it
 * fills the star array the seek bar listener repaints. The listener writes the rating field, and
 * the save click reads it, sends it on a new thread and dismisses.
 */
package com.ap.widgets;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.ap.model.Content;
import com.ap.service.block.content.ContentService;
import com.ap.widgets.dialogs.ApDialog;

import mnn.Android.R;

public class RatingDialog extends ApDialog implements android.view.View.OnClickListener {

	private int rating;
	private Content content;

	private ImageView[] starImageViews;

	public RatingDialog(Context context, Content content) {
		super(context);
		setContent(content);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.rating_dialog);
		setTitle(R.string.select_rating);

		initializeStars();
		initializeSeekBar();
		intializeSaveButton();
	}

	private void initializeStars() {
		// Index order matches star position, which the seek bar listener relies on when it fills
		// stars from the left.
		final ImageView[] starImageViews = new ImageView[5];
		starImageViews[0] = (ImageView) findViewById(R.id.rating_star_1);
		starImageViews[1] = (ImageView) findViewById(R.id.rating_star_2);
		starImageViews[2] = (ImageView) findViewById(R.id.rating_star_3);
		starImageViews[3] = (ImageView) findViewById(R.id.rating_star_4);
		starImageViews[4] = (ImageView) findViewById(R.id.rating_star_5);
		
		setStarImageViews(starImageViews);
	}

	private void initializeSeekBar() {
		SeekBar seekBar = (SeekBar) findViewById(R.id.rating_bar);
		seekBar.setOnSeekBarChangeListener(new RatingOnSeekBarChangeListener());
	}

	private void intializeSaveButton() {
		Button savebutton = (Button) findViewById(R.id.rating_save_button);
		savebutton.setOnClickListener(this);

	}

	// on save button clicked listener
	@Override
	public void onClick(final View v) {
		// A rating of 0 means the seek bar never reported a change, so 1 is submitted; the value
		// is copied before the thread starts.
		final int submittedRating = getRating() == 0 ? 1 : getRating();
		new Thread(new Runnable(){
			@Override
			public void run() {
				ContentService.rateArtice(RatingDialog.this.getContext(), getContent(), submittedRating);
			}
		}).start();
		
			// Mirrors the same default in the dialog's state: the first star is filled and the
			// field set to 1 before dismissing.
			if(rating == 0){
				getStarImageViews()[0].setImageResource(R.drawable.star_full_large);
				setRating(1);
			}
		
		this.dismiss();
	}
	
	private void setRating(int rating){
		this.rating = rating;
	}
	
	private int getRating(){
		return this.rating;
	}
	
	private void setContent(Content content){
		this.content = content;
	}
	
	private Content getContent(){
		return this.content;
	}
	
	private void setStarImageViews(ImageView[] starImageViews){
		this.starImageViews = starImageViews;
	}
	
	private ImageView[] getStarImageViews(){
		return this.starImageViews;
	}

	private final class RatingOnSeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {

		@Override
		public void onProgressChanged(final SeekBar seekBar, int progress, final boolean fromUser) {
			// Progress p fills stars up to index p and empties the rest; progress 2 fills the
			// first three stars and stores rating 3.
			int numFull = progress+1;
			ImageView[] starImages = getStarImageViews();
			
			
			for (int i=0; i<starImages.length; i++) {
				if (numFull >= 1) {
					starImages[i].setImageResource(R.drawable.star_full_large);
					numFull--;
				} else {
					starImages[i].setImageResource(R.drawable.star_empty_large);
				}
			}
			setRating(progress+1);
		}

		@Override
		public void onStartTrackingTouch(final SeekBar seekBar) {
		}

		@Override
		public void onStopTrackingTouch(final SeekBar seekBar) {
		}

	}

}
