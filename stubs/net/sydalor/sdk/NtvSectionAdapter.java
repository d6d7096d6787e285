// Stand-in for the native-ad SDK's section listener (no registry serves that SDK): the callbacks
// the app's ad rows implement. The stand-in SDK serves no ads, so it only ever reports a failed
// request through didFailAd.
package net.sydalor.sdk;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import net.sydalor.sdk.injectable.NtvInjectable;
import net.sydalor.sdk.injectable.NtvInjectableType;

public interface NtvSectionAdapter {

    void didAssignAdToLocation(int location, NtvAdData adData, String inSection, ViewGroup container);

    void didFailAd(String inSection, Integer atLocation, View inView, ViewGroup container, Throwable error);

    void didPlaceAdInView(View view, NtvAdData adData, NtvInjectable injectable, int atLocation, String inSection,
                          ViewGroup container);

    void didReceiveAd(boolean didGetFill, String inSection);

    FragmentManager fragmentManagerForFullScreenPresentation(String inSection, View fromView);

    <T extends NtvInjectable> Class<T> registerInjectableClassForTemplateType(NtvInjectableType injectableType,
                                                                             Integer atLocation, String inSection);

    void needsDisplayClickOutURL(String url, String inSection, ViewGroup container);

    void needsDisplayLandingPage(Intent landingPageIntent, String inSection, ViewGroup container);
}
