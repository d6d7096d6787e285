/*
 * Keeps one lazily created shared instance holding an Activity reference; clear drops it so the
 * next getSingletonObject builds a fresh one, and clone always throws.
 */
package mnn.Android.helper

import android.annotation.SuppressLint
import android.app.Activity

class CommonClass {
	var baseActivity: Activity? = null

	fun clear() {
		singletonObject = null
	}

	@Throws(CloneNotSupportedException::class)
	fun clone(): Any? {
		throw CloneNotSupportedException()
	}

	companion object {
		@SuppressLint("StaticFieldLeak")
		var singletonObject: CommonClass? = null

		//Creates the instance on first use
		@JvmName("getSingletonObject1")
		fun getSingletonObject(): CommonClass? {
			if (singletonObject == null) {
				singletonObject = CommonClass()
			}
			return singletonObject
		}
	}
}
