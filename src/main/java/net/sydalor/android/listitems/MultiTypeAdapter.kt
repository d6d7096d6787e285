/*
 * Builds and binds two local news list rows from one class: a header with a capitalised location
 * label and a tappable title, and a set-up prompt with a button. Each constructor fixes viewType
 * and fills host, payload and listener. getLayout, initializeViewBinding and bind then branch on
 * that same viewType, so the layout, the binding type and the casts inside bind stay in step. A
 * row must go through getLayout and initializeViewBinding before bind, because bind casts the
 * binding back to the type its own branch created.
 */
package net.sydalor.android.listitems

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.torvalix.app.activity.MainActivity
import com.torvalix.app.core.common.model.theme.ColorTheme
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledExcerptTextView
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledHeadlineTextView
import com.torvalix.app.ui.sections.LocalNewsFragment
import java.util.Locale
import mnn.Android.R
import androidx.viewbinding.ViewBinding
import net.sydalor.android.viewbinding.LocalNewsHeaderBinding
import net.sydalor.android.viewbinding.LocalNewsSetupBinding
import net.sydalor.android.viewholder.BindingAdapter
import net.sydalor.android.tasks3.WelredorHolder
import net.sydalor.android.views.ViewFinder

/**
 * One adapter class serves the local news header (viewType 0) and set-up prompt (1); viewType picks
 * the layout, the binding and the bind logic, and host, payload and listener are cast to different
 * types per variant, so each constructor must pair them with the viewType that expects them. (The
 * two module rows the obfuscated build merged in as view types 2 and 3 are ModuleComposeItem.)
 */
class MultiTypeAdapter : BindingAdapter<ViewBinding> {
    // Selects which list item variant this instance lays out and binds
    @JvmField
    val viewType: Int
    /**
     * Holds the Context that bind reads colours from. bind casts it without a null check, so a
     * null context fails only when the row is bound.
     */
    val host: Any?
    val payload: Any?
    @JvmField
    val listener: Any?

    constructor(context: Context?, theme: ColorTheme, fragment: LocalNewsFragment?) {
        // Set-up variant: payload carries the ColorTheme that bind switches on. listener stores
        // the fragment, which bind itself never reads in this variant.
        viewType = 1
        host = context
        payload = theme
        this.listener = fragment
    }

    /**
     * Header variant: viewType 0 casts host to Context, payload to String (the location label) and
     * listener to a Function0 (run when the title is tapped).
     */
    constructor(ctx: MainActivity, listener: String?, boolean: Function0<*>?) {
        viewType = 0
        host = ctx
        payload = listener
        this.listener = boolean
    }

    /**
     * Any viewType other than 0 falls through to the set-up layout, so the same fallback applies in
     * initializeViewBinding and bind.
     */
    override fun getLayout(): Int {
        return when (viewType) {
            0 -> R.layout.local_news_header_list_item
            else -> R.layout.local_news_setup_list_item
        }
    }

