/*
 * Abstract base that stores one ResultHolder for its subclasses.
 */
package net.sydalor.android.apimanager;

public abstract class ListenerWrapper
{
   public final ResultHolder listener;

   public ListenerWrapper(final ResultHolder listener) {
      this.listener = listener;
   }
}
