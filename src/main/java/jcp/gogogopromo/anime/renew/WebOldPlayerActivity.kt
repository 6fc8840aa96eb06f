/*
 * Plays a video page inside a full-screen WebView and places ads around it. onCreate reads the
 * "url" and "title" extras, sets the keep-screen-on and secure window flags, and passes the URL to
 * setupWebView. setupWebView picks one of two WebViewClients, depending on whether the URL's host
 * matches config.irregularDomain. Both clients answer requests whose host matches
 * config.filterList with an empty body, and after each finished page they inject jsCode and call
 * initAd. initAd either starts the Unity Ads chain (initialize, onInitializationComplete, load,
 * loadListener, show) or sets up banner or placeholder ads, clearing FLAG_SECURE on those paths.
 */
package jcp.gogogopromo.anime.renew

import android.content.SharedPreferences
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil

import com.google.android.gms.ads.AdSize
import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.IUnityAdsLoadListener
import com.unity3d.ads.IUnityAdsShowListener
import com.unity3d.ads.UnityAds
import com.unity3d.ads.UnityAdsShowOptions

import java.io.ByteArrayInputStream
import java.net.URI
import java.net.URISyntaxException

import javax.inject.Inject

import jcp.gogogopromo.anime.renew.data.model.config.AppConfig
import jcp.gogogopromo.anime.renew.data.model.config.Config
import jcp.gogogopromo.anime.renew.databinding.ActivityWebOldPlayerBinding
import jcp.gogogopromo.anime.renew.util.AdUtils
import jcp.gogogopromo.anime.renew.util.ViewUtils

/**
 * Acts as its own Unity Ads initialization listener, so UnityAds.initialize in initAd reports back
 * to onInitializationComplete or onInitializationFailed in this class.
 */
class WebOldPlayerActivity : AppCompatActivity(), IUnityAdsInitializationListener {
    private var TAG = WebOldPlayerActivity::class.java.name

    /**
     * config, appConfig and sharedPreferences are filled by GoApp.appComponent.inject in onCreate,
     * and reading any of them before that throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var config: Config

    @Inject
    lateinit var appConfig: AppConfig

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    private lateinit var binding: ActivityWebOldPlayerBinding

    private var isShowUi = true

    /**
     * Passed to UnityAds.initialize as its test-mode flag, and nothing in this class changes it
     * from false.
     */
    private var testMode: Boolean = false

