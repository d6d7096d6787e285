package com.ap.service.block.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Html;
import android.view.Display;

import com.ap.Enums;
import com.ap.Settings;
import com.ap.model.Content;
import com.ap.model.Media;
import com.ap.service.Logger;
import com.ap.service.WebService;
import com.ap.service.block.content.ContentUtils;
import com.ap.service.store.helpers.MergedContentHelper;
import com.ap.utils.App;
import com.ap.utils.FileUtilities;
import com.ap.utils.NetworkThreadPool;
import com.ap.utils.StaticMainThreadReference;
import com.ap.utils.TrackerUtils;
import com.google.android.apps.analytics.easytracking.EasyTracker;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import mnn.Android.R;

public class MediaService
{
	private static final Logger logger = new Logger(MediaService.class);
	/**
	 * Appended to a file name so a saved copy and a cached copy of the same image are separate
	 * files.
	 */
	public static final String SAVED_TAG = "-saved";
	/**
	 * Matches the first "m=" followed by one or more digits. Its digits serve as the file name ID
	 * of an image.
	 */
	private static final Pattern pattern = Pattern.compile("m=[0-9]{1,}");
	
	
	public static String getThumbnailDirectory(Context context)
	{ return FileUtilities.getRootDirectory(context) + "/thumbnails/"; }
	
	public static String getMediaDirectory(Context context)
	{ return FileUtilities.getRootDirectory(context) + "/media/"; }
	
	static String getArticleMediaDirectory(Context context)
	{ return ContentUtils.getContentDirectory(context) + "media/"; }
	
	static String getPublisherMediaDirectory(Context context)
	{ return FileUtilities.getRootDirectory(context) + "/publisher/"; }
	
	public static String getIdFromUrl(String url)
	{
		Matcher matcher = pattern.matcher(url);
		return matcher.find()? url.substring(matcher.start() + 2, matcher.end()): null;
	}
	
	/**
	 * Builds "<media dir><id>[-saved].jpg". It returns null only when the media has no URL.
	 */
	public static String getMediaFilePath(Context context, Media media, boolean saved)
	{
		return
			media.getUrl() == null? null:
			getMediaDirectory(context) + getIdFromUrl(media.getUrl()) + (saved? SAVED_TAG: "") + ".jpg";
	}
	
	/**
	 * Publisher and article image paths carry no ".jpg" extension, unlike the thumbnail and media
	 * paths.
	 */
	static String getPublisherFilePath(Context context, Content content, boolean saved)
	{
		return
			content.getSourceImageUrl() == null? null: 
			getPublisherMediaDirectory(context) + getIdFromUrl(content.getSourceImageUrl()) + (saved? SAVED_TAG: "");
	}
	
	static String getThumbnailFilePath(Context context, Content content, boolean saved)
	{
		return
			content.getThumbnailUrl() == null? null:
			getThumbnailDirectory(context) + getIdFromUrl(content.getThumbnailUrl()) + (saved? SAVED_TAG: "") + ".jpg";
	}
	
	/**
	 * The media thumbnail path always uses the saved name.
	 */
	static String getThumbnailFilePath(Context context, Media media)
	{
		return
			media.getUrl() == null? null:
			getThumbnailDirectory(context) + getIdFromUrl(media.getUrl()) + SAVED_TAG + ".jpg";
	}
	
	/**
	 * Only the first image of the content gives the article image path.
	 */
	static String getArticleMediaFilePath(Context context, Content content, boolean saved)
	{
		return
			content.getImages() == null || content.getImages().size() == 0 || content.getImages().get(0).getUrl() == null? null: 
			getArticleMediaDirectory(context) + getIdFromUrl(content.getImages().get(0).getUrl()) + (saved? SAVED_TAG: "");
	}
	
