package net.sydalor.android.functions;

/**
 * A callback of three arguments, as the share card screen hands the picked target on: the
 * target, the card variant shown and the card's picture (see ShareTargetAction).
 */
public interface ThreeArgFunction extends kotlin.jvm.functions.Function3 {
}
