// Stand-in for the profile SDK (com.elrifen, not served here): the answer to one request.
package com.elrifen;

public interface Callback {
    void onSuccess();

    void onError(Error error);
}