	/**
	 * Synchronized on the class, so saved-state checks from different threads run one at a time.
	 */
	public synchronized static boolean isMediaSaved(Context context, Media media)
	{
		MergedContentHelper.SavedMediaHelper savedMediaHelper = MergedContentHelper.getInstance(context).getSavedMediaHelper();
		return savedMediaHelper.exists(media);
	}
	
	
	/**
	 * Asks the server for an image cropped to the scaled thumbnail size. The width, height and
	 * crop parameters are added to the URL before the download.
	 */
	public static Enums.DownloadResult downloadThumbnail(Context context, Content content, boolean saved)
	{
		String thumbnailUrl = content.getThumbnailUrl();
		thumbnailUrl = WebService.addParameterToUrl(thumbnailUrl, "width", String.valueOf(Settings.getScaledThumbnailWidth(context)));
		thumbnailUrl = WebService.addParameterToUrl(thumbnailUrl, "height", String.valueOf(Settings.getScaledThumbnailHeight(context)));
		thumbnailUrl = WebService.addParameterToUrl(thumbnailUrl, "crop", "true");
		return WebService.downloadImageToFile(context, thumbnailUrl, getThumbnailDirectory(context), getThumbnailFilePath(context, content, saved));
	}
	
	/**
	 * Downloads on a cache miss, because it passes true for download.
	 */
	public static Bitmap getThumbnail(Context context, Content content) throws IOException
	{ return getThumbnail(context, content, true); }
	
	/**
	 * Reads the cached thumbnail first and downloads it only if decoding fails and download is
	 * true. It returns null when there is no URL or when both attempts yield nothing.
	 */
	public static Bitmap getThumbnail(Context context, Content content, boolean download)
	{
		Bitmap thumbnail = null;
		if(content.getThumbnailUrl() != null)
		{
			String thumbnailFileName = MediaService.getThumbnailFilePath(context, content, content.isSaved());
			if(thumbnailFileName != null)
			{
				logger.d("thumbnailFileName: " + thumbnailFileName);
				
				thumbnail = FileUtilities.getBitmapFromFile(new File(thumbnailFileName));
				
				if(thumbnail == null && download)
					if(downloadThumbnail(context, content, content.isSaved()) == Enums.DownloadResult.COMPLETED)
						thumbnail = FileUtilities.getBitmapFromFile(new File(thumbnailFileName));
				//TODO possibly handle fail case here.
			}
		}
		return thumbnail;
	}
	
