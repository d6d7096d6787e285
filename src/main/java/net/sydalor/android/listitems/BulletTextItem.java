/*
 * Renders one feed row with a coloured bullet, a title line and optional time information, all
 * from values fixed in the constructor. The list base class calls getLayout for the layout, then
 * initializeViewBinding to wrap the inflated view in a BulletTextBinding, then bind to fill that
 * binding. bind can run again on a recycled view, so it resets text, colours and visibility rather
 * than relying on layout defaults. Rows that are both live and breaking get a label block, a red
 * bullet and a side bar. Other rows get a gray bullet and, optionally, a reading time or a
 * relative date.
 */
package net.sydalor.android.listitems;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torvalix.app.core.common.model.graphql.GraphqlQueryType;
import com.torvalix.app.core.common.model.page.PageDisplayDate;
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledExcerptTextView;
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledTagTextView;

import java.util.Locale;

import mnn.Android.R;

import androidx.viewbinding.ViewBinding;
import net.sydalor.android.callbacks.LiveEyebrow;
import net.sydalor.android.logging.LogTree;
import net.sydalor.android.timeago.RelativeTimeText;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.viewbinding.BulletTextBinding;
import net.sydalor.android.viewholder.BindingAdapter;
import net.sydalor.android.views.ViewFinder;

public final class BulletTextItem extends BindingAdapter {
    public final Context context;
    public final String title;
    public final long timestamp;
    public final String url;
    public final boolean darkMode;
    public final GraphqlQueryType queryType;
    public final ArticleClickListener2 sectionType;
    public final boolean isBreaking;
    public final boolean isLive;
    public final boolean showRelativeTime;
    public final boolean showLiveDate;
    public final PageDisplayDate pageDisplayDate;
    public final boolean showReadingTime;
    public final String readingTime;


    public BulletTextItem(Context ctx, String title, long timestamp, String url, String type, boolean darkMode, GraphqlQueryType graphqlQueryType, ArticleClickListener2 sectionType, boolean isBreaking, boolean isLive, boolean showRelativeTime, boolean showLiveDate, PageDisplayDate pageDisplayDate, boolean showReadingTime, String readingTime) {
        // ctx, title, url, type, graphqlQueryType, pageDisplayDate and readingTime must be
        // non-null, or construction throws. The timestamp, sectionType and the flags are taken as
        // given.
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(graphqlQueryType, "graphqlQueryType");
        Intrinsics.checkNotNullParameter(pageDisplayDate, "pageDisplayDate");
        Intrinsics.checkNotNullParameter(readingTime, "readingTime");

        this.context = ctx;
        this.title = title;
        this.timestamp = timestamp;
        this.url = url;
        this.darkMode = darkMode;
        this.queryType = graphqlQueryType;
        this.sectionType = sectionType;
        this.isBreaking = isBreaking;
        this.isLive = isLive;
        this.showRelativeTime = showRelativeTime;
        this.showLiveDate = showLiveDate;
        this.pageDisplayDate = pageDisplayDate;
        this.showReadingTime = showReadingTime;
        this.readingTime = readingTime;
    }

