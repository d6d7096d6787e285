/*
 * ReporterItem shows one reporter's name, photo, biography, email and Twitter handle in a
 * RecyclerView row, passing its reporter and activity to Holder.setContent on each bind.
 * setContent fills views found through the private View properties at the end of this file and
 * hides the optional views whose data is missing. It also makes email and handle taps start
 * ACTION_SENDTO and ACTION_VIEW intents from the given activity.
 */
package mnn.Android.ui.recycler

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View

import androidx.recyclerview.widget.RecyclerView


import mnn.Android.R
import mnn.Android.api.data.story.Reporter
import mnn.Android.extensions.ExtensionFunctions.gone

import si.garratia.inuit.android.ui.recyclerview.AnnotationRecyclerItem
import si.garratia.inuit.android.ui.recyclerview.HolderCreator

/**
 * The activity is kept so the holder's tap handlers have something to start intents from.
 */
@HolderCreator(holder = ReporterItem.Holder::class, layout = R.layout.item_reporter)
class ReporterItem(
        private val reporter: Reporter,
        private var activity: Activity
) : AnnotationRecyclerItem() {

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as Holder
        holder.setContent(reporter, activity)
    }

    /**
     * Missing photo, email or handle views are hidden with gone(). Present ones are made visible
     * again here, so a recycled holder does not keep views hidden by an earlier reporter.
     */
    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun setContent(reporter: Reporter, activity: Activity) {
            itemView.tvName.text = reporter.fullName
            if (reporter.picture != null) {
                itemView.ivProfile.visibility = View.VISIBLE
                itemView.ivProfile.load(reporter.picture.buildImageUrl())
            } else {
                itemView.ivProfile.gone()
            }
            // With no biography, the description is cleared.
            if (reporter.biography != null) {
                itemView.tvDescription.text = reporter.biography
            } else {
                itemView.tvDescription.text = ""
            }
            if (reporter.email != null) {
                itemView.tvEmail.visibility = View.VISIBLE
                itemView.tvEmail.text = reporter.email
            } else {
                itemView.tvEmail.gone()
            }
            if (reporter.twitterId != null) {
                itemView.tvTwitter.visibility = View.VISIBLE
                // The label adds a leading @, so twitterId "abc" shows "@abc". The tap handler
                // below builds its address from twitterId itself, not from this label.
                itemView.tvTwitter.text = "@${reporter.twitterId}"
            } else {
                itemView.tvTwitter.gone()
            }
            // The mailto address is read back from tvEmail's displayed text, which this call has
            // just set whenever the reporter has an email.
            itemView.tvEmail.setOnClickListener {
                val emailIntent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + itemView.tvEmail.text))
                // startActivity throws when no installed app handles the intent. The catch keeps
                // such a tap from ending the app.
                try {
                    activity.startActivity(emailIntent)
                } catch (e: Exception) {

                }
            }
            itemView.tvTwitter.setOnClickListener {
                try {
                    // The profile address is built at tap time by appending twitterId, without the
                    // @, to the site's base address.
                    val twitterIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/${reporter.twitterId}"))
                    activity.startActivity(twitterIntent)
                } catch (e: Exception) {

                }
            }
        }
    }
}

// View look-ups of the item_reporter layout (formerly Kotlin synthetic properties).
private val android.view.View.ivProfile: mnn.Android.ui.controls.NetworkImageView get() = findViewById(mnn.Android.R.id.ivProfile)
/**
 * Each of these properties runs findViewById on every access, so every use in setContent searches
 * the view tree again.
 */
private val android.view.View.tvDescription: android.widget.TextView get() = findViewById(mnn.Android.R.id.tvDescription)
private val android.view.View.tvEmail: android.widget.TextView get() = findViewById(mnn.Android.R.id.tvEmail)
private val android.view.View.tvName: android.widget.TextView get() = findViewById(mnn.Android.R.id.tvName)
private val android.view.View.tvTwitter: android.widget.TextView get() = findViewById(mnn.Android.R.id.tvTwitter)
