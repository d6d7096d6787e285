/*
 * Binds news items into phone list rows in two layouts: a two-column row with title, category/date
 * and a sized thumbnail when image loading is on and the item has media items, otherwise a
 * text-only row. Column, padding and picture sizes are computed once from the visible window width
 * at construction. They are reused for each row and for the image URL requested through
 * ImageUrls.generateUrl. getItemViewType and getView make the same layout choice, so list
 * recycling hands each row a view of the matching kind.
 */
package com.ap.data;

import android.content.res.Resources;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.ap.APUtils;
import com.ap.Fonts;
import com.ap.image.RecycledImageView;
import com.ap.ui.BaseActivity;
import com.garrotor.capi.ContentItem;
import com.garrotor.capi.MediaItem;

import java.util.List;

import mnn.Android.R;

import si.garratia.inuit.android.ui.StaticTextView;
import si.garratia.inuit.android.ui.Utils;

/**
 * List adapter for phone presenting news items.
 */
public class NewsListAdapterPhone extends NewsListAdapterBase {

	/**
	 * Together with a non-empty media list, decides whether an item gets the image layout.
	 */
	private boolean loadImages;

	private LayoutInflater inflater;
	private BaseActivity activity;
	private int pictureWidth;
	private int pictureHeight;
	private int titleSize;
	private int categorySize;
	private int leftColumnWidth;
	private int rightColumnWidth;
	private int paddingSide;
	private int paddingBottom;

	/**
	 * if loadImages is true, items with media items are shown with an image
	 */
	public NewsListAdapterPhone(BaseActivity activity, boolean savedContent, boolean loadImages,
			boolean localContent, String storageImageGroup) {
		super(activity, savedContent, localContent, storageImageGroup);

		this.loadImages = loadImages;
		this.inflater = LayoutInflater.from(activity);
		this.activity = activity;

		// Must run after activity is assigned, since it reads the activity's window and resources.
		setDimensions();
	}
	
	private void setDimensions() {
		// get window width
		Rect r = new Rect();
		Window window = activity.getWindow();
		window.getDecorView().getWindowVisibleDisplayFrame(r);
		// Width of the visible display frame, measured only here, so later size changes are not
		// picked up.
		int viewWidth = r.right - r.left;

		// calculate items width
		leftColumnWidth = (int) (viewWidth * 0.58);
		// For a visible width of 1080: left column 626 (0.58 share, truncated), right 454; with
		// paddingSide 8 the picture is 438 wide and 331 high (438/1.32 = 331.8).
		rightColumnWidth = viewWidth - leftColumnWidth;
		paddingSide = Utils.pixFromDip(8, activity);
		// Bottom padding is three times the side padding.
		paddingBottom = paddingSide * 3;

		// calculate image width and height
		pictureWidth = rightColumnWidth - 2 * paddingSide;
		pictureHeight = (int) (pictureWidth / 1.32);

		Resources resources = activity.getResources();
		titleSize = resources.getDimensionPixelSize(R.dimen.font_size_news_list_header_phone);
		categorySize = resources.getDimensionPixelSize(R.dimen.font_size_news_list_category_phone);
	}

