/*
 * Runs one of four unrelated steps, chosen by kind, around a long value and an untyped state. Kind
 * 0 builds a Triple. Kind 1 deletes aliases by tag. Kind 2 shifts an expiry scheduler's offset.
 * Kind 3, and any other kind, draws a rectangle with a clamped alpha. The three-argument
 * constructor lets the caller pick any kind; the state it passes must be of the type that kind's
 * branch casts it to.
 */
package net.sydalor.android.tracking;

import com.welredor.android.common.room.WelredorDb_Impl;

import java.util.List;

import kotlin.Triple;
import kotlin.Unit;
import net.sydalor.android.events.DispatchingContinuation;
import net.sydalor.android.interop2.InteropUtils;
import net.sydalor.android.db.AliasDao;
import net.sydalor.android.drawing.DrawScope;
import kotlin.jvm.functions.Function1;
import net.sydalor.android.geometry.TimestampHolder;
import net.sydalor.android.input.Manager;
import net.sydalor.android.media.ClassListReader;
import net.sydalor.android.dispatch.OperationFunction;
import net.sydalor.android.query.ViewFinder;
import kotlin.ranges.RangesKt;
import net.sydalor.android.scheduling.ExpiryScheduler;
import androidx.sqlite.SQLiteConnection;
import androidx.compose.runtime.State;

public final class StepFunction implements Function1 {
    public final int kind;
    /**
     * Used as the Triple's middle element, the argument to the tag query, the amount added to the
     * position, or the first long argument of the draw call.
     */
    public final long value;
    public final Object state;

    /**
     * This constructor always selects the draw branch, which expects a State.
     */
    public StepFunction(long value, State state) {
        kind = 3;
        this.value = value;
        this.state = state;
    }

    @Override
    public final Object invoke(Object o) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        long value = this.value;
        Object state = this.state;
        switch (kind) {
            case 0:
                {
                    String id = (String) state;
                    Long sessionTimeout = (Long) o;
                    // Builds a Triple of the state string, the value and the input. For example,
                    // state "s1", value 5 and input 30 give ("s1", 5, 30), with 5 boxed to Long.
                    return new Triple(id, value, sessionTimeout);
                }
            case 1:
                {
                    AliasDao dao = (AliasDao) state;
                    SQLiteConnection connection = (SQLiteConnection) o;
                    WelredorDb_Impl database = dao.database;
                    // Reads the tags first, then deletes the aliases carrying them.
                    List tags = (List) InteropUtils.perform(database, true, false, new OperationFunction(value, 2));
                    StringBuilder builder = ClassListReader.newBuilder("\n        DELETE FROM aliases\n        WHERE tag IN(");
                    // One placeholder is appended per tag, so the placeholders match the tag list
                    // passed to the delete operation.
                    ViewFinder.appendPlaceholders(tags.size(), builder);
                    String sql = builder.append(")").append("\n").append("        ").toString();
                    InteropUtils.perform(database, false, true, new DispatchingContinuation(10, sql, tags));
                    // Returns the tags that were read, not a count of deleted rows.
                    return tags;
                }
            case 2:
                {
                    ExpiryScheduler scheduler = (ExpiryScheduler) state;
                    // The value is added to the packed position from the input's getPosition, and
                    // the sum becomes the new offset.
                    long offset = TimestampHolder.plus(((TimestampHolder) ((Manager) o).getPosition()).packedValue,
                            value);
                    int stable = ExpiryScheduler.stable;
                    scheduler.setOffset(offset);
                    // onChange runs after setOffset, so anything it triggers sees the new offset.
                    scheduler.onChange.invoke();
                    return unit;
                }
            default:
                {
                    State alphaState = (State) state;
                    DrawScope scope = (DrawScope) o;
                    // Alpha is clamped to the range 0 to 1: a state value of 1.4 draws at 1.0, and
                    // -0.2 draws at 0.0.
                    float alpha = RangesKt.coerceIn(((Number) alphaState.getValue()).floatValue(), 0.0F, 1.0F);
                    DrawScope.drawRectWithDefaults(scope, this.value, 0L, alpha, null, 118);
                    return unit;
                }
        }
    }

    /**
     * Stores kind as given, with no range check. Any kind above 2 draws, so the state must then be
     * a State.
     */
    public StepFunction(Object state, long value, int kind) {
        this.kind = kind;
        this.state = state;
        this.value = value;
    }
}
