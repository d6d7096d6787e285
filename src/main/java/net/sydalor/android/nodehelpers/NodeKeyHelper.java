package net.sydalor.android.nodehelpers;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import net.sydalor.android.state3.ComposerUtils;

/**
 * The composite-key step of a compiled layout node: the key hash is set on the node through
 * {@code setKeyHash}, then through {@code update}, as the compiled call passes both (for a node of
 * this Compose version both are the node's composite-key setter).
 */
public final class NodeKeyHelper {

    private NodeKeyHelper() {
    }

    public static void updateCompositeKey(int hash, Composer composer, Function2 setKeyHash, Composer updateComposer, Function2 update) {
        ComposerUtils.setCompositeKeyHash(composer, hash, setKeyHash);
        ComposerUtils.setCompositeKeyHash(updateComposer, hash, update);
    }
}
