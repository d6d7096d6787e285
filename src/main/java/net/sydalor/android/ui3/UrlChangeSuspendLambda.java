/*
 * Compares the current text of a TextEditorState with an expected URL and reports the text through
 * a callback when they differ, packaged as a two-argument coroutine lambda. create copies the
 * captured editor, URL and callback into a fresh instance bound to a new continuation, and invoke
 * runs that copy's body at once. The two flag values lead to identical code paths.
 */
package net.sydalor.android.ui3;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.results.ResultChecks;
import net.sydalor.android.textfield.TextEditorState;

public final class UrlChangeSuspendLambda extends SuspendLambda implements Function2 {
    /**
     * Only copied into new instances by create and switched on; 0 and any other value behave the
     * same.
     */
    public final int flags;
    public final TextEditorState editor;
    public final String expectedUrl;
    public final Function1 onUrlChanged;

    public UrlChangeSuspendLambda(TextEditorState editor, String expectedUrl, Function1 onUrlChanged,
            Continuation completion, int flags) {
        this.flags = flags;
        this.editor = editor;
        this.expectedUrl = expectedUrl;
        this.onUrlChanged = onUrlChanged;
        // The arity passed to SuspendLambda is 2, which matches the scope and continuation that
        // invoke receives.
        super(2, completion);
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        switch (this.flags) {
            case 0:
                {
                    Function1 onUrlChanged = this.onUrlChanged;
                    // Each call yields a new instance, so one run's state never carries into
                    // another; the completion is the only new input.
                    return new UrlChangeSuspendLambda(this.editor, this.expectedUrl, onUrlChanged, completion, 0);
                }
            default:
                {
                    Function1 onUrlChanged = this.onUrlChanged;
                    return new UrlChangeSuspendLambda(this.editor, this.expectedUrl, onUrlChanged, completion, 1);
                }
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int flags = this.flags;
        CoroutineScope scope = (CoroutineScope) obj;
        Continuation completion = (Continuation) obj2;
        switch (flags) {
            case 0:
                {
                    UrlChangeSuspendLambda lambda = (UrlChangeSuspendLambda) create(scope, completion);
                    Unit unit = Unit.INSTANCE;
                    // invokeSuspend is called directly, its result is ignored and Unit is
                    // returned. The body never suspends, so the work finishes before invoke
                    // returns.
                    lambda.invokeSuspend(unit);
                    return unit;
                }
            default:
                {
                    UrlChangeSuspendLambda lambda = (UrlChangeSuspendLambda) create(scope, completion);
                    Unit unit = Unit.INSTANCE;
                    lambda.invokeSuspend(unit);
                    return unit;
                }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int flags = this.flags;
        Unit unit = Unit.INSTANCE;
        Function1 onUrlChanged = this.onUrlChanged;
        String expectedUrl = this.expectedUrl;
        TextEditorState editor = this.editor;
        switch (flags) {
            case 0:
                {
                    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultChecks.throwOnFailure(obj);
                    // The callback fires only on a difference: with expectedUrl "a" and editor
                    // text "ab", it receives "ab", and equal text calls nothing. The snapshot is
                    // read again for the argument.
                    if (!Intrinsics.areEqual(editor.snapshot().text.toString(), expectedUrl)) {
                        onUrlChanged.invoke(editor.snapshot().text.toString());
                    }
                    return unit;
                }
            default:
                {
                    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultChecks.throwOnFailure(obj);
                    if (!Intrinsics.areEqual(editor.snapshot().text.toString(), expectedUrl)) {
                        onUrlChanged.invoke(editor.snapshot().text.toString());
                    }
                    return unit;
                }
        }
    }
}
