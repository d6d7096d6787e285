/*
 * Lazily builds one of two log texts about a user update from a User, chosen by type: 0 gives the
 * start text listing user id, session id and segments, and any other value gives the closing text
 * with the session id only.
 */
package net.sydalor.android.engine2;

import java.util.Set;

import kotlin.jvm.functions.Function0;
import net.sydalor.android.text.ClassListReader;
import net.sydalor.android.engine.model.User;

public final class UserUpdateMessage implements Function0 {
    public final int type;
    public final User $state;

    public UserUpdateMessage(User user, int i) {
        this.type = i;
        this.$state = user;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.type) {
            case 0:
                User user = this.$state;
                String userId = user.userId;
                String sessionId = user.sessionId;
                Set segments = user.segments;
                // The segments set goes in as an object after the string parts, followed by the
                // closing parenthesis.
                return ClassListReader.builder("JAVASCRIPT: updateUser(userId = ", userId, ", sessionId = ", sessionId, ", segments = ").append(segments)
                        .append(")").toString();
            default:
                return com.lansano.otpublishers.headless.Internal.Helper.a.j("JAVASCRIPT: updateUser(", this.$state.sessionId, ") end");
        }
    }
}