    /**
     * Required children are looked up one after another, and id moves to the next ID before each
     * lookup. When a lookup returns null the chain drops out with id still naming the view that
     * was missing.
     */
    override fun initializeViewBinding(v: View): ViewBinding {
        return when (viewType) {
            0 -> {
                var id = R.id.backgroundLine
                val backgroundLine = ViewFinder.findChildViewById<View>(v, R.id.backgroundLine)
                if (backgroundLine != null) {
                    // The same root fills both the root and container slots of the binding. A
                    // header root that is not a LinearLayout throws ClassCastException here rather
                    // than the missing-view error.
                    val container = v as LinearLayout
                    id = R.id.locationArrow
                    val locationArrow = ViewFinder.findChildViewById<ImageView>(v, R.id.locationArrow)
                    if (locationArrow != null) {
                        id = R.id.locationTextView
                        val locationTextView = ViewFinder.findChildViewById<ScaledExcerptTextView>(v, R.id.locationTextView)
                        if (locationTextView != null) {
                            id = R.id.prompt
                            val prompt = ViewFinder.findChildViewById<View>(v, R.id.prompt)
                            if (prompt != null) {
                                id = R.id.textTitle
                                val textTitle = ViewFinder.findChildViewById<ScaledHeadlineTextView>(v, R.id.textTitle)
                                if (textTitle != null) {
                                    id = R.id.topBar
                                    val topBar = ViewFinder.findChildViewById<FrameLayout>(v, R.id.topBar)
                                    if (topBar != null) {
                                        return LocalNewsHeaderBinding(container, backgroundLine, container, locationArrow,
                                                locationTextView, prompt, textTitle, topBar)
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when some lookup returned null. For example, if textTitle is
                // absent, id holds R.id.textTitle and the message ends with that view's resource
                // name.
                val resourceName = v.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            else -> {
                // Unlike the header branch, the root is cast before any lookup, so a wrong root
                // type fails even when both children exist.
                val container = v as ConstraintLayout
                var id = R.id.setUpButton
                val setUpButton = ViewFinder.findChildViewById<Button>(v, R.id.setUpButton)
                if (setUpButton != null) {
                    id = R.id.textPrompt
                    val textPrompt = ViewFinder.findChildViewById<ScaledExcerptTextView>(v, R.id.textPrompt)
                    if (textPrompt != null) {
                        return LocalNewsSetupBinding(container, container, setUpButton, textPrompt)
                    }
                }
                val resourceName = v.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
        }
    }

    override fun bind(holder: ViewBinding, position: Int) {
        when (viewType) {
            0 -> {
                // The cast narrows holder for the rest of the branch; a binding built for the
                // other viewType would throw ClassCastException.
                holder as LocalNewsHeaderBinding
                val context = host as Context
                val view: View = holder.backgroundLine
                val container = holder.container
                val locationArrow = holder.locationArrow
                val locationTextView = holder.locationTextView
                val textTitle = holder.textTitle
                // The header takes dark mode from the current theme held by WelredorHolder at bind
                // time, not from payload. The set-up row below uses the theme passed to its
                // constructor instead.
                val isDarkMode = WelredorHolder.getCurrentColorTheme().isDarkMode()
                if (isDarkMode) {
                    container.setBackgroundColor(context.getColor(R.color.black))
                    locationTextView.setTextColor(context.getColor(R.color.white))
                    textTitle.setTextColor(context.getColor(R.color.white))
                    textTitle.compoundDrawableTintList = context.getColorStateList(R.color.white)
                    locationArrow.setImageTintList(ColorStateList.valueOf(context.getColor(R.color.white)))
                    locationArrow.setColorFilter(context.getColor(R.color.white))
                    view.setBackgroundColor(context.getColor(R.color.dividerDark))
                } else {
                    container.setBackgroundColor(context.getColor(R.color.white))
                    locationTextView.setTextColor(context.getColor(R.color.black))
                    textTitle.setTextColor(context.getColor(R.color.black))
                    textTitle.compoundDrawableTintList = context.getColorStateList(R.color.black)
                    locationArrow.setImageTintList(ColorStateList.valueOf(context.getColor(R.color.black)))
                    view.setBackgroundColor(context.getColor(R.color.dividerLight))
                }
                // Each bind replaces the earlier listener. A null listener fails only when the
                // title is tapped, at the cast to Function0.
                textTitle.setOnClickListener {
                    (listener as Function0<*>).invoke()
                }
                // Only the first character changes, to title case for the default locale. "london
                // city" becomes "London city", an already capitalised label is kept, and an empty
                // string stays empty.
                locationTextView.text = (payload as String).replaceFirstChar {
                    if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
                }
            }

            else -> {
                holder as LocalNewsSetupBinding
                val context = host as Context
                val container = holder.container
                val textPrompt = holder.textPrompt
                val setUpButton = holder.setUpButton
                // The theme chosen at construction decides the colours. The background is set as a
                // resource id, while text colours are resolved through the context.
                when (payload as ColorTheme) {
                    ColorTheme.DAY -> {
                        container.setBackgroundResource(R.color.white)
                        textPrompt.setTextColor(context.getColor(R.color.black))
                        setUpButton.setTextColor(context.getColor(R.color.black))
                    }

                    ColorTheme.NIGHT -> {
                        container.setBackgroundResource(R.color.black)
                        textPrompt.setTextColor(context.getColor(R.color.white))
                        setUpButton.setTextColor(context.getColor(R.color.black))
                    }
                }
                // ClickAction case 6 asks the fragment's LocationHelper for the location.
                setUpButton.setOnClickListener(LocationPromptClickAction(this, 6))
            }

        }
    }
}