	/**
	 * Returns whatever is on disk now. When the file is missing or undecodable, it returns null
	 * after creating the download model.
	 */
	public static Bitmap loadThumbnail(Context context, Media media)
	{
		// If we are unable to determine the path, return a null bitmap
		String thumbnailFileName = getThumbnailFilePath(context, media);
		if(thumbnailFileName == null)
			return null;
		
		// We should return the thumbnail file unless it doesn't exist
		Bitmap bitmap = FileUtilities.getBitmapFromFile(new File(thumbnailFileName));
		if(bitmap == null)
		{
			//Making sure the file is actually downloaded
			new DownloadMediaThumbnailImageModel(context, media);
		}
		return bitmap;
	}
	
	
	/**
	 * Returns the path only when the file already exists. Otherwise it queues a background
	 * download and returns null, so callers must ask again later.
	 */
	public static String loadArticleImage(Context context, Content content)
	{
		// If we are unable to determine the path, return null
		String imageFileName = getArticleMediaFilePath(context, content, content.isSaved());
		if(imageFileName == null)
			return null;
		
		// We should return the image file unless it doesn't exist
		File imageFile = new File(imageFileName);
		if(!imageFile.exists())
		{
			DownloadArticleImageModel model = new DownloadArticleImageModel(context, content, content.isSaved());
			
			// If the image file doesn't exist, start the download task to retrieve it
			NetworkThreadPool.run(new DownloadArticleImageTask(model));
			
			return null;
		}
		return imageFileName;
	}
	
	
	/**
	 * Blocks the calling thread. Up to three download attempts are made with four seconds between
	 * them, so failures alone can add about eight seconds.
	 */
	public static String loadMediaFile(Context context, Media media)
	{
		// If we are unable to determine the path, return null
		String imageFileName = getMediaFilePath(context, media, isMediaSaved(context, media));
		
		if(imageFileName == null)
			return null;
		
		// We should return the image file unless it doesn't exist
		if(!new File(imageFileName).exists())
		{
			//Size based media download decleration
			String imageUrl = media.getUrl();
			// Only the larger screen dimension is sent, and keepAspect lets the server scale the
			// other one. For example, a 1280x720 display requests width=1280, and a 720x1280
			// display requests height=1280.
			Display display = StaticMainThreadReference.getDisplay();
			
			int width = display.getWidth();
			int height = display.getHeight();
			
			String mediaFileName = getMediaFilePath(context, media, isMediaSaved(context, media));
			if(width > height)
			{
				//If the width is greater than the height use width
				imageUrl = WebService.addParameterToUrl(imageUrl, "width", String.valueOf(width));
			}
			else
			{
				//If the height is greater than the width use height
				imageUrl = WebService.addParameterToUrl(imageUrl, "height", String.valueOf(height));
			}
			
			imageUrl = WebService.addParameterToUrl(imageUrl, "keepAspect", "true");
			
			Enums.DownloadResult downloadResult;
			// The first attempt runs without sleeping. Later attempts sleep first.
			int tries = 0;
			do {
				if(tries > 0)
				{
					// An interrupt only shortens the wait. The retry still happens.
					try
					{
						// Sleep for four seconds
						Thread.sleep(4000);
					}
					catch(InterruptedException ignore) { }
				}
				
				// Start the download, up to three attempts
				downloadResult = WebService.downloadImageToFile(context, imageUrl, getMediaDirectory(context),  mediaFileName);
				
				tries++;
				
				App.i(MediaService.class, "downloadResult: " + downloadResult + " going around again: " + (downloadResult != Enums.DownloadResult.COMPLETED && tries < 3));
			} while(downloadResult != Enums.DownloadResult.COMPLETED && tries < 3);
			
			// After three failed attempts, null is returned, the same as for a missing URL.
			if(downloadResult != Enums.DownloadResult.COMPLETED)
				return null;
		}
		return imageFileName;
	}
	
	
	/**
	 * Attempts to load the Content's publisher media as a Bitmap.
	 * 
	 * @param context
	 * @param content The Content containing the publisher media information.
	 * @return The publisher-provided Bitmap if it existed, otherwise null.
	 */
	public static Bitmap loadPublisherMedia(Context context, Content content)
	{
		logger.d("Attempting to load publisher media.");
		
		Bitmap bitmap = null;
		
		// Use the image URL to get an unique ID used to reference both the image file and the thumbnail file
		String publisherImageUrl = content.getSourceImageUrl();
		
		if(publisherImageUrl == null)
		{
			logger.d("Content has no publisherImageUrl.");
		}
		else
		{
			// Determine the image file path
			String publisherImageFileName = getPublisherFilePath(context, content, content.isSaved());
			if(publisherImageFileName == null)
			{
				logger.d("Content has a publisherImageUrl but there's no associated publisherImageFileName.");
			}
			else
			{
				bitmap = FileUtilities.getBitmapFromFile(new File(publisherImageFileName));
				if(bitmap == null)
				{
					logger.d("Content has a publisherImageFileName but we're unable to decode it: " + publisherImageFileName);
					
					// If the image file doesn't exist, start the download task to retrieve it
					NetworkThreadPool.run(new DownloadPublisherImageTask(new DownloadPublisherImageModel(context, content, content.isSaved())));
				}
			}
		}
		
		return bitmap;
	}
	
	/**
	 * Returns a path only when the file exists. Otherwise it queues a download and returns null.
	 */
	public static String loadPublisherMediaLocation(Context context, Content content)
	{
		String imageFileName = null;
		
		// Use the image URL to get an unique ID used to reference both the image file and the thumbnail file
		String publisherImageUrl = content.getSourceImageUrl();
		if(publisherImageUrl != null)
		{
			// Determine the image file path
			String publisherImageFileName = getPublisherFilePath(context, content, content.isSaved());
			if(publisherImageFileName != null)
			{
				// Check to see if we downloaded already the image file
				File publisherImageFile = new File(publisherImageFileName);
				if(publisherImageFile.exists())
				{
					// The image file has been downloaded already, use its path
					imageFileName = publisherImageFileName;
				}
				else
				{
					// If the image file doesn't exist, start the download task to retrieve it
					NetworkThreadPool.run(new DownloadPublisherImageTask(new DownloadPublisherImageModel(context, content, content.isSaved())));
				}
			}
		}
		return imageFileName;
	}
	
