package com.ap.data;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;

import com.ap.APApplication;
import com.ap.image.APImageHelper;
import com.ap.image.ImagePrefetchHelper;
import com.ap.image.RecycledImageView;
import com.ap.ui.BaseActivity;
import com.ap.ui.StoryDetailsActivity;
import com.ap.ui.swipegallery.SwipePhotoGallery;
import com.ap.ui.swipegallery.SwipePhotoGalleryAutoPlay;
import com.garrotor.capi.ContentItem;
import com.garrotor.capi.MediaItem;

import java.util.ArrayList;
import java.util.List;

import si.garratia.inuit.android.io.ImageHelper;
import si.garratia.inuit.android.io.ImageRequest;
import si.garratia.inuit.android.io.ImageRequestListener;
import si.garratia.inuit.android.io.ImageService;
import si.garratia.inuit.android.util.Descriptor;

/**
 * Base adapter holding LoadedContentItems. It loads item images through one shared helper and
 * prefetches the rest of the list once.
 */
public abstract class NewsListAdapterBase extends BaseAdapter {

    protected List<LoadedContentItem> contents;
    protected LayoutInflater inflater;
    protected boolean imagesEnabled = true;	/* may adapter show/load news item images */
    private boolean clickEnabled = true;	/* may adapter respond on user click */	
    private APImageHelper imgHelper;
    private String groupName;
    protected boolean savedContent;
    private boolean localContent;
    
    private boolean imagesPrefetched;
    private BaseActivity baseActivity;
    private ImageService imgService;

    /**
     * Stateless listener shared by all adapters; it gets the view from the request owner.
     */
    protected static final ImageRequestListenerImpl IMAGE_REQUEST_LISTENER = new ImageRequestListenerImpl();

    public NewsListAdapterBase(BaseActivity activity, boolean savedContent, boolean localContent, String groupName) {
    	super();
    	
    	// init fields  
    	this.contents = new ArrayList<LoadedContentItem>();
    	this.imagesPrefetched = false;
    	this.savedContent = savedContent;
    	this.localContent = localContent;
    	this.baseActivity = activity;
    	this.inflater = LayoutInflater.from(activity);
        this.imgService = ImageHelper.getService(activity);
        this.groupName = groupName;
        this.imgHelper = new APImageHelper(activity);
    }
    
    /**
     * Add new content item to list. If adapter view is already visible it must be notified to refresh.
     * 
     * @param content
     */
    public void addContent(LoadedContentItem content) {
    	contents.add(content);
    }
    
    /**
     * Replace previous content with new one. If adapter view is already visible it must be notified to refresh.
     * @param newContent
     */
    public void setContent(List<LoadedContentItem> newContent) {
    	contents.clear();    	
    	contents.addAll(newContent);
    }       
    
    /**
     * Returns all items currently present in adapter.
     */
    public List<LoadedContentItem> getContents() {
		return contents;
	}    
    
    public int getContentSize() {
    	return contents.size();
    }
    
    public void setImagesEnabled(boolean enabled) {
    	this.imagesEnabled = enabled;
    }
    
    /**
     * Are adapter images displayed or not.
     * 
     * @return true if images are displayed, false otherwise.
     */
    public boolean isImagesEnabled() {
    	return imagesEnabled;
    }
    
    /**
     * Load one image to image view. If image is not already in cache it is loaded asynchronously and displayed as soon as it is loaded.
     * @param view - view for image
     * @param imgUrl - image URL
     * @param listener - image request listener 
     */
    protected void loadImage(RecycledImageView view, String imgUrl, ImageRequestListener listener) {
    	
    	if(imagesEnabled) {
    		imgHelper.loadImage(view, groupName, imgUrl, listener);
    			
			// if not yet done, prefetch images of list items
	    	if(!imagesPrefetched) {
	    		prefetchImages();
	    	}
    	}
    }
    
    /**
     * Prefetch images of list items from the prefetch offset to the end of the list.
     */
    private void prefetchImages() {
    	
    	// imagesPrefetched stays false when the app disables prefetch, so the check is repeated on
    	// every image load.
    	if(APApplication.getInstance().shouldPrefetchImages()) {
			// position in list where prefetch starts
	    	int offset = getPrefetchOffset();
	    	
	    	// offset limit in story list
	    	int limit = contents.size();
	    	
	    	// prefetch items from offset to end of list
	    	for (int i = offset ; i < limit ; i++) {
	    		// Items with no image URL still reach prefetch with a null URL.
	    		LoadedContentItem temp = contents.get(i);
				ImagePrefetchHelper.prefetch(baseActivity, imgService, groupName, getItemImageUrl(temp.getContentItem()));
			}
	    	
	    	imagesPrefetched = true;
    	}
    }
    
	/**
	 * Prefetch offset is the location in list from where prefetch starts to the end of list.
	 */    
    protected abstract int getPrefetchOffset();    
    /**
     * Get image url for one content item.
     * 
     * @param content - Content item to get url for.
     * @return Image url.
     */
    protected abstract String getItemImageUrl(ContentItem content);
    
    /**
     * Clear all adapter content. Automatically refreshes adapter view.
     */
    public void clear() {
    	contents.clear();
    	notifyDataSetChanged();
    }    

