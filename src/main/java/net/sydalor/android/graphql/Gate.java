/*
 * Immutable flag holder recording whether login is required, with equality and hashing based on
 * that single boolean.
 */
package net.sydalor.android.graphql;

public final class Gate {
    public final boolean requiresLogin;

    public Gate(boolean requiresLogin) {
        this.requiresLogin = requiresLogin;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Gate) || requiresLogin != ((Gate) obj).requiresLogin) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so there are only two possible
        // hash values.
        return Boolean.hashCode(requiresLogin);
    }

    public String toString() {
        return "Gate(requiresLogin=" + requiresLogin + ')';
    }
}
