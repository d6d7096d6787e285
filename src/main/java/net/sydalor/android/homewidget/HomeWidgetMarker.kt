/*
 * Declares an interface with no members, so it requires nothing of implementers.
 */
package net.sydalor.android.homewidget

interface HomeWidgetMarker
