package net.sydalor.android.functional;

/** A two-argument action: a remote call run with its client and the completer of its result. */
public interface Acceptor {
    void accept(Object first, Object second);
}
