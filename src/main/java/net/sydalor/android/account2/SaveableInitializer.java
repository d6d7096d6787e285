package net.sydalor.android.account2;

import java.util.UUID;
import kotlin.jvm.functions.Function0;

/**
 * The first value of a code screen's saved session key (kind 0): a new random id, which then
 * stays for the screen's email across configuration changes.
 */
public final class SaveableInitializer implements Function0 {
    public final int kind;

    public SaveableInitializer(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return UUID.randomUUID().toString();
    }
}
