package net.sydalor.android.openuri;

import net.sydalor.android.coroutine.UriOpener;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapts a Function1 to UriOpener. The function is rejected if null at construction, and each
 * uri is rejected if null before the call.
 */
public final class OpenUriHandler implements UriOpener {
    public final Function1 onOpenUri;
    public OpenUriHandler(Function1 onOpenUri) {
        Intrinsics.checkNotNullParameter(onOpenUri, "onOpenUri");
        this.onOpenUri = onOpenUri;
    }

    @Override
    public final void openUri(String uri) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        // Any result of invoke is discarded.
        this.onOpenUri.invoke(uri);
    }
}
