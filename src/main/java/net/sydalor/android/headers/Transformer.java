/*
 * Declares a transform from a QueryRequest to a Flow, plus a dispose call.
 */
package net.sydalor.android.headers;

import kotlinx.coroutines.flow.Flow;
import net.sydalor.android.query.QueryRequest;

public interface Transformer {
   public abstract Flow transform(QueryRequest request);
   public abstract void dispose();
}
