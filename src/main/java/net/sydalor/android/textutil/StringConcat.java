package net.sydalor.android.textutil;

public final class StringConcat {

    private StringConcat() {
    }

    /** The prefix followed by the number, for example ("section_array_", 2) gives "section_array_2". */
    public static String concat(int number, String prefix) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(number);
        return sb.toString();
    }
}
