/*
 * Callbacks for an attachment download: start, success and failure, none of which carries data.
 */
package com.ap.data;

public interface AttachmentDownloadListener {

	public void startGettingAttachment();

	public void attachmentReceived();

	public void attachmentFailed();
}
