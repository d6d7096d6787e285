/*
 * Abstract holder whose constructors set an integer type code and fill two untyped fields, payload
 * and extra, with state that the other methods cast back to the types they expect. Each method
 * assumes the objects stored by one constructor. Type 2 holds a future and its callbacks, type 5
 * an int pair, type 6 a broadcast receiver with presenter state, type 8 a text with parameters
 * that toString renders, and type 10 a shared ad preloader with an ad format. The key-bytes
 * constructor builds two ChaCha20 ciphers that encryptInto and decryptAndVerify use to seal and
 * open ChaCha20-Poly1305 data. A method used on an instance built for another type can throw
 * ClassCastException.
 */
package net.sydalor.android.eventmap;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.view.MenuItem;

import com.google.android.gms.ads.AdFormat;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.AEADBadTagException;

import kotlin.collections.CollectionsKt;

import net.sydalor.android.ads1.AdServices;
import net.sydalor.android.ads2.AdPreloader;
import net.sydalor.android.ads2.AdsSingletons;
import net.sydalor.android.ads2.ClientFactory;
import net.sydalor.android.ads2.ClientRegistry;
import net.sydalor.android.ads2.PreloaderLoader;
import net.sydalor.android.ads4.AdConfig;
import net.sydalor.android.ads4.AdExecutors;
import net.sydalor.android.ads4.BroadcastSupport;
import net.sydalor.android.ads4.ByteXor;
import net.sydalor.android.ads4.FailureListener;
import net.sydalor.android.ads4.FipsPolicy;
import net.sydalor.android.ads4.PolyMac;
import net.sydalor.android.ads4.RequestInfo;
import net.sydalor.android.ads4.ResultDispatcher;
import net.sydalor.android.ads4.ResultListener;
import net.sydalor.android.ads4.SimpleCallback;
import net.sydalor.android.ads4.TaskRunner;
import net.sydalor.android.ads5.VideoOptions;
import net.sydalor.android.adshield.CryptoBytes;
import net.sydalor.android.adshield.XorUtil;
import net.sydalor.android.bridge.TaggedDispatcher;
import net.sydalor.android.collection.ItemMap;
import net.sydalor.android.format.StringConcat;
import net.sydalor.android.http.HeaderChars;
import net.sydalor.android.http.HeaderParam;
import net.sydalor.android.items.ItemParams;
import net.sydalor.android.items.ListEntry;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.listeners.ListenerMarker;
import net.sydalor.android.logging.LogTree;
import net.sydalor.android.math.NumberUtils;
import net.sydalor.android.menu.MenuPresenterState;
import net.sydalor.android.menuitem.CompatMenuItem;
import net.sydalor.android.menuwrap.MenuItemWrapper;
import net.sydalor.android.enummaps.EventParser;
import net.sydalor.android.preload.AdPreloaderWrapper;
import net.sydalor.android.rx.DispatchReceiver;
import net.sydalor.android.requests2.TypeDescriptor;
import net.sydalor.android.strings.StringBuilders;
import net.sydalor.android.text.StringMatching;
import net.sydalor.android.text.StringSearch;

public abstract class EventBase
{
	/**
	 * Set once by the constructor and read by notifyFailure and toString to decide how payload and
	 * extra are interpreted; being final, an instance never changes role.
	 */
	public final int type;
	public Object extra;
	public Object payload;

	public EventBase(Object payload, int type)
	{
		this.type = type;
		this.payload = payload;
	}

	/**
	 * Computes (j - k) / l as a float and clamps it to 0..1: j=15, k=5, l=20 gives 0.5, and any j
	 * below k gives a negative ratio that clamps to 0. The division is float division, so l of
	 * zero does not throw.
	 */
	public static float clampedRatio(int j, int k, int l)
	{
		return NumberUtils.clamp((float)(j-k)/(float)l, 0.0F, 1.0F);
	}

	/**
	 * Type 6: extra holds the presenter state whose context registers the receiver, and payload
	 * starts null, which unregisterReceiver reads as nothing registered.
	 */
	public EventBase(MenuPresenterState dispatchParams)
	{
		type = 6;
		extra = dispatchParams;
	}

