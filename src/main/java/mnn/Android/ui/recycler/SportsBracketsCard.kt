/*
 * Shows a tournament bracket as a RecyclerView card: a horizontally paged ViewPager with one page
 * per round and that round's games stacked vertically. Page widths are fractions of the pager, so
 * two, three or four rounds sit side by side depending on screen width. In rounds after the first
 * two, filler views sit between the games. Each time a page is selected, the filler heights are
 * re-animated so that every game lines up between its feeder games in the round to its left, and
 * the pager height is animated to fit the taller of the two leftmost rounds. setContent resets the
 * listener, adapter and indicator, then either sizes the pager directly or posts a delayed page
 * selection that retries every 200 ms until the pager has child pages.
 */
package mnn.Android.ui.recycler

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import mnn.Android.DeviceUtils
import mnn.Android.R
import mnn.Android.api.data.story.MainSportsBracket
import mnn.Android.api.data.story.MainSportsBracketSettings
import mnn.Android.api.data.story.SportsBracketGame
import mnn.Android.extensions.ExtensionFunctions.gone
import mnn.Android.extensions.ExtensionFunctions.visible
import mnn.Android.ui.ChildScreenOpener
import mnn.Android.ui.UiUtils
import mnn.Android.ui.controls.APTextView
import mnn.Android.ui.controls.NetworkImageView
import mnn.Android.ui.controls.PageIndicatorHandler
import mnn.Android.ui.controls.PageIndicatorView
import mnn.Android.ui.main.MainActivity

import si.garratia.inuit.android.ui.recyclerview.AnnotationRecyclerItem
import si.garratia.inuit.android.ui.recyclerview.HolderCreator

/**
 * Pairs this item with Holder and the item_sports_brackets layout. The card only holds the bracket
 * data and passes it to the holder on every bind.
 */