	@Override
	public int getCount() {
		return contents.size();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		
		LoadedContentItem item = (LoadedContentItem)getItem(position);
		ContentItem contentItem = item.getContentItem();		
		List<MediaItem> pictures = contentItem.getMediaItems();		
		// Assumes getMediaItems() never returns null; an empty list selects the text-only layout.
		boolean images = pictures.size() > 0;
						
		if(images && loadImages) {
			
			WithImageViewHolder vh = null;
			
			// A recycled view is reused only if its tag holds the matching holder; otherwise a
			// fresh row is inflated, configured once, and its holder stored in the tag.
			if(v != null && v.getTag() instanceof WithImageViewHolder) {
				vh = (WithImageViewHolder)v.getTag();
			} else {				
				vh = new WithImageViewHolder();			
				v = inflater.inflate(R.layout.news_list_item, null);
								
				// configure left column
				v.findViewById(R.id.rlNewsItemLeft).getLayoutParams().width = leftColumnWidth;
				v.findViewById(R.id.rlNewsItemLeft).setPadding(0, 0, paddingSide, 0);
				
				// configure right column
				v.findViewById(R.id.rlNewsItemRight).getLayoutParams().width = rightColumnWidth;
				
				// set text title
				vh.title = (StaticTextView)v.findViewById(R.id.newsTextViewTitle);
				vh.title.setTextSize(titleSize);
				vh.title.setCustomTypeface(Fonts.getTimeline());
				
				// set text category
				vh.category = (TextView)v.findViewById(R.id.newsTextViewCategory);
				// Category size is given in raw pixels, matching getDimensionPixelSize.
				vh.category.setTextSize(TypedValue.COMPLEX_UNIT_PX, categorySize);
				
				// set image
				vh.image = (RecycledImageView) v.findViewById(R.id.newsImage);
				vh.image.getLayoutParams().width = pictureWidth;
				vh.image.getLayoutParams().height = pictureHeight;

				// set video overlay view
				vh.image.setVideoOverlayView(v.findViewById(R.id.newsImageVideoOverlay));			
				v.setTag(vh);
			}
			
			// configure all views based on view holder
			
			// outer padding
			if(position == 0) {
				// Padding is reset on each bind because a recycled view may have been the first
				// row, which alone gets top padding.
				v.setPadding(paddingSide, paddingSide, paddingSide, paddingBottom);
			} else {
				v.setPadding(paddingSide, 0, paddingSide, paddingBottom);
			}
			
			// set title
			vh.title.setText(item.getContentItem().getTitle());
			
			// set category and publishing date
			vh.category.setText(activity.getString(R.string.category_and_date_format, item.getSubcategoryName(), APUtils.formatDate(contentItem.getPubDate(), activity)));
			
			// set video overlay view							
			vh.image.setVideoOverlayEnabled(false);
			vh.image.setVideoOverlayEnabled(APUtils.isVideoAvailable(contentItem));			

			// Loads only if images are enabled on the base adapter; the first such call also
			// starts prefetch from offset 0.
			loadImage(vh.image, getItemImageUrl(contentItem), IMAGE_REQUEST_LISTENER);						
		} else {
			
			WithoutImageViewHolder vh = null;
			
			if(v != null && v.getTag() instanceof WithoutImageViewHolder) {
				vh = (WithoutImageViewHolder)v.getTag();
			} else {
				vh = new WithoutImageViewHolder();		
				v = inflater.inflate(R.layout.news_list_item_without_image, null);
				
				// configure all views in this layout
				
				// outer padding
				v.setPadding(paddingSide, 0, paddingSide, paddingBottom);
								
				// set text title
				vh.title = (StaticTextView)v.findViewById(R.id.newsTextViewTitle);
				vh.title.setTextSize(titleSize);
				vh.title.setCustomTypeface(Fonts.getTimeline());
				
				// set text category
				vh.category = (TextView)v.findViewById(R.id.newsTextViewCategory);
				vh.category.setTextSize(TypedValue.COMPLEX_UNIT_PX, categorySize);
				v.setTag(vh);
			}
			
			// outer padding
			if(position == 0) {
				// Same first-row rule as the image layout, reapplied because the padding set at
				// inflation may be stale.
				v.setPadding(paddingSide, paddingSide, paddingSide, paddingBottom);
			} else {
				v.setPadding(paddingSide, 0, paddingSide, paddingBottom);
			}
			
			// set title
			vh.title.setText(contentItem.getTitle());
			
			// set category and publishing date
			vh.category.setText(activity.getString(R.string.category_and_date_format, item.getSubcategoryName(), APUtils.formatDate(contentItem.getPubDate(), activity)));									
		}
		
		// A new handler per bind captures the current position, so a recycled view does not open
		// its previous item.
		v.setOnClickListener(new ItemSelectedHandler(position));
		
		return v;
	}
	

	@Override
	public int getViewTypeCount() {
		// view for with and without images
		return 2;
	}

	@Override
	public int getItemViewType(int position) {

		if(loadImages) {
			
			LoadedContentItem item = (LoadedContentItem)getItem(position);		
			// Must mirror the branch in getView: 1 for the image layout, 0 for text-only, both
			// below getViewTypeCount's 2.
			return item.getContentItem().getMediaItems().size() > 0 ? 1 : 0;
		} else {					
			return 0;
		}
	}	

	/**
	 * for phone prefetch starts at the beginning of the list
	 */
	@Override
	protected int getPrefetchOffset() {
		return 0;
	}

	@Override
	protected String getItemImageUrl(ContentItem content) {
		// Video items use the thumbnail URL, photos the image URL; either is sized to the picture
		// box, and null comes back when no supported media item exists.
		MediaItem mItem = APUtils.getSupportedMediaItem(content);
		if (mItem != null) {
			String imgUrl = APUtils.isVideoAvailable(content) ? mItem.getThumbUrl() : mItem.getUrl();
			imgUrl = ImageUrls.generateUrl(imgUrl, mItem.getWidth(), mItem.getHeight(),
					pictureWidth, pictureHeight);
			return imgUrl;
		} else {
			return null;
		}
	}

	private static class WithImageViewHolder {
		public StaticTextView title;
		public RecycledImageView image;
		public TextView category;
	}	

	private static class WithoutImageViewHolder {
		public StaticTextView title;
		public TextView category;
	}
	
}
