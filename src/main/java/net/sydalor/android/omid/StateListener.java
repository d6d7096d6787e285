package net.sydalor.android.omid;

/**
 * Receives foreground and background changes.
 */
public interface StateListener {

   /**
    * Sets the foreground
    *
    * @param foreground     the foreground
    */
   public void setForeground(boolean foreground);

}
