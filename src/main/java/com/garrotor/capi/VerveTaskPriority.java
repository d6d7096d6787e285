/*
 * Three priority levels a VerveTask can carry; NORMAL is the default.
 */
package com.garrotor.capi;

public enum VerveTaskPriority {
	LOW,
	NORMAL,
	HIGH;
}
