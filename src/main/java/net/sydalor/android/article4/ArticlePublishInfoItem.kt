/*
 * Binds one list item that shows an article's byline, language link, share button, first author's
 * photo and publish/update timestamps. initializeViewBinding colors the text views once per
 * binding, and bind then fills every view from the constructor values. Clicks on a linked author
 * name or on the photo both go to onAuthorClicked, and the share button hands shareInfo to
 * shareAction.
 */
package net.sydalor.android.article4

import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.torvalix.app.core.common.model.article.ArticleAuthor
import com.torvalix.app.core.common.model.liveblog.post.PostItemData
import mnn.Android.R
import net.sydalor.android.viewbinding.ArticlePublishInfoItemBinding

class ArticlePublishInfoItem(
    private val isDark: Boolean,
    private val showShare: Boolean,
    private val authors: List<ArticleAuthor>,
    private val publishedDate: String?,
    private val updatedDate: String?,
    private val updateMode: String?,
    private val authorName: String?,
    private val onAuthorClicked: (ArticleAuthor) -> Unit,
    private val languageCode: String?,
    private val translationUrl: String,
    private val shareInfo: PostItemData?,
    private val shareAction: (PostItemData?) -> Unit,
) : net.sydalor.android.viewholder.BindingAdapter<ArticlePublishInfoItemBinding>() {

    override fun bind(viewBinding: ArticlePublishInfoItemBinding, position: Int) {
        with(viewBinding) {
            net.sydalor.android.logging.LogTree.logClassEvent(
                net.sydalor.android.logging.LogTree.a,
                "FragmentLifecycle",
                ArticlePublishInfoItem::class.java,
                " is visible"
            )
            net.sydalor.android.logging.LogTree.e()

            // The older form first handed the share button's view to zw.h.Y with t3.c2(binding, 9):
            // both are declared nowhere. zw.h.Y took the web article's WebView with a FontSize
            // callback too (webarticle/WebArticleCallback case 4), so the step likely followed the
            // reader's font size; it was not the share content, which is set below.

            val context = root.context
            // The byline is formatted before authorName is checked, but it is only shown when
            // authorName is non-empty. Only the exact code "es" selects the Spanish template.
            val text = if (languageCode == "es") {
                context.getString(R.string.author_by_name_text_spanish, authorName)
            } else {
                context.getString(R.string.author_by_name_text, authorName)
            }
            if (!authorName.isNullOrEmpty()) {
                articleAuthorNameTv.setVisibility(View.VISIBLE)

                if (authors.isEmpty()) {
                    articleAuthorNameTv.setText(text)
                } else {
                    // Without LinkMovementMethod the TextView does not pass touches to
                    // ClickableSpans, so the author links would render but not respond.
                    articleAuthorNameTv.setMovementMethod(LinkMovementMethod.getInstance())
                    val spannableString = SpannableString(text)
                    for (author in authors) {
                        // An author becomes a link only when url, graphqlPath and graphqlQueryType
                        // are all non-empty; any other author stays plain text.
                        if (!author.url.isNullOrEmpty() && !author.graphqlPath.isNullOrEmpty() && !author.graphqlQueryType.isNullOrEmpty()) {
                            // indexOf finds only the first occurrence, so a repeated name gets a
                            // span on its first stretch alone. For example, an 8-character name
                            // found at index 3 gets a span from 3 up to, but not including, 11.
                            val indexOf = text.indexOf(author.name)
                            if (indexOf != -1) {
                                val clickableSpan: ClickableSpan = object : ClickableSpan() {
                                    override fun onClick(view: View) {
                                        onAuthorClicked(author)
                                    }
                                }
                                spannableString.setSpan(
                                    clickableSpan,
                                    indexOf,
                                    author.name.length + indexOf,
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                            }
                        }
                    }
                    articleAuthorNameTv.setText(spannableString, TextView.BufferType.SPANNABLE)
                }

            }
            // The label names the other language: "es" offers English, and every other code, null
            // included, offers Spanish.
            if (translationUrl.isNotEmpty()) {
                if (languageCode == "es") {
                    tvLanguageChange.text = root.context.getString(R.string.read_in_english)
                } else {
                    tvLanguageChange.text = root.context.getString(R.string.leer_en_espa_ol)
                }
                tvLanguageChange.setOnClickListener { OpenUrlAction(translationUrl, net.sydalor.android.display.DisplayUtils.findActivity(root.context)).invoke() }
            } else {
                net.sydalor.android.views.ViewFinder.hide(tvLanguageChange)
            }
            if (showShare) {
                publishInfoShareButtonCompose.setContent {
                    androidx.compose.material3.IconButton(onClick = { shareAction(shareInfo) }) {
                        androidx.compose.material3.Icon(androidx.compose.ui.res.painterResource(R.drawable.ic_native_share),
                            androidx.compose.ui.res.stringResource(R.string.share))
                    }
                }
            }
            // This is null unless a first author exists with a non-empty image list; otherwise it
            // is the apImage of that list's first entry.
            val firstAuthorImage =
                if (authors.firstOrNull() == null || (authors.firstOrNull()?.image == null || authors.firstOrNull()?.image?.firstOrNull() == null)) null else authors
                    .firstOrNull()?.image?.firstOrNull()?.apImage
            // The photo appears only for a non-empty rawUrl. Clicking it passes the first author
            // to onAuthorClicked without the url and graphql checks that the name links require.
            if (authors.isNotEmpty() && firstAuthorImage?.rawUrl != null && firstAuthorImage.rawUrl!!.length > 0) {
                articleAuthorImage.visibility = View.VISIBLE
                articleAuthorImage.setClickable(true)
                articleAuthorImage.setFocusable(true)
                articleAuthorImage.setOnClickListener { onAuthorClicked(authors.first()) }

                net.sydalor.android.images.ImageLoader.load(
                    articleAuthorImage, firstAuthorImage, isDark, 0, null, null, 0
                )

            } else {
                // With the photo hidden, the name block's start margin drops to 0, so the byline
                // starts where the photo would have been.
                net.sydalor.android.views.ViewFinder.hide(articleAuthorImage)
                val layoutParams =
                    (authorNameArticleInfoConstraintLayout.getLayoutParams() as ConstraintLayout.LayoutParams)
                layoutParams.setMarginStart(0)
                authorNameArticleInfoConstraintLayout.setLayoutParams(layoutParams)
            }

            val articleInfoString = StringBuilder()
            // updateMode "only" gives just the updated line, and "yes" gives the published line, a
            // newline, then the updated line. Any other value, null included, gives the published
            // line alone.
            if (updateMode != "only") {
                articleInfoString
                    .append(root.context.getText(R.string.published_text))
                    .append(" ")
                    .append(displayDate(publishedDate))
            }
            if (updateMode == "yes" || updateMode == "only") {
                if (updateMode == "yes") {
                    articleInfoString.append("\n")
                }
                articleInfoString
                    .append(root.context.getText(R.string.updated_text))
                    .append(" ")
                    .append(displayDate(updatedDate))
            }
            articleInfo.text = articleInfoString.toString()
        }
    }

    override fun getLayout(): Int = R.layout.article_publish_info_item

    /** An ISO-8601 date in the device's zone, as TimestampFormats writes it; none or unreadable gives "". */
    private fun displayDate(iso: String?): String = runCatching {
        // The instant is kept and only the zone changes, so a time written at +02:00 shows as the
        // same moment in the device's default zone.
        java.time.ZonedDateTime.parse(iso).withZoneSameInstant(java.time.ZoneId.systemDefault())
            .format(net.sydalor.android.common2.TimestampFormats.dateTimeFormatter)
    }.getOrDefault("")

    override fun initializeViewBinding(view: View): ArticlePublishInfoItemBinding {
        val binding = ArticlePublishInfoItemBinding.bind(view)
        val color = view.context.getColor(if (isDark) R.color.white else R.color.black)
        binding.articleAuthorNameTv.setTextColor(color)
        binding.articleInfo.setTextColor(color)
        binding.tvLanguageChange.setTextColor(color)
        // The extra paint flag is ORed in, so the TextView's existing flags are kept.
        binding.tvLanguageChange.setPaintFlags(binding.tvLanguageChange.getPaintFlags() or 8)
        return binding
    }
}
