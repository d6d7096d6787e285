/*
 * Declares an empty interface with no members to implement.
 */
package net.sydalor.android.aptopix

interface PhotoSource
