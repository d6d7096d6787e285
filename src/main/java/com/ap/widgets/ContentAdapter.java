/*
 * Adapts a list of Content items into list rows of two kinds. A content entry with no id but a
 * display block id becomes a block divider showing its title. Any other entry becomes an article
 * row with a thumbnail, title, optional source and age. Rows are recycled through view holders
 * kept in each view's tag, and a recycled view is reused only when its class matches the row kind.
 * Thumbnails load through one ImageWorker, which the host pauses and resumes through onPause and
 * onResume.
 */
package com.ap.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ap.Settings;
import com.ap.model.Block;
import com.ap.model.Content;
import com.ap.service.Fonts;
import com.ap.service.Logger;
import com.ap.service.block.BlockUtils;
import com.ap.service.block.content.ContentUtils;
import com.ap.service.block.media.MediaService;
import com.ap.utils.cache.ImageFetcher;
import com.ap.utils.cache.ImageLoadedHandler;
import com.ap.utils.cache.ImageWorker;
import com.ap.widgets.list.ArticleItemView;
import com.ap.widgets.list.BlockDividerView;

import java.util.List;

import mnn.Android.R;

/**
 * Adapter showing content items as article rows and block dividers.
 * 
 */
public class ContentAdapter extends BaseAdapter {
	private static final Logger logger = new Logger(ContentAdapter.class);

	private final Context context;

	private List<Block> blocks;
	private List<Content> items;

	/**
	 * Shown in place of a thumbnail when the content has no thumbnail URL.
	 */
	private final Drawable thumbnailPlaceholder;

	private float categoryBarFontSize;

	private float articleListTitleFontSize;

	private float articleListAgeFontSize;

	private int thumbWidth;

	private int thumbHeight;

	private ImageWorker imageWorker;

	private ImageLoadedHandler handler;

	public ContentAdapter(Context context, List<Block> blocks, List<Content> items) {

		this.context = context;
		this.blocks = blocks;
		this.items = items;

		this.thumbnailPlaceholder = context.getResources().getDrawable(R.drawable.thumbnail_placeholder);
		// Font sizes are captured once here, so a font-size change only shows after a new adapter
		// is built.
		this.categoryBarFontSize = Fonts.getCategoryBarFontSize(context);
		this.articleListTitleFontSize = Fonts.getArticleListTitleFontSize(context);
		this.articleListAgeFontSize = Fonts.getArticleListAgeFontSize(context);

		// Thumbnail dimensions are read once when the adapter is created.
		this.thumbWidth = Settings.getScaledThumbnailWidth(context);
		this.thumbHeight = Settings.getScaledThumbnailHeight(context);

		// The worker fetches thumbnails at the same size the rows are laid out for, and the load
		// handler is bound to this worker.
		this.imageWorker = ImageFetcher.makeDefault(context, thumbWidth, thumbHeight);
		this.handler = ImageLoadedHandler.makeDefault(context, imageWorker);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return position > items.size() - 1 ? null : items.get(position); // null for out-of-range positions
	}

