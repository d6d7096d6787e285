/*
 * Produces bitmaps for image requests. processRequest first tries the on-disk file cache: it
 * decodes the file under its file lock, stores the bitmap in the group memory cache and flags the
 * request when the file has expired. Otherwise it falls back to download, where handleDownload
 * writes the stream to file storage and decodes from that file, or decodes the stream directly
 * when there is no storage; finalizeDownload then caches the result in memory. Prefetch-only
 * requests store files but never decode or cache bitmaps. Sized requests are decoded twice: a
 * bounds pass picks inSampleSize, then a full decode.
 */
package si.garratia.inuit.android.io;

import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.graphics.Rect;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

import si.garratia.inuit.android.util.Descriptor;
import si.garratia.inuit.android.util.DescriptorBuilder;
import si.garratia.inuit.android.util.DescriptorUtil;
import si.garratia.inuit.android.util.SizeCalculator;

public class ImageRequestHandler extends BaseRequestHandler<ImageRequest, DecodeOptionsHolder, Bitmap> {
	private GroupCache<Descriptor<Bitmap>> cache;

	public ImageRequestHandler(GroupCache<Descriptor<Bitmap>> cache, FileStorage fileStorage) {
		super(fileStorage, 5 * 60 * 1000);
		this.cache = cache;
	}

	private Bitmap scaleBitmap(ImageRequest request, Bitmap bmp, Options bfo) {
		Rect targetSize = SizeCalculator.calculateImageSize(request.getMaxWidth(), request.getMaxHeight(), request.getTargetWidth(),
				request.getTargetHeight(), bfo.outWidth, bfo.outHeight);

		// Scales only when both sides shrink: an 800x600 source with a 400x300 target is scaled,
		// but a 400x700 target returns the bitmap unchanged.
		if (targetSize.width() < bfo.outWidth && targetSize.height() < bfo.outHeight) {
			return Bitmap.createScaledBitmap(bmp, targetSize.width(), targetSize.height(), true);
		}

		return bmp;
	}

	private void applyQualityOptions(ImageRequest request, Options bfo) {
		// Null quality leaves the options untouched. Low and Medium both dither to RGB_565; any
		// other value uses ARGB_8888.
		if (request.getQuality() == null) {
			return;
		}

		switch (request.getQuality()) {
		case Low:
			bfo.inDither = true;
			// RGB_565 keeps colour at two bytes per pixel.
			bfo.inPreferredConfig = Config.RGB_565;
			break;
		case Medium:
			bfo.inDither = true;
			bfo.inPreferredConfig = Config.RGB_565;
			break;
		default:
			bfo.inPreferredConfig = Config.ARGB_8888;
			break;
		}
	}

	private boolean isFileCacheExpired(Descriptor<File> descriptor, ImageRequest request) {
		return DescriptorUtil.isFileCacheExpired(descriptor, request);
	}

	@Override
	protected void finalizeDownload(ImageRequest request, Descriptor<Bitmap> value) {
		boolean prefetch = Boolean.valueOf(request.getAttribute("Inuit-Prefetch-Only"));

		// Prefetch results are neither checked nor cached, while a normal load with no bitmap
		// fails here.
		if (!prefetch && value.getValue() == null) {
			throw new IllegalArgumentException("Could not decode: url");
		}
		else if (!prefetch && value.getValue() != null) {
			cache.put(request.getCacheUrlKey(), request.getSizeKey(), value);
		}
	}

	@Override
	protected Descriptor<Bitmap> handleDownload(ImageRequest request, DecodeOptionsHolder decodeOptions, InputStream in,
												Map<String, List<String>> httpHeaders) throws IOException {
		boolean prefetchOnly = Boolean.valueOf(request.getAttribute("Inuit-Prefetch-Only"));

		Bitmap bmp = null;

		DescriptorBuilder<Bitmap> builder = new DescriptorBuilder<Bitmap>();

		if (fileStorage != null) {
			DescriptorBuilder<InputStream> t = new DescriptorBuilder<InputStream>();
			t.addHttpHeaders(httpHeaders);
			t.setValue(in);
			// The stream is saved before decoding, so the bitmap is read back from the stored file
			// rather than from the network stream.
			Descriptor<File> fd = fileStorage.put(request.getFileCacheKey(), t.build(), true, request.isPermanentCache(), null);
			builder.addHeaders(fd);

			File ff = fd.getValue();
			if (ff != null) {
				// Carries the stored file's modification time with the result.
				builder.addHeader(ImageRequest.HEADER_LOCAL_FILE_TIME, String.valueOf(ff.lastModified()));
			}

			// Prefetching or an invalidated request stores the file only, leaving bmp null.
			if (!prefetchOnly && request.isValid()) {
				try {
					// The lock is held across both decodes and released in finally, even when the
					// wait is interrupted.
					fileStorage.acquireFileLock(request.getFileCacheKey());
					String file = fd.getValue().getAbsolutePath();

					if (request.shouldScaleImage()) {
						Options bfo = new Options();
						// The bounds pass fills only outWidth and outHeight, which
						// calculateSampleSize turns into the sample size for the real decode.
						bfo.inJustDecodeBounds = true;
						BitmapFactory.decodeFile(file, bfo);
						decodeOptions.bitmapOptions.inSampleSize = calculateSampleSize(request, bfo);
					}

					applyQualityOptions(request, decodeOptions.bitmapOptions);
					bmp = BitmapFactory.decodeFile(file, decodeOptions.bitmapOptions);
				}
				catch (InterruptedException ex) {
					// Interrupted while waiting for the file lock, no image is decoded.
				}
				finally {
					fileStorage.releaseFileLock(request.getFileCacheKey());
				}
			}
		}
		else {
			applyQualityOptions(request, decodeOptions.bitmapOptions);
			// With no file to reread, the stream is decoded once at full size and then downscaled
			// by scaleBitmap using the decoded outWidth and outHeight.
			bmp = BitmapFactory.decodeStream(in, null, decodeOptions.bitmapOptions);
			if (bmp != null) {
				bmp = scaleBitmap(request, bmp, decodeOptions.bitmapOptions);
			}
		}


		builder.setValue(bmp);
		builder.addHttpHeaders(httpHeaders);

		Descriptor<Bitmap> descriptor = builder.build();
		// A normal load returns null on a failed decode or an invalidated request, but a prefetch
		// keeps its descriptor so the stored file's headers are still returned.
		if (!prefetchOnly && (descriptor.getValue() == null || !request.isValid())) {
			return null;
		}
		else {
			return descriptor;
		}
	}

