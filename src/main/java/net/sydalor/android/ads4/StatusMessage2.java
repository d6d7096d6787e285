/*
 * Message type with a version, client type, timestamp and payload. Its dynamicMethod dispatches on
 * the operation ordinal in the same way as other ProtoMessage subclasses. The default instance is
 * registered with the base class during static initialization.
 */
package net.sydalor.android.ads4;

import com.google.android.gms.internal.ads.zzifl;

public final class StatusMessage2 extends ProtoMessage {
  public StatusMessage2() {}
  private int version_;
  private int clientType_;
  private long timestampMillis_;
  /**
   * Starts as the shared empty byte value rather than null.
   */
  private ByteData payload_ = ByteData.EMPTY;
  private static volatile MessageParser parser_;

  @Override
  public final Object dynamicMethod(
          zzifl method, ProtoMessage arg1) {
    switch (method.ordinal()) {
      case 0:
        return (byte) 1;
      case 2:
        // The schema objects include the verifier that checks client type values.
        return new ProtoRawInfo(DEFAULT_INSTANCE, "",
                new Object[] {"", "", EnumVerifiers.CLIENT_TYPE, "", ""});
      case 3:
        return new StatusMessage2();
      case 4:
        return new ProtoInstanceWrapper(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE; // Default instance access
      case 6:
        // Double-checked locking on the volatile field creates at most one parser.
        MessageParser parser = parser_;
        if (parser == null) {
          synchronized (StatusMessage2.class) {
            parser = parser_;
            if (parser == null) {
              parser = new ParserWrapper(DEFAULT_INSTANCE);
              parser_ = parser;
            }
          }
        }
        return parser;
    }
    // Throwing null raises a NullPointerException for any unhandled ordinal, such as 1.
    throw null;
  }

  /**
   * Initialized in the static block below, which runs before any instance method can be called.
   */
  private static final StatusMessage2 DEFAULT_INSTANCE;
  static {
    StatusMessage2 defaultInstance = new StatusMessage2();
    DEFAULT_INSTANCE = defaultInstance;
    ProtoMessage.registerDefaultInstance(StatusMessage2.class, defaultInstance);
  }

}
