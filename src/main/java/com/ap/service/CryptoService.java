/*
 * Hashes byte arrays with MD5 or SHA-1 through MessageDigest and writes each digest as lower-case
 * hex, two characters per byte.
 */
package com.ap.service;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Digests of the app, written as lower-case hex.
 */
public final class CryptoService {

	private CryptoService() {
	}

	private static String digest(String algorithm, byte[] data) {
		try {
			byte[] hash = MessageDigest.getInstance(algorithm).digest(data);
			StringBuilder sb = new StringBuilder(hash.length * 2);
			for (byte b : hash) {
				// Masking with 0xff turns the signed byte into 0..255, so -1 prints as "ff" rather
				// than as a negative number.
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	public static String toMD5(byte[] data) {
		return digest("MD5", data);
	}

	public static String toSha1Hash(byte[] data) {
		return digest("SHA-1", data);
	}
}
