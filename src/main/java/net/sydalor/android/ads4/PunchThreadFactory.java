/*
 * Thread factory with two modes chosen by constructor. Given a prefix it makes threads named
 * exactly that string; with no argument it wraps the executors' default factory and prepends
 * "punch" to each thread's name.
 */
package net.sydalor.android.ads4;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class PunchThreadFactory implements ThreadFactory {
    /**
     * 0 means delegate holds the name String, 1 means it holds a ThreadFactory; only the
     * constructors set it.
     */
    public final int kind;
    public final Object delegate;


    public PunchThreadFactory(String prefix) {
        this.kind = 0;
        this.delegate = prefix;
    }

    @Override
    public final Thread newThread(Runnable r) {
        int kind = this.kind;
        Object delegate = this.delegate;
        switch (kind) {
            case 0:
                // static read kept for its class-initialisation side effect
                String defaultName = ThreadNames.defaultName;
                String prefix = (String) delegate;
                return new Thread(r, prefix);
            default:
                ThreadFactory inner = (ThreadFactory) delegate;
                Thread thread = inner.newThread(r);
                // Checked before the name is read, so a broken delegate fails with a clear
                // message.
                if (thread == null) {
                    throw new NullPointerException("Default ThreadFactory returned null thread");
                }
                String name = thread.getName();
                // No separator is added: a default name pool-1-thread-1 becomes
                // punchpool-1-thread-1.
                thread.setName("punch".concat(String.valueOf(name)));
                return thread;
        }
    }

    public PunchThreadFactory() {
        this.kind = 1;
        this.delegate = Executors.defaultThreadFactory();
    }
}
