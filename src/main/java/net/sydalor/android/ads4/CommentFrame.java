/*
 * Holds an ID3 comment frame with the fixed id COMM and final language, description and text
 * fields, with value equality and a readable string form.
 */
package net.sydalor.android.ads4;

import java.util.Objects;

public final class CommentFrame extends Id3Frame {
    public final String description;
    public final String language;
    public final String text;

    public CommentFrame(String language, String description, String text) {
        super("COMM");
        this.language = language;
        this.description = description;
        this.text = text;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact class check, rather than instanceof, keeps other Id3Frame types from ever
        // comparing equal to a comment frame.
        if (obj != null && CommentFrame.class == obj.getClass()) {
            CommentFrame obj2 = (CommentFrame) obj;
            // Objects.equals lets null fields match each other; id is not compared because every
            // instance is built with COMM.
            if (Objects.equals(this.description, obj2.description) && Objects.equals(this.language, obj2.language) && Objects.equals(this.text, obj2.text)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i;
        // Uses the 31-multiplier scheme seeded with 17 (17 * 31 = 527). Language and description
        // are dereferenced directly, so both must be non-null, while a null text adds 0.
        int hashCode = (this.language.hashCode() + 527) * 31;
        int hashCode2 = this.description.hashCode();
        String str = this.text;
        int hashCode3 = (hashCode + hashCode2) * 31;
        if (str != null) {
            i = str.hashCode();
        } else {
            i = 0;
        }
        return hashCode3 + i;
    }

    @Override
    public final String toString() {
        String str = this.id;
        String str2 = this.text;
        String str3 = this.language;
        String str4 = this.description;
        // Sizes the buffer from the literal lengths 11, 14 and 7 plus each part. For example, id
        // COMM, language eng, empty description and text hi give 4+11+3+14+0+7+2 = 41 characters.
        StringBuilder sb = new StringBuilder(String.valueOf(str).length() + 11 + String.valueOf(str2).length() + 14 + str3.length() + 7 + str4.length());
        sb.append(str);
        sb.append(": language=");
        sb.append(str3);
        sb.append(", description=");
        sb.append(str4);
        sb.append(", text=");
        sb.append(str2);
        return sb.toString();
    }
}