    /**
     * Runs after each finished page and appends a style element to the document head that forces
     * the body background to black.
     */
    private val jsCode = """
    (function() {
        var newStyle = `
        body {
            background-color: #000 !important;
        }
        `;
        var styleSheet = document.createElement("style");
        styleSheet.type = "text/css";
        styleSheet.appendChild(document.createTextNode(newStyle));
        document.head.appendChild(styleSheet);
    })();
"""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come before setupWebView, which reads config.useragent,
        // config.filterList and config.irregularDomain.
        GoApp.appComponent.inject(this)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_web_old_player)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // FLAG_SECURE keeps the window out of screenshots and screen recordings until clearSSFlags
        // removes it.
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        // Result code 5 is set before anything else, so the caller receives it however this screen
        // is left.
        setResult(5)

        val extraUrl = intent.getStringExtra("url")
        var title = intent.getStringExtra("title")
        val url: String
        // Without a URL, fall back to a sample episode
        if (extraUrl.isNullOrEmpty()) {
            url = "https://gogoplay1.com/embedplus?id=MTcwNjc3&token=fFe-6kjCTBtNqwVuNg2TQA&expires=1643853072"
            title = "Koi to Producer: EVOL×LOVE EP 010 (SUB)"
        } else {
            url = extraUrl
        }

        // title can still be null here when a URL extra was given without a title extra.
        supportActionBar?.title = title
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        setupWebView(url)
    }

    private fun setupWebView(url: String) {
        binding.wb.apply {
            scrollBarStyle = WebView.SCROLLBARS_INSIDE_OVERLAY
            settings.apply {
                displayZoomControls = false
                domStorageEnabled = true
                // JavaScript must be on for the embedded player to run and for evaluateJavascript
                // with jsCode to have any effect.
                javaScriptEnabled = true
                loadWithOverviewMode = true
                useWideViewPort = true
                allowContentAccess = false
                setRenderPriority(WebSettings.RenderPriority.HIGH)
                cacheMode = WebSettings.LOAD_DEFAULT
                layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
                setSaveFormData(true)
                setEnableSmoothTransition(true)
                userAgentString = config.useragent
            }
            loadUrl(url)
        }
        // Hosts that do not match config.irregularDomain get a client that cancels every
        // navigation. Matching hosts get a client that lets links to other irregular-domain URLs
        // load.
        if (!isIrregularDomain(url)) {
            binding.wb.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView, url: String) {
                    super.onPageFinished(view, url)
                    binding.progressWrap.visibility = View.GONE
                    binding.progress.visibility = View.GONE
                    binding.wb.evaluateJavascript(jsCode) { result ->
                        println("JavaScript executed: $result")
                    }
                    // initAd runs on every onPageFinished, so a page that finishes more than once
                    // starts the ad setup more than once.
                    initAd()
                }

                override fun shouldInterceptRequest(
                    view: WebView?,
                    request: WebResourceRequest?
                ): WebResourceResponse? {
                    val url = request?.url
                    if (url != null && shouldBlockUrl(url)) {
                        // A matched request gets an empty text/plain body instead of the network
                        // response, so that resource never loads. Unmatched requests fall through
                        // to the default handling.
                        val emptyResponse = "".toByteArray()
                        val inputStream = ByteArrayInputStream(emptyResponse)
                        return WebResourceResponse("text/plain", "UTF-8", inputStream)
                    }
                    return super.shouldInterceptRequest(view, request)
                }

                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    url: String
                ): Boolean {
                    // Returning true cancels every link navigation, so the WebView stays on the
                    // URL given to loadUrl.
                    return true
                }
            }
        }
        else {
            binding.wb.webViewClient = object : WebViewClient() {
                @Suppress("DEPRECATION")
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    return !isIrregularDomain(url)
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    binding.progressWrap.visibility = View.GONE
                    binding.progress.visibility = View.GONE
                    binding.wb.evaluateJavascript(jsCode) { result ->
                        println("JavaScript executed: $result")
                    }
                    initAd()
                }

                override fun shouldInterceptRequest(
                    view: WebView?,
                    request: WebResourceRequest?
                ): WebResourceResponse? {
                    val url = request?.url
                    if (url != null && shouldBlockUrl(url)) {
                        val emptyResponse = "".toByteArray()
                        val inputStream = ByteArrayInputStream(emptyResponse)
                        return WebResourceResponse("text/plain", "UTF-8", inputStream)
                    }
                    return super.shouldInterceptRequest(view, request)
                }
            }
        }
    }

    private fun shouldBlockUrl(url: Uri): Boolean {
        // A URI without a host, such as a data: URI, is never blocked.
        val host = url.host ?: return false
        // Matches by case-insensitive substring, so an entry "adnet" blocks both "adnet.com" and
        // "cdn.AdNet.io". config.filterList must be non-null, or the !! throws on every
        // intercepted request.
        return config.filterList!!.any { it.let { host.contains(it, ignoreCase = true) } }
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume so the player returns to full screen when the activity comes
        // back to the foreground.
        hideUi()
    }

    override fun onDestroy() {
        // Loading about:blank and stopping halts the playing page before the WebView is torn down.
        binding.wb.loadUrl("about:blank")
        binding.wb.stopLoading()

        // Plain clients replace the anonymous ones, so no late callback can reach binding or
        // initAd while the WebView is being destroyed.
        binding.wb.webChromeClient = WebChromeClient()
        binding.wb.webViewClient = WebViewClient()
        binding.wb.destroy()
        super.onDestroy()
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up navigation goes through the same path as the back button.
        onBackPressed()
        return true
    }

    @Suppress("DEPRECATION")
    fun hideUi() {
        // IMMERSIVE_STICKY lets a swipe reveal the bars for a moment, after which they hide again
        // without app code.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    }

    fun initAd() {
        // The Unity path continues asynchronously in onInitializationComplete, and FLAG_SECURE is
        // not cleared anywhere along it in this class.
        if (appConfig.isUAd) UnityAds.initialize(
            this@WebOldPlayerActivity.applicationContext,
            appConfig.uadGameId,
            testMode,
            this
        )
        else {
            // block1 to block4 are hidden when appConfig.isReview is set and shown otherwise,
            // before either of the non-Unity ad branches runs.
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
                // The ad id comes from AdUtils.getCurrentAdId. FLAG_SECURE is cleared only from
                // the trailing callback, so the window stays secure until AdUtils invokes it.
                AdUtils.create(
                    this@WebOldPlayerActivity,
                    appConfig,
                    sharedPreferences,
                    binding.adWrap,
                    AdUtils.getCurrentAdId(
                        appConfig,
                        sharedPreferences!!
                    ), AdSize.MEDIUM_RECTANGLE
                ) {
                    clearSSFlags()
                }
            } else {
                //커스텀
                if (appConfig.isPlaybackIsAd) {
                    // The gray 300 by 250 dp view matches the medium-rectangle size used in the
                    // other branch, converted to pixels by ViewUtils.
                    val customLayoutView = View(this@WebOldPlayerActivity).apply {
                        layoutParams = LinearLayout.LayoutParams(
                            ViewUtils.convertDpToPx(300),
                            ViewUtils.convertDpToPx(250)
                        )
                        setBackgroundColor(Color.GRAY)
                    }
                    binding.ad.removeAllViews()
                    binding.ad.addView(customLayoutView)
                    // The close button hides all of adWrap, not only the gray view.
                    binding.closeWrap.visibility = View.VISIBLE
                    binding.closeButton.setOnClickListener {
                        binding.adWrap.visibility = View.GONE
                    }
                    binding.adWrap.visibility = View.VISIBLE
                    // This branch hides the four blocks again, even when the isReview step above
                    // had made them visible.
                    binding.block1.visibility = View.GONE
                    binding.block2.visibility = View.GONE
                    binding.block3.visibility = View.GONE
                    binding.block4.visibility = View.GONE
                }
                // In this branch FLAG_SECURE is cleared at once, whether or not the placeholder
                // was shown.
                clearSSFlags()
            }

        }

    }

    fun clearSSFlags() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    fun isIrregularDomain(uri: String?): Boolean {
        try {
            // A relative or hostless URI yields a null host, which skips the loop and returns
            // false.
            val host = URI(uri).host
            if (!TextUtils.isEmpty(host)) {
                for (irregular in config.irregularDomain!!) {
                    // A case-sensitive substring test. A host "cdn.host.net" matches an entry
                    // "host.net", but "CDN.HOST.NET" does not. config.irregularDomain and its
                    // entries must be non-null, or the !! throws.
                    if (host.indexOf(irregular!!) != -1) {
                        return true
                    }
                }
            }
        } catch (e: URISyntaxException) {
            // A malformed URI is logged and treated as not irregular.
            e.printStackTrace()
        }
        return false
    }


    /**
     * When the load succeeds, it shows appConfig.uadPlayAd with showListener.
     * AdUtils.updateISAdIntervalUpdate then runs right after show is requested, not when the ad
     * completes.
     */
    private val loadListener = object : IUnityAdsLoadListener {
        override fun onUnityAdsAdLoaded(placementId: String) {
            UnityAds.show(
                this@WebOldPlayerActivity,
                appConfig.uadPlayAd,
                UnityAdsShowOptions(),
                showListener
            )
            AdUtils.updateISAdIntervalUpdate(
                sharedPreferences
            )
        }

        override fun onUnityAdsFailedToLoad(
            placementId: String,
            error: UnityAds.UnityAdsLoadError,
            message: String
        ) {
            Log.e(
                "UnityAdsExample",
                "Unity Ads failed to load ad for $placementId with error: [$error] $message"
            )
        }
    }

    /**
     * All four callbacks are empty, so the outcome of the show leaves the screen and window flags
     * unchanged.
     */
    private val showListener = object : IUnityAdsShowListener {
        override fun onUnityAdsShowFailure(
            placementId: String,
            error: UnityAds.UnityAdsShowError,
            message: String
        ) {
        }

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

    //이니셜라이저
    override fun onInitializationComplete() {
        /** Load an ad */
        if (appConfig.isPlayIsAd) {
            // An ad is loaded only when isPlayIsAd and isUAd are both true and
            // AdUtils.isISAdIntervalCheck passes. Otherwise initialization ends without an ad.
            if (appConfig.isUAd) {
                if (AdUtils.isISAdIntervalCheck(
                        appConfig,
                        sharedPreferences
                    )
                ) {
                    UnityAds.load(appConfig.uadPlayAd, loadListener)
                }
            }
        }
    }

    override fun onInitializationFailed(
        error: UnityAds.UnityAdsInitializationError,
        message: String
    ) {
        // Failure is only logged. The page keeps playing and FLAG_SECURE stays set.
        Log.e("UnityAdsExample", "Unity Ads initialization failed with error: [$error] $message")
    }
}
