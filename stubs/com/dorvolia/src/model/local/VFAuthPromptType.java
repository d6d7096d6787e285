// Stand-in for the unserved comments SDK: why it asks the user to sign in.
package com.dorvolia.src.model.local;

public enum VFAuthPromptType {
    dislike
}
