/*
 * Builds the text of a request error only when invoked, with the wording chosen by selector. 0
 * adds a hint to check the workspace id and API key, 1 reports a server error, and any other value
 * reports an unknown server error. For example, operation "retrieving identities", code 500 and
 * selector 1 give "Error retrieving identities - server error (Http error: 500)".
 */
package net.sydalor.android.storage;

import kotlin.jvm.functions.Function0;

public final class ServerErrorMessage implements Function0 {
    public final String operation;
    public final int httpCode;
    public final int selector;

    public ServerErrorMessage(String operation, int httpCode, int selector) {
        this.selector = selector;
        this.operation = operation;
        this.httpCode = httpCode;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return "Error " + this.operation + " - please check that your workspace id & API key is correct, or contact customer support (Http error: " + this.httpCode + ")";
            case 1:
                return "Error " + this.operation + " - server error (Http error: " + this.httpCode + ")";
            default:
                return "Error " + this.operation + " - unknown server error (Http error: " + this.httpCode + ")";
        }
    }
}
