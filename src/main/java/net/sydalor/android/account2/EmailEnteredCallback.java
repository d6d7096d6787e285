package net.sydalor.android.account2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Case 4 of video/CallbackAdapter, split out of the merged class: the reset-password screen hands
 * the entered email on to its callback.
 */
public final class EmailEnteredCallback implements Function1 {
        public final int caseIndex;
        public final Function1 callback;

        public EmailEnteredCallback(int caseIndex, Function1 callback) {
            this.caseIndex = caseIndex;
            this.callback = callback;
        }

        @Override
        public final Object invoke(Object obj) {
            switch (this.caseIndex) {
                case 4:
                    String email = (String) obj;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(email, "it");
                    callback.invoke(email);
                    return Unit.INSTANCE;
                default:
                    throw new IllegalStateException("case " + this.caseIndex);
            }
        }
}
