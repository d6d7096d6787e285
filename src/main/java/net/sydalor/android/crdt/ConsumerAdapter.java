/*
 * Lets a Kotlin two-argument lambda be passed where a java.util.function.BiConsumer is required,
 * such as Map.forEach, by forwarding each key and value pair to it.
 */
package net.sydalor.android.crdt;

import java.util.function.BiConsumer;

import kotlin.jvm.internal.Lambda;

public final class ConsumerAdapter implements BiConsumer {
    public final int kind;
    public final Lambda function;

    public ConsumerAdapter(Lambda lambda, int i) {
        this.kind = i;
        this.function = lambda;
    }

    @Override // java.util.function.BiConsumer
    public final void accept(Object obj, Object obj2) {
        // Kind 0 and every unknown kind forward to a MapInserter, and kind 1 forwards to the other
        // lambda type; the cast throws ClassCastException if the stored lambda does not match the
        // kind.
        switch (this.kind) {
            case 0:
                ((MapInserter) this.function).invoke(obj, obj2);
                return;
            case 1:
                ((com.lansano.otpublishers.headless.UI.fragment.e0) this.function).invoke(obj, obj2);
                return;
            default:
                ((MapInserter) this.function).invoke(obj, obj2);
                return;
        }
    }
}
