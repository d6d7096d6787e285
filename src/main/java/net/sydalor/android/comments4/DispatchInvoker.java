/*
 * Packages a deferred call to one of two composable functions as a Function2 that takes a
 * Composer, with every other argument held in fields set by the constructor. The tag picks the
 * target: 0 calls CookieParser.parseCookies with a LiveUpdates owner and three Callback values,
 * and any other tag calls CarouselBuilder.build with an Action, CarouselOptions, CarouselPadding
 * and a ComposableLambdaImpl. Both branches read the same slots but cast them to different types,
 * so the constructor arguments must match the tag they are built for.
 */
package net.sydalor.android.comments4;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import net.sydalor.android.callbacks5.CarouselBuilder;
import net.sydalor.android.callbacks5.CarouselOptions;
import net.sydalor.android.carousel.CarouselPadding;
import net.sydalor.android.content.LiveUpdates;
import net.sydalor.android.core.ComposeRef;
import kotlin.Unit;
import net.sydalor.android.functions.Action;
import net.sydalor.android.functions.Callback;
import kotlin.jvm.functions.Function2;
import net.sydalor.android.helpers.CookieParser;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import net.sydalor.android.state3.ComposerUtils;

public final class DispatchInvoker implements Function2 {
    public final int tag;
    public final Object $arg;
    public final Modifier navItem;
    public final boolean fontFamily;
    public final Object title;
    public final Object buttonEnabled;
    public final ComposeRef onGotIt;
    public final int $changed;
    public final int $force;

    public DispatchInvoker(Object owner, Modifier modifier, boolean flag, Object first, Object second, ComposeRef ref, int changed, int force, int tag) {
        this.tag = tag;
        this.$arg = owner;
        this.navItem = modifier;
        this.fontFamily = flag;
        this.title = first;
        this.buttonEnabled = second;
        this.onGotIt = ref;
        this.$changed = changed;
        this.$force = force;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Only the first argument, the Composer, is used. The changed mask passed to the target
        // comes from the stored $changed, not from the second argument.
        switch (this.tag) {
            case 0:
                LiveUpdates liveUpdates = (LiveUpdates) this.$arg;
                Callback onVideoEnded = (Callback) this.title;
                Callback onMuteStateChanged = (Callback) this.buttonEnabled;
                Callback onContentStateChanged = (Callback) this.onGotIt;
                Composer composer = (Composer) composerArg;
                // The lowest bit of the stored mask is set before updateChangedFlags adjusts it,
                // and the other branch does the same; $force reaches the target unchanged.
                int updateChangedFlags = ComposerUtils.updateChangedFlags(this.$changed | 1);
                int i = this.$force;
                CookieParser.parseCookies(liveUpdates, this.navItem, this.fontFamily, onVideoEnded, onMuteStateChanged, onContentStateChanged, composer, updateChangedFlags, i);
                return Unit.INSTANCE;
            default:
                Action action = (Action) this.$arg;
                CarouselOptions options = (CarouselOptions) this.title;
                CarouselPadding carouselPadding = (CarouselPadding) this.buttonEnabled;
                ComposableLambdaImpl accessibility = (ComposableLambdaImpl) this.onGotIt;
                Composer composer2 = (Composer) composerArg;
                int updateChangedFlags2 = ComposerUtils.updateChangedFlags(this.$changed | 1);
                int i2 = this.$force;
                CarouselBuilder.build(action, this.navItem, this.fontFamily, options, carouselPadding, accessibility, composer2, updateChangedFlags2, i2);
                return Unit.INSTANCE;
        }
    }
}
