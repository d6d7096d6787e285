/*
 * Lays out a tablet news list in portrait as one full-width header item followed by rows that each
 * hold two items side by side. The constructor calls setDimensions once, which derives column,
 * padding, picture and font sizes from the visible window width. getCount and getView map list
 * positions to content indices: position 0 is always contents item 0, and every later position is
 * a pair of items. createColumns builds or recycles a row, and outside a video gallery it matches
 * the column heights when only one column, or neither, shows an image. In video gallery mode,
 * video media items replace supported media items and clicks go to VideoClickHandler instead of
 * ItemSelectedHandler.
 */
package com.ap.data;

import android.content.Context;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ap.APUtils;
import com.ap.image.RecycledImageView;
import com.ap.ui.BaseActivity;
import com.garrotor.capi.ContentItem;
import com.garrotor.capi.MediaItem;

import mnn.Android.R;

import si.garratia.inuit.android.ui.StaticTextView;
import si.garratia.inuit.android.ui.Utils;

/**
 * Adapter for the tablet news list (portrait orientation).
 *  
 */
public class NewsListTabletPortraitAdapter extends NewsListAdapterTabletBase {

	/**
	 * Half the visible window width. Each of the two columns in a row gets this width, and the
	 * paddings and picture size are derived from it.
	 */
	private int columnWidth;

	/**
	 * Fixed content height used when neither column in a row has an image: the picture height plus
	 * 50 dip converted with Utils.pixFromDip.
	 */
	private int columnHeight;
	
	/**
	 * Target size of a column image. It fills the column inside its outer and middle padding, and
	 * the same size is requested from the image URL builder.
	 */
	private int pictureWidth;
	private int pictureHeight;
	
	private int paddingLeft;
	private int paddingRight;
	private int paddingMid;
	private int paddingBottom;
	
	private int screenWidth;
	private BaseActivity baseActivity;
	/**
	 * When false, items outside a gallery show their short body text instead of an image.
	 */
	private boolean loadImages;
	
	/**
	 * Items per row after the header. getCount and createTwoColumns both use it to map rows to
	 * content indices, so the two must stay consistent.
	 */
	private int numOfColumns = 2;

	/**
	 * Pixel sizes read from dimension resources in setDimensions. The header variants apply to the
	 * first, full-width item, and the NoImage variants apply to titles shown without a picture.
	 */
	private int fontSize;

	private int fontSizeNoImage;

	private int fontSizeHeader;

	private int fontSizeHeaderNoImage;

	private int fontSizeBody;

	private int fontSizeBodyHeader;

	private int fontSizeCategory;

	private Context context;

	public NewsListTabletPortraitAdapter(Context context, BaseActivity baseActivity, boolean savedContent, boolean isVideoGallery, boolean loadImages, boolean localContent, String groupName) {
		super(baseActivity, savedContent, localContent, groupName, isVideoGallery);
		this.baseActivity = baseActivity;
		this.loadImages = loadImages;
		this.context = context;

		setDimensions(context);
	}

	/**
	 * Example: a visible width of 800 px gives columnWidth 400, padding (int) 29.036 = 29 and
	 * paddingMid (int) 9.56 = 9. pictureWidth is then 400 - 29 - 9 = 362, and pictureHeight is
	 * (int) (362 / 1.795) = 201.
	 */
	private void setDimensions(Context context) {
		Rect rectgle = new Rect();
		// Uses the activity window's visible display frame as the screen width. This runs only
		// from the constructor, so later size changes do not reach these fields.
		baseActivity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rectgle);
		
		screenWidth = rectgle.right - rectgle.left;
		columnWidth = screenWidth / 2;
		int padding = (int) (columnWidth * 0.07259);
		
		paddingLeft = paddingRight = padding;		
		paddingMid = (int) (columnWidth * 0.0239);
		paddingBottom = padding;
		
		pictureWidth  = columnWidth - paddingLeft - paddingMid;
		pictureHeight = (int) (pictureWidth  / 1.795);
		
		columnHeight = pictureHeight + Utils.pixFromDip(50, context);

