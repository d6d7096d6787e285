/*
 * Maps each SetupEvents ordinal to a fixed case number, SETUP 1, READY 2, SETUP_ERROR 3, leaving
 * others 0; a NoSuchFieldError for a constant absent at runtime is ignored.
 */
package net.sydalor.android.eventmap;

import com.longtailvideo.jwplayer.events.types.SetupEvents;

public abstract class PlayerStateMap
{
	public static final int[] setupEventOrdinals;

	static
	{
		setupEventOrdinals = new int[SetupEvents.values().length];
		try
		{
			setupEventOrdinals[
				(SetupEvents.SETUP.ordinal())]
			= 1;
		}
		catch (final NoSuchFieldError e) { }
		try
		{
			setupEventOrdinals[
				(SetupEvents.READY.ordinal())]
			= 2;
		}
		catch (final NoSuchFieldError e) { }
		try
		{
			setupEventOrdinals[
				(SetupEvents.SETUP_ERROR.ordinal())]
			= 3;
		}
		catch (final NoSuchFieldError e) { }
	}
}
