/*
 * Holds a cache directory, executor, settings source and mapper. loadAsync wraps this loader and
 * its argument in a CallableTask, submits it to the executor and returns a TaskFuture.
 */
package net.sydalor.android.ads4;

import java.io.File;
import java.util.concurrent.ExecutorService;

import net.sydalor.android.tasks.CallableTask;

public final class AsyncLoader {
	public final File cacheDir;
	public final ExecutorService executor;
	public final SettingsSource settings;
	public final Mapper store;
	
	public final TaskFuture loadAsync(Object jsonOrEmptyArray) {
		return FutureUtils.submit(new CallableTask(this, 14, jsonOrEmptyArray, false), this.executor);
	}
	
	public AsyncLoader(File constantsCacheDir, ExecutorService service, SettingsSource settingsSource, Mapper mapper) {
		this.cacheDir = constantsCacheDir;
		this.executor = service;
		this.settings = settingsSource;
		this.store = mapper;
	}
}
