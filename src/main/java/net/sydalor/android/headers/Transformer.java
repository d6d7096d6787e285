package net.sydalor.android.headers;

import net.sydalor.android.flow.FlowValue;
import net.sydalor.android.query.QueryRequest;

/**
 * Turns a query request into a flow value; dispose releases whatever the transformer holds.
 */
public interface Transformer {
   public abstract FlowValue transform(QueryRequest request);
   public abstract void dispose();
}