@HolderCreator(holder = SportsBracketsCard.Holder::class, layout = R.layout.item_sports_brackets)
class SportsBracketsCard(
    private val sportsBracket: MainSportsBracket,
    private val sportsBracketSettings: MainSportsBracketSettings?,
    private val cardTitle: String?
) : AnnotationRecyclerItem() {


    /**
     * The cast assumes the holder was built for this item type; any other holder type throws
     * ClassCastException here.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        (viewHolder as Holder).setContent(sportsBracket, sportsBracketSettings, cardTitle)
    }

    /**
     * RecyclerView reuses this holder across binds, so its fields (selectedPage, handler,
     * listener) outlive any single bracket bound to it.
     */
    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Last position passed to the page listener, kept across rebinds of this holder. It stays
         * null until the first selection; while non-null, setContent scrolls back to it instead of
         * computing a starting round.
         */
        private var selectedPage: Int? = null
        /**
         * Built on the thread that creates the holder, so the delayed selection and scroll
         * callbacks run on that thread's looper.
         */
        private val handler = Handler()
        /**
         * Finds the visible pages through their "pageN" tags. It quits without changing anything
         * if the first two visible pages are not instantiated yet, or if a third or fourth page
         * that should be on screen is missing.
         */
        private val pageChangeListener = object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                val visiblePageCount = visiblePageCount()

                val pager = itemView.findViewById<ViewPager>(R.id._brackets_pager)

                val page1 = pager.findViewWithTag<View>(pageTag(position)) ?: return
                val page1Container = page1.findViewById<LinearLayout>(R.id.games_list) ?: return

                val page2 = pager.findViewWithTag<View>(pageTag(position + 1)) ?: return
                val page2Container = page2.findViewById<LinearLayout>(R.id.games_list) ?: return

                val page3 = pager.findViewWithTag<View>(pageTag(position + 2))
                val page3Container = page3?.findViewById<LinearLayout>(R.id.games_list)

                // With three pages on screen, the third must exist before any filler is resized,
                // or the columns would end up misaligned.
                if (page3Container == null && visiblePageCount == 3) {
                    return
                }

                val page4 = pager.findViewWithTag<View>(pageTag(position + 3))
                val page4Container = page4?.findViewById<LinearLayout>(R.id.games_list)

                if (page4Container == null && visiblePageCount == 4) {
                    return
                }

                // Filler heights are always relative to the leftmost visible round. For example,
                // at position 2, round 2's fillers collapse to 0 so its games stack, round 3 gets
                // one-slot gaps, round 4 three-slot gaps and round 5 seven-slot gaps. At position
                // 0 the first two rounds hold no fillers, so their collapse calls change nothing.
                if (position == 0) {
                    collapseFillers(page1Container)
                    collapseFillers(page2Container)
                    if (page3Container != null) {
                        animateFillersDefault(page3Container)
                        animateFillersMedium(page4Container)
                    }
                } else {
                    collapseFillers(page1Container)
                    animateFillersDefault(page2Container)
                    animateFillersMedium(page3Container)
                    animateFillersTall(page4Container)
                }

                // Only the two leftmost visible rounds set the height; rounds further right have
                // fewer games, so they fit inside that height.
                val gamesCount1 = countGames(page1Container)
                val gamesCount2 = countGames(page2Container)

                val indicator = itemView.findViewById<PageIndicatorView>(R.id._page_indicator)
                indicator.notifyPageSelected(position)

                // Example: 8 games on the first page and 4 on the second gives pagerHeight(8).
                val finalHeight =
                    if (gamesCount1 > gamesCount2) pagerHeight(gamesCount1) else pagerHeight(
                        gamesCount2
                    )

                // Animates from the pager's current measured height, so a selection that lands on
                // the same game count ends at the same height.
                UiUtils.animateViewHeight(
                    pager,
                    pager.height,
                    finalHeight
                )

                // Stored so a later setContent on this holder can restore the scroll position.
                selectedPage = position
            }
        }
        /**
         * Used for every page, game and filler view this holder inflates.
         */
        private val inflater =
            itemView.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        /**
         * Round-name header, plus one slot (game height plus a margin above and below) per game,
         * plus the top margin. Example with header 40, game 100, margin 8 and top margin 16 for 4
         * games: 40 + 4 × 116 + 16 = 520 px. A null count is treated as 0 games, leaving header
         * and top margin only.
         */
        private fun pagerHeight(gameNumber: Int?): Int {
            val res = itemView.resources
            return res.getDimensionPixelSize(R.dimen.brackets_round_name_height) +
                    (res.getDimensionPixelSize(R.dimen.brackets_game_main_height) +
                            res.getDimensionPixelSize(R.dimen.brackets_game_main_margin) * 2)
                            .times(gameNumber ?: 0) +
                    res.getDimensionPixelSize(R.dimen.brackets_games_top_margin)
        }

        /**
         * Only children that are FrameLayout instances add to the count; children of any other
         * view type, such as fillers whose root is not a FrameLayout, are skipped.
         */
        private fun countGames(gamesList: LinearLayout): Int {
            var result = 0
            val childCount = gamesList.childCount
            for (i in 0 until childCount) {
                if (gamesList.getChildAt(i) is FrameLayout) {
                    result++
                }
            }
            return result
        }

        /**
         * Builds one page per round from the given bracket and settings. Pages are tagged so that
         * the page listener can find them again.
         */
        private fun createAdapter(
            sportsBracket: MainSportsBracket,
            sportsBracketSettings: MainSportsBracketSettings?
        ): PagerAdapter {
            return object : PagerAdapter() {
                /**
                 * Undoes the addView in instantiateItem, because the page view itself is the key
                 * object.
                 */
                override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
                    container.removeView(`object` as View)
                }

                /**
                 * A fraction of the pager width, so two, three or four pages fit side by side.
                 */
                override fun getPageWidth(position: Int): Float {
                    return pageWidth()
                }

                override fun isViewFromObject(view: View, `object`: Any): Boolean {
                    // instantiateItem returns the page view itself, so identity is enough.
                    return view === `object`
                }

                override fun getCount(): Int {
                    // A null round list gives an empty pager.
                    return sportsBracket.rounds?.size ?: 0
                }

                /**
                 * The first two rounds list their games back to back with no fillers. Later rounds
                 * start with a top filler and add a filler after every game, so n games give 2n +
                 * 1 children, with the top filler always at child index 0.
                 */
                override fun instantiateItem(container: ViewGroup, position: Int): Any {
                    val page = inflater.inflate(R.layout.sports_brackets_page, container, false)

                    // Set round name
                    val roundNameTextView = page.findViewById<TextView>(R.id._tv_round_name)
                    // getOrNull leaves the name empty instead of throwing when the round is
                    // missing.
                    val roundName = sportsBracket.rounds?.getOrNull(position)?.name
                    roundNameTextView.text = roundName

                    // Get games container
                    val gamesList = page.findViewById<LinearLayout>(R.id.games_list)

                    // Get games from bracket
                    if (position < 2) {
                        // position is always below getCount, which is the round list size, so get
                        // stays in range.
                        sportsBracket.rounds?.get(position)
                            ?.getGamesBundled(sportsBracketSettings)
                            ?.forEach {
                                // The last argument is true only for round 0, whose games keep the
                                // default background instead of region colors.
                                val gameView = createGameView(
                                    it,
                                    sportsBracketSettings,
                                    container,
                                    position == 0
                                )
                                // Games are added in the order getGamesBundled returns them.
                                gamesList.addView(gameView)
                            }
                    } else {
                        // Add top filler
                        val topFiller = inflater.inflate(
                            R.layout.item_sports_brackets_game_filler,
                            container,
                            false
                        )
                        // Added first so it is child 0, the one the animateFillers methods give
                        // the shorter height.
                        gamesList.addView(topFiller)

                        // Add games
                        sportsBracket.rounds?.get(position)
                            ?.getGamesBundled(sportsBracketSettings)
                            ?.forEach {
                                // Rounds 2 and later always receive region colors
                                // (shouldIgnoreRegionColors defaults to false).
                                val gameView = createGameView(it, sportsBracketSettings, container)
                                gamesList.addView(gameView)

                                // Add filler under game
                                val filler = inflater.inflate(
                                    R.layout.item_sports_brackets_game_filler,
                                    container,
                                    false
                                )
                                // Sits under each game, including the last one.
                                gamesList.addView(filler)
                            }
                    }

                    // Starting heights assume the bracket is shown from round 0; the page listener
                    // re-animates them once a page is selected. Rounds 4 and later keep the filler
                    // layout's own height until then.
                    if (position == 2) {
                        animateFillersDefault(gamesList)
                    }

                    // Round 3 starts with three-slot gaps to match a view that begins at round 0.
                    if (position == 3) {
                        animateFillersMedium(gamesList)
                    }

                    // Must match the format of pageTag, which the listener uses to find pages.
                    page.tag = "page$position"
                    // The page is added before it is returned, as destroyItem expects to remove it
                    // from this same container.
                    container.addView(page)

                    // Returned as the key object, matching isViewFromObject.
                    return page
                }

                /**
                 * POSITION_NONE makes ViewPager destroy and rebuild every page whenever the
                 * adapter data changes.
                 */
                override fun getItemPosition(`object`: Any): Int {
                    return POSITION_NONE
                }
            }
        }

        /**
         * A null date shows "TBD". Otherwise it shows the month without a leading zero and a
         * two-digit day, for example 3/07, in the device's default time zone.
         */
        private fun formatDate(date: Date?): String {
            date ?: return "TBD"
            return SimpleDateFormat("M/dd", Locale.ENGLISH).format(date)
        }

        /**
         * Inflates a fresh game view on every call, so each background and text below is set
         * explicitly rather than reset.
         */
        @SuppressLint("SetTextI18n")
        private fun createGameView(
            game: SportsBracketGame,
            sportsBracketSettings: MainSportsBracketSettings?,
            container: ViewGroup,
            shouldIgnoreRegionColors: Boolean = false
        ): View {
            val gameView = inflater.inflate(R.layout.item_sports_brackets_game, container, false)

            // A "closed" game shows the final label. Otherwise, if there is an update, it shows
            // part and minute separated by three spaces; with neither, the layout's default title
            // remains.
            if (game.status == "closed") {
                gameView.findViewById<APTextView>(R.id._game_title).text =
                    itemView.resources.getString(R.string.game_final)
            } else if (game.lastUpdated != null) {
                gameView.findViewById<APTextView>(R.id._game_title).text =
                    "${game.lastUpdated?.part ?: ""}   ${game.lastUpdated?.minute ?: ""}"
            }

            // The conference text comes from getRegionName.
            gameView.findViewById<APTextView>(R.id._game_conference).text = game.getRegionName()
            // The comma is added only when state is non-null. Example: city null and state "TX"
            // gives ", TX"; city "Austin" and state null gives "Austin".
            gameView.findViewById<APTextView>(R.id._game_location).text =
                "${game.venue?.city ?: ""}${if (game.venue?.state != null) ", " else ""}${
                    game.venue?.state ?: ""
                }"
            // A missing scheduled date shows as "TBD", via formatDate.
            gameView.findViewById<APTextView>(R.id._game_date).text =
                formatDate(game.scheduled)
            // Seed and name are set even when null, which clears the text.
            gameView.findViewById<APTextView>(R.id._away_team_rank).text = game.away?.seed
            gameView.findViewById<APTextView>(R.id._away_team_name).text = game.away?.name

            // The score text is set only when away_points is non-null; otherwise the layout's
            // default text stays. The displayed text is away_points' own toString.
            game.away_points?.toInt()?.let {
                gameView.findViewById<APTextView>(R.id._away_team_score).text =
                    game.away_points.toString()
            }

            // The away team's logo is passed to load even when it is null.
            gameView.findViewById<NetworkImageView>(R.id._away_team_logo).load(game.away?.logo)

            // The tap target exists only when the team has a tagId. The cast requires this card to
            // be shown inside MainActivity.
            game.away?.tagId?.let {
                gameView.findViewById<APTextView>(R.id._away_team_name).setOnClickListener {
                    ChildScreenOpener.openTopicFeed(
                        itemView.context as MainActivity, game.away!!.tagId,
                        game.away!!.name
                    )
                }
            }

            // The home side mirrors the away side above.
            gameView.findViewById<APTextView>(R.id._home_team_rank).text = game.home?.seed
            gameView.findViewById<APTextView>(R.id._home_team_name).text = game.home?.name

            // The home score is set only when home_points is non-null, like the away score.
            game.home_points?.toInt()?.let {
                gameView.findViewById<APTextView>(R.id._home_team_score).text =
                    game.home_points.toString()
            }

            // The home team's logo is passed to load even when it is null.
            gameView.findViewById<NetworkImageView>(R.id._home_team_logo).load(game.home?.logo)

            // The home team's tap target likewise needs a tagId and a MainActivity host.
            game.home?.tagId?.let {
                gameView.findViewById<APTextView>(R.id._home_team_name).setOnClickListener {
                    ChildScreenOpener.openTopicFeed(
                        itemView.context as MainActivity, game.home!!.tagId,
                        game.home!!.name
                    )
                }
            }

            // For closed games only, the winner's name and score use the bold font. Null points
            // count as 0, so a tie such as 0–0 leaves both sides regular.
            if (game.status == "closed") {
                val font = ResourcesCompat.getFont(itemView.context, R.font.goodot_bold)
                if ((game.away_points?.toInt() ?: 0) > (game.home_points?.toInt() ?: 0)) {
                    gameView.findViewById<APTextView>(R.id._away_team_name).typeface = font
                    gameView.findViewById<APTextView>(R.id._away_team_score).typeface = font
                } else if ((game.away_points?.toInt() ?: 0) < (game.home_points?.toInt() ?: 0)) {
                    gameView.findViewById<APTextView>(R.id._home_team_name).typeface = font
                    gameView.findViewById<APTextView>(R.id._home_team_score).typeface = font
                }
            }

            // The region setting is matched by comparing region with the game's bracketData name.
            // A match with a parseable color paints the conference and location labels. An
            // unparseable color string, which makes parseColor throw IllegalArgumentException, a
            // blank color, no match or round 0 all fall back to sports_brackets_date_color.
            if (!shouldIgnoreRegionColors) {
                val regionSetting = sportsBracketSettings?.regions?.let {
                    it.find { region -> region.region == game.bracketData?.name }
                }

                if (regionSetting != null) {
                    val hexColor = regionSetting.color
                    if (!hexColor.isNullOrBlank()) {
                        try {
                            gameView.findViewById<APTextView>(R.id._game_conference)
                                .background = ColorDrawable(Color.parseColor(hexColor))
                            gameView.findViewById<APTextView>(R.id._game_location).background =
                                ColorDrawable(Color.parseColor(hexColor))

                        } catch (e: IllegalArgumentException) {

                            gameView.findViewById<APTextView>(R.id._game_conference).setBackground(
                                itemView.context.getDrawable(R.color.sports_brackets_date_color)
                            )
                            gameView.findViewById<APTextView>(R.id._game_location)
                                .setBackground(
                                    itemView.context.getDrawable(R.color.sports_brackets_date_color)
                                )

                        }
                    } else {
                        gameView.findViewById<APTextView>(R.id._game_conference).setBackground(
                            itemView.context
                                .getDrawable(R.color.sports_brackets_date_color))
                        gameView.findViewById<APTextView>(R.id._game_location)
                            .setBackground(
                                itemView.context.getDrawable(R.color.sports_brackets_date_color)
                            )
                    }
                } else {
                    gameView.findViewById<APTextView>(R.id._game_conference).setBackground(
                        itemView.context.getDrawable(R.color.sports_brackets_date_color)
                    )
                    gameView.findViewById<APTextView>(R.id._game_location)
                        .setBackground(
                            itemView.context.getDrawable(R.color.sports_brackets_date_color)
                        )
                }
            } else {
                gameView.findViewById<APTextView>(R.id._game_conference)
                    .setBackground(
                        itemView.context.getDrawable(R.color.sports_brackets_date_color)
                    )
                gameView.findViewById<APTextView>(R.id._game_location)
                    .setBackground(
                        itemView.context.getDrawable(R.color.sports_brackets_date_color)
                    )
            }

            // The recap row shows only when recapContent exists. A tap opens the story only if its
            // sid is non-null, and the cast again needs a MainActivity host.
            if(game.recapContent == null) {
                gameView.findViewById<View>(R.id.clGameRecap).gone()
            } else {
                gameView.findViewById<View>(R.id.clGameRecap).visible()
                gameView.findViewById<ConstraintLayout>(R.id.clGameRecap).setOnClickListener {
                    val sid = game.recapContent?.sid
                    if(sid != null) {
                        ChildScreenOpener.openStoryDetails(
                            itemView.context as MainActivity, sid, false
                        )
                    }
                }
            }

            return gameView
        }

        /**
         * Same format as the tag set in instantiateItem; the two must stay in step.
         */
        private fun pageTag(position: Int) = "page$position"

        /**
         * 3 visible pages give 0.33 and 4 give 0.25. Any other count, in practice 2, gives 0.5.
         */
        private fun pageWidth(): Float {
            val pageCount = visiblePageCount()
            return when (pageCount) {
                3 -> 0.33f
                4 -> 0.25f
                else -> 0.5f
            }
        }

        /**
         * findViewById on a child checks the child itself and its descendants. Children without a
         * _game_filler are skipped, and each filler found is animated down to 0, stacking the
         * round's games together.
         */
        private fun collapseFillers(gamesList: LinearLayout) {
            val childCount = gamesList.childCount

            for (i in 0 until childCount) {

                val game = gamesList.getChildAt(i)
                val filler = game.findViewById<RelativeLayout>(R.id._game_filler)

                filler?.let {
                    UiUtils.animateViewHeight(filler, filler.height, 0)
                }
            }
        }

        /**
         * Thresholds are raw screen widths in pixels. Examples: 1080 gives 2, 1600 gives 3, and
         * exactly 1800 still gives 3.
         */
        private fun visiblePageCount(): Int {

            val screenWidth = DeviceUtils.getScreenWidthPixelSize(itemView.resources)

            if (screenWidth > 1800) {
                return 4
            } else if (screenWidth > 1500) {
                return 3
            } else {
                return 2
            }
        }

        /**
         * The 200 ms delay gives the pager time to instantiate its pages before selection runs.
         */
        private fun scheduleSelectPage(
            sportsBracket: MainSportsBracket,
            sportsBracketSettings: MainSportsBracketSettings?, repeatValue: Int
        ) {
            handler.postDelayed(
                { selectPageDelayed(this@Holder, sportsBracket, repeatValue, sportsBracketSettings) }, 200
            )

        }

        /**
         * Retries every 200 ms while the pager has no children. With repeatValue starting at 0, it
         * checks at most 21 times, about 4.2 s, then gives up without selecting anything.
         */
        private fun selectPageDelayed(
            holder: Holder,
            sportsBracket: MainSportsBracket,
            repeatValue: Int,
            sportsBracketSettings: MainSportsBracketSettings?
        ) {

            val pager = holder.itemView.findViewById<ViewPager>(R.id._brackets_pager)

            if (pager.childCount == 0) {
                if (repeatValue < 20) {
                    holder.scheduleSelectPage(
                        sportsBracket,
                        sportsBracketSettings,
                        repeatValue + 1
                    )
                }
                return
            }

            var selectedPage = -1

            // With null rounds, selectedPage stays -1 and falls back to 0 below.
            sportsBracket.rounds?.let {
                for ((index, round) in it.withIndex()) {

                    var closed = true
                    // A round with no games counts as closed.
                    round.getGamesBundled(sportsBracketSettings).forEach {
                        if (it.status != "closed") {
                            closed = false
                        }
                    }

                    // Stops at the first round that still has a game not marked "closed".
                    if (!closed) {
                        selectedPage = index
                        break
                    }


                    // While every round so far is closed, keeps advancing; if all rounds are
                    // closed, it ends on the last index.
                    selectedPage = index
                }
            }

            if (selectedPage == -1) {
                selectedPage = 0
            }

            val pageCount = holder.visiblePageCount()
            val roundCount = sportsBracket.rounds?.size ?: 0
            val last = roundCount - pageCount

            // Keeps the visible window inside the bracket. Example: 6 rounds, 2 visible, first
            // open round 5: since 5 + 2 > 6, it becomes 6 − 2 = 4.
            if (selectedPage + pageCount > roundCount) {
                selectedPage = last
            }

            // When there are fewer rounds than visible pages, last is negative, so the page falls
            // back to 0.
            if (selectedPage < 0) {
                selectedPage = 0
            }

            pager.setCurrentItem(selectedPage, true)

            val indicator =
                holder.itemView.findViewById<PageIndicatorView>(R.id._page_indicator)
            indicator.notifyPageSelected(selectedPage)

            // Called directly because setCurrentItem does not report a selection when the pager is
            // already on that item. This way fillers, height and selectedPage are updated either
            // way.
            holder.pageChangeListener.onPageSelected(selectedPage)
        }
        /**
         * Same 200 ms delay as the selection path. It restores a known position without
         * recomputing it.
         */
        private fun scheduleScrollToPage(position: Int, repeatValue: Int) {
            handler.postDelayed({ scrollToPageDelayed(this@Holder, position, repeatValue) }, 200)
        }

        /**
         * Uses the same 21-check retry as selectPageDelayed, but the position is applied without
         * clamping.
         */
        private fun scrollToPageDelayed(holder: Holder, position: Int, repeatValue: Int) {
            val pager = holder.itemView.findViewById<ViewPager>(R.id._brackets_pager)

            if (pager.childCount == 0) {
                if (repeatValue < 20) {
                    holder.scheduleScrollToPage(
                        position,
                        repeatValue + 1
                    )
                }
                return
            }

            pager.setCurrentItem(position, true)
            // The listener also notifies the indicator, so the call after it repeats that with the
            // same position.
            holder.pageChangeListener.onPageSelected(position)

            val indicator =
                holder.itemView.findViewById<PageIndicatorView>(R.id._page_indicator)
            indicator.notifyPageSelected(position)
        }

        /**
         * Child 0 (the top filler) gets half a game plus one margin; every other filler gets one
         * full slot. That centers each game between two games of the round to its left. Example
         * with game 100 and margin 8: 58 px top, 116 px others.
         */
        private fun animateFillersDefault(gamesList: LinearLayout) {
            val childCount = gamesList.childCount
            for (i in 0 until childCount) {
                val game = gamesList.getChildAt(i)
                val filler = game.findViewById<RelativeLayout>(R.id._game_filler)

                filler?.let {
                    val newHeight = if (i == 0) {
                        // Smaller Filler
                        itemView.resources.getDimensionPixelSize(R.dimen.brackets_game_main_height) / 2 +
                                itemView.resources.getDimensionPixelSize(R.dimen.brackets_game_main_margin)
                    } else {
                        itemView.resources.getDimensionPixelSize(R.dimen.brackets_game_main_height) +
                                itemView.resources.getDimensionPixelSize(R.dimen.brackets_game_main_margin) * 2
                    }
                    UiUtils.animateViewHeight(filler, filler.height, newHeight)
                }
            }
        }

        /**
         * Three-slot gaps for a round two columns right of the leftmost. Example with 100 and 8:
         * 150 + 24 = 174 px top, 348 px others. Doubles are truncated by toInt. A null list is a
         * no-op.
         */
        private fun animateFillersMedium(gamesList: LinearLayout?) {
            gamesList ?: return
            val childCount = gamesList.childCount

            for (i in 0 until childCount) {

                val game = gamesList.getChildAt(i)
                val filler = game.findViewById<RelativeLayout>(R.id._game_filler)

                filler?.let {
                    val newHeight = if (i == 0) {
                        // Smaller Filler
                        itemView.resources.getDimensionPixelSize(R.dimen.brackets_game_main_height) * 1.5 +
                                itemView.resources.getDimensionPixelSize(R.dimen.brackets_game_main_margin) * 3
                    } else {
                        itemView.resources.getDimensionPixelSize(R.dimen.brackets_game_main_height) * 3 +
                                itemView.resources.getDimensionPixelSize(R.dimen.brackets_game_main_margin) * 6
                    }
                    UiUtils.animateViewHeight(filler, filler.height, newHeight.toInt())
                }
            }
        }

        /**
         * Seven-slot gaps for the fourth visible column, following the 1, 3, 7 slot pattern.
         * Example with 100 and 8: 350 + 56 = 406 px top, 812 px others.
         */
        private fun animateFillersTall(gamesList: LinearLayout?) {
            gamesList ?: return
            val childCount = gamesList.childCount

            for (i in 0 until childCount) {

                val game = gamesList.getChildAt(i)
                val filler = game.findViewById<RelativeLayout>(R.id._game_filler)
                filler?.let {
                    val newHeight = if (i == 0) {
                        itemView.resources.getDimensionPixelSize(R.dimen.brackets_game_main_height) * 3.5 +
                                itemView.resources.getDimensionPixelSize(R.dimen.brackets_game_main_margin) * 7
                    } else {
                        itemView.resources.getDimensionPixelSize(R.dimen.brackets_game_main_height) * 7 +
                                itemView.resources.getDimensionPixelSize(R.dimen.brackets_game_main_margin) * 14
                    }
                    UiUtils.animateViewHeight(filler, filler.height, newHeight.toInt())
                }
            }
        }

        /**
         * Order matters: listeners are cleared before this holder's listener is added, so rebinds
         * never stack duplicates. The adapter is set to null first so the old pages are torn down
         * before the new ones are built.
         */
        fun setContent(
            sportsBracket: MainSportsBracket,
            sportsBracketSettings: MainSportsBracketSettings?, cardTitle: String?
        ) {
            itemView.findViewById<ViewPager>(R.id._brackets_pager).clearOnPageChangeListeners()
            itemView.findViewById<ViewPager>(R.id._brackets_pager).addOnPageChangeListener(
                pageChangeListener
            )

            itemView.findViewById<APTextView>(R.id._brackets_title).text = cardTitle

            val pager = itemView.findViewById<ViewPager>(R.id._brackets_pager)
            pager.adapter = null

            val adapter = createAdapter(sportsBracket, sportsBracketSettings)
            itemView.findViewById<ViewPager>(R.id._brackets_pager).adapter = adapter

            // Keeps up to six pages on each side alive, so findViewWithTag can still reach the
            // neighbouring pages the listener resizes.
            itemView.findViewById<ViewPager>(R.id._brackets_pager).offscreenPageLimit = 6

            val indicator = itemView.findViewById<PageIndicatorView>(R.id._page_indicator)
            // The count is the number of distinct leftmost positions, rounds − visible + 1; for
            // example, 6 rounds with 2 visible gives 5. When all rounds fit on screen, it is 1.
            // With a null round list the count is taken as 1 round.
            indicator.setHandler(object : PageIndicatorHandler {
                override fun getCount(): Int {
                    val visiblePages = visiblePageCount()
                    val roundCount = sportsBracket.rounds?.size ?: 1

                    val showIndicator = when (visiblePages) {
                        2 -> roundCount >= 3
                        3 -> roundCount >= 4
                        4 -> roundCount >= 5
                        else -> true
                    }

                    return if (showIndicator) {
                        roundCount + 1 - visiblePages
                    } else {
                        1
                    }
                }
            })
            indicator.notifyPageSelected(0)
            itemView.findViewById<PageIndicatorView>(R.id._page_indicator).visibility = View.VISIBLE

            // Set the height for the first two pages
            if ((sportsBracket.rounds?.size ?: 0) <= visiblePageCount()) {
                val firstPageSize = sportsBracket.rounds?.getOrNull(0)?.getGameNumber()
                val secondPageSize = sportsBracket.rounds?.getOrNull(1)?.getGameNumber()

                val params = itemView.findViewById<ViewPager>(R.id._brackets_pager).layoutParams

                if ((firstPageSize ?: 0) > (secondPageSize ?: 0)) {
                    params.height = pagerHeight(firstPageSize)
                } else {
                    params.height = pagerHeight(secondPageSize)
                }

                itemView.findViewById<ViewPager>(R.id._brackets_pager).layoutParams = params
            } else {
                // A holder that has already had a selection returns to that position rather than
                // to the first unfinished round.
                if (selectedPage != null) {
                    scheduleScrollToPage(selectedPage!!, 0)
                } else {
                    scheduleSelectPage(sportsBracket, sportsBracketSettings, 0)
                }
            }
        }
    }
}