	/**
	 * Fills the saved copy of the thumbnail. It copies an existing cached file, or downloads
	 * straight into the saved name when the cached file is missing.
	 */
	public static void saveOrDownloadThumbnail(Context context, Content content)
	{
		logger.d("start");
		// Use the image URL to get an unique ID used to reference both the image file and the thumbnail file
		if(content.getThumbnailUrl() != null)
		{
			// Determine the file path
			String thumbnailFileName = getThumbnailFilePath(context, content, false);
			logger.d("thumbnailFileName (false): " + thumbnailFileName);
			if(thumbnailFileName != null)
			{
				// Check to see if we downloaded already the image file
				File thumbnailFile = new File(thumbnailFileName);
				if(thumbnailFile.exists())
				{
					logger.d("copy");
					// The image file has been downloaded already, copy the saved version
					String saveThumbnailFileName = getThumbnailFilePath(context, content, true);
					logger.d("saveThumbnailFileName (true): " + saveThumbnailFileName);
					File saveThumbnailFile = new File(saveThumbnailFileName);
					// Unlike the download branch, this copy makes the saved file available before
					// the method returns.
					FileUtilities.copyFile(thumbnailFile, saveThumbnailFile);
				}
				else
				{
					logger.d("download");
					// If the image file doesn't exist, start the download task to retrieve it
					NetworkThreadPool.run(new DownloadThumbnailImageTask(new DownloadThumbnailImageModel(context, content, true)));
				}
				logger.d("end");
			}
		}
	}
	
	/**
	 * Attempts to store and save the media.  This does not verify whether the media exists for download.
	 * @param context
	 * @param media
	 */
	public static void save(Context context, Media media)
	{
		MergedContentHelper.SavedMediaHelper savedMediaHelper = MergedContentHelper.getInstance(context).getSavedMediaHelper();
		savedMediaHelper.store(null, media, 0, System.currentTimeMillis());
		
		saveMedia(context, media);
		saveThumbnail(context, media);
		
		TrackerUtils.addCustomVar(context);
		// The event value is -1.
		EasyTracker.getTracker().trackEvent(context.getString(R.string.photo_saved), media.getTitle(), "", -1);
		EasyTracker.getTracker().dispatch();
	}
	
	/**
	 * Attempts to save the media thumbnail
	 * 
	 * @param context
	 * @param media  The media to save.
	 */
	public static void saveThumbnail(Context context, Media media)
	{
		// Start a thread to download the image
		NetworkThreadPool.run(new DownloadMediaThumbnailImageTask(new DownloadMediaThumbnailImageModel(context, media)));
	}
	
	/**
	 * When the cached file exists, it is copied to the saved name. Otherwise the download uses the
	 * content's current saved flag to pick the target name.
	 */
	public static void saveOrDownloadArticleImage(Context context, Content content)
	{
		// Determine the file path
		String articleImageFileName = getArticleMediaFilePath(context, content, false);
		if(articleImageFileName != null)
		{
			// Check to see if we downloaded already the image file
			File articleImageFile = new File(articleImageFileName);
			if(articleImageFile.exists())
			{
				// The image file has been downloaded already, copy the saved version
				String saveArticleImageFileName = getArticleMediaFilePath(context, content, true);
				File saveArticleImageFile = new File(saveArticleImageFileName);
				FileUtilities.copyFile(articleImageFile, saveArticleImageFile);
			}
			else
			{
				DownloadArticleImageModel model = new DownloadArticleImageModel(context, content, content.isSaved());
				
				// If the image file doesn't exist, start the download task to retrieve it
				NetworkThreadPool.run(new DownloadArticleImageTask(model));
			}
		}
	}
	
	
	/**
	 * Attempts to save or download the Content's publisher media.  If the image file exists already, it is copied
	 * to its saved version, otherwise it is downloaded.
	 * 
	 * @param context
	 * @param content
	 */
	public static void saveOrDownloadPublisherMedia(Context context, Content content)
	{
		// Use the image URL to get an unique ID used to reference both the image file and the thumbnail file
		String publisherImageUrl = content.getSourceImageUrl();
		if(publisherImageUrl != null)
		{
			// Determine the image file path
			String publisherImageFileName = getPublisherFilePath(context, content, false);
			if(publisherImageFileName != null)
			{
				// Check to see if we downloaded already the image file
				File publisherImageFile = new File(publisherImageFileName);
				if(publisherImageFile.exists())
				{
					// The image file has been downloaded already, copy the saved version
					String savePublisherImageFileName = getPublisherFilePath(context, content, true);
					File savePublisherImageFile = new File(savePublisherImageFileName);
					FileUtilities.copyFile(publisherImageFile, savePublisherImageFile);
				}
				else
				{
					// If the image file doesn't exist, start the download task to retrieve it
					NetworkThreadPool.run(new DownloadPublisherImageTask(new DownloadPublisherImageModel(context, content, content.isSaved())));
				}
			}
		}
	}
	
