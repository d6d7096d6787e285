/*
 * Stores a device id as a plain file named id in a garrotor folder on external storage, and hashes
 * strings to hex MD5. The setter writes the id and then reads it back through the getter, so its
 * return value reflects what actually reached disk, or null when writing failed before the file
 * existed.
 */
package com.garrotor.advert;

import android.os.Environment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

class DeviceUtils {
	private File idFileDir;
	private File idFile;

	public DeviceUtils() {
		final String path = Environment.getExternalStorageDirectory().getPath();
		idFileDir = new File(path, "garrotor");
		idFile = new File(idFileDir, "id");
	}

	/**
	 * Returns null when the file is missing or cannot be read; otherwise returns the whole file
	 * decoded with the platform charset.
	 */
	public String getActiveDeviceId() {
		if (!idFile.exists()) {
			return null;
		}
		String uuid = null;
		RandomAccessFile f = null;
		try {
			try {
				f = new RandomAccessFile(idFile, "r");
				byte[] bytes = new byte[(int) f.length()];
				f.readFully(bytes);
				uuid = new String(bytes);
			} catch (final FileNotFoundException e) {
				Logger.logDebug("File cannot be found", e);
			} finally {
				if (f != null) {
					f.close();
				}
			}
		} catch (final IOException e) {
			Logger.logDebug("File cannot be created", e);
		}
		return uuid;
	}

	public String setActiveDeviceId(final String id) {
		FileOutputStream out = null;
		try {
			if (!idFileDir.exists() && !idFileDir.mkdirs()) {
				Logger.logDebug("Cannot create directory !");
			}
			if (!idFile.exists()) {
				idFile.createNewFile();
			}
			// Opening the stream truncates any earlier id, so only the latest write remains.
			out = new FileOutputStream(idFile);
			out.write(id.getBytes());
			out.close();
		} catch (final FileNotFoundException e) {
			Logger.logDebug("File cannot be found", e);
		} catch (final IOException e) {
			Logger.logDebug("File cannot be created", e);
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (final IOException ioe) {
					Logger.logDebug("Cannot close FileOutputStream", ioe);
				}
			}
		}
		return getActiveDeviceId();
	}

	public static String MD5(String md5) {
	    if (md5 == null) {
	        return null;
	    }
	    try {
	        MessageDigest md = MessageDigest.getInstance("MD5");
	        byte[] array = md.digest(md5.getBytes());
	        // Signum 1 keeps the value positive, but toString drops leading zeros, so the hex
	        // string can be shorter than 32 characters.
	        return new BigInteger(1, array).toString(16);
	    } catch (NoSuchAlgorithmException e) {
	    	throw (new IllegalStateException("We need md5", e));
	    }
	}
}
