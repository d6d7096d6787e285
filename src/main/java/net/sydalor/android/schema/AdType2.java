package net.sydalor.android.schema;

import com.apollographql.apollo.api.UnionType;

/**
 * Holds the GraphQL union "Ad"; only its name is passed to UnionType.
 */
public  abstract class AdType2 {
    public static final UnionType type;

    static {
        // Member types are read so that their classes are initialized first.
        int articleModule = ArticleModuleType.version;
        // Reading these constants forces each member class's static initializer to run before the
        // union is built.
        int googleDfPAdModule = GoogleDfPAdModuleType.version;
        int sovrnAd = SovrnAdType.sovrnAdTypeId;
        int nativoAd = NativoAdType.version;
        type = new UnionType("Ad");
    }
}
