/*
 * Defines a protocol message with a config, a numeric list, a list of elements and a rule set. One
 * default instance is registered at class load. That instance backs builder and the shared empty
 * lists, and dispatch hands it out or builds new objects according to the ordinal of method.
 */
package net.sydalor.android.ads4;

import com.google.android.gms.internal.ads.zzifl;

import java.util.ArrayDeque;

public final class SettingsMessage3 extends ProtoMessage {
    private static final SettingsMessage3 DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private int bitField0_;
    private AdConfigMessage config_;
    private NumericList listField_ = NumericArrayList.EMPTY;
    private MessageList elements = MessageArrayList.EMPTY;
    private RuleSetMessage ruleSet_;

    static {
        SettingsMessage3 settingsMessage3 = new SettingsMessage3();
        DEFAULT_INSTANCE = settingsMessage3;
        ProtoMessage.registerDefaultInstance(SettingsMessage3.class, settingsMessage3);
   }

    public static SettingsBuilder builder() {
        return (SettingsBuilder) DEFAULT_INSTANCE.createBuilder();
    }

   public final void setConfig(AdConfigMessage adConfigMessage) {
       this.config_ = adConfigMessage;
        // Bit 1 of bitField0_ records that config has been set.
        this.bitField0_ |= 1;
   }

    public final void addAllElements(ArrayDeque iterable) {
        MessageList current = this.elements;
        // Lists start as the shared EMPTY list, so the first add replaces an immutable list with a
        // mutable copy and the shared one is never changed.
        if (!((BaseMessageList) current).isMutable) {
            this.elements = ProtoMessage.mutableCopy(current);
        }
       AbstractProtoMessage.addAll(this.elements, iterable);
    }

   @Override
   public final Object dispatch(zzifl method, ProtoMessage protoMsg) {
        // Ordinal 3 gives a new instance, 4 a builder on the default instance, 5 the default
        // itself and 6 the parser. Ordinal 1 and unknown ordinals reach the default branch, where
        // throw null raises NullPointerException.
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
               Object[] objects = {"", "", "", "", RuleSetMessage.class, ""};
               return new ProtoRawInfo(
                    DEFAULT_INSTANCE,
                    "", objects);
            case 3:
                return new SettingsMessage3();
           case 4:
                return new SettingsBuilder(DEFAULT_INSTANCE);
           case 5:
               return DEFAULT_INSTANCE;
            case 6:
             MessageParser messageParser = PARSER;
              // Double-checked locking: the volatile field makes a parser built on one thread
              // visible to others, and the second check inside the lock stops two threads from
              // each creating one.
              if (messageParser == null) {
                   synchronized (SettingsMessage3.class) {
                       messageParser = PARSER;
                       if (messageParser == null) {
                            messageParser = new ParserWrapper(DEFAULT_INSTANCE);
                            PARSER = messageParser;
                       }
                   }
               }
               return messageParser;
            default:
                throw null;
        }
   }
}