	@Override
	public Object getItem(int location) {
		return contents.get(location);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getItemViewType(int position) {
		// by default all items are with the same type 
		return 0;
	}
		
	@Override
	public int getViewTypeCount() {
		// by default only one type of items
		return 1;
	}

	@Override
	public boolean isEmpty() {
		return contents.isEmpty();
	}
	
	
	/**
	 * Are items click enabled or not. Set to false to disable any item click.
	 * 
	 * @param enabled
	 */	  
	  public void setClickEnabled(boolean enabled) {
	  	this.clickEnabled = enabled;
	  }
	  
	  private boolean isClickEnabled() {
	  	return clickEnabled;
	  }	
		
    
	protected static class ImageRequestListenerImpl implements ImageRequestListener {

		@Override
		public void onImageLoaded(ImageRequest imageRequest, Descriptor<Bitmap> result) {
			// The owner is assumed to be a RecycledImageView; any other owner throws
			// ClassCastException.
			RecycledImageView iv = (RecycledImageView) imageRequest.getOwner();
			iv.onImageLoaded();
		}
		
		@Override
		public void onImageLoadingStarted(ImageRequest imageRequest) {
		}

		@Override
		public void onImageLoadFailed(ImageRequest imageRequest, Throwable ignored) {
		}

		@Override
		public boolean onLowMemory(ImageRequest imageRequest) {
			return false;
		}
	}
	
	protected class ItemSelectedHandler implements View.OnClickListener {

		private int index;

		public ItemSelectedHandler(int index) {
			this.index = index;
		}

		@Override
		public void onClick(View v) {
			
			if(isClickEnabled()) {
				
				// react only when click enabled and contents size is greater than zero
				if(contents.size() > 0) {
					
					// check for index bounds as content list may change in between
					if(index >= 0 && index < contents.size()) {
						
						// create intent and start new details activity
						Intent intent = StoryDetailsActivity.createIntent(baseActivity, new ArrayList<LoadedContentItem>(contents), index, savedContent, false, localContent);
		        		baseActivity.startActivity(intent);
		        		
		        		// switch off click enable
		        		setClickEnabled(false);
					}
				}
							
			}		
		}
	};
    
    protected class VideoClickHandler implements View.OnClickListener {
            
        private Activity activity;
        private ContentItem contentItem;
        private MediaItem mediaItem;
        
        public VideoClickHandler(Activity activity, ContentItem contentItem, MediaItem mediaItem) {
                this.activity = activity;
                this.contentItem = contentItem;
                this.mediaItem = mediaItem;
        }
        
        /**
         * The index counts only items with video, so it matches the filtered list passed to the
         * gallery. It stays 0 if the guid is not found.
         */
        @Override
        public void onClick(View v) {
                List<Pair<ContentItem, MediaItem>> mediaItems = new ArrayList<Pair<ContentItem, MediaItem>>();
                int i = 0;
                int currentItemIndex = 0;
                for (LoadedContentItem c : contents) {
                    if (c.getContentItem().isVideoAvailable()) {
                        if (contentItem.getGuid().equals(c.getContentItem().getGuid())) {
                            currentItemIndex = i;
                        }
                        // The paired MediaItem can be null when no http mp4 or 3gpp video exists.
                        mediaItems.add(new Pair<ContentItem, MediaItem>(c.getContentItem(), getVideoMediaItem(c.getContentItem().getMediaItems())));
                        i++;
                    }
                }
                Intent intent = SwipePhotoGalleryAutoPlay.createIntent(activity, mediaItems, currentItemIndex, SwipePhotoGallery.SwipePhotoGalleryType.VIDEO_GALLERY);
                activity.startActivity(intent);
        }
    }    
    
    /**
     * Prefers any mp4 over any 3gpp, checking each item and then its group items; an item without
     * a media type is skipped. It assumes URL and group items are non-null.
     */
    protected MediaItem getVideoMediaItem(List<MediaItem> mediaItems) {
        if (mediaItems != null) {
            for (MediaItem mediaItem : mediaItems) {
                if (mediaItem.getMediaType() != null && mediaItem.getMediaType().startsWith("video/mp4") && mediaItem.getUrl().contains("http")) {
                    return mediaItem;
                }
                for (MediaItem groupMediaItem : mediaItem.getGroupItems()) {
                    if (groupMediaItem.getMediaType() != null && groupMediaItem.getMediaType().startsWith("video/mp4") && groupMediaItem.getUrl().contains("http")) {
                        return groupMediaItem;
                    }
                }
            }
            for (MediaItem mediaItem : mediaItems) {
                if (mediaItem.getMediaType() != null && mediaItem.getMediaType().startsWith("video/3gpp") && mediaItem.getUrl().contains("http")) {
                    return mediaItem;
                }
                for (MediaItem groupMediaItem : mediaItem.getGroupItems()) {
                    if (groupMediaItem.getMediaType() != null && groupMediaItem.getMediaType().startsWith("video/3gpp") && groupMediaItem.getUrl().contains("http")) {
                        return groupMediaItem;
                    }
                }
            }
            return null;
        }
        return null;
    }

}
