package net.sydalor.android.schema;

import kotlin.collections.CollectionsKt;
import com.apollographql.apollo.api.ObjectType;

/**
 * Reading version builds the "TorvaLixLetter" ObjectType; nothing keeps it.
 */
public abstract class TorvaLixLetterType {
    public static final int version;

    static {
        version = 0;
        new ObjectType("TorvaLixLetter", CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList());
    }
}
