/*
 * Plays a video fullscreen from the title, url and webUrl extras of the launching intent, using
 * ExoPlayer with HTTP request headers chosen from the injected Config, and opens a web player
 * activity on playback errors it cannot recover from. The player is built and released in step
 * with the lifecycle (onStart/onStop above API 23, onResume/onPause otherwise), and the saved
 * window, position and autoplay flag carry playback across a release. Ads are set up once in
 * onCreate, either through Unity Ads, whose initialization, load and show callbacks chain into one
 * another, or through an AdUtils banner or placeholder view, and only those non-Unity paths lift
 * the secure-window flag.
 */
package jcp.gogogopromo.anime.renew

import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.BehindLiveWindowException
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.ui.PlayerControlView
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.google.android.gms.ads.AdSize
import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.IUnityAdsLoadListener
import com.unity3d.ads.IUnityAdsShowListener
import com.unity3d.ads.UnityAds
import com.unity3d.ads.UnityAdsShowOptions

import javax.inject.Inject

import jcp.gogogopromo.anime.renew.data.model.config.AppConfig
import jcp.gogogopromo.anime.renew.data.model.config.Config
import jcp.gogogopromo.anime.renew.databinding.ActivityPlayerBinding
import jcp.gogogopromo.anime.renew.util.AdUtils
import jcp.gogogopromo.anime.renew.util.StringUtils
import jcp.gogogopromo.anime.renew.util.ViewUtils

