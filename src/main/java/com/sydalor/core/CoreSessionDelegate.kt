/*
 * Declares an empty interface with no members or behavior of its own.
 */
package com.sydalor.core

interface CoreSessionDelegate
