/*
 * Lazily builds one of two log texts about a script update from an EngineData, chosen by type: 0
 * gives the start text with user and session ids, and any other value gives the closing text with
 * the session id only.
 */
package net.sydalor.android.engine2;

import kotlin.jvm.functions.Function0;
import net.sydalor.android.tagged.StringUtils;
import net.sydalor.android.engine.model.EngineData;

public final class ScriptUpdateMessage implements Function0 {
    public final int type;
    public final EngineData $input;

    public ScriptUpdateMessage(EngineData engineData, int i) {
        this.type = i;
        this.$input = engineData;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.type) {
            case 0:
                EngineData engineData = this.$input;
                return StringUtils.concat("JAVASCRIPT: updateScript(userId = ", engineData.userId, ", sessionId = ", engineData.sessionId, ")");
            default:
                return com.lansano.otpublishers.headless.Internal.Helper.a.j("JAVASCRIPT: updateScript(", this.$input.sessionId, ") end");
        }
    }
}
