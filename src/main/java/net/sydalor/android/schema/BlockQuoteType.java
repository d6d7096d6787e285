package net.sydalor.android.schema;

import kotlin.collections.CollectionsKt;

/**
 * Holds only an id; the schema descriptor built at class initialization is not stored anywhere.
 */
public abstract class BlockQuoteType {

    // Not a compile-time constant, so reading it initializes this class.
    public static final int blockQuoteTypeId;

    static {
        blockQuoteTypeId = 0;
        // Built for its side effect only; reading blockQuoteTypeId is what runs this.
        new net.sydalor.android.schemamodel.SchemaType(
                "BlockQuote",
                CollectionsKt.emptyList(),
                CollectionsKt.emptyList(),
                CollectionsKt.emptyList(),
                1);
    }
}
