/*
 * Holds the one news item a widget shows, either built from a ContentItem or read back from
 * FileStorage under the widget id. The content constructor derives the display strings and an
 * image URL. save and load write and read a fixed sequence of fields with Data streams, so both
 * must keep the same order. The context, category title and link are not stored, so an item from
 * load returns null for them.
 */
package com.ap.widgets;

import android.content.Context;

import com.ap.APApplication;
import com.ap.APUtils;
import com.garrotor.capi.ContentItem;
import com.garrotor.capi.MediaItem;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Locale;

import si.garratia.inuit.android.io.FileStorage;
import si.garratia.inuit.android.ui.Utils;
import si.garratia.inuit.android.util.Descriptor;

public class NewsWidgetItem {
	private int widgetId;
	private int displayBlockId;
	private String guid;
	private boolean localContent;
	private String title;
	private String categoryAndDate;
	private String imageUrl;
	private Context context;
	private String categoryTitle;
	private String itemDate;
	private String link;
	
	/**
	 * Empty item, meant to be filled by load.
	 */
	public NewsWidgetItem() {		
	}
	
	public NewsWidgetItem(Context context, int widgetId, ContentItem contentItem, int blockId, String category, String subCategory, boolean localContent) {
		this.context = context;
		this.widgetId = widgetId;
		this.displayBlockId = blockId;
		this.guid  = contentItem.getGuid();
		this.localContent = localContent;
		this.title = contentItem.getTitle();
		this.categoryTitle = category;
		this.itemDate = APUtils.formatDate(contentItem.getPubDate(), context);
		this.categoryAndDate = createCategoryAndDate(contentItem, category, subCategory);
		this.imageUrl = createImageUrl(contentItem);
		this.link = contentItem.getLink();
	}
		
	/**
	 * A non-empty subCategory wins over category. For example, "World" with "Europe" gives "Europe
	 * - <formatted date>", and "World" with "" gives "World - <formatted date>".
	 */
	private String createCategoryAndDate(ContentItem contentItem, String category, String subCategory) {
		String selectedCategory = category;
		if (subCategory != null && subCategory.length() > 0) {
			selectedCategory = subCategory;
		}
		StringBuilder sb = new StringBuilder(selectedCategory);
		sb.append(" - ");
		sb.append(APUtils.formatDate(contentItem.getPubDate(), context));
		return sb.toString();
	}

	private String createImageUrl(ContentItem item) {
		// Uses the first gallery-supported media item: images prefer the full URL over the
		// thumbnail, other media use the thumbnail; the server scales it to 250dip.
		List<MediaItem> mediaItems = item.getMediaItems();
		if (mediaItems != null && mediaItems.size() > 0) {
			for (final MediaItem m : mediaItems) {
				// If pixFromDip returns 500, a URL "X" becomes
				// "X&width=500&height=500&crop=false". An image with neither URL nor thumbnail is
				// skipped and the loop moves on, and "" tells the handler there is no image.
				int width = Utils.pixFromDip(250, context);
				if ( APApplication.getInstance().isMediaItemGallerySupported(m) ) {
					if ( APUtils.isMediaItemImage(m) ){
						if (m.getUrl() != null) {
							return String.format(Locale.ENGLISH, "%s&width=%d&height=%d&crop=false", m.getUrl(), width, width);
						} else if (m.getThumbImage() != null) {
							return String.format(Locale.ENGLISH, "%s&width=%d&height=%d&crop=false", m.getThumbUrl(), width, width);
						}
					} else {
						return String.format(Locale.ENGLISH, "%s&width=%d&height=%d&crop=false", m.getThumbUrl(), width, width);
					}
				}
			}
		}
		return "";
	}
	
	/**
	 * Buffers the whole record in memory, then stores it with the widget id as key. The fields go
	 * in this order: widgetId, displayBlockId, guid, localContent, title, categoryAndDate,
	 * itemDate, imageUrl. writeUTF throws UTFDataFormatException for strings over 65535 encoded
	 * bytes.
	 */
	public void save(FileStorage fileStorage) throws IOException {
		ByteArrayOutputStream tmpStream = new ByteArrayOutputStream();
		DataOutputStream stream = new DataOutputStream(tmpStream);
		stream.writeInt(widgetId);
		stream.writeInt(displayBlockId);
		stream.writeUTF(guid);
		stream.writeBoolean(localContent);
		stream.writeUTF(title);
		stream.writeUTF(categoryAndDate);
		stream.writeUTF(itemDate);
		stream.writeUTF(imageUrl);
		
		ByteArrayInputStream input = new ByteArrayInputStream(tmpStream.toByteArray());
		fileStorage.put(String.valueOf(widgetId), new Descriptor<InputStream>(input));
	}
	
	/**
	 * Returns true only when a cache entry exists and all eight fields were read. After a read
	 * error, the fields read so far stay set and false is returned; an IOException from the
	 * storage lookup also yields false.
	 */
	public boolean load(FileStorage fileStorage, int widgetId) {
		boolean isRead = false;
		try {
			// Uses the same key as save and as the removal in
			// NewsWidgetHandler.onCategoryNotSelected.
			Descriptor<File> cache = fileStorage.get(String.valueOf(widgetId));
			if (cache == null) {
				return isRead;	
			}	
			isRead = true;
			DataInputStream stream = null;
			try {
				stream = new DataInputStream(new FileInputStream(cache.getValue()));
				this.widgetId = stream.readInt();
				this.displayBlockId = stream.readInt();
				this.guid = stream.readUTF();
				this.localContent = stream.readBoolean();
				this.title = stream.readUTF();
				this.categoryAndDate = stream.readUTF();
				this.itemDate = stream.readUTF();
				this.imageUrl = stream.readUTF();
				if (stream != null) {
					stream.close();
				}
			} catch (IOException e) {
				isRead = false;
				if (stream != null) {
					try {
						stream.close();
					} catch (IOException ex) {
					}
				}
			} finally {
				if (stream != null) {
					try {
						stream.close();
					} catch (IOException e) {
					}
				}
			}
		} catch (IOException e) {
		}
		
		return isRead;
	}

	public int getWidgetId() {
		return widgetId;
	}

	public int getDisplayBlockId() {
		return displayBlockId;
	}

	public String getGuid() {
		return guid;
	}
	
	public boolean isLocalContent() {
		return localContent;
	}
	
	public String getTitle() {
		return title;
	}

	public String getCategoryAndDate() {
		return categoryAndDate;
	}
	
	public String getCategoryTitle() {
		return categoryTitle;
	}

	public String getItemDate() {
		return itemDate;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public String getLink() {
		return link;
	}
}
