/*
 * Exposes the shared logger instance as an interface constant.
 */
package net.sydalor.android.parsely;

public interface LoggerHolder {
    ParselyLogger logger = ParselyLogger.INSTANCE;
}