	/**
	 * Stores the content's media as saved, then saves each media item, downloading it
	 * if it does not exist or simply copying the file if it is on the device.
	 * 
	 * @param context
	 * @param content The content whose media should be saved.
	 */
	public static void saveOrDownloadMedia(Context context, Content content)
	{
		storeSavedMedia(context, content);	
	
		// Save or download all of the content's media as needed
		List<Media> media = content.getImages();
		for(int i = 0; i < media.size(); i++)
		{
			Media currentMedia = media.get(i);
			saveMedia(context, currentMedia);
		}
	}
	
	/**
	 * Query to to see if a Media item has been downloaded already.
	 * 
	 * @param context
	 * @param media
	 * @return The downloaded file, or null if it does not exist.
	 */
	public static File hasMediaBeenDownloaded(Context context, Media media)
	{
		File mediaFile;
		String imageFileName = getMediaFilePath(context, media, isMediaSaved(context, media));
		if(imageFileName == null)
		{
			// The media has no URL
			mediaFile = null;
		}
		else
		{
			// Determine the image file path
			mediaFile = new File(imageFileName);
			if(!mediaFile.exists())
			{
				// If an image file doesn't exist, return null
				mediaFile = null;
			}
		}
		return mediaFile;
	}

	
	private static void storeSavedMedia(Context context, Content content)
	{
		long lastUpdatedDate = System.currentTimeMillis();
		
		MergedContentHelper.SavedMediaHelper savedMediaHelper = MergedContentHelper.getInstance(context).getSavedMediaHelper();
		savedMediaHelper.store(content, lastUpdatedDate);
	}
	
	/**
	 * Writes the media rows of all the given contents to the media table.
	 */
	public static void storeMedia(Context context, List<Content> contents)
	{
		MergedContentHelper.MediaHelper mediaHelper = MergedContentHelper.getInstance(context).getMediaHelper();
		mediaHelper.store(contents);
	}
	
	/**
	 * Appends to the content's existing image list. Calling it twice adds the same items twice.
	 */
	public static void loadMedia(Context context, Content content)
	{
		MergedContentHelper.MediaHelper mediaHelper = MergedContentHelper.getInstance(context).getMediaHelper();
		List<Media> list = mediaHelper.loadMedia(content);
		if(list != null)
			content.getImages().addAll(list);
	}
	
	/**
	 * Queues a background download of one media file, so it is cached before it is shown; the
	 * task broadcasts MEDIA_FINISHED_DOWNLOADING_INTENT when it ends.
	 */
	public static void loadMedia(Context context, Media media)
	{
		NetworkThreadPool.run(new DownloadMediaImageTask(new DownloadMediaImageModel(context, media, isMediaSaved(context, media))));
	}
	
	public static void loadSavedMedia(Context context, Content content)
	{
		MergedContentHelper.SavedMediaHelper savedMediaHelper = MergedContentHelper.getInstance(context).getSavedMediaHelper();
		List<Media>list = savedMediaHelper.loadMedia(content);
		if(list != null)
		{
			for(Media item : list)
			{
				content.getImages().add(item);
			}		
		}
	}
	
	/**
	 * A saved thumbnail is deleted only when the saved-media table no longer holds a record for
	 * the thumbnail URL. Unsaved thumbnails are always deleted when present.
	 */
	public static void destroyThumbnail(Context context, Content content, boolean saved)
	{
		File thumbnailFileDirectory = new File(getThumbnailDirectory(context));
		
		if(thumbnailFileDirectory.exists())
		{
			// Check to see if its a story that is currently on the list or is saved
			Media media = new Media(content.getThumbnailUrl());
			MergedContentHelper.SavedMediaHelper savedMediaHelper = MergedContentHelper.getInstance(context).getSavedMediaHelper();
			boolean isCurrentlySaved = savedMediaHelper.exists(media);
			
			if(!saved || !isCurrentlySaved)
			{
				String thumbnailFileName = getThumbnailFilePath(context, content, saved);
				if(thumbnailFileName != null)
				{
					File thumbnailFile = new File(thumbnailFileName);
					if(thumbnailFile.exists())
					{
						// Remove the thumbnail file
						thumbnailFile.delete();
					}
				}
			}
		}
	}
	