	/** Unregisters the receiver, if one is registered. */
	public void unregisterReceiver()
	{
		DispatchReceiver cur;
		// The receiver lives in payload; the IllegalArgumentException Android throws for a
		// receiver that is not registered is ignored, so unregistering twice is harmless.
		if ((cur = (DispatchReceiver)payload) != null)
		{
			try {
				((MenuPresenterState)extra).context.unregisterReceiver(cur);
			}
			catch (final IllegalArgumentException ex) {
			}
			// Clearing payload makes the next refreshReceiver build a fresh receiver rather than
			// reuse the unregistered one.
			cur = null;
			payload = cur;
		}
	}

	public abstract void registerReceiver();

	/** Re-registers the receiver for the current intent filter. */
	public void refreshReceiver()
	{
		final IntentFilter receiverArgs;

		// Unregistering first keeps at most one registration per instance however often refresh is
		// called.
		unregisterReceiver();

		// A filter with no actions leaves the instance unregistered, so an empty filter turns
		// listening off.
		if ((receiverArgs = createIntentFilter()).countActions() == 0) {
			return;
		}
		// After the unregister above payload is null, so each refresh registers a new receiver
		// built with tag 14.
		if ((DispatchReceiver)payload == null) {
			payload = new DispatchReceiver(this, 14);
		}
		((MenuPresenterState)extra).context.registerReceiver(
			(DispatchReceiver)payload,
			receiverArgs
		);
	}

	/** Creates the receiver args. */
	public abstract IntentFilter createIntentFilter();

	public EventBase(int type)
	{
		this.type = type;
		switch (type) {
			case 2:
			{
				// Type 2: payload is a settable future and extra an AtomicInteger starting at 0; a
				// ResultDispatcher tagged 12 is attached as a listener on the default ad executor.
				SimpleCallback callback = new SimpleCallback();
				payload = callback;
				extra = (new AtomicInteger(0));
				ResultDispatcher dispatcher = new ResultDispatcher(this, 12);
				callback.addListener(
					(new TaskRunner(0, callback, dispatcher)),
				AdExecutors.defaultExecutor);
				return;
			}
			case 5:
				// Type 5: the two-slot array that updateBounds fills and returns.
				extra = new int[2];
				return;
			default:
			{
				// Every other type code starts with a list holding one empty entry.
				final ArrayList<ListEntry> l;

				l = (new ArrayList<ListEntry>());
				extra = l;
				l.add(new ListEntry());
				return;
			}
		}
	}

	public abstract void pause();

	public void addFutureCallback(ResultListener listener, FailureListener failureCallback)
	{
		final SimpleCallback same;
		TaggedDispatcher optional;

		// Only valid for type 2, where payload is the future; the listener pair is wrapped in a
		// TaggedDispatcher and attached on the default executor next to the dispatcher added by
		// the constructor.
		optional = (new TaggedDispatcher(this, listener, failureCallback));
		same = (SimpleCallback)payload;

		same.addListener(
			(new TaskRunner(
				0, same, optional
			)),
		AdExecutors.defaultExecutor);
	}

	/**
	 * Fails the type 2 future first, so listeners hear of the error even when reporting is
	 * switched off; the message is used only for the report.
	 */
	public void setFailure(String message, Throwable error)
	{
		((SimpleCallback)payload).setException(error);

		/*** also reports the failure when enabled ***/

		if ((Boolean) AdsSingletons.INSTANCE.settingsStore.getValue(
			AdConfig.REPORT_FAILURES
		)) {
			AdServices.INSTANCE.errorReporter.report(message, error);
		}
	}

	public abstract void reset();

	public abstract int getCurrentIndex();

	/**
	 * Type 2 fails its future with a bare Exception; any other type treats payload as the
	 * preloader and extra as the ad format, as the type 10 constructor stores them, and passes the
	 * format's value to setPreloadDelay. A RemoteException is logged, not rethrown.
	 */
	public void notifyFailure()
	{
		SimpleCallback asSimple;
		if (type == 2)
		{
			asSimple = (SimpleCallback)payload;

			asSimple.setException((new Exception()));
		}
		else
		{
			try {
				if (false) {
					throw (RemoteException) null;
				}
				((AdPreloader)payload).setPreloadDelay(((AdFormat)extra).getValue());
			}
			catch (final RemoteException remoteEx) {
				LogTree.error("#007 Could not call remote method.", remoteEx);
			}
		}
	}

