/*
 * One Function0 serves many defaults and serializers, picked by the kind given to the constructor.
 * Invoke switches on the kind and returns a brush, a packed size, Unit, a LiveData, serializers or
 * descriptors for date-time units, adapters, theme values, a flag or a screen mode; for kinds that
 * have no default it throws. Kinds 0 and 1 back the composition locals in DefaultProviders and
 * ExecutorUtils. Cases that construct objects build a new one on each call, and any kind not
 * listed, including 18, falls to the AccountState serializer.
 */
package net.sydalor.android.compose4;

import com.torvalix.app.core.android.screen.enums.ScreenSizeMode;
import com.torvalix.app.core.common.model.gcp.preferences.Theme;
import com.torvalix.app.core.network.registration.zephr.model.base.AccountState;
import com.welredor.android.engine.model.LookalikeData;

import java.util.List;

import kotlin.KotlinNothingValueException;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import androidx.compose.runtime.CompositionLocal;

public final class DefaultValueProvider implements kotlin.jvm.functions.Function0 {
    /**
     * Fixed at construction, it chooses the branch in invoke for the lifetime of the object.
     */
    public final int $kindId;

    public DefaultValueProvider(int i) {
        this.$kindId = i;
    }

    @Override
    public final Object invoke() {
        Object ret;

        int $kindId2 = this.$kindId;
        // Returned by the cases that only read a static field.
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch ($kindId2) {
            case 0:
                // Solid brush of a fixed integer color; ZeroTimeProvider builds its filter from
                // the same constant.
                ret = new androidx.compose.ui.graphics.SolidColor(net.sydalor.android.graphics.ColorValues.ofInt(1308617531));
                break;
            case 1:
                {
                    // The executor local has no default executor.
                    CompositionLocal executorKey = ExecutorUtils.executorKey;
                    // A composition with no executor provided therefore gets null, and
                    // runOnExecutor then opens and closes an empty group and does nothing else.
                    ret = null;
                    break;
                }
            case 2:
                // A size built from 0L; cases 2 and 3 give equal but separate objects.
                ret = new net.sydalor.android.unit.PackedSize(0L);
                break;
            case 3:
                ret = new net.sydalor.android.unit.PackedSize(0L);
                break;
            case 4:
                {
                    // Reading the static field makes the JVM initialize ScreenModel if it is not
                    // yet initialized, and the value is then discarded in favour of Unit; cases 12
                    // and 27 do the same for their classes.
                    int stable = net.sydalor.android.screens.ScreenModel.stable;
                    ret = unit;
                    break;
                }
            case 5:
                // A fresh, empty MutableLiveData per call, so callers never share one through this
                // default.
                ret = new androidx.lifecycle.MutableLiveData();
                break;
            case 6:
                {
                    // Builds a sealed serializer for the date-based units. The two subclasses are
                    // paired by position with their serializers, so the i-th subclass uses the
                    // i-th serializer, and both arrays must keep the same length and order.
                    net.sydalor.android.jvm.ReflectionFactory factory = kotlin.jvm.internal.Reflection.factory;
                    net.sydalor.android.reflection.RequestContext baseClass =
                            factory.getOrCreateKotlinClass(net.sydalor.android.datetime.DateBasedUnit.class);
                    net.sydalor.android.reflection.RequestContext[] subclasses = {
                            factory.getOrCreateKotlinClass(net.sydalor.android.datetime.DayBasedUnit.class),
                            factory.getOrCreateKotlinClass(net.sydalor.android.datetime.MonthBasedUnit.class)};
                    net.sydalor.android.serializers.ContextHandler[] serializers = {
                            net.sydalor.android.datetimeserializers.DayBasedUnitSerializer.INSTANCE,
                            net.sydalor.android.datetimeserializers.MonthBasedUnitSerializer.INSTANCE};
                    ret = new net.sydalor.android.serializers.SealedSerializer("kotlinx.datetime.DateTimeUnit.DateBased",
                            baseClass, subclasses, serializers);
                    break;
                }
            case 7:
                {
                    // Same pattern for all date-time units, with the time-based subclass and its
                    // serializer added as a third pair in matching positions.
                    net.sydalor.android.jvm.ReflectionFactory factory = kotlin.jvm.internal.Reflection.factory;
                    net.sydalor.android.reflection.RequestContext baseClass =
                            factory.getOrCreateKotlinClass(net.sydalor.android.datetime.DateTimeUnit.class);
                    net.sydalor.android.reflection.RequestContext[] subclasses = {
                            factory.getOrCreateKotlinClass(net.sydalor.android.datetime.DayBasedUnit.class),
                            factory.getOrCreateKotlinClass(net.sydalor.android.datetime.MonthBasedUnit.class),
                            factory.getOrCreateKotlinClass(net.sydalor.android.datetime.TimeBasedUnit.class)};
                    net.sydalor.android.serializers.ContextHandler[] serializers = {
                            net.sydalor.android.datetimeserializers.DayBasedUnitSerializer.INSTANCE,
                            net.sydalor.android.datetimeserializers.MonthBasedUnitSerializer.INSTANCE,
                            net.sydalor.android.datetimeserializers.TimeBasedUnitSerializer.INSTANCE};
                    ret = new net.sydalor.android.serializers.SealedSerializer("kotlinx.datetime.DateTimeUnit",
                            baseClass, subclasses, serializers);
                    break;
                }
            case 8:
                {
                    // Builds a class descriptor with one int element named days. The serial name
                    // is a non-blank constant, so the check never throws. The element count, here
                    // 1, is read from the builder only after the element is added.
                    kotlinx.serialization.descriptors.SerialDescriptor[] typeParams =
                            new kotlinx.serialization.descriptors.SerialDescriptor[0];
                    if (kotlin.text.StringsKt.isBlank("kotlinx.datetime.DayBased")) {
                        throw new IllegalArgumentException("Blank serial names are prohibited");
                    }
                    kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder builder =
                            new kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder("kotlinx.datetime.DayBased");
                    List annotations = CollectionsKt.emptyList();
                    net.sydalor.android.builtins.IntSerializer intSerializer = net.sydalor.android.builtins.IntSerializer.INSTANCE;
                    builder.element("days", net.sydalor.android.builtins.IntSerializer.descriptor, annotations);
                    net.sydalor.android.descriptors.DescriptorKind kind = net.sydalor.android.descriptors.DescriptorKind.CLASS;
                    int size = builder.elementNames.size();
                    List typeParamList = ArraysKt.toList(typeParams);
                    ret = new kotlinx.serialization.descriptors.SerialDescriptorImpl("kotlinx.datetime.DayBased", kind, size,
                            typeParamList, builder);
                    break;
                }
            case 9:
                {
                    // Same shape for the month-based unit, with a single int element named months.
                    kotlinx.serialization.descriptors.SerialDescriptor[] typeParams =
                            new kotlinx.serialization.descriptors.SerialDescriptor[0];
                    if (kotlin.text.StringsKt.isBlank("kotlinx.datetime.MonthBased")) {
                        throw new IllegalArgumentException("Blank serial names are prohibited");
                    }
                    kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder builder =
                            new kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder("kotlinx.datetime.MonthBased");
                    List annotations = CollectionsKt.emptyList();
                    net.sydalor.android.builtins.IntSerializer intSerializer = net.sydalor.android.builtins.IntSerializer.INSTANCE;
                    builder.element("months", net.sydalor.android.builtins.IntSerializer.descriptor, annotations);
                    net.sydalor.android.descriptors.DescriptorKind kind = net.sydalor.android.descriptors.DescriptorKind.CLASS;
                    int size = builder.elementNames.size();
                    List typeParamList = ArraysKt.toList(typeParams);
                    ret = new kotlinx.serialization.descriptors.SerialDescriptorImpl("kotlinx.datetime.MonthBased", kind, size,
                            typeParamList, builder);
                    break;
                }
            case 10:
                {
                    // Same shape for the time-based unit, but its one element, nanoseconds, uses
                    // the long serializer.
                    kotlinx.serialization.descriptors.SerialDescriptor[] typeParams =
                            new kotlinx.serialization.descriptors.SerialDescriptor[0];
                    if (kotlin.text.StringsKt.isBlank("kotlinx.datetime.TimeBased")) {
                        throw new IllegalArgumentException("Blank serial names are prohibited");
                    }
                    kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder builder =
                            new kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder("kotlinx.datetime.TimeBased");
                    List annotations = CollectionsKt.emptyList();
                    net.sydalor.android.builtins.LongSerializer longSerializer = net.sydalor.android.builtins.LongSerializer.INSTANCE;
                    builder.element("nanoseconds", net.sydalor.android.builtins.LongSerializer.descriptor, annotations);
                    net.sydalor.android.descriptors.DescriptorKind kind = net.sydalor.android.descriptors.DescriptorKind.CLASS;
                    int size = builder.elementNames.size();
                    List typeParamList = ArraysKt.toList(typeParams);
                    ret = new kotlinx.serialization.descriptors.SerialDescriptorImpl("kotlinx.datetime.TimeBased", kind, size,
                            typeParamList, builder);
                    break;
                }
            case 11:
                // Kind 11 has no default: after calling fail, the branch throws
                // KotlinNothingValueException, so it never returns a value.
                net.sydalor.android.runtime.RuntimeErrors.fail("Unexpected call to default provider");
                throw new KotlinNothingValueException();
            case 12:
                {
                    int stable = net.sydalor.android.widgets.WidgetModel.stable;
                    ret = unit;
                    break;
                }
            case 13:
                {
                    // Serializer for a list of strings.
                    kotlinx.serialization.internal.StringSerializer element = kotlinx.serialization.internal.StringSerializer.INSTANCE;
                    ret = new kotlinx.serialization.internal.ArrayListSerializer(element, 0);
                    break;
                }
            case 14:
                {
                    // Serializer for a map from string keys to lists of bookmarks, built from the
                    // string serializer and a list serializer that wraps the bookmark serializer.
                    kotlinx.serialization.internal.StringSerializer keySerializer = kotlinx.serialization.internal.StringSerializer.INSTANCE;
                    net.sydalor.android.bookmarks2.GcpBookmarkSerializer bookmarkSerializer = net.sydalor.android.bookmarks2.GcpBookmarkSerializer.INSTANCE;
                    kotlinx.serialization.internal.ArrayListSerializer valueSerializer =
                            new kotlinx.serialization.internal.ArrayListSerializer(bookmarkSerializer, 0);
                    ret = new kotlinx.serialization.internal.LinkedHashMapSerializer(keySerializer, valueSerializer, 1);
                    break;
                }
            case 15:
                {
                    // Reads the lookalike defaults, then returns a fixed error message string as
                    // the value.
                    LookalikeData data = net.sydalor.android.lookalike.LookalikeDefaults.data;
                    ret = "Error fetching lookalike data";
                    break;
                }
            case 16:
                // Kinds 16 and 17 create a new adapter on each call, so each consumer of the
                // default gets its own instance.
                ret = new com.xwray.groupie.GroupieAdapter();
                break;
            case 17:
                ret = new net.sydalor.android.sections.SectionListAdapter();
                break;
            case 19:
                // Kinds 19 and 25 throw at once, so reading the matching local without a provider
                // fails with a message naming that local instead of returning a value.
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            case 20:
                // Kind 20 gives the theme serializer, and kind 21 gives the default theme itself.
                ret = Theme.Companion.serializer();
                break;
            case 21:
                ret = Theme.defaultTheme();
                break;
            case 22:
                // Kinds 22 and 23 build their color and accent values with false as the argument.
                ret = net.sydalor.android.themes.LocalThemeColors.of(false);
                break;
            case 23:
                ret = net.sydalor.android.theme3.LocalAccentScheme.of(false);
                break;
            case 24:
                // Boxed false as the default for a boolean local.
                ret = Boolean.FALSE;
                break;
            case 25:
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            case 26:
                // Defaults to the mobile screen size mode.
                ret = ScreenSizeMode.MOBILE;
                break;
            case 27:
                {
                    int stable = net.sydalor.android.settings.SettingsModel.stable;
                    ret = unit;
                    break;
                }
            case 28:
                // A new shapes object per call.
                ret = new net.sydalor.android.theme.OldDesignShapes();
                break;
            default:
                // Reached for kind 18 and for any number outside 0 to 28, so an unexpected kind
                // yields the AccountState serializer.
                ret = AccountState.Companion.serializer();
                break;
        }

        return ret;
    }
}
