/*
 * Holds the suspended state of a content conversion and, when resumed, re-enters
 * FlowCollectorUtil.deserialize with itself as the continuation. Its fields carry the type
 * descriptor, body channel, last result and label across that suspension.
 */
package net.sydalor.android.sp0;

import io.ktor.serialization.ContentConvertException;

import net.sydalor.android.aq0.TypeDescriptor;
import net.sydalor.android.recovery.ContentChannel;
import net.sydalor.android.bridge.FlowCollectorUtil;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContentConvertContinuation extends ContinuationImpl {
   public TypeDescriptor typeInfo;
   public ContentChannel body;
   public Object result;
   public int label;

   public ContentConvertContinuation(Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) throws ContentConvertException {
      this.result = result;
      // flag the call as a resumption of the suspended conversion
      this.label |= Integer.MIN_VALUE;
      // Every other argument is passed as null, so this object is the only thing carried back into
      // the call.
      return FlowCollectorUtil.deserialize(null, null, null, null, this);
   }
}