	/**
	 * Type 3: extra holds the dispatcher and payload the video options.
	 */
	public EventBase(TaggedDispatcher adWrapper, VideoOptions videoOptions)
	{
		type = 3;
		extra = adWrapper;
		payload = videoOptions;
	}

	public abstract int[] computeRange(int index);

	public abstract int[] computeRangeAt(int index);

	/**
	 * Writes into and returns the one shared type 5 array, so a later call overwrites what an
	 * earlier caller holds. Both values must be non-negative and different: (3, 7) yields [3, 7],
	 * while (4, 4) or (-1, 2) yields null and leaves the array unchanged.
	 */
	public int[] updateBounds(int left, int top)
	{
		if (left >= 0 && top >= 0 && left != top) {
			((int[])extra)[0] = left;
			((int[])extra)[1] = top;
			return ((int[])extra);
		}
		return null;
	}

	public abstract void applyConfig(ItemParams params);

	/**
	 * Type 7: payload is the tag, extra the bundle.
	 */
	public EventBase(String tag, Bundle userdata)
	{
		type = 7;
		payload = tag;
		extra = userdata;
	}

	/**
	 * Type 8: payload is the main text and extra the name/value parameters read by
	 * getParameterValue and toString.
	 */
	public EventBase(String raw, List<HeaderParam> items)
	{
		type = 8;
		payload = raw;
		extra = items;
	}

	/**
	 * Gets the main text property.
	 */
	public String getText()
	{
		// A null payload raises Kotlin's uninitialized-property exception naming text; that call
		// throws, so the throw after it is never reached.
		if (payload == null) {
			Intrinsics.throwUninitializedPropertyAccessException("text");
			throw null;
		}
		return ((String)payload);
	}

	/**
	 * Gets the first value for the given parameter name, ignoring case.
	 */
	public String getParameterValue(String name)
	{
		int i;
		final int iterator;
		final List<HeaderParam> items;

		// Scans the parameters in order and returns the first case-insensitive name match, so with
		// [charset=a, CHARSET=b] a lookup of Charset gives a. An empty list makes the last index
		// -1 and returns null, as does a scan with no match.
		iterator = CollectionsKt.getLastIndex(
			(items = ((List<HeaderParam>)extra))
		);

		if (0 <= iterator)
		{
			i = 0;
			do
			{
				HeaderParam item = items.get(i);
				if (StringMatching.equals(item.name, name, true)) {
					return item.value;
				}
				if (i == iterator) {
					return null;
				}
				i += 1;
			}
			while (true);
		}
		return null;
	}

