/*
 * Plays one JW Player video, chosen by a media id from the intent, with an optional IMA pre-roll
 * ad. The player is built on the first onResume. A play counter kept in SettingsManager then picks
 * the config with or without the ad break and is incremented. Pause and stop are forwarded to the
 * player, and ApplicationState is told about the lifecycle. Any exception during setup is sent to
 * Crashlytics, and time events are logged as percent watched.
 */
package mnn.Android.ui.video

import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jwplayer.pub.api.JWPlayer
import com.jwplayer.pub.api.configuration.PlayerConfig
import com.jwplayer.pub.api.configuration.ads.ima.ImaAdvertisingConfig
import com.jwplayer.pub.api.events.EventType
import com.jwplayer.pub.api.events.TimeEvent
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents
import com.jwplayer.pub.api.license.LicenseUtil
import com.jwplayer.pub.api.media.ads.AdBreak
import com.jwplayer.pub.api.media.playlists.PlaylistItem
import com.jwplayer.pub.view.JWPlayerView
import mnn.Android.ApplicationState
import mnn.Android.R
import mnn.Android.analytics.Analytics
import mnn.Android.analytics.data.VideoAnalyticsContent
import mnn.Android.api.SettingsManager

class JwPlayerActivity: AppCompatActivity(), VideoPlayerEvents.OnTimeListener{
    /* Required to be passed to the intent: JwPlayerActivity.JwMediaId, JwPlayerActivity.Ad.Check, VideoPlayerActivity.content */
    private val mediaIdLazy = lazy { intent.getStringExtra("JwPlayerActivity.JwMediaId")!! }
    /**
     * Lazy so the intent is read on first use, and !! throws there if the extra is missing.
     */
    private val adCheckLazy = lazy { intent.getStringExtra("JwPlayerActivity.Ad.Check")!! }
    private val contentLazy = lazy { intent.getParcelableExtra<VideoAnalyticsContent>("VideoPlayerActivity.content")!! }
    private val content by contentLazy
    private val adCheck by adCheckLazy
    private val mediaId by mediaIdLazy
    private lateinit var mPlayer: JWPlayer
    /**
     * Stays false when setupPlayer throws, so the next onResume tries setup again.
     */
    private var playerReady = false

    override fun onCreate(savedInstanceState: Bundle?) {
        ApplicationState.onCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_jw_player)
        // Runs on every creation, so a recreated activity reports the video again.
        Analytics.reportVideoPlayed(content)
    }

    override fun onPause() {
        super.onPause()
        // mPlayer is lateinit and is assigned only in setupPlayer.
        mPlayer.pause()
        ApplicationState.onPause(this)
    }

    override fun onResume() {
        super.onResume()
        // The player is set up once, and the play counter grows only then; later resumes continue
        // playback.
        if (playerReady) mPlayer.play() else setupPlayer()
        ApplicationState.onResume(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        ApplicationState.onSaveInstance(this, outState)
    }

    override fun onStart() {
        super.onStart()
        ApplicationState.onStart(this)
    }

    override fun onStop() {
        super.onStop()
        // After a stop, the next onResume calls play because playerReady is already true.
        mPlayer.stop()
    }

    private fun setupPlayer(){
        try{
            var licenseUtil = LicenseUtil()
            // The license key is set before the player is taken from the view.
            licenseUtil.setLicenseKey(this, getString(R.string.jwplayer_developer_license_key))
            var jwPlayerView = findViewById<JWPlayerView>(R.id.jwPlayerView)
            mPlayer = jwPlayerView.player
            // Builds an HLS manifest URL from the media id and titles the item with the content
            // headline.
            val video = PlaylistItem.Builder().file("https://cdn.jwplayer.com/manifests/$mediaId.m3u8").title(content.headline).build()
            val playlistItems = ArrayList<PlaylistItem>()
            playlistItems.add(video)
            var adBreak = ArrayList<AdBreak>()
            // A single pre-roll break whose ad tag comes from SettingsManager based on adCheck.
            adBreak.add(AdBreak.Builder().tag(SettingsManager.getJwAdUrl(adCheck)).offset("pre").build())
            val imaConfig = ImaAdvertisingConfig.Builder().schedule(adBreak).build()
            var builder = PlayerConfig.Builder()
                    .playlist(playlistItems)
                    .advertisingConfig(imaConfig)
                    .autostart(true)
                    .build()
            // Same playlist and autostart, but without the advertising config.
            var builder2 =  PlayerConfig.Builder()
                    .playlist(playlistItems)
                    .autostart(true)
                    .build()
            val breakCount = SettingsManager.jwPlayerXBreakCount
            // While the counter is at most X, ads play when counter % X is 0, which only happens
            // at 0 and X; with X = 3, counts 0 and 3 get the ad, and 1 and 2 do not.
            if (breakCount != 0 && SettingsManager.jwPlayerBreakCount <= SettingsManager.jwPlayerXBreakCount){
                if (SettingsManager.jwPlayerBreakCount.rem(SettingsManager.jwPlayerXBreakCount) == 0){//if the break count matches
                    //play this with break
                    mPlayer.setup(builder)
                }else //otherwise play this without a break
                    mPlayer.setup(builder2)
            }else{
                // Past X, or when X is 0, the Y rule applies; with Y = 5, counts 5, 10 and 15 get
                // the ad, and when Y is 0 no ad is ever scheduled.
                var doUseXNumberOfBreaks = SettingsManager.jwPlayerYBreakCount
                if (doUseXNumberOfBreaks != 0){
                    if (SettingsManager.jwPlayerBreakCount.rem(SettingsManager.jwPlayerYBreakCount) == 0){
                        //play this with break
                        mPlayer.setup(builder)
                    }else //otherwise play this without a break
                        mPlayer.setup(builder2)
                }else
                    mPlayer.setup(builder2)
            }
            mPlayer.addListener(EventType.TIME, this)
            // The counter grows only after a successful setup, so failed attempts are not counted.
            SettingsManager.setJwPlayerBreakCount(SettingsManager.jwPlayerBreakCount + 1)
            playerReady = true
        }catch(e: Exception){
            var crashlytics = FirebaseCrashlytics.getInstance()
            crashlytics.recordException(e)
        }
    }

    override fun onTime(event: TimeEvent?) {
        // !! throws if the event is null.
        val position = event?.player!!.position
        val duration = event.duration
        // Example: position 30 and duration 120 give 25.
        val percentage = Math.round(position/duration * 100).toInt()
        Log.d("JWPLAYERTIME", "$percentage% complete")
    }
}
