package com.garrotor.capi;

/**
 * Gets the version of the given item which is currently in the cache. The request
 * happens locally from the content model cache.
 */
public class CachedContentItemTask extends AbstractVerveTask<ContentItem> {

	private final CachedContentItemListener listener;
	private final String guid;
	
	public CachedContentItemTask(final CachedContentItemListener listener, final String guid) {
		this.listener = listener;
		this.guid = guid;
	}
	
	@Override
	void finishedSuccessfully(final ContentItem result) {
		listener.onContentRecieved(result);
	}

	@Override
	void failed(final Exception cause) {
		listener.onContentFailed(VerveError.createFromException(cause));
	}

	@Override
	public ContentItem call() throws Exception {
		return getContentModel().getContentItem(guid);
	}

}