	/**
	 * Returns the content followed by its parameters, quoting values where needed.
	 */
	@Override
	public String toString()
	{
		switch (type) {
			case 8:
			{
				String asStr = (String)payload;
				List<HeaderParam> items = (List<HeaderParam>)extra;
				// Without parameters the text is returned as is; otherwise each parameter is
				// appended as "; name=value", so text/plain with charset=utf-8 becomes text/plain;
				// charset=utf-8.
				if (!items.isEmpty()) {
					int length = asStr.length();
					// Capacity estimate: each parameter adds its name, its value and three
					// characters for "; " and "="; quoting can make the result longer, and the
					// builder grows to fit.
					int size = 0;
					for (HeaderParam item : items) {
						int nameLength = item.name.length();
						size += item.value.length() + nameLength + 3;
					}
					StringBuilder builder = StringBuilders.withCapacity(length + size, asStr);
					int lastIndex = CollectionsKt.getLastIndex(items);
					if (lastIndex >= 0) {
						int i = 0;
						while (true) {
							HeaderParam item = items.get(i);
							builder.append("; ");
							builder.append(item.name);
							builder.append("=");
							String value = item.value;

							boolean quote;
							// An empty value is always quoted, giving name="".
							if (value.length() == 0) {
								quote = true;
							}
							else {
								/*** A value already in quotes is kept unless it has an unescaped inner quote ***/
								boolean alreadyQuoted = false;
								if (value.length() >= 2 && StringSearch.first(value) == '"'
										&& StringSearch.last(value) == '"') {
									alreadyQuoted = true;
									// Walks each inner quote after the opening one; reaching the
									// closing quote means every inner quote was escaped. A quote
									// preceded by an even number of backslashes, zero included, is
									// unescaped, so "a"b" is not kept as quoted while "a\"b" is.
									int quoteIndex = 1;
									do {
										quoteIndex = StringSearch.indexOfDefault(value, '"', quoteIndex, 4);
										if (quoteIndex == StringSearch.getLastIndex(value)) {
											break;
										}
										int backslashes = 0;
										// The backslash count stops at the opening quote at index
										// 0, which is not a backslash, so k never goes below 0.
										for (int k = quoteIndex - 1; value.charAt(k) == '\\'; k--) {
											backslashes++;
										}
										if (backslashes % 2 == 0) {
											alreadyQuoted = false;
											break;
										}
										quoteIndex++;
									} while (quoteIndex < value.length());
								}
								quote = false;
								// A value not already quoted is quoted only if it contains a
								// separator character; otherwise it is written bare.
								if (!alreadyQuoted) {
									int valueLength = value.length();
									for (int k = 0; k < valueLength; k++) {
										if (HeaderChars.separators.contains(value.charAt(k))) {
											quote = true;
											break;
										}
									}
								}
							}

							if (quote) {
								// Quoting wraps the value in double quotes and escapes backslash,
								// newline, carriage return, tab and double quote, so a"b becomes
								// "a\"b".
								StringBuilder quoted = new StringBuilder("\"");
								int valueLength = value.length();
								for (int k = 0; k < valueLength; k++) {
									char charAt = value.charAt(k);
									if (charAt == '\\') {
										quoted.append("\\\\");
									} else if (charAt == '\n') {
										quoted.append("\\n");
									} else if (charAt == '\r') {
										quoted.append("\\r");
									} else if (charAt == '\t') {
										quoted.append("\\t");
									} else if (charAt == '"') {
										quoted.append("\\\"");
									} else {
										quoted.append(charAt);
									}
								}
								builder.append(quoted.append("\"").toString());
							}
							else {
								// Already-quoted values and values without separators are appended
								// unchanged.
								builder.append(value);
							}

							if (i == lastIndex) {
								break;
							}
							i++;
						}
					}
					asStr = builder.toString();
				}
				return asStr;
			}
			default:
				// Types other than 8 fall back to Object's identity-based text.
				return super.toString();
		}
	}

	public EventBase(final Context context, AdFormat adFormat) {
		type = 10;
		// Double-checked creation of one preloader shared by every type 10 instance, built from
		// the registry's client factory under the class lock so concurrent constructors create it
		// once.
		if (AdPreloaderWrapper.applicationScope == null)
		{
			synchronized (AdPreloaderWrapper.class)
			{
				if (AdPreloaderWrapper.applicationScope == null)
				{
					ClientFactory factory = ClientRegistry.INSTANCE.clientFactory;
					RequestInfo requestInfo = new RequestInfo();
					AdPreloaderWrapper.applicationScope = (AdPreloader) new PreloaderLoader(factory, context, requestInfo).load(context, false);
				}
			}
		}

		payload = AdPreloaderWrapper.applicationScope;
		context.getApplicationContext();
		// The ad format is what notifyFailure later passes to setPreloadDelay.
		extra = adFormat;
	}

	public EventBase(byte[] keyBytes, int type)
	{
		try
		{
			this.type = type;
			// Type 11 checks FIPS compatibility through CryptoBytes and other codes through
			// FipsPolicy. In both paths payload gets the cipher built with argument 1, which makes
			// the data keystream, and extra the one built with argument 0, which supplies the
			// Poly1305 key from block 0.
			switch (type) {
				case 11:
					if (!CryptoBytes.fipsCompatible(1)) {
						throw new GeneralSecurityException("Can not use ChaCha20Poly1305 in FIPS-mode.");
					}
					payload = (createChaChaCipherFips(1, keyBytes));
					extra = (createChaChaCipherFips(0, keyBytes));
					return;
				default:
					if (!FipsPolicy.isCompatible(1)) {
						throw new GeneralSecurityException("Can not use ChaCha20Poly1305 in FIPS-mode.");
					}
					payload = (createChaChaCipher(1, keyBytes));
					extra = (createChaChaCipher(0, keyBytes));
					return;
			}
		}
		catch (final Throwable t)
		{
			// Any failure, checked or not, is rethrown unchanged through sneakyThrow, so a
			// GeneralSecurityException escapes although the constructor does not declare it.
			throw sneakyThrow(t);
		}
	}

