/*
 * Builds and drives one list row that plays an article's audio track. The constructor picks the
 * first source URL and creates a MediaPlayer. initializeViewBinding then finds the row's views,
 * themes them and starts async preparation with listeners, plus a coroutine that reports progress.
 * unbind releases the player and cancels that coroutine. bind only logs, so all per-row setup
 * happens when the binding is created. The player, the coroutine scope and its job are shared
 * mutable state that initializeViewBinding fills and unbind clears. updateProgress turns the
 * player position and durationMs into the seek bar percentage and a "mm:ss / mm:ss" label.
 */
package net.sydalor.android.article4;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.torvalix.app.core.common.model.article.ArticleAudio;
import com.torvalix.app.core.common.model.article.base_article.Html5AudioPlayerSource;
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledExcerptTextView;
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledHeadlineTextView;

import java.util.Arrays;

import kotlin.collections.CollectionsKt;

import mnn.Android.R;

import net.sydalor.android.adsignals.ApplicationContexts;
import androidx.viewbinding.ViewBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import com.xwray.groupie.GroupieViewHolder;
import net.sydalor.android.logging.LogTree;
import kotlinx.coroutines.CoroutineScope;
import net.sydalor.android.viewbinding.ArticleAudioBinding;
import net.sydalor.android.viewholder.BindingAdapter;
import net.sydalor.android.viewholder.BindingViewHolder;
import net.sydalor.android.views.ViewFinder;

public final class ArticleAudioItem extends BindingAdapter {

    public final ArticleAudio audio;
    public final boolean isDarkTheme;
    public final Context context;
    /**
     * Released and set to null in unbind; initializeViewBinding creates a new one when it finds
     * null, so a row can be bound again after unbind.
     */
    public MediaPlayer mediaPlayer;
    /**
     * URL of the first audio source, or null when the article lists none; null skips player setup
     * entirely and leaves the play button disabled.
     */
    public final String audioUrl;
    public boolean isPrepared = false;
    public boolean isPaused = false;
    /**
     * Track length in milliseconds; updateProgress uses it as the divisor for both the percentage
     * and the total label.
     */
    public double durationMs;
    /**
     * Scope on the main dispatcher with its own Job, created per binding; cancelling it in unbind
     * stops every coroutine launched in it.
     */
    public CoroutineScope audioJob;
    /**
     * Progress coroutine launched in audioJob on the IO dispatcher, kept so unbind can cancel it.
     */
    public Job progressJob;
    public final AudioAttributes audioAttributes;

    public ArticleAudioItem(ArticleAudio data, boolean isDarkTheme, FragmentActivity requireContext) {

        super();
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(requireContext, "context");
        this.audio = data;
        this.isDarkTheme = isDarkTheme;
        this.context = requireContext;
        this.audioAttributes = new AudioAttributes.Builder().setFlags(AudioAttributes.FLAG_AUDIBILITY_ENFORCED).setLegacyStreamType(AudioManager.STREAM_MUSIC).setUsage(AudioAttributes.USAGE_MEDIA).setContentType(AudioAttributes.CONTENT_TYPE_UNKNOWN).build();
        this.mediaPlayer = new MediaPlayer();
        // firstOrNull yields null for an empty source list, which gives a null audioUrl.
        Html5AudioPlayerSource source = CollectionsKt.firstOrNull(data.getAudioPlayers());
        this.audioUrl = source != null ? source.getSrc() : null;
    }

