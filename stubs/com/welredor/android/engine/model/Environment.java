// Stand-in for the audience SDK's engine environment model (com.welredor.android), which the
// recovered tree lacks. Its callers only ask Moshi for an adapter of it.
package com.welredor.android.engine.model;

public final class Environment {
}
