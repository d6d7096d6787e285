/*
 * Moshi adapter with two modes chosen by kind. It reads and writes Either values by trying the
 * right adapter and then the left one on the same JSON, or it handles a Pair as a two-element JSON
 * array, using the two adapters in order. JsonAdapterFactory creates it with the adapters for the
 * two type arguments.
 */
package net.sydalor.android.jsonadapters;

import com.squareup.moshi.JsonAdapter;

import java.io.IOException;

import kotlin.NoWhenBranchMatchedException;

import net.sydalor.android.either.Either;
import net.sydalor.android.either.Left;
import net.sydalor.android.either.Right;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import net.sydalor.android.nonfatal.NonFatalKt;
import kotlin.Pair;
import kotlin.text.StringsKt;

public final class SwitchingJsonAdapter extends JsonAdapter {
    // 0 handles an Either, any other value a two-element JSON array as a Pair
    public final int kind;
    /**
     * Adapter for the Either left side or for the Pair's first element.
     */
    public final JsonAdapter leftAdapter;
    /**
     * Adapter for the Either right side or for the Pair's second element.
     */
    public final JsonAdapter rightAdapter;

    public SwitchingJsonAdapter(JsonAdapter leftAdapter, JsonAdapter rightAdapter, int i) {
        this.kind = i;
        this.leftAdapter = leftAdapter;
        this.rightAdapter = rightAdapter;
    }

    @Override
    public final Object fromJson(JsonReader reader) throws IOException {
        switch (this.kind) {
            case 0: {
                Throwable rightError;

                Either result;

                Intrinsics.checkNotNullParameter(reader, "reader");
                // The whole value is buffered as a tree once, because a JsonReader cannot be
                // rewound and both adapters may need the same input.
                Object value = reader.readJsonValue();
                Either result2;
                try {
                    Object parsed = this.rightAdapter.fromJsonValue(value);
                    result2 = new Right(parsed);
                } catch (Throwable e) {
                    // NonFatal decides which errors count as a failed attempt; any others
                    // propagate untouched.
                    if (!NonFatalKt.NonFatal(e)) {
                        throw e;
                    }
                    result2 = new Left(e);
                }
                // Right is tried first, so JSON that both adapters accept becomes a Right, and a
                // parse that yields null is rejected. With an Integer right adapter and a String
                // left adapter, "abc" fails on the right and ends as Left("abc").
                if (result2 instanceof Right) {
                    Object result3 = ((Right) result2).value;
                    if (result3 == null) {
                        throw new IllegalArgumentException("Right value is null");
                    }
                    result = new Right(result3);
                } else if (result2 instanceof Left) {
                    rightError = (Throwable) ((Left) result2).value;
                    // From here result2 holds the left attempt: Right means the left adapter
                    // succeeded, and Left holds its error.
                    try {
                        Object parsed = this.leftAdapter.fromJsonValue(value);
                        result2 = new Right(parsed);
                    } catch (Throwable e) {
                        if (!NonFatalKt.NonFatal(e)) {
                            throw e;
                        }
                        result2 = new Left(e);
                    }
                    if (result2 instanceof Right) {
                        Object result4 = ((Right) result2).value;
                        if (result4 == null) {
                            throw new IllegalArgumentException("Left value is null");
                        }
                        result = new Left(result4);
                    } else if (result2 instanceof Left) {
                        Throwable leftError = (Throwable) ((Left) result2).value;
                        // Both attempts failed; the message joins the right and left error texts,
                        // and trimMargin strips each line's leading whitespace up to the bar.
                        throw new IllegalArgumentException(StringsKt.trimMargin("\n                                            |Unable to parse either: \n                                            |Right - " + rightError.getLocalizedMessage() + ", \n                                            |Left - " + leftError.getLocalizedMessage() + "\n                                "));
                    } else {
                        throw new NoWhenBranchMatchedException();
                    }
                } else {
                    throw new NoWhenBranchMatchedException();
                }

                return result;
            }
            default: {
                Intrinsics.checkNotNullParameter(reader, "reader");
                // Reads exactly two elements: [1, 2] yields Pair(1, 2), [1, 2, 3] fails at the
                // hasNext check before endArray, and a null from either adapter is rejected.
                reader.beginArray();
                Object first = this.leftAdapter.fromJson(reader);
                if (first == null) {
                    throw new IllegalArgumentException("first is null");
                }
                Object second = this.rightAdapter.fromJson(reader);
                if (second == null) {
                    throw new IllegalArgumentException("second is null");
                }
                if (reader.hasNext()) {
                    throw new IllegalArgumentException("Json Pair contains more than 2 elements");
                }
                reader.endArray();
                return new Pair(first, second);
            }
        }
    }

    @Override
    public final void toJson(JsonWriter writer, Object obj) throws IOException {
        switch (this.kind) {
            case 0: {
                Either data = (Either) obj;
                Intrinsics.checkNotNullParameter(writer, "writer");
                // Only the inner value is written, with no marker for the side. Reading it back
                // therefore follows the right-first order in fromJson, and a Left value that the
                // right adapter also accepts comes back as a Right.
                if (data == null) {
                    writer.nullValue();
                } else if (data instanceof Right) {
                    this.rightAdapter.toJson(writer, ((Right) data).value);
                } else if (data instanceof Left) {
                    this.leftAdapter.toJson(writer, ((Left) data).value);
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                return;
            }
            default: {
                Pair pair = (Pair) obj;
                Intrinsics.checkNotNullParameter(writer, "writer");
                if (pair != null) {
                    writer.beginArray();
                    // Elements are written first then second, the same order fromJson reads them.
                    this.leftAdapter.toJson(writer, pair.getFirst());
                    this.rightAdapter.toJson(writer, pair.getSecond());
                    // closes the array opened above
                    writer.endArray();
                } else {
                    writer.nullValue();
                }
                return;
            }
        }
    }
}
