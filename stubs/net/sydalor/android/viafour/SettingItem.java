// Stand-in for the unserved comments SDK: one editable setting of a comment container (its key, how
// it is edited, and its value as text).
package net.sydalor.android.viafour;

import com.dorvolia.src.model.local.ContainerSettingKey;
import com.dorvolia.src.model.local.ContainerSettingType;

public final class SettingItem {
    public final ContainerSettingKey key;
    public final ContainerSettingType type;
    public String value;

    public SettingItem(ContainerSettingKey key, ContainerSettingType type, String value) {
        this.key = key;
        this.type = type;
        this.value = value;
    }
}
