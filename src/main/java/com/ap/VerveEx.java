/*
 * Adds three methods to Verve: resolving one item by ContentId using resources, and keeping or
 * dropping cached responses per category.
 */
package com.ap;

import android.content.res.Resources;

import com.garrotor.capi.ContentListener;
import com.garrotor.capi.ContentResponse;
import com.garrotor.capi.Verve;

public interface VerveEx extends Verve {

	void getContent(ContentId id, ContentListener listener, Resources res);

	void retainCached(String category, ContentResponse response);

	void removeCached(String category);
}
