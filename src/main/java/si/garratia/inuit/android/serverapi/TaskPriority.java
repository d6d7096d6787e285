package si.garratia.inuit.android.serverapi;

/**
 * Defines priority of task.
 */
public enum TaskPriority {
    /**
     * Listed lowest first, so ordinal order is priority order.
     */
    LOW,
    NORMAL,
    HIGH
}
