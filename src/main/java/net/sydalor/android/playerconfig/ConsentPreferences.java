/*
 * Immutable snapshot of five values copied from a LogoConfigBuilder when it is constructed.
 */
package net.sydalor.android.playerconfig;

public final class ConsentPreferences {
   public final String textValue;
   public final Integer numberValue;

   public final String alternateText;
   public final boolean flag;
   public final String label;

   /**
    * The String and Integer casts throw ClassCastException for values of another type; null values
    * pass through.
    */
   public ConsentPreferences(LogoConfigBuilder preferenceProvider){
      this.textValue = (String) preferenceProvider.b_3;
      this.flag = preferenceProvider.a_4;
      this.numberValue = (Integer) preferenceProvider.c_3;
      this.alternateText = (String) preferenceProvider.d_3;
      this.label = (String) preferenceProvider.e;
   }
}
