package net.sydalor.android.lambdas

/**
 * One of the app's merged lambdas, told apart by [kind]. Only ComponentFactory makes one (kind 6,
 * its placeholderSpec), and nothing reads it; the kinds' bodies were not recovered.
 */
class MergedLambda(@JvmField val kind: Int)
