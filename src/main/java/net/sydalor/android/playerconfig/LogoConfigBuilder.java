package net.sydalor.android.playerconfig;

/**
 * Builder of the player's logo setup (ConsentPreferences): the logo file, whether it hides with
 * the controls, its margin, its position and its link, under the names ConsentPreferences reads.
 */
public final class LogoConfigBuilder {
    public Object b_3;
    public boolean a_4;
    public Object c_3;
    public Object d_3;
    public Object e;
}
