package net.sydalor.android.alerts

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torvalix.app.activity.MainActivity
import com.torvalix.app.core.common.model.graphql.TopNewsList
import com.torvalix.app.core.common.model.notification.NotificationData
import net.sydalor.android.mainscreen.MainActivityCallback

/**
 * Drives the alert banner over the main screen: the newest alert's title, the number of alerts,
 * and the list of all of them, folded or unfolded by the arrow. Tapping an alert hands it to
 * [onOpen] (MainActivity opens its article), as does a tap on the newest alert's title.
 */
class AlertBannerController(
    private val activity: MainActivity,
    private val banner: View,
    private val bannerContainer: View,
    private val topTextBackground: View,
    private val textTitle: TextView,
    private val expandCollapse: ImageView,
    private val notificationCounter: TextView,
    private val notifications: RecyclerView,
    private var darkMode: Boolean,
    private val onOpen: MainActivityCallback,
) {
    private val items = ArrayList<NotificationData>()
    private var expanded = false

    init {
        notifications.layoutManager = LinearLayoutManager(activity)
        notifications.adapter = AlertAdapter()
        // The newest alert's title opens its story; the bar around it and the arrow fold the list.
        textTitle.setOnClickListener { items.firstOrNull()?.let { onOpen.invoke(it) } }
        topTextBackground.setOnClickListener { setExpanded(!expanded) }
        expandCollapse.setOnClickListener { setExpanded(!expanded) }
    }

    /**
     * Shows the alerts that have not expired yet, newest first as given; with none left the
     * banner is hidden. [topNewsList] is the top news the screen shows beneath.
     */
    fun showStories(alerts: List<NotificationData>?, topNewsList: TopNewsList?, expand: Boolean, darkMode: Boolean) {
        this.darkMode = darkMode
        items.clear()
        alerts?.filterTo(items) { !it.isExpired }
        if (items.isEmpty()) {
            banner.visibility = View.GONE
            return
        }
        banner.visibility = View.VISIBLE
        textTitle.text = items.first().title
        notificationCounter.text = if (items.size > 1) items.size.toString() else ""
        val textColor = if (darkMode) Color.WHITE else Color.BLACK
        textTitle.setTextColor(textColor)
        notificationCounter.setTextColor(textColor)
        bannerContainer.setBackgroundColor(if (darkMode) Color.BLACK else Color.WHITE)
        notifications.adapter?.notifyDataSetChanged()
        setExpanded(expand)
    }

    private fun setExpanded(expand: Boolean) {
        expanded = expand && items.size > 1
        notifications.visibility = if (expanded) View.VISIBLE else View.GONE
        expandCollapse.rotation = if (expanded) 180f else 0f
        expandCollapse.visibility = if (items.size > 1) View.VISIBLE else View.GONE
    }

    private inner class AlertAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = TextView(parent.context)
            view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            val padding = (12 * parent.resources.displayMetrics.density).toInt()
            view.setPadding(padding, padding, padding, padding)
            return object : RecyclerView.ViewHolder(view) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val alert = items[position]
            val view = holder.itemView as TextView
            view.text = alert.title
            view.setTextColor(if (darkMode) Color.WHITE else Color.BLACK)
            view.setOnClickListener { onOpen.invoke(alert) }
        }

        override fun getItemCount(): Int = items.size
    }
}
