/*
 * Receives the outcome of a ShareAttachmentTask: a file Uri on success, or a failure call.
 */
package com.ap.data;

import android.net.Uri;

public interface ShareAttachmentListener {

	void attachmentSuccess(Uri uri);

	void attachmentFailed();

}
