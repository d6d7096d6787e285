/*
 * Serves two unrelated row kinds from one class, chosen by the constructor that runs: a gallery
 * carousel and a today-in-history entry. Each constructor sets view and then stores its own
 * arguments in the same untyped fields, so bind casts them back according to view. getLayout,
 * initializeViewBinding, bind and unbind all switch on view. A cast succeeds only when it matches
 * the constructor that filled the field. The gallery kind builds its pager adapter in bind and
 * drops it in unbind.
 */
package net.sydalor.android.article4

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.torvalix.app.core.common.model.article.ArticleGallery
import com.torvalix.app.core.common.model.graphql.GraphqlQueryType
import mnn.Android.R
import androidx.viewbinding.ViewBinding
import net.sydalor.android.callbacks.ActionCallback
import net.sydalor.android.callbacks.NavigationHelper
import net.sydalor.android.tagged.StringUtils
import net.sydalor.android.gallery.GalleryAdapter
import androidx.lifecycle.Lifecycle
import net.sydalor.android.logging.LogTree
import net.sydalor.android.views.hide
import net.sydalor.android.views.show
import net.sydalor.android.viewbinding.CarouselBinding
import net.sydalor.android.viewbinding.TodayInHistorySubItemBinding
import net.sydalor.android.viewholder.BindingAdapter
import net.sydalor.android.viewholder.BindingViewHolder

internal class GalleryItem : BindingAdapter<ViewBinding> {

    /**
     * Gallery kind: d holds the gallery, e the fragment manager, f the lifecycle and g the
     * analytics helper.
     */
    constructor(
        isDark: Boolean,
        data: ArticleGallery,
        isTextVisible: Boolean,
        fa: FragmentActivity,
        fragmentManager: FragmentManager,
        lifecycle: Lifecycle,
        analytics: NavigationHelper?
    ) {
        view = ItemType.GALLERY
        this.isDark = isDark
        this.d = data
        this.isTextVisible = isTextVisible
        this.e = fragmentManager
        this.f = lifecycle
        this.g = analytics
    }

    /**
     * Today-in-history kind: d holds the context, e and f the bullet and time-ago texts, g the
     * click url, adapter the query type and viewPager the callback.
     */
    constructor(
        ctx: Context,
        e: String?,
        f: String?,
        url: String,
        isDark: Boolean,
        graphqlQueryType: GraphqlQueryType,
        type: String,
        isTextVisible: Boolean,
        callback: ActionCallback?
    ) {
        view = ItemType.TODAY_IN_HISTORY
        this.d = ctx
        this.e = e
        this.f = f
        this.g = url
        this.isDark = isDark
        this.adapter = graphqlQueryType
        this.isTextVisible = isTextVisible
        this.viewPager = callback
    }

    /**
     * Set once by the constructor, so every later switch takes the same branch for a given
     * instance.
     */
    val view: ItemType

    override fun getLayout(): Int = when (view) {
        ItemType.GALLERY -> R.layout.article_gallery_item
        ItemType.TODAY_IN_HISTORY -> R.layout.today_in_history_sub_item
    }

    private val isDark: Boolean
    private val isTextVisible: Boolean
    /**
     * Gallery colours are applied here once: the text is white in dark mode and black otherwise,
     * and the background is the opposite. The today-in-history binding is returned unchanged and
     * coloured in bind.
     */
    override fun initializeViewBinding(view: View): ViewBinding {
        return when (this.view) {
            ItemType.GALLERY -> {
                val b = CarouselBinding.bind(view)
                val root = b.root
                val textColor = root.context.getColor(if (isDark) R.color.white else R.color.black)
                val backgroundColor = root.context.getColor(if (!isDark) R.color.white else R.color.black)
                b.title.setTextColor(textColor)
                b.description.setTextColor(textColor)
                b.containerLayout.setBackgroundColor(backgroundColor)
                b
            }

            ItemType.TODAY_IN_HISTORY -> {
                TodayInHistorySubItemBinding.bind(view)
            }
        }
    }

    /**
     * Untyped so that both constructors can share these fields. Reading one with the other kind's
     * cast throws ClassCastException.
     */
    private val d: Any?
    private val e: Any?
    private val f: Any?
    private val g: Any?
    private var adapter: Any? = null
    /**
     * For the gallery kind, bind overwrites this with the pager view. The today-in-history kind
     * keeps the callback here.
     */
    private var viewPager: Any? = null