    public final void updateProgress(ArticleAudioBinding viewBinding) {

        ProgressBar progressBar = viewBinding.audioSb;
        TextView durationText = viewBinding.audioDurationTv;
        MediaPlayer player = this.mediaPlayer;
        double positionMs;
        // The player is null after unbind, so the position falls back to 0 and the label reads
        // 00:00.
        if (player != null) {
            positionMs = (double) player.getCurrentPosition();
        } else {
            positionMs = 0.0;
        }

        // Percentage of the track played: 45000 ms of a 180000 ms track gives 45000 / 180000 * 100
        // = 25.
        progressBar.setProgress((int) (positionMs / this.durationMs * 100.0));
        double msPerSecond = (double) 1000;
        // Minutes are whole minutes and seconds the remainder: 125000 ms gives 125000 / 1000 / 60
        // = 2 and 125 % 60 = 5, shown as "02:05"; %02d pads but does not cap, so 100 minutes
        // prints three digits.
        String position = String.format("%02d:%02d", Arrays.copyOf(new Object[]{(int) (positionMs / msPerSecond / (double) 60), (int) (positionMs / msPerSecond) % 60}, 2));
        double duration = this.durationMs;
        // The total is split the same way, so 180000 ms gives "03:00" and the label reads "00:45 /
        // 03:00".
        String total = String.format("%02d:%02d", Arrays.copyOf(new Object[]{(int) (duration / 1000 / (double) 60), (int) (duration / (double) 1000) % 60}, 2));
        durationText.setText(position + " / " + total);
    }

    @Override
    public final void bind(ViewBinding viewBinding, int position) {
        // Logs only; the row's views, theme and player are set up once in initializeViewBinding,
        // not on each bind.
        Intrinsics.checkNotNullParameter((ArticleAudioBinding) viewBinding, "viewBinding");
        LogTree.logger.tag("FragmentLifecycle");
        LogTree.debug();
    }

    @Override
    public final int getLayout() {

        return R.layout.article_audio_item;
    }

