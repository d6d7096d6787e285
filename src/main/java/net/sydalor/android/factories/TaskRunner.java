/*
 * Captures a dispatcher, a media chunk, its provider and its downloader, then replays one of three
 * dispatcher notifications with them when run. This lets the notification be handed to any
 * executor or handler. The kind chosen at construction picks start, progress or end dispatch.
 */
package net.sydalor.android.factories;

import net.sydalor.android.source.ChunkProvider;
import net.sydalor.android.source.Downloader;
import net.sydalor.android.source.MediaChunk;

/**
 * Runs one of several dispatcher callbacks, picked by {@link #kind}.
 */
public final class TaskRunner implements Runnable {
    public final int kind;
    public final MediaChunk.Dispatcher dispatcher;
    public final MediaChunk chunk;
    public final ChunkProvider provider;
    public final Downloader downloader;

    public TaskRunner(MediaChunk.Dispatcher dispatcher, MediaChunk chunk, ChunkProvider provider,
            Downloader downloader, int kind) {
        this.kind = kind;
        this.dispatcher = dispatcher;
        this.chunk = chunk;
        this.provider = provider;
        this.downloader = downloader;
    }

    @Override
    public final void run() {
        // Each branch passes the same four captured values. Kinds 0 and 1 select start and
        // progress, and every other value, including negatives, selects end.
        switch (this.kind) {
            case 0: {
                ChunkProvider provider = this.provider;
                Downloader downloader = this.downloader;
                MediaChunk.Dispatcher.dispatchStart(this.dispatcher, this.chunk, provider, downloader);
                return;
            }
            case 1: {
                ChunkProvider provider = this.provider;
                Downloader downloader = this.downloader;
                MediaChunk.Dispatcher.dispatchProgress(this.dispatcher, this.chunk, provider, downloader);
                return;
            }
            default: {
                ChunkProvider provider = this.provider;
                Downloader downloader = this.downloader;
                MediaChunk.Dispatcher.dispatchEnd(this.dispatcher, this.chunk, provider, downloader);
                return;
            }
        }
    }
}
