/*
 * Holds the integer constant DEFAULT_VALUE and one eagerly created instance; the private
 * constructor blocks any other construction.
 */
package net.sydalor.android.config4;

public final class AppConstants{
    public static final AppConstants INSTANCE;
    public static final int DEFAULT_VALUE=49;
    static{
        AppConstants appConstants=new AppConstants();
        INSTANCE=appConstants;
    }
    private AppConstants(){
    }
}