	/**
	 * Removes only the file of the first image, under the saved or cached name.
	 */
	public static void destroyArticleMedia(Context context, Content content, boolean saved)
	{
		File articleMediaDirectory = new File(getArticleMediaDirectory(context));
		
		if(articleMediaDirectory.exists())
		{
			String articleFileName = getArticleMediaFilePath(context, content, saved);
			if(articleFileName != null)
				FileUtilities.deleteFile(articleFileName);
		}
	}
	
	/**
	 * Removes database rows only, from the saved table or the media table depending on saved.
	 * Files on disk are left alone.
	 */
	public static void destroyMedia(Context context, Content content, boolean saved)
	{
		// Remove all of the content's media records as needed
		List<Media> media = content.getImages();
		for(Media item : media)
		{
			if(saved)
			{
				//Remove it from the Saved table
				MergedContentHelper.SavedMediaHelper savedMediaHelper = MergedContentHelper.getInstance(context).getSavedMediaHelper();
				savedMediaHelper.destroy(content, item);
			}
			else
			{
				//Remove it from the Media table
				MergedContentHelper.MediaHelper mediaHelper = MergedContentHelper.getInstance(context).getMediaHelper();
				mediaHelper.destroy(item);
			}
		}
	}
	
	/**
	 * Does nothing when the publisher directory does not exist.
	 */
	public static void destroyPublisherMedia(Context context, Content content, boolean saved)
	{
		File publisherMediaFileDirectory = new File(getPublisherMediaDirectory(context));
		
		if(publisherMediaFileDirectory.exists())
		{
			String publisherFileName = getPublisherFilePath(context, content, saved);
			if(publisherFileName != null)
			{
				File publisherFile = new File(publisherFileName);
				if(publisherFile.exists())
				{
					try
					{
						publisherFile.delete();
					}
					catch(NullPointerException ne)
					{
						App.e(MediaService.class, "MediaService#destroyPublisherMedia - publisherFileName is " + publisherFileName, ne);
					}
				}
			}
		}
	}
	
	/**
	 * Clears all four cache directories and the media table. The saved-media records are left
	 * alone, even though the saved files in these directories are deleted with the rest.
	 */
	public static void destroy(Context context)
	{
		File thumbnailDirectory = new File(getThumbnailDirectory(context));
		if(thumbnailDirectory.exists())
		{
			App.i(MediaService.class, "MediaService#destroy - Deleting thumbnail cache");
			
			FileUtilities.deleteContentsOfDirectory(thumbnailDirectory);
		}
		
		File articleDirectory = new File(getArticleMediaDirectory(context));
		if(articleDirectory.exists())
		{
			App.i(MediaService.class, "MediaService#destroy - Deleting article media cache");
			
			FileUtilities.deleteContentsOfDirectory(articleDirectory);
		}
		
		File mediaDirectory = new File(getMediaDirectory(context));
		if(mediaDirectory.exists())
		{
			App.i(MediaService.class, "MediaService#destroy - Deleting media cache");
			
			FileUtilities.deleteContentsOfDirectory(mediaDirectory);
		}
		
		File publisherDirectory = new File(getPublisherMediaDirectory(context));
		if(publisherDirectory.exists())
		{
			App.i(MediaService.class, "MediaService#destroy - Deleting article publisher media cache");
			
			FileUtilities.deleteContentsOfDirectory(publisherDirectory);
		}
		
		MergedContentHelper.MediaHelper mediaHelper = MergedContentHelper.getInstance(context).getMediaHelper();
		mediaHelper.destroy();
	}
	
