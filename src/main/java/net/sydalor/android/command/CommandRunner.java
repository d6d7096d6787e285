/*
 * Both methods take a raw List and return an Object.
 */
package net.sydalor.android.command;

import java.util.List;

public interface CommandRunner {
    Object execute(List list);

    Object executeAsync(List list);
}
