/*
 * Lays out a news list for a landscape tablet. The first row is a header: one large item beside
 * one or two smaller ones, or the sole item at full width when the list holds one item; every
 * later row is a grid of up to three items. The constructor works out pixel sizes once from the
 * visible window width, and every row builder reuses them. getCount and getCalculatedPosition turn
 * the flat item list into rows, and getView sends row 0 to the header builders and every other row
 * to the grid builders. Those builders reuse a recycled view when its tag holder has the matching
 * type, then measure the columns and stretch, pad or clip views so that items with and without
 * pictures line up in height.
 */
package com.ap.data;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ap.APUtils;
import com.ap.image.RecycledImageView;
import com.ap.ui.BaseActivity;
import com.garrotor.capi.ContentItem;
import com.garrotor.capi.MediaItem;

import java.util.List;

import mnn.Android.R;

import si.garratia.inuit.android.ui.StaticTextView;
import si.garratia.inuit.android.ui.Utils;

public class NewsListTabletLandscapeAdapter extends NewsListAdapterTabletBase {
	
	/**
	 * Supplies the window frame for sizing, the formatted category strings and the activity passed
	 * to video click handlers.
	 */
	private BaseActivity baseActivity;
	
	/**
	 * True when the first content item has at least one media item, whatever loadImages says.
	 * setContent and addContent set it, and it decides whether the header takes three items or
	 * two, which shifts every later row's start index.
	 */
	private boolean firstItemImageAvailable;
	/**
	 * When false, non-gallery items are built text-only with their body shown, and grid columns
	 * and header columns are forced to equal heights.
	 */
	private boolean loadImages;
	
	/**
	 * Pixel sizes filled in by setDimensions. The font sizes are pixel values read from dimension
	 * resources, and every builder reads the other values without changing them.
	 */
	private int padding,columnWidth,columnHeight, bigPictureWidth, bigPictureHeight, headerLeftColumnWidth, 
	headerRightColumnWidth, fontSize, fontSizeNoImage, 
	fontSizeHeader, fontSizeHeaderNoImage, fontSizeCategory, 
	fontSizeBody, fontSizeBodyHeader, pictureWidth, pictureHeight,
	bigPictureOneItemWidth, bigPictureOneItemHeight;
	
	/**
	 * Column pictures get height = width / MAX_IMAGE_RATIO, and header and single-item pictures
	 * use BIG_MAX_IMAGE_RATIO the same way.
	 */
	private static final double MAX_IMAGE_RATIO = 2.11; 
	private static final double BIG_MAX_IMAGE_RATIO = 1.99;
	/**
	 * FONT_SIZE_RATIO is used only by the static getFontSize, while PADDING_RATIO sets the padding
	 * as a fraction of one column's width.
	 */
	private static final double FONT_SIZE_RATIO = 0.1421;
	private static final double PADDING_RATIO = 0.0734;
	
	public NewsListTabletLandscapeAdapter(Context context, BaseActivity baseActivity, boolean savedContent, boolean isVideoGallery, boolean loadImages, 
			boolean localContent, String groupName) {
		super(baseActivity, savedContent, localContent, groupName ,isVideoGallery);
		
		this.baseActivity = baseActivity;
		this.loadImages = loadImages;
		
		firstItemImageAvailable = false;
				
		// This runs after baseActivity is assigned because setDimensions reads that activity's
		// window, so these sizes reflect the visible frame at construction time.
		setDimensions(context);
	}

	/**
	 * Recomputes the header flag from the new first item after the base class stores the list; an
	 * empty list leaves the flag at its previous value.
	 */
	@Override
	public void setContent(List<LoadedContentItem> contents) {
		super.setContent(contents);
		
		if(this.contents.size() > 0) {
			LoadedContentItem contentItem = this.contents.get(0);
			firstItemImageAvailable = contentItem.getContentItem().getMediaItems().size() > 0;
		}
	}
	
	/**
	 * The flag is recomputed only when the added item is now the sole item, because only the first
	 * item decides the header layout.
	 */
	@Override
	public void addContent(LoadedContentItem item) {
		super.addContent(item);
		
		if (this.contents.size() == 1) {
			if(item.getContentItem().getMediaItems().size() > 0)
				firstItemImageAvailable = true;
			else
				firstItemImageAvailable = false;
		}
	}
	
	/**
	 * Items per grid row. getCount and getCalculatedPosition divide and multiply by it.
	 */
	private int numOfColumns = 3;
	
	/**
	 * Repeats the column and picture geometry of setDimensions from the given activity's visible
	 * frame and scales the picture height. A 1280 px wide frame gives column 426, padding 31,
	 * picture 395 × 187 and font size (int)(187 × 0.1421) = 26.
	 */
	public static int getFontSize(Activity baseActivity) {
		Rect rect = new Rect();
		baseActivity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
		int screenWidth = rect.right - rect.left;
		
		int columnWidth = screenWidth / 3;
		int padding = (int)(columnWidth * PADDING_RATIO);
		
		int pictureWidth =  columnWidth - padding;
		int pictureHeight = (int)(pictureWidth/MAX_IMAGE_RATIO) ;
		
		
		int fontSize = (int)(pictureHeight * FONT_SIZE_RATIO);
		
		return fontSize;
	}
	
	/**
	 * Worked for a 1280 px visible width: column 426, padding (int)(426 × 0.0734) = 31, picture
	 * 395 × (int)(395 / 2.11) = 187, header right 427, header left 1280 − 427 − 62 − 1 = 790, big
	 * picture 790 × 396, single-item picture 1218 × 612. Each int cast truncates.
	 */
	private void setDimensions(Context context) {
		Rect rect = new Rect();
		baseActivity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
		int screenWidth = rect.right - rect.left;
		
		columnWidth = screenWidth / 3; 
		padding = (int)(columnWidth * PADDING_RATIO);
		
		pictureWidth =  columnWidth - padding;
		pictureHeight = (int)(pictureWidth/MAX_IMAGE_RATIO) ;
		
		// Used as the fallback height of a text-only column: a picture's height plus 50 dp of room
		// for the text.
		columnHeight = pictureHeight + Utils.pixFromDip(50, context);
		
		headerRightColumnWidth = columnWidth + 1;
		// The left header column takes what is left after the right column, padding on both sides
		// and one more pixel.
		headerLeftColumnWidth = screenWidth - headerRightColumnWidth - padding*2 - 1;

		bigPictureWidth = headerLeftColumnWidth;
		bigPictureHeight = (int)(bigPictureWidth/BIG_MAX_IMAGE_RATIO) ;
		
		// A lone item spans the whole width less the outer padding set on it in createFirstItem.
		bigPictureOneItemWidth = screenWidth - padding*2;
		bigPictureOneItemHeight = (int)(bigPictureOneItemWidth/BIG_MAX_IMAGE_RATIO) ;
		
		fontSize = context.getResources().getDimensionPixelSize(R.dimen.font_size_news_list_header_normal_tablet);
		fontSizeNoImage = context.getResources().getDimensionPixelSize(R.dimen.font_size_news_list_header_normal_tablet_no_image);
		fontSizeHeader = context.getResources().getDimensionPixelSize(R.dimen.font_size_news_list_header_big_tablet);
		fontSizeHeaderNoImage = context.getResources().getDimensionPixelSize(R.dimen.font_size_news_list_header_big_tablet_no_image);
		fontSizeCategory = context.getResources().getDimensionPixelSize(R.dimen.font_size_news_list_category_tablet);
		fontSizeBody = context.getResources().getDimensionPixelSize(R.dimen.font_size_news_list_body_normal_tablet);
		fontSizeBodyHeader = context.getResources().getDimensionPixelSize(R.dimen.font_size_news_list_body_big_tablet);
	}

