package com.ap.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File helpers of the app: its root directory, copies and deletions, bitmaps read from files,
 * streams and resources. Failures are logged and reported by the return value.
 */
public final class FileUtilities {

	private FileUtilities() {
	}

	/** The directory of the app's own files. */
	public static String getRootDirectory(Context context) {
		return context.getFilesDir().getAbsolutePath();
	}

	/** "_l" in landscape, "_p" otherwise: file names of content laid out for one orientation. */
	public static String getOrientationIdentifier() {
		return Resources.getSystem().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? "_l" : "_p";
	}

	public static boolean copyFile(File source, File target) {
		InputStream in = null;
		OutputStream out = null;
		try {
			File parent = target.getParentFile();
			if (parent != null && !parent.exists()) {
				parent.mkdirs();
			}
			in = new FileInputStream(source);
			out = new FileOutputStream(target);
			byte[] buffer = new byte[8192];
			for (int n; (n = in.read(buffer)) > 0;) {
				out.write(buffer, 0, n);
			}
			return true;
		} catch (IOException e) {
			App.e(FileUtilities.class, "Cannot copy " + source + " to " + target, e);
			return false;
		} finally {
			close(in);
			close(out);
		}
	}

	private static void close(java.io.Closeable c) {
		if (c != null) {
			try {
				c.close();
			} catch (IOException e) {
				// nothing left to do
			}
		}
	}

	public static boolean deleteFile(String fileName) {
		return new File(fileName).delete();
	}

	/** Deletes what the directory holds, keeping the directory. */
	public static void deleteContentsOfDirectory(File directory) {
		File[] children = directory.listFiles();
		if (children == null) {
			return;
		}
		for (File child : children) {
			if (child.isDirectory()) {
				deleteContentsOfDirectory(child);
			}
			child.delete();
		}
	}

	public static boolean deleteDatabase(Context context, String name) {
		return context.deleteDatabase(name);
	}

	/** Deletes every database of the app. */
	public static void deleteDatabaseDirectory(Context context) {
		for (String name : context.databaseList()) {
			context.deleteDatabase(name);
		}
	}

	public static Bitmap getBitmapFromFile(File file) {
		if (file == null || !file.exists()) {
			return null;
		}
		return BitmapFactory.decodeFile(file.getAbsolutePath());
	}

	/** Decodes the stream and closes it. */
	public static Bitmap getBitmapFromStream(InputStream stream) {
		try {
			return BitmapFactory.decodeStream(stream);
		} finally {
			close(stream);
		}
	}

	public static Bitmap getBitmapFromResource(Context context, int resourceId) {
		return BitmapFactory.decodeResource(context.getResources(), resourceId);
	}

	public static Drawable getDrawableFromResource(Context context, int resourceId) {
		return context.getResources().getDrawable(resourceId, context.getTheme());
	}
}
