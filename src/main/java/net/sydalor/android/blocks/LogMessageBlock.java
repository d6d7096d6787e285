/*
 * A Function0 whose invoke, for opcode 7, takes the target as a BooleanCallback and removes it
 * from the OneSignal user state's listeners.
 */
package net.sydalor.android.blocks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import net.sydalor.android.config.BooleanCallback;
import net.sydalor.android.push.OneSignalSdk;

/**
 * Undoes a registration made on target; opcode picks which one.
 */
public final class LogMessageBlock implements Function0 {
    public final Object target;
    public final int opcode;

    public LogMessageBlock(Object target, int opcode) {
        this.target = target;
        this.opcode = opcode;
    }

    @Override
    public final Object invoke() {
        switch (this.opcode) {
            case 7:
                // If target is not a BooleanCallback, this cast throws ClassCastException.
                OneSignalSdk.getUserState().removeListener((BooleanCallback) this.target);
                return Unit.INSTANCE;
            default:
                // An unknown opcode is accepted by the constructor and fails only when the block
                // runs.
                throw new IllegalStateException("Unknown opcode " + this.opcode);
        }
    }
}
