/*
 * Three request priority levels, declared from lowest to highest.
 */
package si.garratia.inuit.android.io;

public enum RequestPriority {
	LOW,
	NORMAL,
	HIGH,
}
