// Stand-in for the unserved comments SDK: how a comment container's setting is edited.
package com.dorvolia.src.model.local;

public enum ContainerSettingType {
    booleanValue,
    date
}
