/*
 * Declares an empty abstract base that gathers seven marker and entry-point interfaces, so one
 * subclass takes them all without adding members.
 */
package net.sydalor.android.appdi;

public abstract class AbstractServiceBase implements 
    net.sydalor.android.mainactivity.GateMarker,
    net.sydalor.android.homewidget.WidgetCallback,
    net.sydalor.android.lifecycle.RetainedMarker,
    net.sydalor.android.lifecycle.FragmentMarker,
    net.sydalor.android.managers.ActivityComponentEntryPoint,
    net.sydalor.android.managers.ViewEntryPoint,
    net.sydalor.android.provider.ProviderTag
{}