	@Override
	protected void onCancel(DecodeOptionsHolder options) {
		super.onCancel(options);

		// Asks BitmapFactory to abort any decode that is running with these options.
		options.bitmapOptions.requestCancelDecode();
	}

	@Override
	protected DecodeOptionsHolder onProcessRequestCreateOptions() {
		DecodeOptionsHolder dh = new DecodeOptionsHolder();
		dh.bitmapOptions = new BitmapFactory.Options();
		return dh;
	}

	@Override
	protected Descriptor<Bitmap> processRequest(ImageRequest request, DecodeOptionsHolder decodeOptions) throws Exception {
		// A redownload skips both caches and goes straight to the network.
		if (Boolean.valueOf(request.getAttribute("InuitBaseReqRedownloading"))) {
			return download(request, decodeOptions);
		}

		String cacheKey = request.getFileCacheKey();
		Bitmap bmp = null;
		// ImageService sets InMemoryCache after already delivering an expired memory entry, so the
		// disk copy is skipped too.
		if (!Boolean.TRUE.toString().equals(request.getAttribute("InMemoryCache"))) {
			FileStorage fileStorage = this.fileStorage;
			FileStorageEntry file;
			if (fileStorage != null) {
				file = fileStorage.getEntry(cacheKey);
			}
			else {
				file = null;
			}

			if (file != null && file.getFileDescriptor().getValue().exists()) {
				Descriptor<File> fileDescriptor = file.getFileDescriptor();

				boolean prefetchOnly = Boolean.valueOf(request.getAttribute("Inuit-Prefetch-Only"));

				// A permanent request upgrades an existing non-permanent file in place.
				if (request.isPermanentCache() && !file.isPermanent()) {
					this.fileStorage.changePermanentStatus(request.getFileCacheKey(), true);
				}
				if (!prefetchOnly) {
					FileInputStream fin = new FileInputStream(fileDescriptor.getValue());
					try {
						this.fileStorage.acquireFileLock(cacheKey);

						try {
							if (request.shouldScaleImage()) {
								Options bfo = new Options();
								bfo.inJustDecodeBounds = true;
								BitmapFactory.decodeStream(fin, null, bfo);
								decodeOptions.bitmapOptions.inSampleSize = calculateSampleSize(request, bfo);
								// Rewinds the file so the full decode starts from the first byte
								// after the bounds pass.
								fin.getChannel().position(0);
							}

							applyQualityOptions(request, decodeOptions.bitmapOptions);
							bmp = BitmapFactory.decodeStream(fin, null, decodeOptions.bitmapOptions);
						}
						finally {
							this.fileStorage.releaseFileLock(cacheKey);
						}
					}
					finally {
						fin.close();
					}

					if (bmp == null) {
						throw new IllegalArgumentException("Could not decode: url");
					}
				}

				// For a prefetch bmp is still null, and the descriptor carries only file headers.
				DescriptorBuilder<Bitmap> finalBuilder = new DescriptorBuilder<Bitmap>(bmp);
				finalBuilder.addHeaders(fileDescriptor);
				finalBuilder.addHeader(ImageRequest.HEADER_LOCAL_FILE_TIME, String.valueOf(fileDescriptor.getValue().lastModified()));

				Descriptor<Bitmap> value = finalBuilder.build();

				if (!prefetchOnly && value.getValue() != null) {
					this.cache.put(request.getCacheUrlKey(), request.getSizeKey(), value);
				}

				// The stale bitmap is still returned, and ImageService sees this flag and queues a
				// redownload.
				if (isFileCacheExpired(fileDescriptor, request) && !Boolean.valueOf(request.getAttribute(ImageRequest.ATT_NEVER_CHECK_FILE_CACHE_EXPIRE_TIME))) {
					request.setAttribute("InuitBaseReqCacheExpired", Boolean.TRUE.toString());
				}

				return value;
			}
		}

		// Reached when there is no storage, no entry, or a missing file.
		return download(request, decodeOptions);
	}

	private int calculateSampleSize(ImageRequest request, Options bfo) {
		// A sample size of 1 means no subsampling.
		return request.shouldScaleImage()
				? SizeCalculator.calculateInSampleSize(request.getMaxWidth(), request.getMaxHeight(),
				request.getTargetWidth(), request.getTargetHeight(), bfo.outWidth, bfo.outHeight)
				: 1;
	}
}