		fontSize = context.getResources().getDimensionPixelSize(R.dimen.font_size_news_list_header_normal_tablet);
		fontSizeNoImage = context.getResources().getDimensionPixelSize(R.dimen.font_size_news_list_header_normal_tablet_no_image);
		fontSizeHeader = context.getResources().getDimensionPixelSize(R.dimen.font_size_news_list_header_big_tablet);
		fontSizeHeaderNoImage = context.getResources().getDimensionPixelSize(R.dimen.font_size_news_list_header_big_tablet_no_image);
		fontSizeCategory = context.getResources().getDimensionPixelSize(R.dimen.font_size_news_list_category_tablet);
		fontSizeBody = context.getResources().getDimensionPixelSize(R.dimen.font_size_news_list_body_normal_tablet);
		fontSizeBodyHeader = context.getResources().getDimensionPixelSize(R.dimen.font_size_news_list_body_big_tablet);
	}

	@Override
	public int getViewTypeCount() {
		// Two view types keep recycled header views and two-column row views apart; type 0 is
		// given only to position 0.
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		return (position == 0) ? 0 : 1;
	}
	
	@Override
	public int getCount() {
		if (contents.size() == 0) {
			return 0;
		} else {
			// The header takes item 0 alone, and the remaining items fill rows of numOfColumns,
			// rounding up for an odd leftover. Example: 6 items give ceil(5 / 2) + 1 = 4
			// positions, 1 item gives 1 position (the header alone), and an empty list gives 0.
			return (int) (Math.ceil((double) (contents.size() - 1) / numOfColumns) + 1);
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v;
		if (position == 0) {
			v = createFirstItemView(position, convertView);
		} else {
			v = createTwoColumns(position, convertView);
		}
		return v;
	}
	/**
	 * Builds the full-width view for contents item 0. In a gallery the media item comes from the
	 * item's video media items; otherwise it is the supported media item, and it may be null.
	 */
	private View createFirstItemView(int position, View convertView) {
		LoadedContentItem lItem = contents.get(0);
		ContentItem cItem = lItem.getContentItem();
		MediaItem mItem = null;

		if(isVideoGallery){
			mItem = getVideoMediaItem(cItem.getMediaItems()); 
		}else{
			mItem = APUtils.getSupportedMediaItem(cItem);
		}
		
		View v;
		HeaderViewHolder vh;
		// The tag check rejects a convertView that is not a header layout. In that case a fresh
		// header layout is inflated and its views are cached in a HeaderViewHolder.
		if (convertView == null || !(convertView.getTag() instanceof HeaderViewHolder)) {
			v = inflater.inflate(R.layout.news_list_tablet_big_header, null);
			vh = new HeaderViewHolder();

			vh.tvTitle = (TextView) v.findViewById(R.id.textNewsHeader);
			
			vh.tvCategory = (TextView) v.findViewById(R.id.textCategoryNewsHeader);
			vh.tvCategory.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSizeCategory);

			vh.tvBody = (StaticTextView) v.findViewById(R.id.text_item_body);
			vh.tvBody.setTextSize(fontSizeBodyHeader);

			vh.imageView = (RecycledImageView) v.findViewById(R.id.imageNewsHeader);
			vh.imageView.setVideoOverlayView(v.findViewById(R.id.imageOverlayNewsHeader));
			
			v.setTag(vh);
		} else {
			v = convertView;
			vh = (HeaderViewHolder) v.getTag();
		}
        
		// Without a media item the bottom padding is enlarged 1.7 times; for example, 29 px
		// becomes (int) 49.3 = 49.
		if(mItem!=null){
			v.setPadding(paddingLeft, paddingLeft, paddingRight, paddingBottom);
		}else{
			v.setPadding(paddingLeft, paddingLeft, paddingRight, (int)(paddingBottom*1.7));
		}
		
		// The overlay is reset first so a recycled view does not keep a previous item's overlay.
		// It is re-enabled below only in the branches that load an image.
		vh.imageView.setVideoOverlayEnabled(false);

		vh.tvTitle.setText(cItem.getTitle());

		if (!isVideoGallery)
			vh.tvCategory.setText(baseActivity.getString(
					R.string.category_and_date_format, lItem.getSubcategoryName(),
					APUtils.formatDate(cItem.getPubDate(), baseActivity)));


		// The image layout applies when a media item exists and images are enabled, and always in
		// a video gallery. It hides the body text and uses the big header title size with an 8 dip
		// top margin.
		if ((mItem != null && loadImages) || isVideoGallery) {
			vh.imageView.setVisibility(View.VISIBLE);
			vh.tvBody.setText("");
			vh.tvBody.setVisibility(View.GONE);
			vh.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSizeHeader);
			((RelativeLayout.LayoutParams) vh.tvTitle.getLayoutParams()).topMargin = Utils.pixFromDip(8, context);

			if(!isVideoGallery){
				
				// For items with a video the thumbnail URL is the image source; otherwise the
				// media item's own URL is used. The requested image is sized from the screen width
				// and the source dimensions.
				String guid= APUtils.isVideoAvailable(cItem)?mItem.getThumbUrl():mItem.getUrl();
				
				String url = ImageUrls.tabletPortraitBigImage(guid, screenWidth, mItem.getWidth(), mItem.getHeight());
				
				vh.imageView.setVideoOverlayEnabled(isVideo(cItem));
	
				loadImage(vh.imageView, url, IMAGE_REQUEST_LISTENER);
				
			} else if (mItem != null) {
				String url = ImageUrls.tabletPortraitVideoBigImage(mItem.getThumbUrl(), screenWidth);
				
				vh.imageView.setVideoOverlayEnabled(isVideo(cItem));
	
				loadImage(vh.imageView, url, IMAGE_REQUEST_LISTENER);
			}
		} else {
			// Text-only layout: the smaller no-image title size with no top margin, and the short
			// body shown. loadImage gets a null URL and listener before the image view is hidden.
			vh.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSizeHeaderNoImage);
			((RelativeLayout.LayoutParams) vh.tvTitle.getLayoutParams()).topMargin = 0;

			vh.tvBody.setVisibility(View.VISIBLE);

			loadImage(vh.imageView, null, null);
			vh.imageView.setVisibility(View.GONE);
			vh.tvBody.setText(lItem.getShortBody());
		}
		if(!isVideoGallery){
			// Outside a gallery the click handler receives content index 0, the header item.
			v.setOnClickListener(new ItemSelectedHandler(0));
		} else {
			v.setOnClickListener(new VideoClickHandler(baseActivity, cItem, mItem));
		}
		return v;
	}
	
	/**
	 * Fills one two-column row. curFirstPos maps the row position to the left item's content index
	 * as 2 * position - 1: row 1 holds items 1 and 2, and row 2 holds items 3 and 4.
	 */
	private View createTwoColumns(int position, View convertView) {

		int curFirstPos = numOfColumns*position - 1;

		LoadedContentItem lItem = contents.get(curFirstPos);
		ContentItem cItem = lItem.getContentItem();
		
		LoadedContentItem lItem2 = null;
		ContentItem cItem2 = null;
		// The right item exists only while its index is inside contents. When an odd number of
		// items follows the header, the last row has only a left item and every second-item value
		// stays null.
		if(curFirstPos + 1 < contents.size()){
			lItem2 = contents.get(curFirstPos + 1);
			cItem2 = lItem2.getContentItem(); 
		}
		
		String imageUrl2 = null, body1 = null, body2 = null;
		MediaItem mItem = null, mItem2 = null;
		// Outside a gallery an image URL is requested only when loadImages is set, and a null URL
		// means the short body is shown instead. In a gallery the video media item supplies a
		// thumbnail URL and no body is set.
		if (lItem2 != null) {
			if (!isVideoGallery) {
				if (loadImages) {
					imageUrl2 = getItemImageUrl(cItem2);
				}
				if (imageUrl2 == null) {
					body2 = lItem2.getShortBody();
				}
			} else {
				mItem2 = getVideoMediaItem(cItem2.getMediaItems()); 

				if (mItem2 != null) {
					imageUrl2 = getItemImageUrl(mItem2, false);
				}
			}
		}
		
		String imageUrl = null;
		if (lItem != null) {
			if (!isVideoGallery){
				if (loadImages) {
					imageUrl = getItemImageUrl(cItem);
				}
				if (imageUrl == null) {
					body1 = lItem.getShortBody();
				}
			} else {
				mItem = getVideoMediaItem(cItem.getMediaItems()); 

				if (mItem != null) {
					imageUrl = getItemImageUrl(mItem, false);
				}
			}
		}
		
		// curFirstPos is passed as the position, so createColumns indexes contents with it for the
		// left item and with position + 1 for the right. Each category string combines the
		// subcategory name and the formatted publish date.
		return createColumns(convertView, curFirstPos,
				cItem, mItem, cItem.getTitle(),
				body1, baseActivity.getString(
						R.string.category_and_date_format, lItem.getSubcategoryName(),
						APUtils.formatDate(lItem.getContentItem().getPubDate(), baseActivity)),
				imageUrl, 
				cItem2,
				mItem2,
				(lItem2 != null) ? lItem2.getContentItem().getTitle() : null,
				body2, 
				(lItem2 != null) ?
						baseActivity.getString(
								R.string.category_and_date_format, lItem2.getSubcategoryName(),
								APUtils.formatDate(lItem2.getContentItem().getPubDate(), baseActivity)) : null,
				imageUrl2);
	}

	/**
	 * Binds up to two items into a new or recycled row. Outside a gallery it then matches the
	 * content heights of the two columns when only one column, or neither, shows an image.
	 */
	private View createColumns(View convertView, int position, ContentItem cItem, MediaItem mItem, String title1, String body1, String category1, String imageUrl1, ContentItem cItem2, MediaItem mItem2, String title2, String body2, String category2, String imageUrl2) {

		ColumnsViewHolder vh;
		View v = convertView;

		// Only null is checked because this view type is recycled only into views created here and
		// tagged with a ColumnsViewHolder.
		if (v == null) {

			vh = new ColumnsViewHolder();

			v = inflater.inflate(R.layout.news_list_tablet_columns, null);

			vh.leftColumn = (ViewGroup) v.findViewById(R.id.newsLeftColumn);
			vh.rightColumn = (ViewGroup) v.findViewById(R.id.newsRightColumn);

			vh.leftColumnContent = (ViewGroup) v.findViewById(R.id.newsLeftColumnContent);
			vh.rightColumnContent = (ViewGroup) v.findViewById(R.id.newsRightColumnContent);


			// Each column gets outer padding on its screen edge, paddingMid toward the other
			// column and no top padding.
			vh.leftColumn.setPadding(paddingLeft, 0 , paddingMid, paddingBottom);
			vh.rightColumn.setPadding(paddingMid, 0 , paddingRight, paddingBottom);

			View row = inflater.inflate(R.layout.news_list_tablet_item_mid, null);

			vh.tvTitle = (StaticTextView) row.findViewById(R.id.textNewsHeader);
			vh.tvTitle.setTextSize(fontSize);
			vh.tvTitle_withoutImage = (StaticTextView) row.findViewById(R.id.textNewsHeader_withoutImage);
			vh.tvTitle_withoutImage.setTextSize(fontSizeNoImage);

			vh.tvBody = (StaticTextView) row.findViewById(R.id.text_item_body);
			vh.tvBody.setTextSize(fontSizeBody);

			vh.tvCategory = (TextView) row.findViewById(R.id.textCategoryNewsHeader);
			vh.tvCategory.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSizeCategory);


			vh.imageView = (RecycledImageView) row.findViewById(R.id.imageNewsHeader);
			// Image views get a fixed pictureWidth by pictureHeight size, so image slots are the
			// same size in every row.
			ViewGroup.LayoutParams imageLp = vh.imageView.getLayoutParams();
			imageLp.height = pictureHeight;
			imageLp.width = pictureWidth;
			vh.imageView.setVideoOverlayView(row.findViewById(R.id.imageOverlayNewsHeader));
			vh.imageView.setVideoOverlayEnabled(false);

			vh.leftColumnContent.addView(row);
			
			vh.item = row;

			// The right item's layout is inflated only when a second title exists;
			// rightColumnInflated records whether rightColumnContent currently holds it.
			if (title2 != null) {
				row = inflater.inflate(R.layout.news_list_tablet_item_mid, null);

				vh.tvTitle2 = (StaticTextView) row.findViewById(R.id.textNewsHeader);
				vh.tvTitle2.setTextSize(fontSize);
				vh.tvTitle2_withoutImage = (StaticTextView) row.findViewById(R.id.textNewsHeader_withoutImage);
				vh.tvTitle2_withoutImage.setTextSize(fontSizeNoImage);

				vh.tvBody2 = (StaticTextView) row.findViewById(R.id.text_item_body);
				vh.tvBody2.setTextSize(fontSizeBody);

				vh.tvCategory2 = (TextView) row.findViewById(R.id.textCategoryNewsHeader);
				vh.tvCategory2.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSizeCategory);

				vh.imageView2 = (RecycledImageView) row.findViewById(R.id.imageNewsHeader);
				imageLp = vh.imageView2.getLayoutParams();
				imageLp.height = pictureHeight;
				imageLp.width = pictureWidth;
				
				vh.imageView2.setVideoOverlayView(row.findViewById(R.id.imageOverlayNewsHeader));
				vh.imageView2.setVideoOverlayEnabled(false);

				vh.rightColumnContent.addView(row);
				
				vh.rightColumnInflated = true;
				
				vh.item2 = row;
			} else {
				vh.rightColumnInflated = false;
			}
			v.setTag(vh);
		} else {
			vh = (ColumnsViewHolder) v.getTag();

			// Heights are reset to MATCH_PARENT because the height-matching step below may have
			// fixed them for the previous pair of items shown in this view.
			vh.leftColumnContent.getLayoutParams().height = RelativeLayout.LayoutParams.MATCH_PARENT;
			vh.rightColumnContent.getLayoutParams().height = RelativeLayout.LayoutParams.MATCH_PARENT;

			vh.imageView.setVideoOverlayEnabled(false);

			if (vh.rightColumnInflated) {
				vh.imageView2.setVideoOverlayEnabled(false);
			}


			// A view reused from a single-item last row lacks the right item's layout, so it is
			// inflated now in the same way as for a new row.
			if (title2 != null && !vh.rightColumnInflated) {

				View row = inflater.inflate(R.layout.news_list_tablet_item_mid, null);


				vh.tvTitle2 = (StaticTextView) row.findViewById(R.id.textNewsHeader);
				vh.tvTitle2.setTextSize(fontSize);
				vh.tvTitle2_withoutImage = (StaticTextView) row.findViewById(R.id.textNewsHeader_withoutImage);
				vh.tvTitle2_withoutImage.setTextSize(fontSizeNoImage);

				vh.tvBody2 = (StaticTextView) row.findViewById(R.id.text_item_body);
				vh.tvBody2.setTextSize(fontSizeBody);

				vh.tvCategory2 = (TextView) row.findViewById(R.id.textCategoryNewsHeader);
				vh.tvCategory2.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSizeCategory);

				vh.imageView2 = (RecycledImageView) row.findViewById(R.id.imageNewsHeader);
				ViewGroup.LayoutParams imageLp = vh.imageView2.getLayoutParams();
				imageLp.height = pictureHeight;
				imageLp.width = pictureWidth;
				
				vh.imageView2.setVideoOverlayView(row.findViewById(R.id.imageOverlayNewsHeader));
				vh.imageView2.setVideoOverlayEnabled(false);

				vh.rightColumnContent.addView(row);
				
				vh.rightColumnInflated = true;
				
				vh.item2 = row;
			}
		}

		// The no-image title is used only outside a gallery when there is no image URL. In a
		// gallery the image title is used even when the URL is null.
		if (imageUrl1 == null && !isVideoGallery) {
			vh.tvTitle_withoutImage.setText(title1);
			vh.tvTitle_withoutImage.setVisibility(View.VISIBLE);
			vh.tvTitle.setVisibility(View.GONE);
		} else {
			vh.tvTitle.setText(title1);
			vh.tvTitle.setVisibility(View.VISIBLE);
			vh.tvTitle_withoutImage.setVisibility(View.GONE);
		}
		
		if(!isVideoGallery)
			vh.tvCategory.setText(category1);


		if (imageUrl1 != null) {
			vh.imageView.setVisibility(View.VISIBLE);

			vh.tvBody.setText("");
			vh.tvBody.setVisibility(View.GONE);
			
			// The overlay is enabled in a gallery or when the left item has a video; position is
			// the left item's content index.
			vh.imageView.setVideoOverlayEnabled(isVideo(contents.get(position).getContentItem()));

			loadImage(vh.imageView, imageUrl1, IMAGE_REQUEST_LISTENER);

		} else if(!isVideoGallery){
			loadImage(vh.imageView, null, null);
			vh.imageView.setVisibility(View.GONE);
			vh.tvBody.setText(body1);
			vh.tvBody.setVisibility(View.VISIBLE);
		} else {
			loadImage(vh.imageView, null, null);
		}
		
		if(!isVideoGallery){
			// Clicks carry the content index, not the list position; the right item below uses
			// position + 1.
			vh.item.setOnClickListener(new ItemSelectedHandler(position));
		}else{
			vh.item.setOnClickListener(new VideoClickHandler(baseActivity, cItem, mItem));
		}
				
		if (title2 != null) {
			if (imageUrl2 == null && !isVideoGallery) {
				vh.tvTitle2_withoutImage.setText(title2);
				vh.tvTitle2_withoutImage.setVisibility(View.VISIBLE);
				vh.tvTitle2.setVisibility(View.GONE);
			} else {
				vh.tvTitle2.setText(title2);
				vh.tvTitle2.setVisibility(View.VISIBLE);
				vh.tvTitle2_withoutImage.setVisibility(View.GONE);
			}

			if(!isVideoGallery)
				vh.tvCategory2.setText(category2);
			
			if (imageUrl2 != null) {
				vh.imageView2.setVisibility(View.VISIBLE);

				vh.tvBody2.setText("");
				vh.tvBody2.setVisibility(View.GONE);
				
				vh.imageView2.setVideoOverlayEnabled(isVideo(contents.get(position + 1).getContentItem()));

				loadImage(vh.imageView2, imageUrl2, IMAGE_REQUEST_LISTENER);

			} else if(!isVideoGallery){
				vh.imageView2.setImageResource(0);
				vh.imageView2.setVisibility(View.GONE);
				vh.tvBody2.setVisibility(View.VISIBLE);
				// The short body can itself be null, in which case an empty string is shown.
				vh.tvBody2.setText((body2 == null) ? "" : body2);
			} else {
				loadImage(vh.imageView2, null, null);
			}
			
			if(!isVideoGallery){
				vh.item2.setOnClickListener(new ItemSelectedHandler(position + 1));
			} else {
				vh.item2.setOnClickListener(new VideoClickHandler(baseActivity, cItem2, mItem2));
			}
		} else {
			// With no right item the column is emptied and the flag is cleared, so a later reuse
			// of this view inflates the right layout again.
			vh.rightColumnContent.removeAllViews();
			vh.rightColumnInflated = false;
		}
		
		if(!isVideoGallery){
			// Left column text-only, right column with an image: the right content is measured at
			// column width with unlimited height. The left content is fixed to that height, and
			// the left title is trimmed to fit.
			if (imageUrl1 == null && imageUrl2 != null) {
				int measuredwidth = columnWidth - paddingLeft - paddingMid;

				vh.rightColumnContent.measure(MeasureSpec.makeMeasureSpec(measuredwidth, MeasureSpec.AT_MOST), 
						MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));

				int measuredHeight = vh.rightColumnContent.getMeasuredHeight();

				vh.leftColumnContent.getLayoutParams().height = measuredHeight;

				initColumnWithoutImage(vh, measuredwidth, measuredHeight, 0);

			} else if (imageUrl1 != null && imageUrl2 == null && title2 != null) {
				// The mirror case, for a right item that exists but has no image: the right
				// content takes the measured left height and the right title is trimmed.
				int measuredwidth = columnWidth - paddingLeft - paddingMid;

				vh.leftColumnContent.measure(MeasureSpec.makeMeasureSpec(measuredwidth, MeasureSpec.AT_MOST), 
						MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));

				int measuredHeight = vh.leftColumnContent.getMeasuredHeight();

				vh.rightColumnContent.getLayoutParams().height = measuredHeight;

				initColumnWithoutImage(vh, measuredwidth, measuredHeight, 1);

			} else if (imageUrl1 == null && imageUrl2 == null) {

				// Neither column has an image: both are fixed to columnHeight and the left title
				// is trimmed. The right title is trimmed only when a right item exists and its
				// no-image title has text.
				int measuredwidth = columnWidth - paddingLeft - paddingMid;
				int height = columnHeight;

				vh.leftColumnContent.measure(MeasureSpec.makeMeasureSpec(measuredwidth, MeasureSpec.AT_MOST), 
						MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST));
				vh.rightColumnContent.measure(MeasureSpec.makeMeasureSpec(measuredwidth, MeasureSpec.AT_MOST), 
						MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST));

				vh.leftColumnContent.getLayoutParams().height = columnHeight;
				vh.rightColumnContent.getLayoutParams().height = columnHeight;


				initColumnWithoutImage(vh, measuredwidth, height, 0);
				StaticTextView tvTitle2 = vh.tvTitle2_withoutImage;
				if (title2 != null && tvTitle2.getText() != null && tvTitle2.getText().length() > 0) {
					initColumnWithoutImage(vh, measuredwidth, height, 1);
				}
			}
		}
		
		return v;
	}

	/**
	 * Limits the height of the image-less title so that the title and category fit into the given height.
	 */
	private void initColumnWithoutImage(ColumnsViewHolder vh, int measuredwidth, int measuredHeight, int columnWithoutImage) {				
        // Example: with measuredHeight 250 and a category measuring 30, the limit is 220. A title
        // measuring 260 gets a fixed height of 220, while one measuring 180 gets WRAP_CONTENT.
        // Index 0 selects the left column's views, and any other value selects the right column's.
        int widthSpec = MeasureSpec.makeMeasureSpec(measuredwidth, MeasureSpec.AT_MOST);
        int heightSpec = MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.AT_MOST);		
    
        int maxHeight;
        StaticTextView titleWithoutImage;
        TextView category;
		
        if(columnWithoutImage == 0){
            titleWithoutImage = vh.tvTitle_withoutImage;
            category = vh.tvCategory;		
        }else{
        	titleWithoutImage = vh.tvTitle2_withoutImage;
            category = vh.tvCategory2;	
        }
                    
        titleWithoutImage.measure(widthSpec, heightSpec);
        category.measure(widthSpec, heightSpec);
        
        int titleHeight = titleWithoutImage.getMeasuredHeight();
        int categoryHeight = category.getMeasuredHeight();
        maxHeight = measuredHeight - categoryHeight;
            
        if (titleHeight > maxHeight) {
        	titleWithoutImage.getLayoutParams().height = maxHeight;
        } else {
        	titleWithoutImage.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
	}
	
	@Override
	protected String getItemImageUrl(ContentItem cItem) {
		// A null result makes createTwoColumns show the item's body text. Items with a video pass
		// true, so their thumbnail URL is used.
		MediaItem mItem = APUtils.getSupportedMediaItem(cItem);
		
		if(mItem==null)
			return null;
		
		return getItemImageUrl(mItem, APUtils.isVideoAvailable(cItem));
	}
	
	protected String getItemImageUrl(MediaItem mItem, boolean isVideo){
		if(mItem == null)
			return null;
		
		// In a gallery the thumbnail URL is sized to pictureWidth. Otherwise generateUrl gets the
		// source dimensions and the target picture size.
		if(isVideoGallery)
			return ImageUrls.tabletPortraitVideoImage(mItem.getThumbUrl(), pictureWidth);
				
		String guid;
		guid = isVideo?mItem.getThumbUrl():mItem.getUrl();
		
		String url = ImageUrls.generateUrl(guid, 
			 mItem.getWidth(), mItem.getHeight(), pictureWidth, pictureHeight);

		return url;
	}

	@Override
	protected int getPrefetchOffset() {
		return 1;
	}
	
	/**
	 * Caches the views of a two-column row. Fields ending in 2 belong to the right item and are
	 * set once its layout is inflated. item and item2 are the row views that receive click
	 * handlers.
	 */
	private static class ColumnsViewHolder {
		public StaticTextView tvTitle;
		public TextView tvCategory;
		public RecycledImageView imageView;

		public ViewGroup leftColumnContent;
		public ViewGroup rightColumnContent;

		public StaticTextView tvBody;

		public StaticTextView tvTitle2;
		public TextView tvCategory2;
		public RecycledImageView imageView2;
		public StaticTextView tvBody2;
		
        public StaticTextView  tvTitle_withoutImage;
        public StaticTextView tvTitle2_withoutImage;

        public ViewGroup leftColumn;

        public ViewGroup rightColumn;

        public boolean rightColumnInflated;
        
        public View item;
        public View item2;

	}
	/**
	 * Caches the views of the header layout. Its presence as the view's tag marks the view as
	 * reusable by createFirstItemView.
	 */
	private static class HeaderViewHolder {
		public TextView tvTitle;
		public TextView tvCategory;
		public RecycledImageView imageView;

		public StaticTextView tvBody;
	}
}