	/**
	 * Two recycled view types, matching the two values that getItemViewType returns.
	 */
	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		// Rows 0 to 2 are type 0 when the first item has media or the list is a video gallery, and
		// rows 0 and 1 otherwise; every other position, negatives included, is type 1. Unlike
		// getCount, this test ignores loadImages.
		int result = 0;
		if (firstItemImageAvailable || isVideoGallery) {
			if (position < 0 || position >= 3) {
				result = 1;
			}
		}
		else {
			if (position < 0 || position >= 2) {
				result = 1;
			}
		}
		
		return result;
	}

	@Override
	public int getCount() {
		// A first-item image with image loading on, or the gallery flag, means every row, header
		// included, holds three items: 7 items give ceil(7/3) = 3 rows.
		if (this.contents.size() == 0) {
			return 0;
		}
		else if ((firstItemImageAvailable && loadImages) || isVideoGallery) 
			return (int)Math.ceil(((double)this.contents.size() / (double)numOfColumns));
		else {
			// With a two-item header, the header counts as one row and the rest fill rows of
			// three: 7 items give ceil((7 − 2) / 3) + 1 = 3 rows. Counts of two or fewer are
			// returned unchanged.
			int result = this.contents.size();
			if (result > 2) {
				result-=2;
				result = (int)Math.ceil(((double)result / (double)numOfColumns)) + 1;
			}
			return result;
		}
	}
	
	/**
	 * Maps a row to the index of its first item. With a three-item header row n starts at 3n; with
	 * a two-item header row 0 starts at 0 and row n at 3n-1 (row 1 starts at 2, row 2 at 5). This
	 * uses the same header test as getCount, so the two count the header the same way.
	 */
	private int getCalculatedPosition(int position) {
		if((firstItemImageAvailable && loadImages) || isVideoGallery)
    		return numOfColumns * position;
    	else if(position == 0) 
    		return 0;
    	else
    		return numOfColumns * position - 1;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Row 0 always goes to the header builder; each later row gets up to three items starting
		// at its calculated index.
		int calculatedPosition = getCalculatedPosition(position);
		
		View result;
		if (position == 0) {
			result = createFirstItem(calculatedPosition, convertView);
		}
		else {
			result = createThreeColumns(calculatedPosition, convertView);
		}
	
		return result;
	}
	
	private View createFirstItem(int calculatedPosition, View convertView) {
		View result;
		
		// A single item gets the full-width picture with padding on every side. Its index is 0
		// here because getCalculatedPosition(0) is always 0.
		if (this.contents.size() == 1) {
			LoadedContentItem loadedItem = this.contents.get(calculatedPosition);
			ContentItem cItem = loadedItem.getContentItem();

			MediaItem mItem = null;
			// Video galleries take the video media item and other lists take the supported one;
			// the same choice is made in getMediaItem.
			if (isVideoGallery)
				mItem = getVideoMediaItem(cItem.getMediaItems());
			else
				mItem = APUtils.getSupportedMediaItem(cItem);
						
			String tmpUrl = null;
			int tmpImgWidth = -1, tmpImgHeight = -1;
			
			// Without a media item the URL stays null, so createBigImage shows the body text and
			// hides the picture.
			if (!isVideoGallery) {
				if (mItem != null) {
					tmpUrl = getBigItemImageUrl(mItem);
					tmpImgHeight = mItem.getHeight();
					tmpImgWidth = mItem.getWidth();
				}
			} else {
				if (mItem != null) {
					tmpImgWidth = mItem.getWidth();
					tmpImgHeight = mItem.getHeight();
					tmpUrl = generateBigImageUrl(mItem.getThumbUrl(), tmpImgWidth, tmpImgHeight);
				}
			}
			
			// The category line combines the subcategory name and the formatted publication date
			// in one string resource.
			result = createBigImage(true, calculatedPosition, convertView, cItem.getTitle(), loadedItem.getShortBody(), 
					baseActivity.getString(R.string.category_and_date_format, loadedItem.getSubcategoryName(), 
							APUtils.formatDate(cItem.getPubDate(), baseActivity)), tmpUrl);
			result.setPadding(padding, padding, padding, padding);
			
			// Plain lists open the item by index, while galleries hand the content and its media
			// item to the video handler.
			if (!isVideoGallery)
				result.setOnClickListener(new NewsListAdapterBase.ItemSelectedHandler(calculatedPosition));
			else
				result.setOnClickListener(new NewsListAdapterBase.VideoClickHandler(baseActivity, cItem, mItem));
		}
		else {
			// Sets how many items the header takes. With loadImages and a first-item image (or a
			// gallery) and at least 3 items, it takes 3. With loadImages and a first-item image
			// but only 2 items, it takes 2. Otherwise it takes 2, so a five-item list without a
			// first image gives a header of 2.
			int numberOfTotalColumns = 3;
			if (((loadImages && firstItemImageAvailable) || isVideoGallery) && this.contents.size() >= 3) {
				numberOfTotalColumns = 3;
			} else if ((loadImages && firstItemImageAvailable) || this.contents.size() < 2) {
				numberOfTotalColumns = this.contents.size();
			} else {
				numberOfTotalColumns = 2;
			}

			ContentItem[] cItem = new ContentItem[numberOfTotalColumns];
			MediaItem[] mItem = new MediaItem[numberOfTotalColumns]; 
			String[] title = new String[numberOfTotalColumns],
					body = new String[numberOfTotalColumns],
					category = new String[numberOfTotalColumns],
					image = new String[numberOfTotalColumns];
			int[] originalImageWidth = new int[numberOfTotalColumns];
			int[] originalImageHeight = new int[numberOfTotalColumns];

			// Header items are always the first numberOfTotalColumns entries, since
			// calculatedPosition is 0 for row 0.
			for(int i=0;i<numberOfTotalColumns;i++){
				LoadedContentItem loadedItem = this.contents.get(calculatedPosition + i);

				ContentItem contentItemToUse = loadedItem.getContentItem();
				
				MediaItem mediaItem = null;
				if (isVideoGallery)
					mediaItem = getVideoMediaItem(contentItemToUse.getMediaItems());
				else
					mediaItem = APUtils.getSupportedMediaItem(contentItemToUse);
					
				cItem[i] = contentItemToUse;
				mItem[i] = mediaItem;
				String tmpUrl = null;
				int tmpImgWidth = -1, tmpImgHeight = -1;

				if (!isVideoGallery) {
					if (mediaItem != null) {
						// Index 0 becomes the big left-hand picture and so gets a URL sized for
						// bigPictureWidth × bigPictureHeight; the others get column-sized URLs.
						if (i == 0)
							tmpUrl = getBigItemImageUrl(mediaItem);
						else
							tmpUrl = getItemImageUrl(mediaItem);
						tmpImgWidth = mediaItem.getWidth();
						tmpImgHeight = mediaItem.getHeight();
					}
				} else {
					if (mediaItem != null) {
						tmpImgWidth = mediaItem.getWidth();
						tmpImgHeight = mediaItem.getHeight();
						if (i == 0) 
							tmpUrl = generateBigImageUrl(mediaItem.getThumbUrl(), tmpImgWidth, tmpImgHeight);
						else 
							tmpUrl = generateUrl(mediaItem.getThumbUrl(), tmpImgWidth, tmpImgHeight);
					}
				}

				body[i] = loadedItem.getShortBody();
				title[i] = contentItemToUse.getTitle();
				category[i] = baseActivity.getString(R.string.category_and_date_format, loadedItem.getSubcategoryName(), 
						APUtils.formatDate(contentItemToUse.getPubDate(), baseActivity));
				image[i] = tmpUrl;
				originalImageWidth[i] = tmpImgWidth;
				originalImageHeight[i] = tmpImgHeight;
			}
			// A divider under the header is drawn only when grid rows follow it: more items than the
			// header takes.
			boolean drawBottomBar = this.contents.size() > numberOfTotalColumns;
			result = createHeaderWithColumns(calculatedPosition, convertView, cItem, mItem, title, body, category, 
					image, originalImageWidth, originalImageHeight, drawBottomBar);
		}
		
		return result;
	}
	
	private View createThreeColumns(int calculatedPosition, View convertView) {
		
		// Takes three items, or fewer on the last row. With 7 items and a two-item header, row 2
		// starts at 5 and gets 7 − 5 = 2 items.
		int bottomloop = calculatedPosition + (this.contents.size() - calculatedPosition >= 3 ? 3 : this.contents.size() - calculatedPosition);
		
		int loopCount = bottomloop - calculatedPosition;
		
		// Every array has one slot per item in this row. Slots without a picture keep a null URL
		// and widths of 0.
		ContentItem[] cItem = new ContentItem[loopCount];
		MediaItem[] mItems = new MediaItem[loopCount];
		String[] title = new String[loopCount],
				 body = new String[loopCount],
				 category = new String[loopCount],
				 image = new String[loopCount];
		int[] originalImageWidth = new int[loopCount];
		int[] originalImageHeight = new int[loopCount];
		
		for(int i = calculatedPosition, j = 0; i < bottomloop; i++, j++) {
			LoadedContentItem loadedItem = this.contents.get(i);
			
			ContentItem contentItemToUse = loadedItem.getContentItem();
			
			cItem[j] = contentItemToUse;
			title[j] = contentItemToUse.getTitle();
			category[j] = baseActivity.getString(R.string.category_and_date_format, loadedItem.getSubcategoryName(), 
					APUtils.formatDate(contentItemToUse.getPubDate(), baseActivity));
			
			if (!isVideoGallery) {
				MediaItem mediaItem = null;
				// Without imagesEnabled no media item is looked up, so the column stays text-only
				// even if the item has media.
				if (imagesEnabled)
					mediaItem = getMediaItem(loadedItem.getContentItem());
					
				if(mediaItem != null) {
					image[j] = getItemImageUrl(mediaItem);
					originalImageWidth[j] = mediaItem.getWidth();
					originalImageHeight[j] = mediaItem.getHeight();
					mItems[j] = mediaItem;
				}
				
				body[j] = loadedItem.getShortBody();
			} else {
				// Gallery items always look up their video media and leave the body null, since
				// gallery columns show no body text.
				MediaItem mediaItem = getMediaItem(contentItemToUse);
				if (mediaItem != null) {
					originalImageWidth[j] = mediaItem.getWidth();
					originalImageHeight[j] = mediaItem.getHeight();
					image[j] = generateUrl(mediaItem.getThumbUrl(), originalImageWidth[j], originalImageHeight[j]);
					mItems[j] = mediaItem;
				}
			}
		}
		
		return createColumns(calculatedPosition, convertView, cItem, mItems, title, body, category, image, originalImageWidth, originalImageHeight);
	}
	
	/**
	 * Fills a three-column grid row from parallel arrays with one entry per item, one to three of
	 * them. A recycled row keeps its column holders; it is trimmed or topped up to the new item
	 * count and then refreshed in place. Non-gallery rows are then evened out so that text-only
	 * columns match the height of a column with a picture.
	 */
	private View createColumns(int calculatedPosition, View convertView, ContentItem[] cItem, MediaItem[] mItem, String[] title, String[] body, 
			String[] category, String[] image, int[] orgImgWidth, int[] orgImgHeight) {
		
		View root = null;
		ViewGroup leftColumnContent = null, midColumnContent = null, rightColumnContent = null;
		
		ColumnHolder holder = null;
		boolean createFields = true;
		
		// Only a view built by this method carries a ColumnHolder tag, so header views are never
		// reused here.
		if (convertView != null && convertView.getTag() instanceof ColumnHolder) {
			holder = (ColumnHolder)convertView.getTag();
			root = convertView;
			leftColumnContent = holder.leftColumnContent;
			midColumnContent = holder.midColumnContent;
			rightColumnContent = holder.rightColumnContent;
			
			// Clears heights fixed by an earlier equalization pass so that the measure below
			// starts from content size.
			leftColumnContent.getLayoutParams().height = AbsListView.LayoutParams.WRAP_CONTENT;
			midColumnContent.getLayoutParams().height = AbsListView.LayoutParams.WRAP_CONTENT;
			rightColumnContent.getLayoutParams().height = AbsListView.LayoutParams.WRAP_CONTENT;
			
			// A shorter last row removes the unused columns' children. A row that needs more
			// columns than the recycled one had builds the missing children, which then get
			// refreshed again in the loop below.
			if(title.length == 1) {
				if (midColumnContent != null) 
					midColumnContent.removeAllViews();
				
				if (rightColumnContent != null)
					rightColumnContent.removeAllViews();
				
			} else if(title.length == 2) {
				if (rightColumnContent != null)
					rightColumnContent.removeAllViews();
				
				if (midColumnContent.getChildCount() == 0) {
					View child = createColumnItem(false, 1, calculatedPosition + 1, title[1], body[1], category[1], image[1], orgImgWidth[1], orgImgHeight[1], false);
					holder.items[1] = (ColumnItemHolder)child.getTag();
					midColumnContent.addView(child);
				}
			} else if(title.length == 3) {
				if (midColumnContent.getChildCount() == 0) {
					View child = createColumnItem(false, 1, calculatedPosition + 1, title[1], body[1], category[1], image[1], orgImgWidth[1], orgImgHeight[1], false);
					holder.items[1] = (ColumnItemHolder)child.getTag();
					midColumnContent.addView(child);
				}
				
				if (rightColumnContent.getChildCount() == 0) {
					View child = createColumnItem(false, 2, calculatedPosition + 2, title[2], body[2], category[2], image[2], orgImgWidth[2], orgImgHeight[2], false);
					holder.items[2] = (ColumnItemHolder)child.getTag();
					rightColumnContent.addView(child);
				}
			}
			
			createFields = false;
		}
			
		if (createFields) {
			holder = new ColumnHolder();

			// Fresh rows get fixed column widths and a bottom padding that separates them from the
			// next row.
			View view = inflater.inflate(R.layout.news_list_tablet_landscape_three_columns, null);
			root = view;
			root.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
			root.setPadding(0, 0, 0, padding);
			
			leftColumnContent = (ViewGroup)view.findViewById(R.id.newsLeftColumnContent);
			midColumnContent = (ViewGroup)view.findViewById(R.id.newsMidColumnContent);
			rightColumnContent = (ViewGroup)view.findViewById(R.id.newsRightColumnContent);
			
			leftColumnContent.getLayoutParams().width = columnWidth;
			midColumnContent.getLayoutParams().width = columnWidth;
			rightColumnContent.getLayoutParams().width = columnWidth;
			
			holder.leftColumnContent = leftColumnContent;
			holder.midColumnContent = midColumnContent;
			holder.rightColumnContent = rightColumnContent;
			holder.items = new ColumnItemHolder[3];
			
			// Column i takes item i: index 0 goes left, 1 to the middle and 2 to the right, with
			// at most three.
			for(int i=0, itemsLength = title.length; i < itemsLength && i<3; i++) {
				View child = createColumnItem(false, i, calculatedPosition + i, title[i], body[i], category[i], image[i], orgImgWidth[i], orgImgHeight[i], false);
				
				if (!isVideoGallery)
					child.setOnClickListener(new NewsListAdapterBase.ItemSelectedHandler(calculatedPosition + i));
				else
					child.setOnClickListener(new NewsListAdapterBase.VideoClickHandler(baseActivity, cItem[i], mItem[i]));
				
				holder.items[i] = (ColumnItemHolder) child.getTag();
				
				if(i == 0)
					leftColumnContent.addView(child);
				else if(i == 1)
					midColumnContent.addView(child);
				else
					rightColumnContent.addView(child);
			}
			
			root.setTag(holder);
		
		} else {
			// Refreshes each recycled column in place. Items without a holder are skipped.
			for(int i=0, itemsLength = title.length; i < itemsLength; i++) {
				ColumnItemHolder item = holder.items[i];
				
				if (item != null) {
					item.root.getLayoutParams().height = AbsListView.LayoutParams.WRAP_CONTENT; // reset changed height
					item.imageView.setVideoOverlayEnabled(false); // reset enabled overlay from image

					// Non-gallery items without a shown picture put their title in the no-image
					// title view; galleries always use the title over the picture.
					if (!isVideoGallery && (!loadImages || image[i] == null)) {
						item.tvTitle_withoutImage.setText(title[i]);
					} else {
						item.tvTitle.setText(title[i]);
					}
					
					if (!isVideoGallery) {
						item.root.setOnClickListener(new NewsListAdapterBase.ItemSelectedHandler(calculatedPosition + i));
						item.tvCategory.setText(category[i]);
						// Each branch switches visibility both ways, because a recycled column may
						// have shown the other layout before.
						if(image[i] != null && loadImages) {
							item.tvTitle_withoutImage.setVisibility(View.GONE);
							item.tvTitle.setVisibility(View.VISIBLE);
							item.imageView.setVisibility(View.VISIBLE);

							item.tvBody.setText("");
							item.tvBody.setVisibility(View.GONE);
						} else { 
							//reset
							item.imageView.setImageResource(0);
							item.imageView.setVisibility(View.GONE);

							item.tvTitle_withoutImage.setVisibility(View.VISIBLE);
							item.tvTitle.setVisibility(View.GONE);

							item.tvBody.setText(body[i] != null ? body[i] : "");
							item.tvBody.setVisibility(View.VISIBLE);
						}
					} else {
						item.root.setOnClickListener(new NewsListAdapterBase.VideoClickHandler(baseActivity, cItem[i], mItem[i]));
					}
					
					// The video overlay is set from the item's content before the image loads, so
					// a recycled view never keeps the overlay of its previous item.
					if(loadImages || isVideoGallery) {
						int contentIndex = calculatedPosition + i;
						holder.items[i].imageView.setVideoOverlayEnabled(isVideo(contents.get(contentIndex).getContentItem()));
						loadImage(holder.items[i].imageView, image[i], IMAGE_REQUEST_LISTENER);
					} 
				}
			}
		}
		
		if (!isVideoGallery) {
			boolean forceColumnsForSameHeight = !loadImages; // columns always with same height when loading of images is disabled
			int columnIndexWithImage = -1;

			// Scans the pictures: any missing one forces equal heights, and columnIndexWithImage
			// ends at the last column that has a picture. For [url, null, url] it gives index 2
			// and forces equalization.
			if (!forceColumnsForSameHeight && loadImages) {
				for(int i=0; i < image.length; i++) {
					if(image[i] != null) {
						columnIndexWithImage = i;
					} else {
						forceColumnsForSameHeight = true;
					}
				}
			}

			if (forceColumnsForSameHeight) { // need to set same height for left, mid, and right columns
				// Each column is measured at most one column wide with unlimited height so its
				// natural height can be read below.
				leftColumnContent.measure(MeasureSpec.makeMeasureSpec(columnWidth, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
				midColumnContent.measure(MeasureSpec.makeMeasureSpec(columnWidth, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
				rightColumnContent.measure(MeasureSpec.makeMeasureSpec(columnWidth, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));

				int childHeight;
				// The reference height comes from the column with a picture. When none has one
				// (for instance with images off), it falls back to columnHeight.
				switch (columnIndexWithImage) {
				case 0:
					childHeight = leftColumnContent.getMeasuredHeight();
					break;
				case 1:
					childHeight = midColumnContent.getMeasuredHeight();
					break;
				case 2:
					childHeight = rightColumnContent.getMeasuredHeight();
					break;

				default:
					childHeight = columnHeight;
					break;
				}

				// all children should have same height
				if(image.length >= 1 && (image[0] == null || !loadImages)) { // first item without image
					leftColumnContent.getLayoutParams().height = childHeight;
					initRowWithoutImage(holder.items[0], childHeight, padding, 0, 0, 0);
				}
				if(image.length >= 2 && (image[1] == null || !loadImages)) { // second item without image
					midColumnContent.getLayoutParams().height = childHeight;
					initRowWithoutImage(holder.items[1], childHeight, padding, 0, 0, 0);
				}
				if(image.length >= 3 && (image[2] == null || !loadImages)) { // third item without image
					rightColumnContent.getLayoutParams().height = childHeight;
					initRowWithoutImage(holder.items[2], childHeight, padding, 0, 0, 0);
				}
			} 
		}
	
		return root;
	}
	
	/**
	 * Builds the header: one big item in the left column and the remaining one or two items
	 * stacked on the right. A recycled header is reused only when its right-hand item count
	 * matches. New headers are measured and then balanced in one of several cases, depending on
	 * whether the first item and the right items have pictures.
	 */
	private View createHeaderWithColumns(int pos, View convertView, ContentItem[] cItem, MediaItem[] mItem, String[] title, String[] body, String[] category, String[] image, 
			int[] orgImgWidth, int[] orgImgHeight, boolean horizonalLine) {
		View root = null;
		ViewGroup leftColumnContent,rightColumnContent;
		HeaderWithColumnsHolder holder = null;
		boolean createFields = false;
		
		if(convertView != null && convertView.getTag() instanceof HeaderWithColumnsHolder) {
			holder = (HeaderWithColumnsHolder) convertView.getTag();
			root = convertView;
			
			// holder.items holds the right-hand items, one fewer than the titles. A two-title
			// header needs one and a three-title header needs two, so a mismatch rebuilds the
			// view.
			if ((title.length==2 && holder.items.length >= 2) || (title.length==3 && holder.items.length<2))
				createFields = true;
			
		} else {
			createFields = true;
		}
		
		if (createFields) {
			int i = 0;
			int j = 0;
			
			holder = new HeaderWithColumnsHolder();

			
			root = (ViewGroup)inflater.inflate(R.layout.news_list_tablet_landscape_columns, null);
			root.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
			root.setPadding(padding, padding, padding, padding);  
			holder.root = root;
			
			holder.horizontalLine = root.findViewById(R.id.headerHorizontalLine);
			// The divider's top padding gives the gap between the header content and the line.
			holder.horizontalLine.setPadding(0, padding, 0, 0);
			
			leftColumnContent  = (ViewGroup)root.findViewById(R.id.newsLeftColumnContent);
			rightColumnContent = (ViewGroup)root.findViewById(R.id.newsRightColumnContent);
			
			leftColumnContent.getLayoutParams().width = headerLeftColumnWidth;
			rightColumnContent.getLayoutParams().width = headerRightColumnWidth;
			holder.leftColumnContent = leftColumnContent;
			holder.rightColumnContent = rightColumnContent; 
			
			int columnChildIndex = i;
			// The big view is always built fresh here, since it lives inside the new header.
			View child = createBigImage(false, pos, null, title[i], body[i], category[i], image[i]);
			child.setPadding(0, 0, padding, 0);

			if (!isVideoGallery)
				child.setOnClickListener(new NewsListAdapterBase.ItemSelectedHandler(pos));
			else
				child.setOnClickListener(new NewsListAdapterBase.VideoClickHandler(baseActivity, cItem[columnChildIndex], mItem[columnChildIndex]));
			
			i++;
			
			holder.bigImage = (BigImageHolder)child.getTag();
			leftColumnContent.addView(child);
		
			// The right column gets title.length − 1 items: indices 1 and up map to holder.items 0
			// and up.
			holder.items = new ColumnItemHolder[title.length-1];
			int columnsWithoutImage = 0;
			for(; i < title.length; i++, j++) {
				// pos is passed as i, which works as a content index because the header always
				// starts at item 0.
				child = createColumnItem(true, i, i, title[i], body[i], category[i], image[i], orgImgWidth[i], orgImgHeight[i], true);
				// A text-only right item gets a fixed columnHeight, and the count of such items
				// picks the balancing case below.
				if(image[i] == null) {
					columnsWithoutImage++;
					child.getLayoutParams().height = columnHeight;
				}
				
				if (!isVideoGallery)
					child.setOnClickListener(new NewsListAdapterBase.ItemSelectedHandler(pos + i));
				else
					child.setOnClickListener(new NewsListAdapterBase.VideoClickHandler(baseActivity, cItem[i], mItem[i]));
				
				holder.items[j] = (ColumnItemHolder)child.getTag();
				rightColumnContent.addView(child);
			}
			
			// measure(0, 0) measures with an unspecified size in both directions, so the measured
			// heights below are natural content heights.
			holder.root.measure(0, 0);
			ImageView bigImageView = holder.bigImage.imageView;
			
			// no image loading -> columns same height
			if (!loadImages && !isVideoGallery) {
				leftColumnContent.getLayoutParams().height = columnHeight;
				rightColumnContent.getLayoutParams().height = columnHeight;
				initBigImageWithoutImage(holder.bigImage, columnHeight);
				initRowWithoutImage(holder.items[0], columnHeight, padding, padding, 0, 0);
			} 
			else if (firstItemImageAvailable && columnsWithoutImage==0 && holder.items.length > 0) { // big image item and all right columns have images
				int leftHeight = holder.leftColumnContent.getMeasuredHeight();
				int rightHeight = holder.rightColumnContent.getMeasuredHeight();
				
				int diff = Math.abs(rightHeight - leftHeight);
				if (leftHeight < rightHeight) {
					ViewGroup.LayoutParams params = bigImageView.getLayoutParams();
					int newHeight = bigImageView.getMeasuredHeight() + diff;
					params.height = newHeight;
				}
				else if (rightHeight < leftHeight && holder.items.length==2) {
					ColumnItemHolder item = holder.items[1];
					item.root.setPadding(item.root.getPaddingLeft(), item.root.getPaddingTop() + diff, 
							item.root.getPaddingRight(), item.root.getPaddingBottom());
				}
			}
			else if (firstItemImageAvailable && columnsWithoutImage==1) { // big image item with image, one right column without image
				int leftColumnHeight = holder.leftColumnContent.getMeasuredHeight();
				int columnByHeight_withImageHeight = columnHeight;
				int columnByHeight_withImageIndex = -1;
				
				for(i=0; i< holder.items.length ; i++) {
					ColumnItemHolder item = holder.items[i]; 
					if (item.imageView.getVisibility() == View.VISIBLE) {
						columnByHeight_withImageHeight = item.root.getMeasuredHeight();
						columnByHeight_withImageIndex = i;
						break;
					}
				}
				
				for(i=0; i< holder.items.length ; i++) {
					ColumnItemHolder item = holder.items[i]; 
					if (item.imageView.getVisibility() == View.VISIBLE)
						continue;
					
					if (columnByHeight_withImageIndex == 0) { // left position has height of first item
						initRowWithoutImage(item, columnByHeight_withImageHeight, padding, padding, 0, 0);						
					}
					else { // other position has height of first item
						initRowWithoutImage(item, columnByHeight_withImageHeight, padding, padding, padding, 0);
					}
					
					break;
				}
				
				// Measured again because the text-only item's height has just changed, and the
				// columns are then balanced as in the case above.
				holder.root.measure(0, 0);
				int rightRowHeight = holder.rightColumnContent.getMeasuredHeight();
				int diff = Math.abs(rightRowHeight - leftColumnHeight);
				
				if (leftColumnHeight < rightRowHeight) {
					ViewGroup.LayoutParams params = bigImageView.getLayoutParams();
					int newHeight = bigImageView.getMeasuredHeight() + diff;
					params.height = newHeight;
				}
				else if (rightRowHeight < leftColumnHeight && holder.items.length > 1) {
					ColumnItemHolder item = holder.items[1];
					item.root.setPadding(item.root.getPaddingLeft(), item.root.getPaddingTop() + diff, 
							item.root.getPaddingRight(), item.root.getPaddingBottom());
				}
			} 
			else if (firstItemImageAvailable && columnsWithoutImage > 1)  { // right columns have ONLY texts
				// Two text-only right items split the left height: a 500 px left column gives each
				// item 250.
				int itemHeight = holder.leftColumnContent.getMeasuredHeight() / 2;
				for(i=0; i< holder.items.length ; i++) {
					holder.items[i].root.getLayoutParams().height = itemHeight;
					initRowWithoutImage(holder.items[i], itemHeight, padding, padding, 0, 0);
				}
			}
			else if (!firstItemImageAvailable && columnsWithoutImage == 0 && holder.items.length > 0) { // right columns have images
				int rightColumnHeight = holder.rightColumnContent.getMeasuredHeight();
				holder.leftColumnContent.getLayoutParams().height = rightColumnHeight;
				initBigImageWithoutImage(holder.bigImage, rightColumnHeight);
			}
			else if (!firstItemImageAvailable && columnsWithoutImage > 0) { // some right columns don't have images
				holder.leftColumnContent.getLayoutParams().height = columnHeight;
				holder.rightColumnContent.getLayoutParams().height = columnHeight;
				initBigImageWithoutImage(holder.bigImage, columnHeight);
				initRowWithoutImage(holder.items[0], columnHeight, padding, padding, 0, 0);
			}

			// The divider shows only when grid rows follow the header, as decided by the caller.
			if (horizonalLine)
				holder.horizontalLine.setVisibility(View.VISIBLE);
			else
				holder.horizontalLine.setVisibility(View.GONE);
			root.setTag(holder);
		
		} else {
			int i = 0;
			int j = 0;
			
			// The recycled path updates texts, listeners and images but keeps each view's size and
			// visibility from when it was built.
			holder.bigImage.tvTitle.setText(title[i]);
			holder.bigImage.imageView.setVideoOverlayEnabled(false);
			
			if (!isVideoGallery) {
				holder.bigImage.tvCategory.setText(category[i]);
				holder.bigImage.tvBody.setText(body[i] != null ? body[i] : "");
			}

			// Index 0 here matches pos, because the header always starts at content index 0.
			if (!isVideoGallery)
				holder.bigImage.root.setOnClickListener(new NewsListAdapterBase.ItemSelectedHandler(i));
			else
				holder.bigImage.root.setOnClickListener(new NewsListAdapterBase.VideoClickHandler(baseActivity, cItem[i], mItem[i]));
			
			i++;
			
			if (horizonalLine)
				holder.horizontalLine.setVisibility(View.VISIBLE);
			else
				holder.horizontalLine.setVisibility(View.GONE);
			
			if(loadImages || isVideoGallery) {
				int cIndex = pos + i - 1; // minus 1 because the first array item is not in 'items' array
				holder.bigImage.imageView.setVideoOverlayEnabled(isVideo(contents.get(cIndex).getContentItem()));
				loadImage(holder.bigImage.imageView, image[i-1], IMAGE_REQUEST_LISTENER);
			}
			
			// Right-hand item j shows title i = j + 1. The content index for its video overlay is
			// i, which holds because the header starts at 0.
			for(; i < title.length; i++, j++) {
				holder.items[j].imageView.setVideoOverlayEnabled(false);
				if(image[i] != null && (loadImages || isVideoGallery)) {
					holder.items[j].imageView.setVideoOverlayEnabled(isVideo(contents.get(i).getContentItem()));
					loadImage(holder.items[j].imageView, image[i], IMAGE_REQUEST_LISTENER);
				} 
				
				holder.items[j].tvTitle.setText(title[i]);
				holder.items[j].tvTitle_withoutImage.setText(title[i]);
				
				if (!isVideoGallery) {
					holder.items[j].tvCategory.setText(category[i]);
					holder.items[j].root.setOnClickListener(new NewsListAdapterBase.ItemSelectedHandler(i));
				} else {
					holder.items[j].root.setOnClickListener(new NewsListAdapterBase.VideoClickHandler(baseActivity, cItem[i], mItem[i]));
				}
			}
		}
		
		return root;
	}
	
	/**
	 * Clips the big title so that title plus category fit in the given height. For height 300 and
	 * a category 40 tall, a taller title is cut to 260.
	 */
	private void initBigImageWithoutImage(BigImageHolder item, int height) {
		// width of text can't be larger than defined width
		int measureSpecsW = MeasureSpec.makeMeasureSpec(bigPictureWidth, MeasureSpec.AT_MOST);
		int measureSpecsH = MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST);
		item.tvTitle.measure(measureSpecsW, measureSpecsH);
		item.tvCategory.measure(measureSpecsW, measureSpecsH);
		
		int titleHeight = item.tvTitle.getMeasuredHeight();
		int availableSpace = height - item.tvCategory.getMeasuredHeight();
				
		// max lines of text can't be larger than defined height
		if ( titleHeight > availableSpace) {
			item.tvTitle.getLayoutParams().height = availableSpace;
		}
	}
	
	/**
	 * Gives a text-only column item a fixed height and clips its title so the title plus the
	 * category fit. The text is measured at the right header column's width, columnWidth + 1, less
	 * the side paddings, even when the item is in a grid row.
	 */
	private void  initRowWithoutImage(ColumnItemHolder item, int height, int paddingLeft, int paddingRight, int paddingTop, int paddingBottm) {
		item.root.getLayoutParams().height = height;
		
		// width of text can't be larger than defined width
		int measureSpecsW = MeasureSpec.makeMeasureSpec(headerRightColumnWidth - paddingLeft - paddingRight, MeasureSpec.AT_MOST);
		int measureSpecsH = MeasureSpec.makeMeasureSpec(height - paddingTop - paddingBottm, MeasureSpec.AT_MOST);
		item.tvTitle_withoutImage.measure(measureSpecsW, measureSpecsH);
		item.tvCategory.measure(measureSpecsW, measureSpecsH);
		
		int titleHeight = item.tvTitle_withoutImage.getMeasuredHeight();
		// Only the category height is subtracted here; the paddings narrow the measure spec but
		// not this limit.
		int availableSpace = height - item.tvCategory.getMeasuredHeight();
				
		// max lines of text can't be larger than defined height
		if ( titleHeight > availableSpace) {
			item.tvTitle_withoutImage.getLayoutParams().height = availableSpace;
		}
	}

	/**
	 * Inflates one column item and fills it. pos must be a valid content index, because it is used
	 * to look up the video overlay when images load. Padding depends on placement: stacked header
	 * items get left padding, plus half padding on top from the third column on, while grid
	 * columns get outer padding on their outside edge and half padding on both sides of the middle
	 * one.
	 */
	private View createColumnItem(boolean header, int column, int pos, String title, String body, String category, String imageUrl, int orgImgWidth, int orgImgHeight, boolean bigHeaderColumn) {

		RelativeLayout.LayoutParams viewParam;
		
		View view = inflater.inflate(R.layout.news_list_tablet_item_mid, null);

		viewParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		view.setLayoutParams(viewParam);
		
		if (header) {
			if (column <= 1)
				view.setPadding(padding, 0, 0, 0);
			else
				view.setPadding(padding, padding / 2, 0, 0);
		} else {
			if (column == 0)
				view.setPadding(padding, 0, 0, 0);
			else if (column == 1)
				view.setPadding(padding / 2, 0, padding / 2, 0);
			else if (column == 2)
				view.setPadding(0, 0, padding, 0);
		}

		ColumnItemHolder viewHolder = new ColumnItemHolder();
		viewHolder.root = view;
		viewHolder.tvTitle = (StaticTextView) view.findViewById(R.id.textNewsHeader);
		// StaticTextView's setTextSize takes pixels, as getDimensionPixelSize gives them; the
		// category is a TextView and so names the pixel unit.
		viewHolder.tvTitle.setTextSize(fontSize);
		viewHolder.tvTitle_withoutImage = (StaticTextView) view.findViewById(R.id.textNewsHeader_withoutImage);
		viewHolder.tvTitle_withoutImage.setTextSize(fontSizeNoImage);
		viewHolder.tvBody = (StaticTextView) view.findViewById(R.id.text_item_body);
		viewHolder.tvBody.setTextSize(fontSizeBody);
		viewHolder.tvCategory = (TextView) view.findViewById(R.id.textCategoryNewsHeader);
		viewHolder.tvCategory.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSizeCategory);
		viewHolder.imageView = (RecycledImageView) view.findViewById(R.id.imageNewsHeader);

		ViewGroup.LayoutParams imageParams = viewHolder.imageView.getLayoutParams();
		// Every column picture gets the fixed pictureWidth × pictureHeight box that the URLs from
		// generateUrl are sized for.
		imageParams.height = pictureHeight;
		imageParams.width = pictureWidth;

		viewHolder.imageView.setVideoOverlayView(view.findViewById(R.id.imageOverlayNewsHeader));
		viewHolder.imageView.setVideoOverlayEnabled(false);

		//set text to text views
		if (imageUrl != null && loadImages || isVideoGallery) {
			viewHolder.tvTitle.setText(title);
		}
		else { //without image
			viewHolder.tvTitle_withoutImage.setText(title);
		}

		if (!isVideoGallery)
			viewHolder.tvCategory.setText(category);

		if (!isVideoGallery) {
			if (imageUrl != null && loadImages) {
				viewHolder.tvTitle.setVisibility(View.VISIBLE);
				viewHolder.tvTitle_withoutImage.setVisibility(View.GONE);
				viewHolder.tvTitle.setTextSize(fontSize);
				viewHolder.imageView.setVisibility(View.VISIBLE);

				viewHolder.tvBody.setText("");
				viewHolder.tvBody.setVisibility(View.GONE);
			} else {
				viewHolder.imageView.setImageResource(0);
				viewHolder.imageView.setVisibility(View.GONE);

				viewHolder.tvTitle.setVisibility(View.GONE);
				viewHolder.tvTitle_withoutImage.setVisibility(View.VISIBLE);

				viewHolder.tvBody.setText(body == null ? "" : body);
				viewHolder.tvBody.setVisibility(View.VISIBLE);
			}
		}
		// load image
		if (loadImages || isVideoGallery) {
			// Loads even a null URL when images are on, leaving the call to handle a missing
			// picture.
			viewHolder.imageView.setVideoOverlayEnabled(isVideo(contents.get(pos).getContentItem()));
			loadImage(viewHolder.imageView, imageUrl, IMAGE_REQUEST_LISTENER);
			
		} 

		view.setTag(viewHolder);

		return view;
	}
	
	/**
	 * Builds or refreshes the big item view. oneItemOnly selects the full-width picture size used
	 * when the list has one item; otherwise the header-left size is used. The title font size is
	 * chosen only when the view is inflated, from whether this item has a picture then.
	 */
	private View createBigImage(boolean oneItemOnly, int pos, View convertView, String title, String body, String category, String imageUrl) {
		View view = convertView;
		BigImageHolder viewHolder = null;
		
		if(convertView != null && convertView.getTag() instanceof BigImageHolder) {
			viewHolder = (BigImageHolder) view.getTag();
		}else {
			viewHolder = new BigImageHolder();
			view = inflater.inflate(R.layout.news_list_tablet_landscape_big_header, null);
			
			viewHolder.root = view;
			viewHolder.tvTitle = (StaticTextView)view.findViewById(R.id.textNewsHeader);
			
			if (imageUrl != null && loadImages) {
				viewHolder.tvTitle.setTextSize(fontSizeHeader);
			}
			else {
				viewHolder.tvTitle.setTextSize(fontSizeHeaderNoImage);
			}
			
			viewHolder.tvBody = (StaticTextView)view.findViewById(R.id.text_item_body);
			viewHolder.tvBody.setTextSize(fontSizeBodyHeader);
			viewHolder.tvCategory = (TextView)view.findViewById(R.id.textCategoryNewsHeader);
			viewHolder.tvCategory.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSizeCategory);
			viewHolder.imageView = (RecycledImageView)view.findViewById(R.id.imageNewsHeader);
			viewHolder.imageView.setVideoOverlayView(view.findViewById(R.id.imageOverlayNewsHeader));
			
			view.setTag(viewHolder);
		}
		
		// Cleared first so a reused view does not keep an earlier item's video overlay while the
		// new image loads.
		viewHolder.imageView.setVideoOverlayEnabled(false);
		viewHolder.tvTitle.setText(title);
		if (!isVideoGallery) {
			viewHolder.tvCategory.setText(category);
			if (imageUrl != null && loadImages) {
				viewHolder.tvBody.setText("");
				viewHolder.tvBody.setVisibility(View.GONE);
				viewHolder.imageView.setVisibility(View.VISIBLE);
			}
			else {
				viewHolder.tvBody.setText(body == null ? "" : body);
				viewHolder.tvBody.setVisibility(View.VISIBLE);
				viewHolder.imageView.setVisibility(View.GONE);
			}
		}

		if(!oneItemOnly) {
			viewHolder.imageView.getLayoutParams().width = bigPictureWidth;
			viewHolder.imageView.getLayoutParams().height = bigPictureHeight;
		} else {
			viewHolder.imageView.getLayoutParams().width = bigPictureOneItemWidth;
			viewHolder.imageView.getLayoutParams().height = bigPictureOneItemHeight;
		}
		
		if (loadImages || isVideoGallery) {
			viewHolder.imageView.setVideoOverlayEnabled(isVideo(contents.get(pos).getContentItem()));
			loadImage(viewHolder.imageView, imageUrl, IMAGE_REQUEST_LISTENER);
		}
		
		return view;
	}
	
	/**
	 * Tag of a header row. items holds the right-hand column items, and its length decides whether
	 * a recycled header can be reused.
	 */
	private static class HeaderWithColumnsHolder {
		public View root;
		public BigImageHolder bigImage;
		public ColumnItemHolder[] items;
		public View horizontalLine;
		public ViewGroup leftColumnContent;
		public ViewGroup rightColumnContent;
	}
	
	/**
	 * Views of one column item; exactly one of the two title views is visible, depending on
	 * whether a picture shows.
	 */
	private static class ColumnItemHolder {
		public View root;
		public StaticTextView tvTitle, tvTitle_withoutImage, tvBody;
		public TextView tvCategory;
		public RecycledImageView imageView;
	}
	
	/**
	 * Tag of a grid row. items always has three slots, whatever the item count.
	 */
	private static class ColumnHolder {
		public ColumnItemHolder[] items;
		
		public ViewGroup leftColumnContent;
		public ViewGroup midColumnContent;
		public ViewGroup rightColumnContent;		
	}
	
	/**
	 * Views of the big header item or of the single full-width item.
	 */
	private static class BigImageHolder {
		public View root;
		public StaticTextView tvTitle;
		public StaticTextView tvBody;
		public TextView tvCategory;
		public RecycledImageView imageView;
	}
	
	/**
	 * Applies the same media choice as the row builders: the video item in galleries and the
	 * supported item otherwise. It returns null when none is found.
	 */
	private MediaItem getMediaItem(ContentItem contentItem) {
		MediaItem result = null;
		if (isVideoGallery)
			result = getVideoMediaItem(contentItem.getMediaItems());
		else
			result = APUtils.getSupportedMediaItem(contentItem);
			
		return result;
	}
	
	/**
	 * Asks for a URL fitted to the column picture box, passing the source size, which is -1 or 0
	 * when unknown.
	 */
	private String generateUrl (String originalUrl, int orgImgWidth, int orgImgHeight) {
		return ImageUrls.generateUrl(originalUrl, orgImgWidth, orgImgHeight, pictureWidth, pictureHeight);
	}
	
	/**
	 * Same as generateUrl but fitted to the header's big picture box.
	 */
	private String generateBigImageUrl (String originalUrl, int orgImgWidth, int orgImgHeight) {
		return ImageUrls.generateUrl(originalUrl, orgImgWidth, orgImgHeight, bigPictureWidth, bigPictureHeight);
	}

	/**
	 * Lets the base class compute column-sized URLs with this adapter's media choice and sizes,
	 * for example for prefetching.
	 */
	@Override
	protected String getItemImageUrl(ContentItem contentItem) {
		MediaItem mInfo = getMediaItem(contentItem);
		return getItemImageUrl(mInfo);
	}

	private String getBigItemImageUrl(MediaItem mInfo) {
		String url = null;
		url = getOriginalItemUrl(mInfo);
		return url != null ? generateBigImageUrl(url, mInfo.getWidth(), mInfo.getHeight()) : null;
	}
	
	private String getItemImageUrl(MediaItem mInfo) {
		String url = null;
		url = getOriginalItemUrl(mInfo);
		return url != null ? generateUrl(url, mInfo.getWidth(), mInfo.getHeight()) : null;
	}
	
	/**
	 * Prefers the thumbnail URL and falls back to the full URL; a null media item gives null.
	 */
	private String getOriginalItemUrl(MediaItem mInfo) {
		String url = null;
		if(mInfo == null)
			url = null;
		else {
			url = mInfo.getThumbUrl();
			if(url == null)
				url = mInfo.getUrl();
		}
		return url;
	}

	@Override
	protected int getPrefetchOffset() {
		// The base class's prefetch offset is fixed here at 3, the same as the items in a grid
		// row.
		return 3;
	}

}
