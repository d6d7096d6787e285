/*
 * Declares an interface with no members, so implementing it adds no methods.
 */
package net.sydalor.android.yg

interface Marker
