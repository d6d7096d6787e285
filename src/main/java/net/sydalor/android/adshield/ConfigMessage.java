/*
 * Models a protobuf-lite message that holds an int value and a list of ConfigItem entries, with
 * one default instance registered in the static block. newBuilder casts the default instance's
 * createBuilder result to ConfigMessageBuilder. dynamicMethod answers numbered requests: 1 returns
 * byte 1, 3 returns the message info naming ConfigItem, 4 returns a fresh message, 5 returns a
 * builder, and 6 returns the default instance.
 */
package net.sydalor.android.adshield;

public final class ConfigMessage extends GeneratedMessageLite {
    private static final ConfigMessage DEFAULT_INSTANCE;
    private int value_;
    private ProtoList items_ = ArrayProtoList.EMPTY;

    public static ConfigMessageBuilder newBuilder() {
        return (ConfigMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setValue(ConfigMessage message, int value) {
        // Writes the field in place, so the message passed in is changed directly.
        message.value_ = value;
    }

    public static void addItem(ConfigMessage message, ConfigItem item) {
        ProtoList items = message.items_;
        // Copy the list before the first write while it is still immutable
        if (!((AbstractProtoList) items).modifiable) {
            message.items_ = GeneratedMessageLite.mutableCopy(items);
        }
        message.items_.add(item);
    }

    @Override
    public final Object dynamicMethod(int i) {
        // Shifts the code down by one, so i=1 becomes 0 and returns byte 1, while codes such as 2
        // or 7 fall through to null.
        int i2 = i - 1;
        if (i2 != 0) {
            if (i2 == 2) {
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ConfigItem.class});
            }
            if (i2 == 3) {
                return new ConfigMessage();
            }
            if (i2 == 4) {
                return new ConfigMessageBuilder(DEFAULT_INSTANCE);
            }
            if (i2 != 5) {
                return null;
            }
            return DEFAULT_INSTANCE;
        } else {
            return (byte) 1;
        }
    }

    static {
        // The instance is registered under ConfigMessage.class when the class loads, before
        // newBuilder can use DEFAULT_INSTANCE.
        ConfigMessage configMessage = new ConfigMessage();
        DEFAULT_INSTANCE = configMessage;
        GeneratedMessageLite.registerDefaultInstance(ConfigMessage.class, configMessage);
    }
}
