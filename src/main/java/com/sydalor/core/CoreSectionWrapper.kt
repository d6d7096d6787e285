/*
 * Declares an empty interface with no members, so implementers provide nothing.
 */
package com.sydalor.core

interface CoreSectionWrapper
