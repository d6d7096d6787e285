package net.sydalor.sdk

import android.content.Intent
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager

import net.sydalor.sdk.injectable.NtvInjectable
import net.sydalor.sdk.injectable.NtvInjectableType

/**
 * Delegate Implmentation for a working NtvAdView
 */
interface NtvSectionAdapter {

    /**
     * Used to register the injectable class for a template type.
     * @param injectableType type of the injectable to register
     * @param atLocation ad location
     * @param inSection unique identifier for section
     */
    fun <T : NtvInjectable?> registerInjectableClassForTemplateType(injectableType: NtvInjectableType, atLocation: Int?, inSection: String?): Class<T>?

    /**
     * @param location ad location
     * @param adData ad object
     * @param inSection unique identifier for section
     * @param container container view
     */
    fun didAssignAdToLocation(location: Int, adData: NtvAdData, inSection: String, container:  ViewGroup)

    /**
     * @param didGetFill true if any ad if present - false if no ad present
     * @param inSection unique identifier for section
     */
    fun didReceiveAd(didGetFill: Boolean, inSection: String)

    /**
     * Failed ad to assign at location
     *
     * @param inSection unique identifier for section
     * @param atLocation location ad was to be placed - null if not specified
     * @param inView view of the ad - null if not specified
     * @param container container view - null if not specified
     * @param error throwable with information about failure - null if not specified
     */
    fun didFailAd(inSection: String, atLocation  : Int? = null, inView: View? = null, container: ViewGroup? = null, error: Throwable? = null)

    /**
     * If an ad did place in a view we notify the delegate
     *
     * @param view reference view
     * @param adData ad object
     * @param injectable injectable with assigned ad view
     * @param atLocation location ad was to be placed
     * @param inSection unique identifier for section
     * @param container container view
     */
    fun didPlaceAdInView(view: View, adData: NtvAdData, injectable: NtvInjectable, atLocation: Int, inSection: String, container: ViewGroup)

    /**
     * We should present landing page
     *
     * @param landingPageIntent content to be displayed
     * @param inSection unique identifier for section
     * @param container container view
     */
    fun needsDisplayLandingPage(landingPageIntent: Intent, inSection: String, container: ViewGroup)

    /**
     * We should present click out url
     *
     * @param url content to be displayed
     * @param inSection unique identifier for section
     * @param container container view
     */
    fun needsDisplayClickOutURL(url: String, inSection: String, container: ViewGroup)

    /**
     * Fragment is being used to display a full screen video
     *
     * @param inSection unique identifier for section
     * @param fromView view the presentation starts from
     * @return the fragment manager used for full screen presentation
     */
    fun fragmentManagerForFullScreenPresentation(inSection: String, fromView: View) : FragmentManager?
}
