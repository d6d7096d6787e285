/*
 * Checks the edited text in an InputBuffer and, if it breaks the character rule, rolls the buffer
 * back to its original snapshot, both text and selection.
 */
package net.sydalor.android.ui3;

import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.lambdas2.TextBuffer;
import net.sydalor.android.textfield.InputBuffer;
import net.sydalor.android.textfield.InputFilter;
import net.sydalor.android.textfield.TextSnapshot;

// Reverts an edit whose text contains characters other than letters, digits or underscores
public final class AlphanumericInputFilter implements InputFilter {
    @Override
    public final void transformInput(InputBuffer input) {
        TextBuffer text = input.current;
        Pattern patternCompile = Pattern.compile("[A-Za-z0-9_]?");
        Intrinsics.checkNotNullExpressionValue(patternCompile, "compile(...)");
        if (patternCompile.matcher(text).find()) {
            Pattern patternCompile2 = Pattern.compile("[^A-Za-z0-9_]");
            Intrinsics.checkNotNullExpressionValue(patternCompile2, "compile(...)");
            // One character outside letters, digits and underscore is enough to reject, so "ab_1"
            // returns here untouched while "ab-1" falls through to the rollback.
            if (!patternCompile2.matcher(text).find()) {
                return;
            }
        }
        int length = text.length();
        TextSnapshot original = input.original;
        // The whole current range is replaced, then the selection restored and the change list
        // cleared, so the rejected edit leaves no text, cursor or change record.
        input.replace(0, length, original.text.toString());
        input.setSelection(original.selection);
        input.changes().clear();
    }
}
