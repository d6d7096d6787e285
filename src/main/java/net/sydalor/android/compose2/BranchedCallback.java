/*
 * Packs an integer kind with two objects so that one Function0 can run any of ten small jobs:
 * passing a payload to a Function1, running an HTTP/2 frame-reading loop, building a simple type,
 * substituting descriptors, or formatting an error message. invoke picks the branch by kind and
 * casts target and payload to the types that branch expects, so a mismatched pair fails only when
 * invoke runs. ComposableListItem stores instances with kinds 0 and 9 as remembered click
 * callbacks.
 */
package net.sydalor.android.compose2;

import com.torvalix.app.core.common.model.article.Article;
import com.torvalix.app.core.common.section.SectionTopicV2;
import com.welredor.android.core.CoreResult;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import net.sydalor.android.callbacks5.IndexedCallback;
import net.sydalor.android.collections.CompactSet;
import net.sydalor.android.descriptors.DescriptorContainer;
import net.sydalor.android.descriptors.TypeOwner;
import net.sydalor.android.entries.Entry;
import net.sydalor.android.entries.EntryHolder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import net.sydalor.android.http.FrameConnection;
import net.sydalor.android.http.FrameReader;
import net.sydalor.android.io.Closeables;
import net.sydalor.android.items.ItemData;
import net.sydalor.android.lazy.LazyWrapper;
import net.sydalor.android.logging.LogTree;
import net.sydalor.android.substitution.Substitutable;
import net.sydalor.android.sync.LockingStore;
import net.sydalor.android.sync.Store;
import net.sydalor.android.types.Substitutor;
import net.sydalor.android.types.TypeAttributeSet;
import net.sydalor.android.types.TypeConstructorRef;
import net.sydalor.android.types.TypeFactory;
import net.sydalor.android.unit.UnitValue;

import okhttp3.internal.http2.ErrorCode;

public final class BranchedCallback implements Function0 {
    public final int kind;
    public final Object target;
    public final Object payload;

    public BranchedCallback(int i, Object first, Object second) {
        this.kind = i;
        this.target = first;
        this.payload = second;
    }

    /**
     * Takes the payload first and the target third, the reverse of the three-argument constructor;
     * the boolean is not read.
     */
    public BranchedCallback(Object realPayload, int i, Object realTarget, boolean unused) {
        this.kind = i;
        this.payload = realPayload;
        this.target = realTarget;
    }

    // kind selects which callback body runs
    @Override
    public final Object invoke() {
        // Any Throwable from a branch, including a ClassCastException from a wrongly typed target
        // or payload, is rethrown unchanged, so checked exceptions leave invoke although Function0
        // declares none.
        try {
            switch (this.kind) {
                case 0: {
                    ((Function1) this.target).invoke((ItemData) this.payload);
                    return UnitValue.INSTANCE;
                }
                case 1: {
                    // Reads frames until the input ends, then closes the connection with matching error codes
                    FrameConnection connection = (FrameConnection) this.payload;
                    FrameReader reader = (FrameReader) this.target;
                    // Both codes start as INTERNAL_ERROR, so a failure that is not an IOException
                    // still closes the connection with that code in the finally block before it is
                    // rethrown.
                    ErrorCode connectionCode = ErrorCode.INTERNAL_ERROR;
                    ErrorCode streamCode = ErrorCode.INTERNAL_ERROR;
                    IOException failure = null;
                    try {
                        // The first call passes true and must return true; a false result becomes
                        // an IOException, and the catch below maps it to PROTOCOL_ERROR.
                        if (!reader.nextFrame(true, this)) {
                            throw new IOException("Required SETTINGS preface not received");
                        }
                        // A clean end of input closes with NO_ERROR for the connection and CANCEL
                        // for streams.
                        while (reader.nextFrame(false, this)) {}
                        connectionCode = ErrorCode.NO_ERROR;
                        streamCode = ErrorCode.CANCEL;
                    } catch (IOException e) {
                        failure = e;
                        connectionCode = ErrorCode.PROTOCOL_ERROR;
                        streamCode = ErrorCode.PROTOCOL_ERROR;
                    } finally {
                        // Runs whatever the outcome, with close before the reader is released;
                        // failure is null unless an IOException was caught.
                        connection.close(connectionCode, streamCode, failure);
                        Closeables.closeQuietly(reader);
                    }
                    return UnitValue.INSTANCE;
                }
                // Builds a type with no arguments and default attributes from the payload's
                // constructor; the value from IndexedCallback(this, 2) is supplied later through
                // LazyWrapper with the NO_LOCKS store, not computed here.
                case 2: {
                    TypeAttributeSet attributes = TypeAttributeSet.DEFAULT;
                    TypeConstructorRef constructor = ((TypeOwner) this.payload).typeConstructor();
                    List arguments = Collections.EMPTY_LIST;
                    IndexedCallback scopeComputation = new IndexedCallback(this, 2);
                    Store store = LockingStore.NO_LOCKS;
                    return TypeFactory.createSimpleType(arguments, attributes, constructor,
                            new LazyWrapper(store, scopeComputation), false);
                }
                // Applies the target Substitutor to each descriptor of the payload, in iteration
                // order, and gathers the results in a new CompactSet; an empty container yields an
                // empty set.
                case 3: {
                    CompactSet result = new CompactSet();
                    for (Substitutable substitutable : (Collection<Substitutable>) ((DescriptorContainer) this.payload).descriptors()) {
                        result.add(substitutable.substitute((Substitutor) this.target));
                    }
                    return result;
                }
                case 4: {
                    ((Function1) this.target).invoke(((EntryHolder) this.payload).entry);
                    return UnitValue.INSTANCE;
                }
                case 5: {
                    ((Function1) this.target).invoke((Entry) this.payload);
                    return UnitValue.INSTANCE;
                }
                // Kinds 6 and 7 only build a message, e.g. target "sync" gives "Error in sync: "
                // followed by the result's b field.
                case 6:
                    return LogTree.concat("Error in ", (String) this.target, ": ", ((CoreResult) this.payload).b);
                case 7:
                    return LogTree.concat("Exception in ", (String) this.target, ": ",
                            ((Exception) this.payload).getMessage());
                case 8: {
                    ((Function1) this.target).invoke((Article) this.payload);
                    return UnitValue.INSTANCE;
                }
                // Every kind outside 0 to 8, including 9 used by ComposableListItem, passes a
                // SectionTopicV2 payload to the target.
                default: {
                    ((Function1) this.target).invoke((SectionTopicV2) this.payload);
                    return UnitValue.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast throws the original throwable as is; the RuntimeException return type
        // is never produced and only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
