/*
 * Finds a view on an activity from a selector of the form "#name" by reflecting over generated
 * R.id classes. getView strips the '#' and tries the activity's package first, then the
 * application's package if it differs. findViewByResourceId matches the field name
 * case-insensitively and calls findViewById with the field's int value. Any other selector, a null
 * activity or a failed lookup yields null.
 */
package com.elrifen.impl

import android.app.Activity
import android.view.View
import com.elrifen.impl.configuration.Logger
import java.lang.reflect.Field

fun getView(activity: Activity?, selector: String?): View? {
    val logger: Logger = Logger.getInstance("BC_INTERACTIONCONTEXT")
    var view: View? = null

    if (selector != null && selector.startsWith("#") && activity != null && activity.application != null) {
        // Strip the leading '#' to get the resource id
        val resourceId = selector.substring(1, selector.length).trim { it <= ' ' }

        val packageName: String = activity.packageName
        val applicationPackageName: String = activity.application.packageName
        val packageNames: MutableList<String> = ArrayList()
        packageNames.add(packageName)
        // The second package is added only when the names differ ignoring case, so the same
        // package is never searched twice.
        if (!packageName.equals(applicationPackageName, ignoreCase = true)) {
            packageNames.add(applicationPackageName)
        }
        for (currentPackageName: String in packageNames) {
            if (view == null) {
                view = findViewByResourceId(currentPackageName, resourceId, activity)
                if (view != null) {
                    logger.info("Found view with id '$resourceId' in the resource file from package ' $currentPackageName'")
                    break
                }
            }
        }
        if (view == null) {
            logger.info("Unable to get the component with id '$resourceId' on this activity.")
        }
    }

    return view
}

private fun findViewByResourceId(packageName: String?, id: String, activity: Activity): View? {
    var view: View? = null
    try {
        // The nested class's binary name is "<package>.R$id"; any failure, such as a missing class
        // or inaccessible field, is swallowed and the result is null.
        val cls = Class.forName("$packageName.R\$id")
        val idFields = cls.declaredFields
        for (idField: Field in idFields) {
            if (idField.name.equals(id, ignoreCase = true)) {
                val idValue = idField.getInt(null)
                // Only the first matching field is used, and findViewById can still return null if
                // that id is not in the current layout.
                view = activity.findViewById(idValue)
                break
            }
        }
    } catch (_: Exception) {
        // Do nothing
    }
    return view
}
