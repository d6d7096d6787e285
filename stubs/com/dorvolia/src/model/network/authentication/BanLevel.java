// Stand-in for the unserved comments SDK: the ban levels a user record carries.
package com.dorvolia.src.model.network.authentication;

public enum BanLevel {
    hide
}