    @Override
    public void bind(ViewBinding viewBinding, int position) {
        // The cast needs the binding built by this class's initializeViewBinding; any other
        // ViewBinding type throws ClassCastException before the null check runs.
        BulletTextBinding binding = (BulletTextBinding) viewBinding;
        Intrinsics.checkNotNullParameter(binding, "viewBinding");

        View bullet = binding.bullet;
        TextView bulletText = binding.bulletText;
        TextView timeAgo = binding.textTimeAgo;
        TextView liveDate = binding.textLiveDate;
        LinearLayout liveMeta = binding.liveMetaContainer;
        View itemBackground = binding.itemBackground;

        // Each bind logs a visibility event and flushes the log, so this runs every time scrolling
        // rebinds the row.
        LogTree.logClassEvent(LogTree.logger, "FragmentLifecycle", BulletTextItem.class, " is visible");
        LogTree.flush();
        // A new click action, holding this item and the code 25, replaces any listener a recycled
        // root still carried.
        binding.root.setOnClickListener(new FeedRowClickAction(this, 25));

        // Both branches set the background and both text colours, so a recycled row never keeps
        // the palette of the item it showed before.
        if (darkMode) {
            itemBackground.setBackgroundColor(context.getColor(R.color.black));
            bulletText.setTextColor(context.getColor(R.color.white));
            liveDate.setTextColor(context.getColor(R.color.white));
        } else {
            itemBackground.setBackgroundColor(context.getColor(R.color.white));
            bulletText.setTextColor(context.getColor(R.color.black));
            liveDate.setTextColor(context.getColor(R.color.black));
        }
        bulletText.setText(title);
        // Only rows with both flags set use the label block; a row that is only live or only
        // breaking takes the plain path below.
        if (isLive && isBreaking) {
            TextView breaking = binding.textBreaking;
            TextView live = binding.textLive;

            ViewFinder.show(liveMeta);
            // The minutes text is cleared and hidden first, and it reappears only if the
            // live-label path below gets a minute count.
            timeAgo.setText("");
            ViewFinder.hide(timeAgo);

            // With showRelativeTime set, the breaking label shows with no minute count; otherwise
            // the live label shows and the minutes text is attempted.
            if (showRelativeTime) {
                ViewFinder.show(breaking);
                ViewFinder.hide(live);
            } else {
                ViewFinder.show(live);
                ViewFinder.hide(breaking);

                Object formatArgs[];
                // A null result leaves the minutes text empty and hidden.
                Number minutesAgo = LiveEyebrow.minutesSince(timestamp, false);
                if (minutesAgo != null) {
                    formatArgs = new Object[1];
                    int minutes = minutesAgo.intValue();
                    formatArgs[0] = minutes;
                    // The minute count both picks the plural form and fills the format, so 1 and 5
                    // can select different resource strings.
                    String timeText = context.getResources().getQuantityString(R.plurals.live_minutes_ago, minutes, formatArgs);
                    Intrinsics.checkNotNullExpressionValue(timeText, "getQuantityString(...)");
                    String upperCase = timeText.toUpperCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
                    timeAgo.setText(upperCase);
                    timeAgo.setTextColor(context.getColor(darkMode ? R.color.eyebrow_color_dark : R.color.eyebrow_color));
                    ViewFinder.show(timeAgo);
                }
            }
            // The date line never shows on live-and-breaking rows.
            ViewFinder.hide(liveDate);
        } else {
            ViewFinder.hide(liveMeta);
            timeAgo.setText("");

            // With showLiveDate set, the date line carries reading time instead of a date, and
            // only when showReadingTime is set and readingTime is non-empty; every other case
            // hides it.
            if (showLiveDate) {
                if (showReadingTime) {
                    if (readingTime.length() == 0) {
                        ViewFinder.hide(liveDate);
                    } else {
                        liveDate.setText(RelativeTimeText.appendMinRead(context, readingTime));
                        ViewFinder.show(liveDate);
                    }
                } else {
                    ViewFinder.hide(liveDate);
                }

            } else {
                // The relative text is computed first and then dropped if the page date mode is
                // never, the timestamp is zero or negative, or no text came back. For example,
                // timestamp 0 hides the line whatever text was produced.
                String time = RelativeTimeText.relativeTimeText(timestamp, context, pageDisplayDate.isDefault(), 4);

                if (pageDisplayDate.isNever() || timestamp <= 0 || time == null) {
                    ViewFinder.hide(liveDate);
                } else {
                    liveDate.setText(time);
                    ViewFinder.show(liveDate);
                }

            }
        }

        if (isLive && isBreaking) {
            // mutate gives this view its own drawable state, so tinting one bullet red does not
            // recolour other views that share the same background drawable.
            bullet.getBackground().mutate().setTint(context.getColor(R.color.breakingRed));
            ViewFinder.show(binding.sideBar);
        } else {
            bullet.getBackground().mutate().setTint(context.getColor(R.color.gray));
            // sideBar is hidden here and shown again for live-and-breaking rows.
            ViewFinder.hide(binding.sideBar);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.list_e_bullet_text;
    }

    @Override
    public ViewBinding initializeViewBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");

        // id always holds the view about to be looked up, so a failed lookup names exactly that
        // view. If bulletText is missing, for example, the message ends with the bulletText
        // resource name.
        int id = R.id.bullet;

        View bullet = ViewFinder.findView(view, R.id.bullet);
        if (bullet != null) {
            id = R.id.bulletText;

            ScaledExcerptTextView bulletText = (ScaledExcerptTextView) ViewFinder.findView(view, R.id.bulletText);
            if (bulletText != null) {
                // The inflated root must itself be a ConstraintLayout. It goes to the binding
                // twice: once as the root and once as a later constructor argument.
                ConstraintLayout root = (ConstraintLayout) view;
                id = R.id.helperTextView;

                // helperTextView must exist for the binding to be built, though it is not handed
                // to the binding.
                ScaledExcerptTextView helperText = (ScaledExcerptTextView) ViewFinder.findView(view, R.id.helperTextView);
                if (helperText != null) {
                    id = R.id.liveMetaContainer;

                    LinearLayout liveMetaContainer = (LinearLayout) ViewFinder.findView(view, R.id.liveMetaContainer);
                    if (liveMetaContainer != null) {
                        id = R.id.sideBar;

                        View sideBar = ViewFinder.findView(view, R.id.sideBar);
                        if (sideBar != null) {
                            id = R.id.textBreaking;

                            TextView textBreaking = (TextView) ViewFinder.findView(view, R.id.textBreaking);
                            if (textBreaking != null) {
                                id = R.id.textLive;

                                TextView textLive = (TextView) ViewFinder.findView(view, R.id.textLive);
                                if (textLive != null) {
                                    id = R.id.textLiveDate;

                                    TextView textLiveDate = (TextView) ViewFinder.findView(view, R.id.textLiveDate);
                                    if (textLiveDate != null) {
                                        id = R.id.textTimeAgo;
 
                                        ScaledTagTextView textTimeAgo = (ScaledTagTextView) ViewFinder.findView(view, R.id.textTimeAgo);
                                        if (textTimeAgo != null) {
                                            return new BulletTextBinding(root, bullet, bulletText, root, liveMetaContainer, sideBar, textBreaking, textLive, textLiveDate, textTimeAgo);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup fails; getResourceName turns the tracked id into its full
        // resource name for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
