/*
 * Returns one of three view model sources from MainActivity, chosen by kind: the default provider
 * factory, the view model store, or the default creation extras. Kinds 0 to 19 repeat these three
 * getters, and any other kind returns the creation extras, so many instances share one class.
 */
package net.sydalor.android.mainactivity;

import com.torvalix.app.activity.MainActivity;

import kotlin.jvm.functions.Function0;

public final class ViewModelProviderLambda implements Function0 {

    public final int kind;
    public final MainActivity activity;

    public ViewModelProviderLambda(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // The mapping is not a strict cycle of three. Kinds 9 and 10 both return the factory, and
        // kind 12 returns extras while 13 returns the store. Check the case list before reusing a
        // kind number.
        switch (this.kind) {
            case 0:
                return this.activity.getDefaultViewModelProviderFactory();
            case 1:
                return this.activity.getViewModelStore();
            case 2:
                return this.activity.getDefaultViewModelCreationExtras();
            case 3:
                return this.activity.getDefaultViewModelProviderFactory();
            case 4:
                return this.activity.getViewModelStore();
            case 5:
                return this.activity.getDefaultViewModelCreationExtras();
            case 6:
                return this.activity.getDefaultViewModelProviderFactory();
            case 7:
                return this.activity.getViewModelStore();
            case 8:
                return this.activity.getDefaultViewModelCreationExtras();
            case 9:
                return this.activity.getDefaultViewModelProviderFactory();
            case 10:
                return this.activity.getDefaultViewModelProviderFactory();
            case 11:
                return this.activity.getViewModelStore();
            case 12:
                return this.activity.getDefaultViewModelCreationExtras();
            case 13:
                return this.activity.getViewModelStore();
            case 14:
                return this.activity.getDefaultViewModelCreationExtras();
            case 15:
                return this.activity.getDefaultViewModelProviderFactory();
            case 16:
                return this.activity.getViewModelStore();
            case 17:
                return this.activity.getDefaultViewModelCreationExtras();
            case 18:
                return this.activity.getDefaultViewModelProviderFactory();
            case 19:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
