// Stand-in for the section callbacks of the older native-ad SDK that the mnn.Android version
// calls (no registry serves that SDK): the app's listener for one ad section.
package net.sydalor.sdk.ntvcore;

public interface NtvSectionAdapter {

    void onReceiveAd(String sectionUrl, NtvAdData adData, Integer index);

    void onFail(String sectionUrl, Integer index);

    void needsDisplayLandingPage(String sectionUrl, int campaignId);

    void needsDisplayClickOutURL(String sectionUrl, String clickUrl);
}