	public abstract void release();

	/**
	 * Encrypts the plaintext into the buffer with ChaCha20 and appends the Poly1305 tag.
	 * @throws java.security.GeneralSecurityException
	 */
	public void encryptInto(ByteBuffer buffer, byte[] nonce, byte[] plaintext, byte[] associatedData) throws GeneralSecurityException
	{
		final BroadcastSupport chacha;

		/*** Ensure there are enough bytes to hold
		 *            ciphertext and tag. ***/

		if (buffer.remaining() < plaintext.length + 16) {
			throw new IllegalArgumentException(
				"Given ByteBuffer output is too small"
			);
		}
		// The start position is kept so the written ciphertext can be re-read for the MAC.
		final int chachaPos = buffer.position();

		chacha = (BroadcastSupport)payload;
		/*** Check that the output is large enough ***/
		if (buffer.remaining() < plaintext.length) {
			throw new IllegalArgumentException("Given ByteBuffer output is too small");
		}

		ByteBuffer inputV5 = ByteBuffer.wrap(plaintext);

		// Checked against the payload cipher only; the MAC cipher in extra is used with the same
		// nonce.
		if (nonce.length != chacha.nonceSizeInBytes()) {
			throw new GeneralSecurityException("The nonce length (in bytes) must be " + chacha.nonceSizeInBytes());
		}

		/*** Encrypt the input in blocks of 64 bytes at a time ***/
		final int inputLength = inputV5.remaining();
		// The loop runs once more than there are full blocks: 150 bytes give 2 full blocks and a
		// final 22-byte block, and 128 bytes give 2 full blocks and a final call with 0 bytes.
		// Block i uses counter initialCounter + i.
		final int counterV2 = (inputLength / 64); /*** floor division */

		int blockCounterV2 = 0;
		while (blockCounterV2 < (counterV2 + 1))
		{
			ByteBuffer keyStream = chacha.chachaBlock(chacha.initialCounter + blockCounterV2, nonce);
			if (blockCounterV2 == counterV2)
			{
				XorUtil.xor(buffer, inputV5, keyStream, (inputLength % 64));
			}
			else {
				XorUtil.xor(buffer, inputV5, keyStream, 64);
			}
			blockCounterV2++;
		}

		/*** Limit the buffer to the ciphertext for the MAC ***/

		final int origLimit = buffer.limit();
		buffer.limit(
			buffer.position()
		);
		buffer.position(
			chachaPos
		);
		// Ends the limit at the ciphertext end and rewinds to the start position, so remaining()
		// spans exactly the ciphertext.

		/*** The first 32 bytes of block 0 are the one-time MAC key ***/
		ByteBuffer firstBlock = ((BroadcastSupport)extra).chachaBlock(0, nonce);
		byte[] shortKey = new byte[32];
		firstBlock.get(shortKey);

		/*** Pad the associated data and the ciphertext to full blocks ***/
		final int aadLength = associatedData.length;
		final int aadPaddedLen;
		// Pads to the next multiple of 16: 20 bytes become 32, and 32 stays 32.
		if ((aadLength % 16) == 0)
		{
			aadPaddedLen = aadLength;
		}
		else
		{
			aadPaddedLen = aadLength + 16 - (aadLength % 16);
		}
		final int dataLength = buffer.remaining();
		final int paddedLen;
		if ((dataLength % 16) == 0)
		{
			paddedLen = dataLength;
		}
		else
		{
			paddedLen = dataLength + 16 - (dataLength % 16);
		}
		final int macDataLen = aadPaddedLen + paddedLen;

		// The fresh buffer is zero-filled, so the gaps after the associated data and the
		// ciphertext are zero padding; the last 16 bytes hold the two 64-bit little-endian
		// lengths.
		ByteBuffer dataV0 = ByteBuffer.allocate(
												macDataLen + 16
		).order(
			ByteOrder.LITTLE_ENDIAN
		);
		dataV0.put(associatedData);
		dataV0.position(
			aadPaddedLen
		);
		// This read consumes the ciphertext and leaves the buffer's position at its end, which is
		// where the tag is written once the limit is restored.
		dataV0.put(buffer);
		dataV0.position(
			macDataLen
		);

		/*** Add the lengths to the MAC input ***/
		dataV0.putLong(
			(long) aadLength
		);
		dataV0.putLong(
			(long) dataLength
		);
		final byte[] macInput = dataV0.array();

		/*** Poly1305: clamp r and precompute r * 5 ***/
		final long r0 = CryptoBytes.load32(0, shortKey) & 0x3ffffffL;
		// r becomes five 26-bit limbs taken from overlapping 32-bit words at byte offsets 0, 3, 6,
		// 9 and 12, shifted by 0, 2, 4, 6 and 8 bits, i.e. bit positions 0, 26, 52, 78 and 104;
		// the masks also apply the clamping.
		final long r1 = (CryptoBytes.load32(3, shortKey) >> 2) & 0x3ffff03L;
		final long r2 = (CryptoBytes.load32(6, shortKey) >> 4) & 0x3ffc0ffL;
		final long r3 = (CryptoBytes.load32(9, shortKey) >> 6) & 0x3f03fffL;
		final long r4 = (CryptoBytes.load32(12, shortKey) >> 8) & 0xfffffL;

		// Multiplying by 5 works because 2^130 is congruent to 5 modulo 2^130 - 5, so products
		// reaching past bit 130 wrap down as five times their value.
		final long s1 = r1 * 5L;
		final long s2 = r2 * 5L;
		final long s3 = r3 * 5L;
		final long s4 = r4 * 5L;

		byte[] buf = new byte[17];
		int pos = 0;
		long h0 = 0L;
		long h1 = 0L;
		long h2 = 0L;
		long h3 = 0L;
		long h4 = 0L;

		/*** Process the MAC input in 16-byte blocks ***/
		while (pos < macInput.length) {
			int blockLen = Math.min(16, macInput.length - pos);
			System.arraycopy(macInput, pos, buf, 0, blockLen);
			// The 0x01 byte after the data marks the block length; for a full block it sits in
			// buf[16] and enters limb 4 at bit 24, which is bit 128.
			buf[blockLen] = 1;
			if (blockLen != 16) {
				blockLen++;
				Arrays.fill(buf, blockLen, 17, (byte) 0);
			}
			final long t0 = h0 + (CryptoBytes.load32(0, buf) & 0x3ffffffL);
			final long t1 = h1 + ((CryptoBytes.load32(3, buf) >> 2) & 0x3ffffffL);
			final long t2 = h2 + ((CryptoBytes.load32(6, buf) >> 4) & 0x3ffffffL);
			final long t3 = h3 + ((CryptoBytes.load32(9, buf) >> 6) & 0x3ffffffL);
			final long t4 = h4 + (((CryptoBytes.load32(12, buf) >> 8) & 0x3ffffffL) | (buf[16] << 24));

			// Schoolbook multiply of the accumulator by r modulo 2^130 - 5, with the s limbs
			// standing for r limbs wrapped past 2^130 and each sum's excess above 26 bits carried
			// into the next.
			final long d0 = t4 * s1 + (t3 * s2 + (t2 * s3 + (t1 * s4 + t0 * r0)));
			final long d1 = t4 * s2 + (t3 * s3 + (t2 * s4 + (t1 * r0 + t0 * r1))) + (d0 >> 26);
			final long d2 = t4 * s3 + (t3 * s4 + (t2 * r0 + (t1 * r1 + t0 * r2))) + (d1 >> 26);
			final long d3 = t4 * s4 + (t3 * r0 + (t2 * r1 + (t1 * r2 + t0 * r3))) + (d2 >> 26);
			final long d4 = t4 * r0 + (t3 * r1 + (t2 * r2 + (t1 * r3 + t0 * r4))) + (d3 >> 26);

			// The carry out of the top limb is multiplied by 5 and folded back into limb 0; h1
			// absorbs the last small carry without further reduction.
			final long x5 = (d4 >> 26) * 5L + (d0 & 0x3ffffffL);
			h0 = x5 & 0x3ffffffL;
			h1 = (d1 & 0x3ffffffL) + (x5 >> 26);
			pos += 16;
			h4 = d4 & 0x3ffffffL;
			h3 = d3 & 0x3ffffffL;
			h2 = d2 & 0x3ffffffL;
		}

		/*** Fully carry h ***/
		final long carry2 = h2 + (h1 >> 26);
		final long n2 = carry2 & 0x3ffffffL;
		final long carry3 = h3 + (carry2 >> 26);
		final long n3 = carry3 & 0x3ffffffL;
		final long carry4 = h4 + (carry3 >> 26);
		final long n4 = carry4 & 0x3ffffffL;
		final long carry0 = (carry4 >> 26) * 5L + h0;
		final long n0 = carry0 & 0x3ffffffL;
		final long n1 = (h1 & 0x3ffffffL) + (carry0 >> 26);

		/*** Compute h + 5 - 2^130 and keep it when it is not negative ***/
		long g0 = n0 + 5L;
		long g1 = n1 + (g0 >> 26);
		long g2 = n2 + (g1 >> 26);
		long g3 = n3 + (g2 >> 26);
		// 67108864 is 2^26, so subtracting it from the top limb subtracts 2^130 overall; g is then
		// h - (2^130 - 5).
		long g4 = n4 + (g3 >> 26) - 67108864L;
		// keepH is all ones when g is negative, meaning h is already below 2^130 - 5, and zero
		// otherwise; the masks pick h or g without a branch.
		long keepH = g4 >> 63;
		long keepG = ~keepH;
		final long f1 = (n1 & keepH) | (g1 & 0x3ffffffL & keepG);
		final long f2 = (n2 & keepH) | (g2 & 0x3ffffffL & keepG);
		final long f3 = (n3 & keepH) | (g3 & 0x3ffffffL & keepG);

		/*** Add s and serialize the tag ***/
		long mac0 = CryptoBytes.load32(16, shortKey) + (((n0 & keepH) | (g0 & 0x3ffffffL & keepG) | (f1 << 26)) & 0xffffffffL);
		long mac1 = CryptoBytes.load32(20, shortKey) + (((f1 >> 6) | (f2 << 20)) & 0xffffffffL) + (mac0 >> 32);
		long mac2 = CryptoBytes.load32(24, shortKey) + (((f2 >> 12) | (f3 << 14)) & 0xffffffffL) + (mac1 >> 32);
		long mac3 = CryptoBytes.load32(28, shortKey);

		byte[] tag = new byte[16];
		CryptoBytes.store32(tag, 0, mac0 & 0xffffffffL);
		CryptoBytes.store32(tag, 4, mac1 & 0xffffffffL);
		CryptoBytes.store32(tag, 8, mac2 & 0xffffffffL);
		CryptoBytes.store32(tag, 12, ((((f3 >> 18) | (((n4 & keepH) | (g4 & keepG)) << 8)) & 0xffffffffL) + mac3 + (mac2 >> 32)) & 0xffffffffL);

		/*** Re-set the limit and output the MAC ***/

		buffer.limit(origLimit);
		buffer.put(tag);
	}

