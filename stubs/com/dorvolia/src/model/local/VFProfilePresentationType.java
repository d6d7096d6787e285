// Stand-in for the unserved comments SDK: how a user's profile is to be shown when the host is asked
// to open it.
package com.dorvolia.src.model.local;

public enum VFProfilePresentationType {
    profile
}
