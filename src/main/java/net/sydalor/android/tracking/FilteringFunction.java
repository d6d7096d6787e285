/*
 * Implements three single-argument callbacks in one class, chosen by lambdaId and each steered by
 * the same boolean flag: optionally adding contextual data to a map, forwarding a password UI
 * state to a sign-in handler, or stripping non-digits from text before passing it on. The target
 * is stored untyped and cast in each branch.
 */
package net.sydalor.android.tracking;

import com.welredor.android.event.api.model.ContextualInformation;

import java.util.Map;

import net.sydalor.android.ui.state.CreatePasswordUiState;
import net.sydalor.android.signin2.SignInHandlers;

public final class FilteringFunction implements kotlin.jvm.functions.Function1 {
    public final int lambdaId;
    public final boolean numericOnly;
    public final Object target;

    public FilteringFunction(int i, Object obj, boolean z) {
        this.lambdaId = i;
        this.numericOnly = z;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.lambdaId) {
            // Mutates and returns the captured map itself; contextual data is added only when the
            // flag is set and the data is neither null nor empty, otherwise the map comes back
            // unchanged.
            case 0:
                Map map = (Map) this.target;
                ContextualInformation contextualInfo = (ContextualInformation) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contextualInfo, "contextualInfo");
                if (this.numericOnly) {
                    Map map2 = contextualInfo.getContextualData();
                    if (!(map2 == null || map2.isEmpty())) {
                        map.put("contextual", map2);
                    }
                }
                return map;
            case 1:
                CreatePasswordUiState it = (CreatePasswordUiState) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                ((SignInHandlers) this.target).setupPassword.invoke(it, this.numericOnly);
                return unit;
            default:
                kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1) this.target;
                String raw = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(raw, "raw");
                // Keeps only digit characters, so "12-34 a5" becomes "12345"; Character.isDigit
                // also accepts non-ASCII digits. With the flag off the text is passed on
                // untouched.
                if (this.numericOnly) {
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < raw.length(); i++) {
                        char charAt = raw.charAt(i);
                        if (Character.isDigit(charAt)) {
                            sb.append(charAt);
                        }
                    }
                    raw = sb.toString();
                }
                callback.invoke(raw);
                return unit;
        }
    }

    public FilteringFunction(SignInHandlers signInHandlers, boolean z) {
        this.lambdaId = 1;
        this.target = signInHandlers;
        this.numericOnly = z;
    }
}