	/**
	 * Expects position..limit to hold the ciphertext followed by a 16-byte tag and returns the
	 * plaintext in a new array. The buffer's limit is left 16 bytes lower, excluding the tag.
	 */
	public byte[] decryptAndVerify(ByteBuffer buffer, byte[] iv, byte[] additionalData) throws GeneralSecurityException
	{
		final BroadcastSupport chachaCipher;
		byte[] out;

		/*** Checking input volume for validity ***/

		if (buffer.remaining() < 16) {
			throw new GeneralSecurityException("ciphertext too short");
		}
		final int pos = buffer.position();

		/*** Split ciphertext from MACbyte ***/

		byte[] macbyte = new byte[16];
		// The tag is read from the last 16 bytes, then the limit is pulled back so remaining()
		// covers only the ciphertext.
		buffer.position(buffer.limit() - 16);
		buffer.get(macbyte);
		buffer.position(pos);
		buffer.limit(buffer.limit() - 16);

		int blockCounterV2 = 0;
		if (additionalData == null) {
			// A null associated-data array is authenticated as empty.
			additionalData = new byte[0];
		}

		/*** Verify the MAC before decrypting ***/

		try
		{
			// The MAC key and input layout match encryptInto (padded associated data, padded
			// ciphertext, both lengths), with PolyMac computing the tag.
			ByteBuffer firstBlock = ((BroadcastSupport)extra).keyBlock(0, iv);
			byte[] shortKey = new byte[32];
			firstBlock.get(shortKey);

			final int aadLength = additionalData.length;
			final int aadRest = aadLength & 0xf;
			final int aadPaddedLen;
			if (aadRest == 0)
			{
				aadPaddedLen = aadLength;
			}
			else
			{
				aadPaddedLen = aadLength + 16 - aadRest;
			}
			final int remaining = buffer.remaining();
			final int rest = remaining % 16;
			final int macDataLen = (rest == 0 ? remaining : remaining + 16 - rest) + aadPaddedLen;

			final ByteBuffer dataV0 = ByteBuffer.allocate(
				macDataLen + 16
			).order(
				ByteOrder.LITTLE_ENDIAN
			);
			dataV0.put(additionalData);
			dataV0.position(aadPaddedLen);
			dataV0.put(buffer);
			dataV0.position(macDataLen);
			dataV0.putLong((long) aadLength);
			dataV0.putLong((long) remaining);

			final byte[] mac = PolyMac.computeMac(shortKey, dataV0.array());

			// MessageDigest.isEqual compares the full arrays; any GeneralSecurityException in this
			// block, including one from building the key block, reaches the caller as
			// AEADBadTagException.
			if (!MessageDigest.isEqual(mac, macbyte))
			{
				throw new GeneralSecurityException("invalid MAC");
			}
		}
		catch (GeneralSecurityException e)
		{
			throw new AEADBadTagException(e.toString());
		}

		/*** The MAC is valid => decrypt the output.
		 * Restore the previous position ***/

		buffer.position(pos);

		chachaCipher = (BroadcastSupport)payload;
		final ByteBuffer output = ByteBuffer.allocate(buffer.remaining());

		// The nonce length is checked against the payload cipher here, after extra already used
		// the same nonce for the MAC key.
		if (iv.length != chachaCipher.nonceLength()) {
			final int nonceLength = chachaCipher.nonceLength();
			throw new GeneralSecurityException(
				StringConcat.concat(nonceLength, "The nonce length (in bytes) must be ",
					new StringBuilder(String.valueOf(nonceLength).length() + 36)));
		}

		/*** Decrypt the input in blocks of 64 bytes at a time ***/
		final int inputLength = buffer.remaining();
		// Same block split as encryptInto: a final partial or empty block follows the full ones.
		final int counterV2 = (inputLength / 64); /*** floor division */

		for (; blockCounterV2 < (counterV2 + 1); blockCounterV2++)
		{
			ByteBuffer keyStream = chachaCipher.keyBlock(chachaCipher.initialCounter + blockCounterV2, iv);
			if (blockCounterV2 == counterV2)
			{
				ByteXor.xor(
					output, buffer, keyStream, (inputLength % 64)
				);
			}
			else {
				ByteXor.xor(
					output, buffer, keyStream, 64
				);
			}
		}
		out = output.array();
		return out;
	}