/** A fullscreen activity to play video.  */
class PlayerActivity : AppCompatActivity(), View.OnClickListener,
    PlayerControlView.VisibilityListener, IUnityAdsInitializationListener {

    /**
     * Supplies the ad switches and Unity Ads ids read in initAd and onInitializationComplete;
     * filled by the inject call in onCreate, so it must not be read before that.
     */
    @Inject
    lateinit var appConfig: AppConfig

    /**
     * Holds the per-host request header table used by initializePlayer; its
     * nativeplayer_headers_info and need_headers are force-unwrapped there, so both must be
     * present.
     */
    @Inject
    lateinit var config: Config

    /**
     * Passed to AdUtils to read and update the ad id and the interval between interstitial ads.
     */
    @Inject
    lateinit var sharedPreferences: SharedPreferences

    private lateinit var binding: ActivityPlayerBinding

    /**
     * Null whenever no player is alive; initializePlayer builds one only when this is null and
     * releasePlayer sets it back to null.
     */
    private var player: SimpleExoPlayer? = null
    /**
     * Built together with player and cleared with it, so a rebuilt player always gets a fresh
     * source with the current headers.
     */
    private var mediaSource: MediaSource? = null
    private var TAG: String = PlayerActivity::class.java.name

    private var title: String? = null
    private var url: String? = null
    private var webUrl: String? = null

    /**
     * Saved playback state that survives releasePlayer; startWindow starts at 0 rather than
     * C.INDEX_UNSET, so the first initializePlayer seeks to window 0, position 0.
     */
    private var startAutoPlay = true
    private var startWindow = 0
    private var startPosition: Long = 0

    // test
    private var testMode = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection has to come first because initAd below reads appConfig and sharedPreferences.
        GoApp.appComponent.inject(this)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_player)

        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Screenshots stay blocked until clearSSFlags runs; in the Unity Ads path nothing here
        // clears the flag.
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)

        // toolbar
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))

        // Intent
        title = intent.getStringExtra("title")
        url = intent.getStringExtra("url")
        webUrl = intent.getStringExtra("webUrl")

        // With no url extra, the fields are filled with fixed values so the player still has a
        // stream, a referer and a title to use.
        if (this.url.isNullOrEmpty()) {
            // テスト用
            this.title = "FOOOO EP 000 (SUB)"
            this.url =
                "https://cdn.example/videos/hls/7Op59mLEDGNnHlO8Ql9cow/1634799424/173154/6ecd5f79e16333fd727beb082ecde6be/ep.3.1634751260.m3u8"

            this.webUrl =
                "http://player.example/embedplus?id=MTczMTU0&token=73JEZ_Jj5tdzZPBn-H2_zQ&expires=1634797450"
        }

        // Title
        supportActionBar?.title = title

        // Back Button
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Set before anything else can finish the activity, so the caller gets this result code on
        // every exit path shown here, including openWebPlayer.
        setResult(5)

        // Show Control
        binding.playerView.setControllerVisibilityListener(this)
        // Playback commands from the controller go through CustomControlDispatcher instead of
        // straight to the player.
        binding.playerView.setControlDispatcher(CustomControlDispatcher())
        binding.playerView.requestFocus()

        // ad
        initAd()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }


    /**
     * A new intent for a running activity drops the current player and its saved position, so the
     * next onStart or onResume builds a player for the new url from the start.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        releasePlayer()
        clearStartPosition()
        setIntent(intent)
        title = intent?.getStringExtra("title")
        url = intent?.getStringExtra("url")
        webUrl = intent?.getStringExtra("webUrl")
        supportActionBar?.title = title
    }

    override fun onStart() {
        super.onStart()
        // On API 24 and above the player lives from onStart to onStop, so it keeps playing while
        // the window is visible but not focused, as in multi-window.
        if (Util.SDK_INT > 23) {
            initializePlayer()
            if (binding.playerView != null) {
                binding.playerView.onResume()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        hideUi()

        // Also builds the player when it is null on newer APIs, which covers onNewIntent having
        // released it after onStart already ran.
        if (Util.SDK_INT <= 23 || player == null) {
            initializePlayer()
            if (binding.playerView != null) {
                binding.playerView.onResume()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // On API 23 and below the player is released here, mirroring its creation in onResume.
        if (Util.SDK_INT <= 23) {
            if (binding.playerView != null) {
                binding.playerView.onPause()
            }

            releasePlayer()
        }
    }

    override fun onStop() {
        super.onStop()
        // Releasing in onStop saves the position through updateStartPosition, so the next onStart
        // resumes from it.
        if (Util.SDK_INT > 23) {
            if (binding.playerView != null) {
                binding.playerView.onPause()
            }

            releasePlayer()
        }
    }

    /**
     * Hands the video to the web player, passing webUrl under the "url" key, and finishes this
     * activity so going back does not return to the failed player.
     */
    private fun openWebPlayer() {
        val banner = binding.adWrap
        banner.visibility = View.GONE

        val intent = Intent(this, WebOldPlayerActivity::class.java)
        intent.putExtra("title", title)
        intent.putExtra("url", webUrl)
        intent.action = Intent.ACTION_VIEW
        startActivityForResult(intent, 0)
        finish()
    }

    /**
     * Immersive sticky mode hides the status and navigation bars, and a swipe shows them only for
     * a moment; reapplied on every onResume.
     */
    private fun hideUi() {
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
    }

    private fun showMenu() {
        supportActionBar?.show()
    }

    private fun hideMenu() {
        supportActionBar?.hide()
    }

    /**
     * When isUAd is set, only Unity Ads is initialized and the rest waits for
     * onInitializationComplete; otherwise the block views and a banner are set up here.
     */
    private fun initAd() {
        if (appConfig.isUAd) {
            UnityAds.initialize(applicationContext, appConfig.uadGameId, testMode, this)
        } else {
            if (appConfig.isReview) {
                binding.block1.visibility = View.GONE
                binding.block2.visibility = View.GONE
                binding.block3.visibility = View.GONE
                binding.block4.visibility = View.GONE
            } else {
                binding.block1.visibility = View.VISIBLE
                binding.block2.visibility = View.VISIBLE
                binding.block3.visibility = View.VISIBLE
                binding.block4.visibility = View.VISIBLE
            }

            if (appConfig.isSagi) {
                // The chosen ad id comes from AdUtils using appConfig and the stored preferences.
                val currentAdId = AdUtils.getCurrentAdId(appConfig, sharedPreferences)
                AdUtils.create(
                    this,
                    appConfig,
                    sharedPreferences,
                    binding.adWrap,
                    currentAdId,
                    AdSize.MEDIUM_RECTANGLE,
                    {
                        // In this branch screenshots are allowed only once AdUtils calls back.
                        clearSSFlags()
                    }
                )
            } else {
                // Shows a gray 300 by 250 dp view with a close button and hides all four blocks
                // while it is visible.
                if (appConfig.isPlaybackIsAd) {
                    val ad = View(this)
                    ad.layoutParams = LinearLayout.LayoutParams(
                        ViewUtils.convertDpToPx(300),
                        ViewUtils.convertDpToPx(250)
                    )
                    ad.setBackgroundColor(Color.GRAY)
                    binding.ad.addView(ad)
                    binding.closeWrap.visibility = View.VISIBLE
                    // Closing hides the whole ad area, placeholder and close button together.
                    binding.closeButton.setOnClickListener {
                        binding.adWrap.visibility = View.GONE
                    }
                    binding.adWrap.visibility = View.VISIBLE
                    binding.block1.visibility = View.GONE
                    binding.block2.visibility = View.GONE
                    binding.block3.visibility = View.GONE
                    binding.block4.visibility = View.GONE
                }

                // Runs whether or not the placeholder was shown, so in this branch screenshots are
                // always allowed straight away.
                clearSSFlags()
            }
        }
    }

    fun clearSSFlags() {
        Log.d(TAG, "hoge スクショおｋa")
        window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    /**
     * Safe to call with a live player: the build step is skipped and only the seek and prepare
     * below run again, which is how the behind-live-window case restarts.
     */
    private fun initializePlayer() {
        if (player == null) {
            player = SimpleExoPlayer.Builder(this).build()
            player!!.addListener(PlayerEventListener())
            binding.playerView.player = player

            val factory = DefaultHttpDataSourceFactory()

            // Add for Header...
            val host = StringUtils.getHostName(webUrl!!)
                .replace(".", "_")

            // /////////////////////////////////////////////////////////
            // Request headers required by the stream host
            val header = hashMapOf<String, String>()
            // Remembers the first host key seen across all header sets, which becomes the fallback
            // when no key matches.
            var use_header: String = ""
            var is_matches = false
            // Each element maps a host key to a map of header name to value; only the names Host,
            // Referer and User-Agent have an effect.
            config.nativeplayer_headers_info!!.need_headers!!.forEach() {
                for (sup_host in it.keys) {
                    if (use_header.isEmpty()) {
                        use_header = sup_host
                    }

                    // The converted host is the pattern and the config key is the input, so a key
                    // matches when it fits the host pattern as a whole, not as a substring.
                    if (Regex(host).matches(sup_host)) {
                        it[sup_host]!!.keys.forEach(){ need_header ->
                            if (Regex("Host").matches(need_header)) {
                                // Host takes the host of url, not of webUrl, and Referer below is
                                // the full webUrl, so both values come from the intent and not
                                // from the config.
                                header.put("Host", StringUtils.getHostName(url!!))
                            } else if (Regex("Referer").matches(need_header)) {
                                header.put("Referer", webUrl!!)
                            } else if (Regex("User-Agent").matches(need_header)) {
                                header.put(
                                    "User-Agent",
                                    it[sup_host]!![need_header]!!
                                )
                            }
                        }

                        is_matches = true
                        // Leaves only the loop over keys; the outer forEach goes on, so a later
                        // header set with a matching key writes the same headers again.
                        break
                    }
                }
            }

            // Fallback: uses the header names listed under use_header in the first header set,
            // with the same rules for Host, Referer and User-Agent.
            if (!is_matches) {
                // default: first host entry of the first header set
                config.nativeplayer_headers_info!!.need_headers!![0]!![use_header]!!.keys.forEach(){ need_header ->
                    if (Regex("Host").matches(need_header)) {
                        header.put("Host", StringUtils.getHostName(url!!))
                    } else if (Regex("Referer").matches(need_header)) {
                        header.put("Referer", webUrl!!)
                    } else if (Regex("User-Agent").matches(need_header)) {
                        header.put(
                            "User-Agent",
                            config.nativeplayer_headers_info!!.need_headers!![0]!![use_header]!![
                                need_header
                            ]!!
                        )
                    }
                }
            }
            // /////////////////////////////////////////////////////////

            factory.setDefaultRequestProperties(header)
            // The type is picked from the url text, for example ".../ep.m3u8" gives an HLS source
            // and ".../ep.mp4" a progressive one; a null url also takes the HLS branch.
            if (url == null || url!!.indexOf(".m3u8") != -1) {
                // Create HLS...
                mediaSource = HlsMediaSource.Factory(factory).createMediaSource(Uri.parse(url))
            } else {
                // Normal Media
                mediaSource =
                    ProgressiveMediaSource.Factory(factory).createMediaSource(Uri.parse(url))
            }

            // Applied only to a newly built player, restoring the play or pause state saved by
            // updateStartPosition.
            player!!.playWhenReady = startAutoPlay
        }

        // C.INDEX_UNSET, set by clearStartPosition, means no saved position; the player then
        // starts from the source's default position.
        val haveStartPosition = startWindow != C.INDEX_UNSET
        if (haveStartPosition) {
            player!!.seekTo(startWindow, startPosition)
        }

        // The second argument asks for a position reset only when nothing was seeked to, so a seek
        // made just above is kept.
        player!!.prepare(mediaSource!!, !haveStartPosition, false)
    }

    private fun releasePlayer() {
        if (player != null) {
            // The position has to be read before release, because after release the player cannot
            // report it.
            updateStartPosition()
            player!!.release()
            player = null
            mediaSource = null
        }
    }

    private fun updateStartPosition() {
        if (player != null) {
            startAutoPlay = player!!.playWhenReady
            startWindow = player!!.currentWindowIndex
            // Clamped so a negative position is stored as 0.
            startPosition = Math.max(0L, player!!.contentPosition)
        }
    }

    private fun clearStartPosition() {
        startAutoPlay = true
        // Makes the next initializePlayer skip the seek and let prepare reset the position.
        startWindow = C.INDEX_UNSET
        startPosition = C.TIME_UNSET
    }

    override fun onClick(v: View?) {
        TODO("not implemented")
    }

    /**
     * Reacts to player events: shows the spinner while buffering, shows the toolbar at the end,
     * and handles errors.
     */
    inner class PlayerEventListener : Player.EventListener {
        // PlayerのState監視
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            // Any state other than buffering hides the spinner, so it never stays on after
            // playback resumes or fails.
            if (playbackState == Player.STATE_BUFFERING) { // ローディング中
                binding.progress.visibility = View.VISIBLE
            } else if (playbackState == Player.STATE_ENDED) { // 再生完了
                showMenu()
                binding.progress.visibility = View.GONE
            } else {
                // 状態がわからない場合も読み込みを消しとく
                binding.progress.visibility = View.GONE
            }
        }

        override fun onPlayerError(error: ExoPlaybackException) {
            // Falling behind a live window can be recovered in place by dropping the saved
            // position and preparing again; any other error leaves this activity.
            if (isBehindLiveWindow(error)) {
                // Fell behind the live window: restart from the default position.
                clearStartPosition()
                initializePlayer()
            } else {
                openWebPlayer()
            }
        }

        override fun onTracksChanged(
            trackGroups: TrackGroupArray,
            trackSelections: TrackSelectionArray
        ) = Unit
    }

    /**
     * Keeps the toolbar in sync with the player controls: it appears and disappears together with
     * them.
     */
    override fun onVisibilityChange(visibility: Int) {
        binding.toolbar.visibility = visibility
    }

    companion object {
        /**
         * Walks the whole cause chain of a source error, so a BehindLiveWindowException wrapped in
         * other exceptions is still found; errors of any other type return false at once.
         */
        private fun isBehindLiveWindow(e: ExoPlaybackException): Boolean {
            if (e.type != ExoPlaybackException.TYPE_SOURCE) {
                return false
            }
            var cause: Throwable? = e.sourceException
            while (cause != null) {
                if (cause is BehindLiveWindowException) {
                    return true
                }
                cause = cause.cause
            }
            return false
        }
    }

    /*
    * UnityAds
    * */
    override fun onInitializationComplete() {
        // The ad is loaded only when the play ad is enabled and AdUtils reports that enough time
        // has passed since the last one.
        if (appConfig.isPlayIsAd &&
            appConfig.isUAd &&
            AdUtils.isISAdIntervalCheck(appConfig, sharedPreferences)) {
            UnityAds.load(appConfig.uadPlayAd, loadListener)
        }
    }

    /**
     * Only logs the failure; the video still plays without an ad.
     */
    override fun onInitializationFailed(
        error: UnityAds.UnityAdsInitializationError?,
        message: String?
    ) {
        Log.e(
            "UnityAdsExample",
            "Unity Ads initialization failed with error: [$error] $message"
        )
    }

    // Implement a load listener to listen to load events:
    private val loadListener = object : IUnityAdsLoadListener {
        /**
         * This callback is invoked when the ad has finished loading. If the ad fails to load, the
         * onUnityAdsFailedToLoad method is invoked instead.
         * @param placementId ad placement ID
         */
        override fun onUnityAdsAdLoaded(placementId: String?) {
            // Shows as soon as the load completes, so a loaded ad interrupts playback at once;
            // showListener is read only when this callback runs, after construction, so its later
            // declaration does not matter.
            UnityAds.show(
                this@PlayerActivity,
                appConfig.uadPlayAd,
                UnityAdsShowOptions(),
                showListener
            )

            // Records the show time that the interval check in onInitializationComplete reads next
            // time.
            AdUtils.updateISAdIntervalUpdate(sharedPreferences)
        }

        /**
         * This callback is invoked when a placement load fails.
         *
         * @param placementId Ad Placement ID
         * @param error       Error from Unity Ads indicating reason for load failure
         * @param message     Message related to error condition
         */
        override fun onUnityAdsFailedToLoad(
            placementId: String,
            error: UnityAds.UnityAdsLoadError,
            message: String
        ) {
            // A failed load is only logged and not retried here.
            Log.e(
                "UnityAdsExample",
                "Unity Ads failed to load ad for " + placementId + " with error: [" + error + "] " + message
            )
        }
    }

    // Implement an ad show listener:
    private val showListener: IUnityAdsShowListener = object : IUnityAdsShowListener {
        override fun onUnityAdsShowFailure(
            placementId: String,
            error: UnityAds.UnityAdsShowError,
            message: String
        ) {
            Log.e(
                "UnityAdsExample",
                "Unity Ads failed to show ad for " + placementId + " with error: [" + error + "] " + message
            )
        }

        // The show callbacks other than failure do nothing, so playback is not paused or resumed
        // around the ad by this code.
        override fun onUnityAdsShowStart(placementId: String) {
        }

        override fun onUnityAdsShowClick(placementId: String) {
        }

        override fun onUnityAdsShowComplete(
            placementId: String,
            state: UnityAds.UnityAdsShowCompletionState
        ) {
        }
    }

}
