// Stand-in for the unserved comments SDK: the callback of a user record load.
package net.sydalor.android.listeners;

import net.sydalor.android.errors.AuthError;
import net.sydalor.android.user.UserResponse;

public interface AuthListener {
    void onSuccess(UserResponse user);

    void onFailure(AuthError error);
}