	/**
	 * The file is copied when the cached file exists. Otherwise a background download is queued,
	 * whose target name follows the current saved state.
	 */
	public static void saveMedia(Context context, Media media)
	{
		// Determine the image file path
		String imageFileName = getMediaFilePath(context, media, false);
		if(imageFileName == null)
			return;
		File imageFile = new File(imageFileName);
		if(imageFile.exists())
		{
			// The image file has been downloaded already, copy the saved version
			String saveImageFileName = getMediaFilePath(context, media, true);
			File saveImageFile = new File(saveImageFileName);
			FileUtilities.copyFile(imageFile, saveImageFile);
		}
		else
		{
			// If the image file doesn't exist, start the download task to retrieve it
			DownloadMediaImageModel model = new DownloadMediaImageModel(context, media, isMediaSaved(context, media));
			
			NetworkThreadPool.run(new DownloadMediaImageTask(model));
		}
	}
	
	
	/**
	 * Attempts to destroy the saved media after a User has deleted this.
	 * 
	 * @param context
	 * @param media
	 */
	private static void destroySaved(Context context, Media media)
	{
		// Delete this record from sqlite
		MergedContentHelper.SavedMediaHelper savedMediaHelper = MergedContentHelper.getInstance(context).getSavedMediaHelper();
		savedMediaHelper.destroy(null, media);
		
		// Check if the media still exists in the database somewhere else
		boolean exists = savedMediaHelper.exists(media);
		if(!exists)
		{
			// Delete it from the Device
			File mediaFile = new File(getMediaFilePath(context, media, true));
			if(mediaFile.exists())
			{
				mediaFile.delete();
			}
		}
	}
	
	
	/**
	 * Attempts to destroy the saved thumbnail after a User has deleted this.
	 * 
	 * @param context
	 * @param media
	 */
	private static void destroySavedThumbnail(Context context, Media media)
	{
		// Check if the media still exists in the database somewhere else
		MergedContentHelper.SavedContentHelper savedContentHelper = MergedContentHelper.getInstance(context).getSavedContentHelper();
		boolean exists = savedContentHelper.exists(media.getUrl());
		if(!exists)
		{
			// Delete it from the Device
			File thumbnailFile = new File(getThumbnailFilePath(context, media));
			if(thumbnailFile.exists())
			{
				thumbnailFile.delete();
			}
		}
	}
	
	
	/**
	 * Attempts to delete the media permanently from the User's device and the app's database if it is not a part of another collection.
	 * 
	 * @param context
	 * @param media The media to be deleted.
	 */
	public static void delete(Context context, Media media)
	{
		//Delete the media from saved
		MediaService.destroySaved(context, media);
		
		//If the media doesn't exist anywhere else delete it otherwise leave it
		MediaService.destroySavedThumbnail(context, media);
	}
	
	
	/**
	 * Get the Media URL for sharing it.
	 * 
	 * @param media
	 * @return
	 */
	public static String getShareMediaUrl(Media media)
	{
		String imageUrl = media.getUrl();
		return WebService.addParameterToUrl(imageUrl, "height", "600");
	}
	
	
	/**
	 * Returns null when the content length is unknown (-1) or on any exception. openStream opens a
	 * second connection, separate from the one used for the length check.
	 */
	public static Bitmap downloadRadarBitmap(String radarImageUrl)
	{	
		Bitmap image = null;
		
		try
		{
    		URL imageUrl = new URL(radarImageUrl);
    		
    		URLConnection imageConnection = imageUrl.openConnection();
    		
    		//Make sure that the content length is known
    		int contentLength = imageConnection.getContentLength();
    		if (contentLength > -1){
    			
    			InputStream inputStream = imageUrl.openStream();
    			image = FileUtilities.getBitmapFromStream(inputStream);
    		}
    		else{
    			
    			App.e(MediaService.class, "MediaService#downloadRadarBitmap - Content length of radar image " +
    					"is less than 0.");
    		}
			
		}
		catch(Exception e){
			App.e(MediaService.class, e);
		}
		
		return image;
	}
	
	
	/**
	 * Only photo content is handled. Other content leaves the media untouched.
	 */
	public static void updateContentPhoto(Content content, Media media)
	{
		if(!content.isPhoto())
			return;
		
		media.setTitle(content.getTitle());
		
		// Every <p> and </p> is removed before Html.fromHtml, so paragraphs do not become line
		// breaks in the caption. For example, "<p>A</p><p>B</p>" becomes "AB".
		StringBuilder encodedContent = new StringBuilder(content.getEncodedContent());
		int start = encodedContent.indexOf("<p>");
		
		while(start != -1)
		{
			encodedContent.replace(start, start + 3, "");

			start = encodedContent.indexOf("<p>");
		}
		
		start = encodedContent.indexOf("</p>");
		while(start != -1)
		{
			encodedContent.replace(start, start + 4, "");
			
			start = encodedContent.indexOf("</p>");
		}
		
		media.setCaption(Html.fromHtml(encodedContent.toString()).toString());
		
	}