    override fun bind(viewBinding: ViewBinding, position: Int) {
        when (this.view) {
            ItemType.GALLERY -> {
                val binding = viewBinding as CarouselBinding

                val title = binding.title
                val description = binding.description
                StringUtils.logWithTag(LogTree.instance, "FragmentLifecycle", GalleryItem::class.java, " is visible")
                LogTree.log()

                // These casts depend on the gallery constructor having filled e, f and d.
                val fragmentManager = this.e as FragmentManager

                val lifecycle = this.f as Lifecycle

                val gallery = d as ArticleGallery

                // A new GalleryAdapter is built from the slides on each bind. A slide tap goes to
                // onGallerySlideClick on g, and does nothing when g is null.
                this.adapter = GalleryAdapter(
                    fragmentManager,
                    lifecycle,
                    gallery.slides,
                    this.isDark
                ) { slide ->
                    (g as NavigationHelper?)?.onGallerySlideClick(d as ArticleGallery, slide)
                }


                // The title and description are each hidden when null or empty, and otherwise
                // shown with the gallery's text.
                if (gallery.title.isNullOrEmpty()) {
                    title.visibility = View.GONE
                } else {
                    gallery.title.apply {
                        title.visibility = View.VISIBLE
                        title.text = this
                    }
                }

                if (gallery.description.isNullOrEmpty()) {
                    description.visibility = View.GONE
                } else {
                    gallery.description.apply {
                        description.visibility = View.VISIBLE
                        description.text = this
                    }
                }

                this.viewPager = binding.carouselViewPager.apply {
                    // let the neighbouring pages show beside the current one
                    clipToPadding = false
                    clipChildren = false
                    // Keeps two pages on each side laid out, so the neighbours that show at the
                    // edges are already drawn.
                    offscreenPageLimit = 2

                    (getChildAt(0) as RecyclerView).overScrollMode =
                        View.OVER_SCROLL_NEVER

                    // The dimension in pixels is truncated to an int and then multiplied by the
                    // display density. For example, 16 px at density 2.0 gives 32 px of padding on
                    // each side, which is the room the neighbouring pages show in.
                    val nextPrevSpace = resources.getDimension(R.dimen._8dp).toInt()
                    val sidePadding = (nextPrevSpace * resources.displayMetrics.density).toInt()
                    setPadding(sidePadding, 0, sidePadding, 0)
                    val pageMargin = (resources.getDimension(R.dimen._3dp).toInt() * resources.displayMetrics.density).toInt()
                    // Each page moves left by pageMargin times its offset from the current page.
                    // With pageMargin 6, the right neighbour at position 1 shifts by -6 px while
                    // the current page at 0 stays in place.
                    setPageTransformer { page, pagePosition -> page.translationX = -pageMargin * pagePosition }
                    adapter = this@GalleryItem.adapter as GalleryAdapter
                }
            }

            ItemType.TODAY_IN_HISTORY -> {

                val binding = viewBinding as TodayInHistorySubItemBinding


                // The views are coloured with the context stored by the second constructor, not
                // the binding's own context.
                val context = d as Context

                val sideBar = binding.sideBar
                val container = binding.root

                val bulletTextView = binding.bulletText
                val textTimeAgo = binding.textTimeAgo

                // A tap anywhere on the row passes the stored url to the callback; with a null
                // callback the tap does nothing.
                binding.root.setOnClickListener {
                    (viewPager as ActionCallback?)?.onInterceptClick(g as String)
                }

                if (isDark) {
                    container.setBackgroundColor(context.getColor(R.color.black))
                    bulletTextView.setTextColor(context.getColor(R.color.white))
                    textTimeAgo.setTextColor(context.getColor(R.color.white))
                } else {
                    container.setBackgroundColor(context.getColor(R.color.white))
                    bulletTextView.setTextColor(context.getColor(R.color.black))
                    textTimeAgo.setTextColor(context.getColor(R.color.black))
                }

                bulletTextView.text = e as String?
                textTimeAgo.text = f as String?

                if (this.isTextVisible) {
                    // The side bar is shown only when the text is not visible.
                    sideBar.hide()
                } else {
                    sideBar.show()
                }
            }
        }

    }

    /**
     * Both kinds call super.unbind first. The gallery kind then detaches its pager adapter and
     * clears the field, so the next bind builds a new GalleryAdapter.
     */
    override fun unbind(viewHolder: com.xwray.groupie.GroupieViewHolder) {
        when (this.view) {
            ItemType.GALLERY -> {
                super.unbind(viewHolder)

                // Expects a BindingViewHolder that carries a CarouselBinding; any other holder or
                // binding type makes the cast throw.
                val binding = (viewHolder as BindingViewHolder).binding as CarouselBinding
                binding.carouselViewPager.setAdapter(null)

                this.adapter = null
            }

            ItemType.TODAY_IN_HISTORY -> {
                super.unbind(viewHolder)
            }
        }
    }



    enum class ItemType {
        GALLERY,
        TODAY_IN_HISTORY
    }
}
