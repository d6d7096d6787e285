/*
 * Tests whether a value found along a key path contains a keyword, returning a Boolean. The value
 * is looked up either through the resolver's getAtPath or by running the path on a CommandRunner
 * input, then turned into text and passed to the keyword check; any step that yields null makes
 * the answer false.
 */
package net.sydalor.android.queryengine;

import java.util.List;

import kotlin.jvm.internal.Lambda;
import net.sydalor.android.bridge.UserSession;
import net.sydalor.android.command.CommandRunner;
import kotlin.jvm.functions.Function1;

public final class KeyedStringMatcher extends Lambda implements Function1 {

    public final PathValueResolver accessor;
    public final List keys;
    public final UserSession matcher;

    public final int mode;
    
    /**
     * The two constructors take the same arguments in different orders; the order alone picks mode
     * 0, resolver lookup, or mode 1, command lookup.
     */
    public KeyedStringMatcher(PathValueResolver dataExtractor, List propertyPath, UserSession keywordMatcher) {
        super(1);
        this.accessor = dataExtractor;
        this.keys = propertyPath;
        this.matcher = keywordMatcher;
        this.mode = 0;
    }

    public KeyedStringMatcher(List propertyPath, PathValueResolver dataExtractor, UserSession keywordMatcher) {
        super(1);
        this.accessor = dataExtractor;
        this.keys = propertyPath;
        this.matcher = keywordMatcher;
        this.mode = 1;
    }

    @Override
    public Object invoke(Object obj) {

        switch (this.mode) {

            case 0:
                // Unlike mode 1, the input is passed on with no null check, so null handling rests
                // with getAtPath.
                Object atPath = this.accessor.getAtPath(obj, this.keys);

                String text = null;
                if (atPath != null) {
                    text = PathValueResolver.asString(this.accessor, atPath);
                }

                boolean found = false;
                if (text != null) {
                    found = PathValueResolver.containsKeyword(this.matcher, text);
                }

                return found;

            default:
                // A non-CommandRunner input throws ClassCastException here, while a null input
                // skips execution and yields false.
                CommandRunner commandRunner = (CommandRunner) obj;
                Object value = null;

                if (commandRunner != null) {
                    value = commandRunner.execute(this.keys);
                }

                String str = null;
                if (value != null) {
                    str = PathValueResolver.asString(this.accessor, value);
                }

                boolean bool2 = false;

                if (str != null) {
                    bool2 = PathValueResolver.containsKeyword(this.matcher, str);
                }
        
                Boolean valueOf = Boolean.valueOf(bool2);
                return valueOf;
        }
    }
}