	public static String loadBlank(Context context)
	{
		
		String fileUrl = MediaService.getMediaDirectory(context) + "PhotoActivityBlank.htm";
		
		logger.d("fileUrl: " + fileUrl);
		
		File file = new File(fileUrl);
		
		StringBuilder html = new StringBuilder();
		html.append("<html>");
		html.append("<head>");
		html.append("<meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\">");
		html.append("</head>");
		html.append("<body>");
		html.append("<table width=\"100%\" height=\"100%\" valign=\"middle\"><tr><td>");
		html.append("</td></tr></table>");
		html.append("</body>");
		html.append("</html>");
		
		// The directory is created first, because FileOutputStream does not create missing parent
		// folders.
		File parentFolder = new File(MediaService.getMediaDirectory(context));
		parentFolder.mkdirs();
		try
		{
			FileOutputStream outputStream = new FileOutputStream(file);
			// getBytes uses the platform default charset, which on Android is UTF-8 and matches
			// the meta tag.
			outputStream.write(html.toString().getBytes());
			outputStream.flush();
			outputStream.close();
		}
		catch(Exception e)
		{
			App.e(MediaService.class, e);
			return null;
		}
		
		return "file://" + fileUrl;
	}


	/**
	 * Same as loadBlank, but the page shows the bundled loading animation from the assets folder.
	 */
	public static String loadWaiting(Context context)
	{
		
		String fileUrl = MediaService.getMediaDirectory(context) + "PhotoActivityWaiting.htm";
		
		logger.d("fileUrl: " + fileUrl);
		
		File file = new File(fileUrl);
		
		StringBuilder html = new StringBuilder();
		html.append("<html>");
		html.append("<head>");
		html.append("<meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\">");
		html.append("</head>");
		html.append("<body>");
		html.append("<table width=\"100%\" height=\"100%\" valign=\"middle\"><tr><td>");
		html.append("<center><img width='100em' height='100em' src=\"file:///android_asset/photo_loading.gif\"/></center>");
		html.append("</td></tr></table>");
		html.append("</body>");
		html.append("</html>");
		
		File parentFolder = new File(MediaService.getMediaDirectory(context));
		parentFolder.mkdirs();
		try
		{
			FileOutputStream outputStream = new FileOutputStream(file);
			outputStream.write(html.toString().getBytes());
			outputStream.flush();
			outputStream.close();
		}
		catch(Exception e)
		{
			App.e(MediaService.class, e);
			return null;
		}
		
		return "file://" + fileUrl;
	}
	
	/**
	 * Writes one page per media ID, and a later call for the same ID overwrites it. finalUrl is
	 * inserted into the src attribute as given.
	 */
	public static String createImageDisplayHtml(Context context, String finalUrl, Media media)
	{		
		String fileUrl = MediaService.getMediaDirectory(context) + "PhotoActivity_" + getIdFromUrl(media.getUrl()) + ".htm";
	
		logger.d("fileUrl: " + fileUrl);
		
		File file = new File(fileUrl);
		
		StringBuilder html = new StringBuilder();
		html.append("<html>");
		html.append("<head>");
		html.append("<meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\">");
		html.append("</head>");
		html.append("<body>");
		html.append("<table width=\"100%\" height=\"100%\" valign=\"middle\"><tr><td>");
		html.append("<center><img src=\"" + finalUrl + "\"/></center>");
		html.append("</td></tr></table>");
		html.append("</body>");
		html.append("</html>");
		
		logger.d("html: " + html);
		
		File parentFolder = new File(MediaService.getMediaDirectory(context));
		parentFolder.mkdirs();
		
		try
		{
			file.createNewFile();
			FileOutputStream outputStream = new FileOutputStream(file);
			outputStream.write(html.toString().getBytes());
			outputStream.flush();
			outputStream.close();
		}
		catch(Exception e)
		{
			App.e(MediaService.class, e);
			return null;
		}
		
		return "file://" + fileUrl;
	}
}
