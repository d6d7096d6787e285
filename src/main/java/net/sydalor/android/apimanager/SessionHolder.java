/*
 * Wraps one ApiCallQueue in an immutable holder.
 */
package net.sydalor.android.apimanager;

public final class SessionHolder {
   public final ApiCallQueue session;

   public SessionHolder(final ApiCallQueue session) {
      this.session = session;
   }

}
