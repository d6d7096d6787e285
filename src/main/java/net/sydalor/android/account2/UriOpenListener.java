/*
 * Reacts to a Selection according to the variant given at construction; target and value hold
 * objects that each case casts to its own types. Variant 0 passes the email of an
 * EmailSignInUiState to a Function1. Variant 1 opens a URL string using a Context. Any other value
 * passes an ArticleAuthor to a Function1. The Selection itself is only checked for null.
 */
package net.sydalor.android.account2;

import android.content.Context;
import android.net.Uri;

import com.torvalix.app.core.common.model.article.ArticleAuthor;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.logging.LogTree;
import net.sydalor.android.selection.Selection;
import net.sydalor.android.selection.SelectionListener;
import net.sydalor.android.ui.state.EmailSignInUiState;
import net.sydalor.android.helpers.AppUtils;

public final class UriOpenListener implements SelectionListener {

    public final int variant;
    public final Object target;
    public final Object value;

    /**
     * The casts happen only in onSelected, so a target or value of the wrong type fails there with
     * ClassCastException.
     */
    public UriOpenListener(int i, Object obj, Object obj2) {
        this.variant = i;
        this.target = obj;
        this.value = obj2;
    }

    @Override
    public final void onSelected(Selection tabs) {
        switch (this.variant) {
            case 0:
                Function1 function1 = (Function1) this.target;
                EmailSignInUiState emailSignInUiState = (EmailSignInUiState) this.value;
                Intrinsics.checkNotNullParameter(tabs, "it");
                function1.invoke(emailSignInUiState.email);
                return;
            case 1:
                Context context = (Context) this.target;
                String currentUrl = (String) this.value;
                Intrinsics.checkNotNullParameter(tabs, "it");
                // Any Throwable from parsing or opening the URI is caught, so a failed open does
                // not propagate. The log call receives no arguments, so the caught error is not
                // passed to it.
                try {
                    AppUtils.openUri(Uri.parse(currentUrl), context);
                } catch (Throwable unused) {
                    LogTree.logError(new Object[0]);
                }
                return;
            default:
                Function1 function12 = (Function1) this.target;
                ArticleAuthor author = (ArticleAuthor) this.value;
                Intrinsics.checkNotNullParameter(tabs, "it");
                function12.invoke(author);
                return;
        }
    }
}
