/*
 * Builds the header row shown above sponsored content. The item stores a hub title, logo URL and
 * description and pushes them into its Holder on bind. The title line always names the hub through
 * a format string, while the subtitle and sponsor logo appear only on tablets. The item also keeps
 * the last bound holder, so other code can read that row's height.
 */
package mnn.Android.ui.recycler

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import mnn.Android.DeviceUtils
import mnn.Android.R
import mnn.Android.ui.UiUtils
import mnn.Android.ui.controls.APTextView
import mnn.Android.ui.controls.NetworkImageView
import si.garratia.inuit.android.ui.recyclerview.AnnotationRecyclerItem
import si.garratia.inuit.android.ui.recyclerview.HolderCreator

/**
 * PR item to be inserted above tags / feedings.
 */
@HolderCreator(holder = PRHubHeaderItem.Holder::class, layout = R.layout.item_pr_hub_header)
class PRHubHeaderItem(private val hubTitle: String?, private val logoUrl: String?,
    private val description: String?) : AnnotationRecyclerItem() {

  /**
   * Replaced on every bind; it stays null until the first bind.
   */
  var viewHolder: PRHubHeaderItem.Holder? = null

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val prHolder = holder as Holder
    viewHolder = prHolder
    prHolder.setContent(hubTitle, logoUrl, description)
  }

  class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun setContent(hubTitle: String?, logoUrl: String?, description: String?) {
      itemView.findViewById<APTextView>(R.id._tv_pr_header_title).text = itemView.resources.getString(
          R.string.pr_paid_content_from, hubTitle)
      if (DeviceUtils.isTablet()) {
        // A non-null description is used as is; otherwise a generic explanation is built from the
        // hub title.
        itemView.findViewById<APTextView>(R.id._tv_pr_header_subtitle).text = description
            ?: itemView.resources.getString(R.string.pr_content_explanation,
            hubTitle)
        itemView.findViewById<NetworkImageView>(R.id._im_sponsor_logo).load(logoUrl)
        UiUtils.setViewVisibility(itemView.findViewById<APTextView>(R.id._tv_pr_header_subtitle), true)
        UiUtils.setViewVisibility(itemView.findViewById<NetworkImageView>(R.id._im_sponsor_logo), true)
      } else {
        // On phones both views are hidden, which leaves only the title line visible.
        UiUtils.setViewVisibility(itemView.findViewById<APTextView>(R.id._tv_pr_header_subtitle), false)
        UiUtils.setViewVisibility(itemView.findViewById<NetworkImageView>(R.id._im_sponsor_logo), false)
      }
    }

    /**
     * View.getHeight is 0 until the row has been measured and laid out, so callers get a real
     * value only after layout.
     */
    fun getItemHeight(): Int {
      return itemView.height
    }

  }
}
