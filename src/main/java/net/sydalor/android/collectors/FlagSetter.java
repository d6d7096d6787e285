/*
 * Provides Consumer actions that each write one fixed flag value to a FlagHolder, so one instance
 * can be passed wherever a setter callback is expected. Id 0 writes nothing and only rejects null.
 * Any id that is not listed uses the default value 64. Several ids share a value: 5, 6 and 8 all
 * write 4, and 7, 9 and 11 all write 0.
 */
package net.sydalor.android.collectors;

import com.google.common.base.Preconditions;

import java.util.function.Consumer;

import net.sydalor.android.flags.FlagHolder;

// Applies a fixed flag value to the given holder; the id selects the value.
public final class FlagSetter implements Consumer {
    public final int id;

    public FlagSetter(int i) {
        this.id = i;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.id) {
            case 0:
                // Throws NullPointerException for null and does nothing otherwise, so in a forEach
                // this id acts as a null check.
                Preconditions.checkNotNull(obj);
                return;
            case 1:
                ((FlagHolder) obj).setFlags(128);
                return;
            case 2:
                ((FlagHolder) obj).setFlags(256);
                return;
            case 3:
                ((FlagHolder) obj).setFlags(512);
                return;
            case 4:
                ((FlagHolder) obj).setFlags(1024);
                return;
            case 5:
                ((FlagHolder) obj).setFlags(4);
                return;
            case 6:
                ((FlagHolder) obj).setFlags(4);
                return;
            case 7:
                ((FlagHolder) obj).setFlags(0);
                return;
            case 8:
                ((FlagHolder) obj).setFlags(4);
                return;
            case 9:
                ((FlagHolder) obj).setFlags(0);
                return;
            case 10:
                ((FlagHolder) obj).setFlags(256);
                return;
            case 11:
                ((FlagHolder) obj).setFlags(0);
                return;
            case 12:
                ((FlagHolder) obj).setFlags(8);
                return;
            case 13:
                ((FlagHolder) obj).setFlags(2);
                return;
            default:
                ((FlagHolder) obj).setFlags(64);
                return;
        }
    }
}
