// Stand-in for the unserved comments SDK: the privileges a user record carries.
package com.dorvolia.src.model.network.authentication;

public enum UserPrivilege {
    guest,
    moderator,
    global_moderator,
    administrator,
    global_administrator
}