    @Override
    public final ViewBinding initializeViewBinding(View view) {
        try {
            Intrinsics.checkNotNullParameter(view, "view");
            // missingId always holds the ID being looked up, so when a lookup returns null control
            // falls through and the exception names that first missing view.
            int missingId = R.id.articleAudioSubtitleTv;
            ScaledExcerptTextView subtitleView = (ScaledExcerptTextView) ViewFinder.findChildViewById(view, R.id.articleAudioSubtitleTv);
            if (subtitleView != null) {
                missingId = R.id.articleAudioTitleTv;
                ScaledHeadlineTextView titleView = (ScaledHeadlineTextView) ViewFinder.findChildViewById(view, R.id.articleAudioTitleTv);
                if (titleView != null) {
                    missingId = R.id.audioDurationTv;
                    ScaledExcerptTextView durationView = (ScaledExcerptTextView) ViewFinder.findChildViewById(view, R.id.audioDurationTv);
                    if (durationView != null) {
                        missingId = R.id.audioPlayPauseIb;
                        ImageView playPauseButton = (ImageView) ViewFinder.findChildViewById(view, R.id.audioPlayPauseIb);
                        if (playPauseButton != null) {
                            missingId = R.id.audioSb;
                            SeekBar seekBar = (SeekBar) ViewFinder.findChildViewById(view, R.id.audioSb);
                            if (seekBar != null) {
                                // The root view fills two constructor slots.
                                ArticleAudioBinding viewBinding = new ArticleAudioBinding((ConstraintLayout) view, subtitleView, titleView, durationView, playPauseButton, seekBar, (ConstraintLayout) view);
                                LogTree.logger.tag("FragmentLifecycle");
                                LogTree.debug();
                                // The dark theme uses the outer infobox background, the dark seek
                                // bar drawable and white text; otherwise the square container, the
                                // light drawable and black text.
                                if (this.isDarkTheme) {
                                    ((ConstraintLayout) view).setBackgroundResource(R.drawable.article_infobox_outer_bg);
                                    seekBar.setProgressDrawable(ApplicationContexts.getDrawable(R.drawable.article_seekbar_dark, this.context));
                                    durationView.setTextColor(this.context.getColor(R.color.white));
                                    titleView.setTextColor(this.context.getColor(R.color.white));
                                    subtitleView.setTextColor(this.context.getColor(R.color.white));
                                } else {
                                    ((ConstraintLayout) view).setBackgroundResource(R.drawable.article_square_container_bg);
                                    seekBar.setProgressDrawable(ApplicationContexts.getDrawable(R.drawable.article_seekbar_light, this.context));
                                    durationView.setTextColor(this.context.getColor(R.color.black));
                                    titleView.setTextColor(this.context.getColor(R.color.black));
                                    subtitleView.setTextColor(this.context.getColor(R.color.black));
                                }

                                // The button starts as a faded, disabled play icon, and the seek
                                // bar takes no focus or clicks; nothing in this method enables
                                // them again.
                                playPauseButton.setImageResource(R.drawable.videoplaybutton);
                                playPauseButton.setEnabled(false);
                                playPauseButton.setAlpha(0.3F);
                                seekBar.setFocusable(View.NOT_FOCUSABLE);
                                seekBar.setClickable(false);
                                seekBar.setOnSeekBarChangeListener(new AudioSeekListener(this, viewBinding));
                                titleView.setText(this.audio.getTitle());
                                subtitleView.setText(this.audio.getDescription());
                                // Without a URL no player is prepared, no progress coroutine runs
                                // and no click listener is set, so the row stays inert.
                                if (this.audioUrl != null) {
                                    if (this.mediaPlayer == null) {
                                        this.mediaPlayer = new MediaPlayer();
                                    }

                                    MediaPlayer player = this.mediaPlayer;
                                    if (player != null) {
                                        // reset returns a reused player to its idle state, which
                                        // setDataSource requires; the attributes must be set
                                        // before preparation.
                                        player.reset();
                                        player.setAudioAttributes(this.audioAttributes);
                                        player.setDataSource(this.audioUrl);
                                        // prepareAsync returns at once; the prepared, completion,
                                        // buffering and error listeners receive the outcome later.
                                        player.prepareAsync();
                                        player.setOnPreparedListener(new AudioPreparedListener(player, this, viewBinding));
                                        player.setOnCompletionListener(new AudioCompletionListener(player, this, viewBinding));
                                        player.setOnBufferingUpdateListener(new AudioBufferingListener(viewBinding));
                                        player.setOnErrorListener(new AudioErrorListener(player));
                                    }

                                    // A fresh scope per binding lets unbind cancel this binding's
                                    // work without touching other rows.
                                    this.audioJob = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(ApplicationContexts.plus(kotlinx.coroutines.JobKt.Job((Job) null), Dispatchers.getMain()));
                                    // DEFAULT start schedules the progress task at once on the IO
                                    // dispatcher, passing it this item and the binding.
                                    this.progressJob = kotlinx.coroutines.BuildersKt.launch(this.audioJob, Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new AudioProgressTask(this, viewBinding, null));
                                    playPauseButton.setOnClickListener(new AudioPlayPauseListener(this, viewBinding));
                                }

                                return viewBinding;
                            }
                        }
                    }
                }
            }

            // Reached only when one of the five lookups returned null.
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: " + resourceName);
        } catch (Throwable thrown) {
            // Catches both the missing-view exception and checked exceptions such as IOException
            // from setDataSource, rethrowing them unchanged without a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void unbind(GroupieViewHolder viewHolder) {

        BindingViewHolder holder = (BindingViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "viewHolder");
        LogTree.logger.tag("FragmentLifecycle");
        LogTree.debug();
        super.unbind(holder);
        // Releasing frees the player's resources; nulling it afterwards makes updateProgress
        // report 0 and forces the next binding to create a new player.
        if (this.mediaPlayer != null) {
            MediaPlayer player = this.mediaPlayer;
            player.release();
        }

        this.mediaPlayer = null;
        // Cancelling the job and then the whole scope stops the progress task; both fields are
        // cleared so a later binding starts fresh.
        if (this.progressJob != null) {
            Job job = this.progressJob;
            job.cancel(null);
        }

        if (this.audioJob != null) {
            CoroutineScope scope = this.audioJob;
            kotlinx.coroutines.CoroutineScopeKt.cancel(scope, null);
        }

        this.progressJob = null;
        this.audioJob = null;
    }

    // Rethrows checked exceptions (such as from setDataSource) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast throws the original exception as is; the declared return type only
        // lets callers write "throw sneakyThrow(...)".
        throw (T) thrown;
    }
}
