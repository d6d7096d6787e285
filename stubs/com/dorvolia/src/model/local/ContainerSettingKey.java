// Stand-in for the unserved comments SDK: the settings of a comment container.
package com.dorvolia.src.model.local;

public enum ContainerSettingKey {
    expirationTime,
    isHidden,
    premodEnabled
}