	public abstract void setup();

	/**
	 * Caches wrappers per CompatMenuItem in a map created lazily in extra, so a repeated item gets
	 * the wrapper stored earlier; payload must hold the Context for new wrappers, and other items
	 * pass through unchanged.
	 */
	public MenuItem wrapMenuItem(MenuItem item)
	{
		if (item instanceof CompatMenuItem) {
			CompatMenuItem compatItem = (CompatMenuItem) item;
			if (extra == null) {
				extra = new ItemMap(0);
			}
			MenuItem wrapped = (MenuItem) ((ItemMap) extra).get(compatItem);
			if (wrapped == null) {
				wrapped = new MenuItemWrapper((Context) payload, compatItem);
				((ItemMap) extra).put(compatItem, wrapped);
			}
			return wrapped;
		}
		return item;
	}

	public abstract void start();

	public abstract BroadcastSupport createChaChaCipher(int p0, byte[] p1);

	public abstract BroadcastSupport createChaChaCipherFips(int p0, byte[] p1);

	/** Rethrows a checked exception without declaring it. */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
	{
		// The cast to T is erased at runtime, so the original throwable is thrown as is; the
		// RuntimeException return type only lets callers write throw sneakyThrow(t), and no value
		// is ever returned.
		throw (T) thrown;
	}
}
