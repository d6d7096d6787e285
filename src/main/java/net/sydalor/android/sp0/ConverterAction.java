/*
 * Wraps an upstream flow so that collecting it sends each value through an adapter chosen by kind.
 * Kinds 0 and 1 collect a SourceFlow through a ConvertingCollector built from a charset, a type
 * descriptor and a content channel, and pass the kind on as its mode. Any other kind collects a
 * DerivedValueState through a QueryJob. The three untyped arguments are stored as given and are
 * only cast when collect runs.
 */
package net.sydalor.android.sp0;

import java.nio.charset.Charset;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import net.sydalor.android.aq0.TypeDescriptor;
import net.sydalor.android.request.QueryJob;
import net.sydalor.android.bf.SourceFlow;
import net.sydalor.android.recovery.ContentChannel;
import net.sydalor.android.bv.QueryMapper;
import kotlinx.coroutines.flow.FlowCollector;
import net.sydalor.android.debounce.DerivedValueState;
import net.sydalor.android.debounce.FlowValue;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import net.sydalor.android.ru.QueryRequest;
import net.sydalor.android.yu.QueryConfig;

public final class ConverterAction implements FlowValue {
   public final int kind;
   public final FlowValue delegate;
   public final Object firstArg;
   public final Object secondArg;
   public final Object thirdArg;

   /**
    * Nothing is checked here. The delegate and the arguments must match the kind, or collect later
    * fails with a ClassCastException, for example with kind 0 and a QueryRequest as firstArg.
    */
   public ConverterAction(FlowValue delegate, Object firstArg, Object secondArg, Object thirdArg, int kind) {
      this.kind = kind;
      this.delegate = delegate;
      this.firstArg = firstArg;
      this.secondArg = secondArg;
      this.thirdArg = thirdArg;
   }

   @Override
   public final Object collect(FlowCollector collector, Continuation completion) {
      Object outcome;
      switch (this.kind) {
         case 0:
            outcome = ((SourceFlow)this.delegate)
               .collect(
                  new ConvertingCollector(
                     collector,
                     (Charset)this.firstArg,
                     (TypeDescriptor)this.secondArg,
                     (ContentChannel)this.thirdArg,
                     0
                  ),
                  completion
               );
            // Returning the suspension marker hands control back to the caller, and collection
            // then goes on through completion rather than through this method.
            if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
               return outcome;
            }
            break;
         case 1:
            outcome = ((SourceFlow)this.delegate)
               .collect(
                  new ConvertingCollector(
                     collector,
                     (Charset)this.firstArg,
                     (TypeDescriptor)this.secondArg,
                     (ContentChannel)this.thirdArg,
                     1
                  ),
                  completion
               );
            if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
               return outcome;
            }
            break;
         // Any kind other than 0 or 1, such as 2 or 7, lands here.
         default:
            outcome = ((DerivedValueState)this.delegate)
               .collect(
                  new QueryJob(
                     collector,
                     (QueryRequest)this.firstArg,
                     (QueryConfig)this.secondArg,
                     (QueryMapper)this.thirdArg,
                     2
                  ),
                  completion
               );
            if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
               return outcome;
            }
      }

      // Once the upstream collect finishes without suspending, its result is dropped and Unit is
      // returned.
      return Unit.INSTANCE;
   }
}
