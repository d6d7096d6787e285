/*
 * Common base type for the player events; it declares no members of its own.
 */
package net.sydalor.android.player2;

public abstract class PlayerEvent {
}
