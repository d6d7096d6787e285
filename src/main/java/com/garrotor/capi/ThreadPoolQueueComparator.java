/*
 * Orders queued thread-pool runnables by task priority and then by timestamp. Every runnable must
 * be a VerveTaskWrapper, or the cast throws.
 */
package com.garrotor.capi;

import java.util.Comparator;

class ThreadPoolQueueComparator implements Comparator<Runnable> {
    @Override
    public int compare(Runnable lhs, Runnable rhs) {
        VerveTask<?> l = ((VerveTaskWrapper)lhs).getTask();
        VerveTask<?> r = ((VerveTaskWrapper)rhs).getTask();
        
        int cmp = l.getPriority().compareTo(r.getPriority());
        if (cmp == 0) {
            long lhsTimeStamp = l.getTimestamp();
            long rhsTimestamp = r.getTimestamp();
            if (lhsTimeStamp < rhsTimestamp) {
                cmp = -1;
            }
            else if (lhsTimeStamp > rhsTimestamp) {
                cmp = 1;
            }
            else {
                cmp = 0;
            }
        }
        else {
            // The priority comparison is negated so the priority that compares greater sorts
            // first. Equal priorities fall back to the earlier timestamp first, e.g. timestamps
            // 100 and 200 give -1.
            cmp *= -1;
        }
        return cmp;
    }      
}
