package net.sydalor.android.playerconfig;

/**
 * The default text holds the literal placeholder xx.
 */
public final class NextUpSettings{
   /**
    * The next up text.
    */
   public String nextUpText = "Next Up in xx";

   /**
    * The subtitle text.
    */
   public String subtitle;

   /**
    * The title.
    */
   public String title;

   /**
    * The message.
    */
   public String message;

   /**
    * The countdown.
    */
   public Integer countdown;

}
