package net.sydalor.android.features;

/** Something that can be switched off; asked before it does its work. */
public interface Enableable {
    boolean isEnabled();
}
