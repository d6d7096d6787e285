/*
 * Builds one story row in code: a vertical stack of an optional category line over a relative
 * holder, which has a fixed-size thumbnail on the left and a text column to its right. The caller
 * sets the story with setContent and then calls initializeLayout to fill the texts and start the
 * thumbnail load. setCategoryTitle can be called at any time, but its line only shows on front
 * page rows. While no story is set, initializeLayout leaves the row as it was.
 */
package com.ap.widgets.list;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ap.model.Content;
import com.ap.service.block.content.ContentUtils;
import com.ap.utils.cache.ImageLoadedHandler;
import com.ap.utils.cache.ImageWorker;

import mnn.Android.R;

/**
 * One story row of a list: the thumbnail, the title, the source and the age of the story (and on
 * the front page the category title above it).
 */
public class ArticleItemView extends LinearLayout {

	/**
	 * Decides whether a non-empty category title may be shown at all.
	 */
	private final boolean	frontpage;
	/**
	 * The thumbnail box size in pixels, used both for its layout params and for the cropped image
	 * URL, so the loaded image is asked for at the box's size.
	 */
	private final int		thumbWidth;
	private final int		thumbHeight;
	private final TextView	category;
	private final ImageView	thumbnail;
	private final TextView	title;
	private final ImageView	sourceImage;
	private final TextView	sourceText;
	private final TextView	age;
	/**
	 * Null until setContent is called; initializeLayout does nothing while it is null.
	 */
	private Content			content;

	public ArticleItemView(Context context, boolean frontpage, float titleFontSize, float ageFontSize, int thumbWidth,
			int thumbHeight) {
		super(context);
		this.frontpage = frontpage;
		this.thumbWidth = thumbWidth;
		this.thumbHeight = thumbHeight;
		setOrientation(VERTICAL);
		setId(R.id.article_row);

		category = new TextView(context);
		category.setId(R.id.article_row_category);
		// Starts GONE so the category line takes no space until setCategoryTitle shows it.
		category.setVisibility(GONE);
		addView(category);

		RelativeLayout holder = new RelativeLayout(context);
		holder.setId(R.id.article_row_holder);
		addView(holder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		thumbnail = new ImageView(context);
		thumbnail.setId(R.id.article_row_thumbnail);
		thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
		// The thumbnail box keeps this fixed size whatever image is loaded, and CENTER_CROP fills
		// it.
		RelativeLayout.LayoutParams tp = new RelativeLayout.LayoutParams(thumbWidth, thumbHeight);
		tp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		holder.addView(thumbnail, tp);

		LinearLayout texts = new LinearLayout(context);
		texts.setOrientation(VERTICAL);
		RelativeLayout.LayoutParams xp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// RIGHT_OF depends on the thumbnail's id, which is set above, so the text column starts
		// where the thumbnail ends.
		xp.addRule(RelativeLayout.RIGHT_OF, R.id.article_row_thumbnail);
		holder.addView(texts, xp);

		title = new TextView(context);
		title.setId(R.id.article_row_title);
		title.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleFontSize);
		texts.addView(title);

		LinearLayout source = new LinearLayout(context);
		source.setGravity(Gravity.CENTER_VERTICAL);
		texts.addView(source);
		sourceImage = new ImageView(context);
		sourceImage.setId(R.id.article_row_source_image);
		// Starts hidden, and nothing in this class makes it visible.
		sourceImage.setVisibility(GONE);
		source.addView(sourceImage);
		sourceText = new TextView(context);
		sourceText.setId(R.id.article_row_source_text);
		sourceText.setTextSize(TypedValue.COMPLEX_UNIT_SP, ageFontSize);
		source.addView(sourceText);

		age = new TextView(context);
		age.setId(R.id.article_row_age);
		age.setTextSize(TypedValue.COMPLEX_UNIT_SP, ageFontSize);
		texts.addView(age);

		ImageView arrow = new ImageView(context);
		arrow.setId(R.id.article_headline_arrow);
		// The arrow is kept in no field and stays hidden; it can only be reached through its id.
		arrow.setVisibility(GONE);
		RelativeLayout.LayoutParams ap = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		ap.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		holder.addView(arrow, ap);
	}

	public void setCategoryTitle(String categoryTitle) {
		category.setText(categoryTitle);
		// The text is set even when the line stays hidden. For example, "Sports" on a block list
		// row (frontpage false) stays GONE, and null or "" hides it on the front page too.
		category.setVisibility(frontpage && categoryTitle != null && categoryTitle.length() > 0 ? VISIBLE : GONE);
	}

	public void setContent(Content content) {
		this.content = content;
	}

	public Content getContent() {
		return content;
	}

	/** Shows the story set with setContent; its thumbnail is loaded through the worker. */
	public void initializeLayout(ImageWorker imageWorker, ImageLoadedHandler handler) {
		if (content == null) {
			return;
		}
		title.setText(content.getTitle());
		// A missing source name is shown as an empty text.
		sourceText.setText(content.getSourceName() == null ? "" : content.getSourceName());
		age.setText(ContentUtils.getAge(getContext(), content));
		String thumbnailUrl = content.getThumbnailUrl();
		// The check uses the plain thumbnail URL, but the load uses the cropped URL for the box.
		// For example, a 120x90 box asks for getCroppedThumbnailUrl(120, 90). Without a URL the
		// thumbnail is hidden and nothing is loaded.
		if (thumbnailUrl != null && thumbnailUrl.length() > 0) {
			thumbnail.setVisibility(View.VISIBLE);
			imageWorker.loadImage(content.getCroppedThumbnailUrl(thumbWidth, thumbHeight), thumbnail, handler);
		} else {
			thumbnail.setVisibility(View.GONE);
		}
	}
}
