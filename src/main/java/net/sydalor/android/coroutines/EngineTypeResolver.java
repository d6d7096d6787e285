/*
 * Maps an engine to its EngineType: EngineController instances are Legacy and every other non-null
 * engine is Core, so any new engine class counts as Core.
 */
package net.sydalor.android.coroutines;

import com.welredor.android.engine.EngineType;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.engine2.EngineController;

public final class EngineTypeResolver {
    public static EngineType resolveEngineType(SessionRepository engine) {
        Intrinsics.checkNotNullParameter(engine, "engine");
        
        EngineType result;
        if (engine instanceof EngineController) {
            result = EngineType.Legacy;
        } else {
            result = EngineType.Core;
        }
        
        return result;
    }
}
