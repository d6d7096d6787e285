/*
 * Makes threads named "lottie-N-thread-M": N comes from a static counter, so each factory gets its
 * own number, and M counts threads within that factory. The threads are non-daemon and use maximum
 * priority. Their group is taken once, when the factory is built.
 */
package net.sydalor.android.lottie;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class LottieThreadFactory implements ThreadFactory {
    public static final AtomicInteger threadCount = new AtomicInteger(1);
    public final AtomicInteger threadNumber = new AtomicInteger(1);
    public final ThreadGroup threadGroup;
    public final String namePrefix;

    public LottieThreadFactory() {
        SecurityManager securityManager = System.getSecurityManager();
        // Uses the security manager's thread group when one is installed, and otherwise the group
        // of the thread building the factory.
        this.threadGroup = securityManager == null ? Thread.currentThread().getThreadGroup() : securityManager.getThreadGroup();
        this.namePrefix = "lottie-" + threadCount.getAndIncrement() + "-thread-";
    }

    @Override
    public final Thread newThread(Runnable r) {
        String str = this.namePrefix + this.threadNumber.getAndIncrement();
        ThreadGroup threadGroup = this.threadGroup;
        // A stack size of 0 asks for no particular size.
        Thread thread = new Thread(threadGroup, r, str, 0L);
        thread.setDaemon(false);
        // 10 is Thread.MAX_PRIORITY.
        thread.setPriority(10);
        return thread;
    }
}