	@Override
	public long getItemId(int position) {
		// The id is the position itself, so an id does not stay with its item when the list
		// changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Content content = null;
		if (position < items.size()) {
			content = items.get(position);
		}

		Block block = null;
		// With zero blocks or several blocks, no single block applies, so featured styling and
		// source display are skipped for every row.
		if (blocks != null && blocks.size() == 1) {
			block = blocks.get(0);
		}

		// A divider is marked by a null id together with a display block id. An entry where both
		// are null is still drawn as an article.
		if (content.getId() == null && content.getDisplayBlockId() != null) {
			BlockViewHolder blockViewHolder;

			// A recycled view is reused only if it is already a divider, because its tag then
			// holds a BlockViewHolder. Otherwise a new divider replaces it.
			if (convertView != null && convertView instanceof BlockDividerView) {
				blockViewHolder = (BlockViewHolder) convertView.getTag();
			} else {
				convertView = new BlockDividerView(context, this.categoryBarFontSize);
				blockViewHolder = new BlockViewHolder();

				blockViewHolder.blockName = (TextView) convertView.findViewById(R.id.article_row_category);

				convertView.setTag(blockViewHolder);
			}

			blockViewHolder.blockName.setText(content.getTitle());
			blockViewHolder.blockName.setTextSize(this.categoryBarFontSize);

		} else {
			ArticleViewHolder articleViewHolder;

			if (null != convertView && convertView instanceof ArticleItemView) {
				articleViewHolder = (ArticleViewHolder) convertView.getTag();
			} else {
				// A new article row is built with the sizes captured in the constructor. Its child
				// views are looked up once and cached in the holder stored in the tag.
				convertView = new ArticleItemView(context, false, articleListTitleFontSize, articleListAgeFontSize,
						thumbWidth, thumbHeight);
				((ArticleItemView) convertView).setCategoryTitle(""); // N/A

				((ArticleItemView) convertView).setContent(content);

				articleViewHolder = new ArticleViewHolder();

				articleViewHolder.articleRowLayout = (LinearLayout) convertView.findViewById(R.id.article_row);

				articleViewHolder.contentThumbnail = (ImageView) convertView.findViewById(R.id.article_row_thumbnail);

				articleViewHolder.contentTitle = (TextView) convertView.findViewById(R.id.article_row_title);

				articleViewHolder.arrowImageView = (ImageView) convertView.findViewById(R.id.article_headline_arrow);

				articleViewHolder.articleHolder = (RelativeLayout) convertView.findViewById(R.id.article_row_holder);

				articleViewHolder.contentSourceImage = (ImageView) convertView.findViewById(R.id.article_row_source_image);

				articleViewHolder.contentSourceName = (TextView) convertView.findViewById(R.id.article_row_source_text);

				articleViewHolder.contentAge = (TextView) convertView.findViewById(R.id.article_row_age);

				convertView.setTag(articleViewHolder);

				// The selector background is set only when the row is created, and recycled rows
				// keep it.
				convertView.setBackgroundResource(R.drawable.article_selector);
			}

			if (block != null && block.isFeatured()) {
				articleViewHolder.articleRowLayout.setBackgroundResource(R.drawable.featured_gradient);
			}

			// The thumbnail loads asynchronously from a URL cropped to thumbWidth by thumbHeight.
			// Rows without a thumbnail URL show the placeholder instead.
			if (content.getThumbnailUrl() != null) {

				imageWorker.loadImage(content.getCroppedThumbnailUrl(thumbWidth, thumbHeight),
						articleViewHolder.contentThumbnail, handler);
			} else {
				articleViewHolder.contentThumbnail.setImageDrawable(thumbnailPlaceholder);
			}

			articleViewHolder.contentTitle.setText(content.getTitle());
			articleViewHolder.contentTitle.setTextSize(articleListTitleFontSize);

			// For a local-news module or a sponsored block, the publisher bitmap is preferred. If
			// MediaService returns none, the source name text is shown instead, so exactly one of
			// the two views is visible.
			if (block != null && (BlockUtils.isLocalNewsModule(block) || block.isSponsored())) {
				Bitmap publisherImage = MediaService.loadPublisherMedia(context, content);
				if (publisherImage != null) {
					articleViewHolder.contentSourceImage.setImageBitmap(publisherImage);
					articleViewHolder.contentSourceImage.setVisibility(View.VISIBLE);
					articleViewHolder.contentSourceName.setVisibility(View.GONE);
				} else {
					String sourceName = content.getSourceName();
					articleViewHolder.contentSourceName.setText(sourceName);

					articleViewHolder.contentSourceImage.setVisibility(View.GONE);
					articleViewHolder.contentSourceName.setVisibility(View.VISIBLE);
				}
			} else {
				// All other rows hide both source views, which matters because a recycled row may
				// have shown them before.
				articleViewHolder.contentSourceImage.setVisibility(View.GONE);
				articleViewHolder.contentSourceName.setVisibility(View.GONE);
			}

			// The age text from ContentUtils is wrapped in parentheses, so an age string A is
			// shown as (A).
			articleViewHolder.contentAge.setText("(" + ContentUtils.getAge(context, content) + ")");
			articleViewHolder.contentAge.setTextSize(articleListAgeFontSize);
		}

		return convertView;

	}

	public void onResume() {
		// Clears the image worker's exit-early flag so thumbnail loading goes on. Call this from
		// the host's onResume.
		imageWorker.setExitTasksEarly(false);

	}

	public void onPause() {
		// Sets the image worker's exit-early flag. Call this from the host's onPause, paired with
		// onResume.
		imageWorker.setExitTasksEarly(true);

	}

	public List<Block> getBlocks() {
		return blocks;
	}

	/**
	 * Observers are not notified here. The new blocks take effect at the next getView, for example
	 * after setItems.
	 */
	public void setBlocks(List<Block> blocks) {
		this.blocks = blocks;
	}

	public List<Content> getItems() {
		return items;
	}

	public void setItems(List<Content> items) {
		this.items = items;
		// Notifies observers so the attached list redraws with the new items.
		notifyDataSetChanged();
	}

	// /////////////////////////////////////////////////////////////////////////
	// HELPER CLASSES
	// /////////////////////////////////////////////////////////////////////////

	static class BlockViewHolder {
		/**
		 * The cached title view of a divider row, stored in the row's tag.
		 */
		TextView blockName;
	}

	static class ArticleViewHolder {
		/**
		 * The child views of an article row, looked up once at creation and reused when the row is
		 * recycled.
		 */
		LinearLayout articleRowLayout;
		ImageView contentThumbnail;
		TextView contentTitle;
		ImageView arrowImageView;
		RelativeLayout articleHolder;
		ImageView contentSourceImage;
		TextView contentSourceName;
		TextView contentAge;
	}

}
