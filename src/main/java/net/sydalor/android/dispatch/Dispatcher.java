package net.sydalor.android.dispatch;

/** Takes the events a screen sends (its invoke). */
public interface Dispatcher extends kotlin.jvm.functions.Function1 {
}
