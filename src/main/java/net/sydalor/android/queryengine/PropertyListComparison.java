/*
 * Predicate testing whether the value at a property path equals a fixed scalar; unlike
 * PropertyEqualityTest it has no inequality mode. The two constructors differ only in argument
 * order, which picks how the path is followed: mode 0 asks the resolver's getAtPath, mode 1 runs
 * the path on a CommandRunner input. The found value is then converted by the scalar's type, as
 * text, double or boolean, and compared with Intrinsics.areEqual.
 */
package net.sydalor.android.queryengine;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import net.sydalor.android.command.CommandRunner;
import net.sydalor.android.interpreter.QBoolean;
import net.sydalor.android.interpreter.QDouble;
import net.sydalor.android.interpreter.QLong;
import net.sydalor.android.interpreter.QNull;
import net.sydalor.android.interpreter.QScalar;
import net.sydalor.android.interpreter.QString;
import kotlin.jvm.functions.Function1;

public final class PropertyListComparison extends Lambda implements Function1 {
    public final PathValueResolver accessor;
    /**
     * Holds the property path, used as the keys for getAtPath or execute.
     */
    public final List values;
    public final QScalar condition;

    public final int mode;

    public PropertyListComparison(PathValueResolver dataExtractor, List<String> properties, QScalar qScalar) {
        super(1);
        this.accessor = dataExtractor;
        this.values = properties;
        this.condition = qScalar;
        this.mode = 0;
    }

    public PropertyListComparison(List<String> properties, QScalar qScalar, PathValueResolver dataExtractor) {
        super(1);
        this.values = properties;
        this.condition = qScalar;
        this.accessor = dataExtractor;
        this.mode = 1;
    }

    @Override
    public Object invoke(Object obj) {

        Boolean bool;
        boolean z2;
        switch (this.mode) {

            case 0:
                Object atPath = this.accessor.getAtPath(obj, this.values);
                QScalar qScalar = this.condition;

                if (qScalar instanceof QString) {
                    // areEqual is null-safe, so a conversion that yields null matches only when
                    // the scalar's own value is null.
                    z2 = Intrinsics.areEqual(PathValueResolver.asString(this.accessor, atPath), ((QString) this.condition).value);
                } else if (qScalar instanceof QDouble) {
                    z2 = Intrinsics.areEqual(PathValueResolver.asDouble(this.accessor, atPath), ((QDouble) this.condition).value);

                } else if (qScalar instanceof QLong) {
                    z2 = Intrinsics.areEqual(PathValueResolver.asDouble(this.accessor, atPath), ((QLong) this.condition).value);

                } else if (qScalar instanceof QBoolean) {
                    z2 = Intrinsics.areEqual(PathValueResolver.asBoolean(this.accessor, atPath), ((QBoolean) this.condition).value);

                } else if (qScalar instanceof QNull) {
                    // A QNull scalar matches when the path resolves to null, with no conversion
                    // applied.
                    z2 = atPath == null;

                } else {
                    // Any other scalar type is rejected with an IllegalArgumentException whose
                    // message includes the scalar's toString.
                    throw new IllegalArgumentException(new StringBuilder().append("invalid property type when comparing properties [").append(qScalar).append("]").toString());
                }

                Boolean valueOf = Boolean.valueOf(z2);

                return valueOf;

            default:
                // A null input answers false before any lookup, even when the scalar is QNull,
                // whereas mode 0 passes the input on to getAtPath.
                if (obj == null) {
                    bool = Boolean.FALSE;

                } else {
                    boolean z;
                    // A non-null input that is not a CommandRunner throws ClassCastException here.
                    Object execute = ((CommandRunner) obj).execute(this.values);
                    QScalar qScalar2 = this.condition;

                    if (qScalar2 instanceof QString) {
                        z = Intrinsics.areEqual(PathValueResolver.asString(this.accessor, execute), ((QString) this.condition).value);

                    } else if (qScalar2 instanceof QDouble) {
                        z = Intrinsics.areEqual(PathValueResolver.asDouble(this.accessor, execute), ((QDouble) this.condition).value);

                    } else if (qScalar2 instanceof QLong) {
                        z = Intrinsics.areEqual(PathValueResolver.asDouble(this.accessor, execute), ((QLong) this.condition).value);

                    } else if (qScalar2 instanceof QBoolean) {
                        z = Intrinsics.areEqual(PathValueResolver.asBoolean(this.accessor, execute), ((QBoolean) this.condition).value);

                    } else if (qScalar2 instanceof QNull) {
                        // Here QNull is true for a non-null runner whose execute returns null.
                        z = execute == null;

                    } else {
                        throw new IllegalArgumentException(new StringBuilder().append("invalid property type when comparing properties [").append(qScalar2).append("]").toString());
                    }

                    bool = Boolean.valueOf(z);
                }

                return bool;
        }
    }
}
