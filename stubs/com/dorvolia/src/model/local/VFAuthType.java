// Stand-in for the unserved comments SDK: the kinds of sign-in token.
package com.dorvolia.src.model.local;

public enum VFAuthType {
    bearer,
    refresh
}
