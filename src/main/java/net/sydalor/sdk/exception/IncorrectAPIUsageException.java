/*
 * Unchecked exception whose message is the given description prefixed with
 * "IncorrectAPIUsageException - ".
 */
package net.sydalor.sdk.exception;

import net.sydalor.android.tagged.StringUtils;

public class IncorrectAPIUsageException extends RuntimeException {
    public IncorrectAPIUsageException(String description) {
        super(StringUtils.concat("IncorrectAPIUsageException - ", description));
    }
}
