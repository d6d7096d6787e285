/*
 * Resumption frame for UserSession.refresh: invokeSuspend saves the resumed value, flags label and
 * calls refresh again with this frame as its only argument.
 */
package net.sydalor.android.consumers;

import net.sydalor.android.bridge.UserSession;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConsumeContinuationD extends ContinuationImpl {
    /**
     * L$0 can keep a UserSession across a suspension point; nothing in this class writes it.
     */
    public UserSession L$0;
    public /* synthetic */ Object result;
    public int label;
    public final UserSession this$0;

    public ConsumeContinuationD(UserSession userSession, ContinuationImpl nativeResponse) {
        super(nativeResponse);
        this.this$0 = userSession;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.refresh(this);
    }
}
