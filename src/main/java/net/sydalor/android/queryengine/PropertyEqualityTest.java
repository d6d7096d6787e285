/*
 * Predicate testing its input against a fixed scalar, with mode 0 for equality and any other mode
 * for inequality. The scalar's type picks how the input is converted: text through asString,
 * numbers through asDouble, booleans through asBoolean, while a null scalar checks only whether
 * the input itself is null.
 */
package net.sydalor.android.queryengine;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import net.sydalor.android.interpreter.QBoolean;
import net.sydalor.android.interpreter.QDouble;
import net.sydalor.android.interpreter.QLong;
import net.sydalor.android.interpreter.QNull;
import net.sydalor.android.interpreter.QScalar;
import net.sydalor.android.interpreter.QString;
import kotlin.jvm.functions.Function1;

public final class PropertyEqualityTest extends Lambda implements Function1 {
    public final PathValueResolver accessor;
    public final QScalar condition;
    public final int mode;

    public PropertyEqualityTest(QScalar qScalar, PathValueResolver dataExtractor, int i) {
        super(1);
        this.mode = i;
        this.condition = qScalar;
        this.accessor = dataExtractor;
    }

    @Override
    public Object invoke(Object obj) {
        boolean z = true;

        switch (this.mode) {
            case 0:
                QScalar qScalar = this.condition;

                if (qScalar instanceof QString) {
                    // Intrinsics.areEqual treats two nulls as equal and null against a value as
                    // unequal, so an input that converts to null matches only a scalar whose value
                    // is null.
                    z = Intrinsics.areEqual(PathValueResolver.asString(this.accessor, obj), ((QString) this.condition).value);
                } else if (qScalar instanceof QDouble) {
                    z = Intrinsics.areEqual(PathValueResolver.asDouble(this.accessor, obj), ((QDouble) this.condition).value);
                } else if (qScalar instanceof QLong) {
                    // Long scalars are also compared against the double conversion, and areEqual
                    // uses equals, so the outcome rests on the boxed types of both sides.
                    z = Intrinsics.areEqual(PathValueResolver.asDouble(this.accessor, obj), ((QLong) this.condition).value);
                } else if (qScalar instanceof QBoolean) {
                    z = Intrinsics.areEqual(PathValueResolver.asBoolean(this.accessor, obj), ((QBoolean) this.condition).value);
                } else if (qScalar instanceof QNull) {
                    z = obj == null;
                } else {
                    // A QScalar subtype outside these five throws here instead of giving an
                    // answer.
                    throw new NoWhenBranchMatchedException();
                }

                return Boolean.valueOf(z);

            // Mirrors mode 0 with each result negated, so an input whose conversion is null counts
            // as different from any non-null scalar value.
            default:
                QScalar qScalar2 = this.condition;

                if (qScalar2 instanceof QString) {
                    z = !Intrinsics.areEqual(PathValueResolver.asString(this.accessor, obj), ((QString) this.condition).value);
                } else if (qScalar2 instanceof QDouble) {
                    z = !Intrinsics.areEqual(PathValueResolver.asDouble(this.accessor, obj), ((QDouble) this.condition).value);
                } else if (qScalar2 instanceof QLong) {
                    z = !Intrinsics.areEqual(PathValueResolver.asDouble(this.accessor, obj), ((QLong) this.condition).value);
                } else if (qScalar2 instanceof QBoolean) {
                    z = !Intrinsics.areEqual(PathValueResolver.asBoolean(this.accessor, obj), ((QBoolean) this.condition).value);
                } else if (qScalar2 instanceof QNull) {
                    z = obj != null;
                } else {
                    throw new NoWhenBranchMatchedException();
                }

                return Boolean.valueOf(z);
        }
    }
}
