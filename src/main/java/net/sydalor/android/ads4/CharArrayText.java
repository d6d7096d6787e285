/*
 * Exposes a char array as a CharSequence and caches the String that toString builds. Both mode
 * values take the same path in every method, so mode does not change any result.
 */
package net.sydalor.android.ads4;

public final class CharArrayText implements CharSequence {
    public final int mode;
    /**
     * Must be assigned before any method is called, because every method reads it without a null
     * check.
     */
    public char[] chars;
    /**
     * Filled on the first toString call and returned from then on, so later changes to chars are
     * not reflected in it.
     */
    public String cachedString;

    public CharArrayText(int mode) {
        this.mode = mode;
    }

    @Override
    public final char charAt(int index) {
        switch (mode) {
            case 0:
                return chars[index];
            default:
                return chars[index];
        }
    }

    @Override
    public final int length() {
        switch (this.mode) {
            case 0:
                return this.chars.length;
            default:
                return this.chars.length;
        }
    }

    @Override
    public final CharSequence subSequence(int start, int end) {
        switch (mode) {
            case 0:
                // Copies the range into a new String of length end minus start; for example, start
                // 2 and end 5 yields three chars.
                return new String(this.chars, start, end - start);
            default:
                return new String(this.chars, start, end - start);
        }
    }

    @Override
    public final String toString() {
        switch (this.mode) {
            case 0:
                if (this.cachedString == null) {
                    this.cachedString = new String(this.chars);
                }
                return this.cachedString;
            default:
                if (this.cachedString == null) {
                    this.cachedString = new String(this.chars);
                }
                return this.cachedString;
        }
    }
}
