/*
 * Exposes the canonical names of FirstNamedClass and SecondNamedClass as static fields, computed
 * once when the object is first initialised.
 */
package net.sydalor.android.classnames

object ClassNameHolder {
    @JvmField
    val firstClassName: String = FirstNamedClass::class.java.canonicalName as String

    @JvmField
    val secondClassName: String = SecondNamedClass::class.java.canonicalName as String
}
