/*
 * Finds playable links for one episode by scraping a priority-ordered list of mirror sites, then
 * falls back to iframe pages found on those sites, and finally turns a chosen link into either a
 * direct video URL or a web-page fallback. load resets the search state and calls nextHostname,
 * which first walks baseHosts and then the collected iframeUrls. Each Retrofit callback either
 * hands links to the adapter or calls nextHostname again, so the chain ends at the first non-empty
 * result or in onRetrieveDataError. hostnameIndex, iframeIndex, iframeScrapFlg and the
 * index-paired iframeUrls/iframeRules lists are the cursor shared by these calls. getVideoSource
 * picks a ScrapHost by URL substring and publishes the outcome through videoPath.
 */
package jcp.gogogopromo.anime.renew.ui.link

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import android.view.View

import androidx.lifecycle.MutableLiveData

import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.regex.Pattern

import javax.inject.Inject

import jcp.gogogopromo.anime.renew.R
import jcp.gogogopromo.anime.renew.base.BaseViewModel
import jcp.gogogopromo.anime.renew.data.model.Episode
import jcp.gogogopromo.anime.renew.data.model.Link
import jcp.gogogopromo.anime.renew.data.model.config.AppConfig
import jcp.gogogopromo.anime.renew.data.model.config.BaseUrlsNeutron
import jcp.gogogopromo.anime.renew.data.model.config.Config
import jcp.gogogopromo.anime.renew.data.model.config.ListRule
import jcp.gogogopromo.anime.renew.data.model.config.ScrapHost
import jcp.gogogopromo.anime.renew.data.model.database.UserDatabase
import jcp.gogogopromo.anime.renew.data.network.ScrapApi
import jcp.gogogopromo.anime.renew.data.network.VideoPath
import jcp.gogogopromo.anime.renew.ui.SingleLiveEvent
import jcp.gogogopromo.anime.renew.util.StringUtils

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import org.jsoup.Jsoup
import org.jsoup.select.Elements

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * Holds the search cursor and results for one episode; all scraping starts from the constructor
 * through load, so network traffic begins as soon as the instance exists.
 */
class LinkListViewModel(private val context: Context, private val episode: Episode, private val db: UserDatabase) : BaseViewModel(context) {

    private var TAG = LinkListViewModel::class.java.name

    /**
     * The init block reads appConfig, and load reads config, so these lateinit fields must be set
     * before the constructor body runs; otherwise they throw UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var appConfig: AppConfig

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    @Inject
    lateinit var config: Config

    val packTitle: MutableLiveData<String> = MutableLiveData()

    /**
     * Receives the final link list from onRetrieveDataSuccess; it gets this view model as its
     * argument.
     */
    val adapter: LinkListAdapter = LinkListAdapter(this)
    internal val selectItemEvent: SingleLiveEvent<Link> = SingleLiveEvent()

    val loadingVisibility: MutableLiveData<Int> = MutableLiveData()
    val errorMessage: MutableLiveData<String> = MutableLiveData()
    /**
     * Restarts the whole search from the highest-priority host, because load resets every cursor
     * field.
     */
    val errorClickListener = View.OnClickListener { load() }

    /**
     * Set directly in getVideoSource when no scrape rule applies, and through postValue from the
     * network callbacks otherwise.
     */
    var videoPath: MutableLiveData<VideoPath> = MutableLiveData()
    var baseHosts: List<BaseUrlsNeutron>? = null

    /**
     * Both counters start at 0 in init, so the non-null asserted increments in onRetrieveDataError
     * and the onFailure of getVideoSourcePath_point never see null.
     */
    val errorCount: MutableLiveData<Int> = MutableLiveData()
    val cautionCount: MutableLiveData<Int> = MutableLiveData()

    /**
     * Starts at -1 because nextHostname increments before use, so the first attempt uses index 0.
     */
    var hostnameIndex = -1
    /**
     * Episode URI with the scheme text and the host name string removed; getLinks appends this
     * path to each base host.
     */
    var mUrl = ""
    val iframeUrls = mutableListOf<String>()
    var iframeIndex = -1
    var iframeScrapFlg = false
    val iframeRules = mutableListOf<ListRule>()

    /**
     * A single thread, so history writes from updateHistory run one at a time in submission order.
     */
    private val DISK_IO = Executors.newSingleThreadExecutor()

    /**
     * Uses the Japanese pack title only when the language flag is set and that title is non-empty;
     * otherwise pack.title is asserted non-null and throws if missing. A null pack leaves
     * packTitle unset.
     */
    init {
        val pack = episode.pack
        val pack_title_ja = pack?.title_ja
        if (pack != null && appConfig.isJa && !pack_title_ja.isNullOrEmpty()) {
            packTitle.value = pack_title_ja
        } else if (pack != null) {
            packTitle.value = pack.title!!

        }
        errorCount.value = 0
        cautionCount.value = 0
        load()
    }

    fun getDiskIOExecutor(): Executor {
        return DISK_IO
    }

    override fun onCleared() {
        // shutdown lets already queued history writes finish but rejects new ones, so
        // updateHistory must not be called after the view model is cleared.
        DISK_IO.shutdown()
    }

    /**
     * blockVisibility comes from BaseViewModel; the block is hidden only while the review flag is
     * set.
     */
    fun updateAd() {
        if (appConfig.isReview) {
            blockVisibility.value = View.GONE
        } else {
            blockVisibility.value = View.VISIBLE
        }
    }

    fun load() {
        val url = episode.uri
        val hostname = StringUtils.getHostName(url)
        mUrl = if (episode.uri.indexOf("http://") != -1) {
            url.replace("http://", "").replace(hostname, "")
        } else {
            url.replace("https://", "").replace(hostname, "")
        }
        // Sorted ascending, so lower priority numbers are tried first; the list is asserted
        // non-null and re-sorted on every load.
        baseHosts = config.baseUrlsNeutron!!.sortedBy {
            it.priority
        }
        // Reset before the first attempt so that a retry does not skip hosts or reuse iframe URLs
        // collected by an earlier run.
        hostnameIndex = -1
        iframeIndex = -1
        iframeScrapFlg = false
        iframeUrls.clear()
        iframeRules.clear()
        nextHostname()
    }

    /**
     * Advances to the next source. Example with two hosts and one iframe found: host 0, host 1,
     * then index 2 reaches size 2, so the flag flips and the call recurses into iframe 0; the next
     * call finds index 1 reaching size 1 and reports the error.
     */
    fun nextHostname() {
        if (!iframeScrapFlg) {
            hostnameIndex++
            if (baseHosts!!.size <= hostnameIndex) {
                iframeScrapFlg = true
                Log.d(TAG, "-------------")
                Log.w(TAG, "iFrame に切り替え")
                Log.d(TAG, "iFrameUrls size = ${iframeUrls.size}")
                // The recursive call goes straight into the iframe branch, so with no iframes
                // collected it reports the error at once.
                nextHostname()
            } else {
                Log.d(TAG, "-------------")
                Log.d(TAG, "hostname: ${baseHosts!![hostnameIndex].host}")
                // Returns after enqueueing; the callback continues the chain.
                getLinks(baseHosts!![hostnameIndex])
            }
        } else {
            // iframe
            iframeIndex++
            if (iframeUrls.size <= iframeIndex) {
                Log.d(TAG, "-------------")
                Log.e(TAG, "GAMEOVER")
                onRetrieveDataError()
            } else {
                Log.d(TAG, "*************")
                Log.d(TAG, "iframeUrl: ${iframeUrls[iframeIndex]}")
                getIFrameLinks(iframeRules[iframeIndex], iframeUrls[iframeIndex])
            }
        }
    }

    /**
     * Scrapes an iframe page found by getLinks with the list rule stored beside it; each call
     * builds its own OkHttp client and Retrofit instance.
     */
    fun getIFrameLinks(listRule: ListRule, iframeUrl: String) {
        // retrofit2 用の BASEURL
        val hostname = "${StringUtils.uriStartCheck(StringUtils.getHostName(iframeUrl))}"
        // Removes the scheme-and-host base from the iframe URL so that only the relative path goes
        // to the service.
        val path = iframeUrl.replace(hostname, "")
        val loggingInterceptor = HttpLoggingInterceptor()
        loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
        val client = OkHttpClient().newBuilder()
                .addInterceptor(loggingInterceptor)
                .build()

        val retrofit = Retrofit.Builder()
                .addConverterFactory(ScalarsConverterFactory.create())
                .baseUrl(hostname)
                .client(client)
                .build()

        val service = retrofit.create(ScrapApi::class.java)

        // 開始処理
        onRetrieveDataStart()
        // On Android, Retrofit delivers these callbacks on the main thread, which is why the
        // LiveData setters called from them use setValue.
        service.getLinks(path).enqueue(object : Callback<String> {
            override fun onResponse(call: Call<String>, response: Response<String>) {
                Log.e(TAG, "code = ${response.code()}")
                // filter
                if (response.isSuccessful) {
                    val body = response.body()
                    val doc = Jsoup.parse(body)
                    val links: MutableList<Link> = mutableListOf()
                    // selector picks the row elements and anchor picks the link element inside
                    // each row.
                    val sels: Elements = doc.select(listRule.selector)
                    sels.forEach {
                        val a = it.select(listRule.anchor)
                        // 特殊メッセージ文除去
                        val msgCaution: String = a.text()
                        // When textExcept is null, the template yields the text "null", and that
                        // is what gets removed.
                        val title: String = msgCaution.replace("${listRule.textExcept}", "")
                        // jsoup returns an empty string for a missing attribute, so a row without
                        // a link falls back to the iframe URL itself.
                        val linkUrl: String = if (a.attr(listRule.link).isNullOrEmpty()) {
                            // iframeUrl
                            iframeUrl
                        } else {
                            StringUtils.uriStartCheck(a.attr(listRule.link))
                        }
                        // The first ScrapHost whose host occurs in the link decides; links
                        // matching none keep level 2 with no recommendation. Level 0 drops the
                        // link. The hosts list is asserted non-null.
                        val hosts = config.scrapruleBeta?.hosts
                        var recommended: String? = null
                        var lebel = 2
                        for (scrapHost in hosts!!) {
                            if (linkUrl.indexOf(scrapHost.host!!) != -1) {
                                recommended = scrapHost.recommended
                                lebel = scrapHost.recommended_lebel!!
                                break
                            }
                        }
                        if (lebel != 0) {
                            links.add(Link(title, linkUrl, recommended, lebel))
                        }
                    }
                    // もし取得できなかった場合はnextHostを呼び出す
                    if (links.size == 0) {
                        // An empty result, a non-2xx status or a transport failure all move on to
                        // the next source; the loading indicator stays visible until a success or
                        // the final error.
                        Log.e(TAG, "size zero")
                        nextHostname()
                    } else {
                        // Hands the links to the adapter, then hides the loading indicator.
                        onRetrieveDataSuccess(links)
                        onRetrieveDataFinish()
                    }
                } else if (response.code() == 404) {
                    nextHostname()
                } else {
                    nextHostname()
                }
            }

            override fun onFailure(call: Call<String>?, t: Throwable?) {
                Log.w(TAG, "onFailure")
                nextHostname()
            }
        })
    }

    /**
     * Scrapes one mirror: it collects at most one iframe URL for the later phase and builds links
     * from the page rows.
     */
    fun getLinks(baseUrl: BaseUrlsNeutron) {
        val loggingInterceptor = HttpLoggingInterceptor()
        loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
        val client = OkHttpClient().newBuilder()
                .addInterceptor(loggingInterceptor)
                .build()

        val retrofit = Retrofit.Builder()
                .addConverterFactory(ScalarsConverterFactory.create())
                .baseUrl(baseUrl.host)
                .client(client)
                .build()

        val service = retrofit.create(ScrapApi::class.java)

        // 開始処理
        onRetrieveDataStart()
        var url: String = mUrl
        Log.d(TAG, "url (オリジン): ${baseUrl.host}$url")
        val option = baseUrl.option
        // Example: with option "/watch" and mUrl "/ep-1", the request path becomes "/watch/ep-1";
        // if "/watch" already occurs anywhere in mUrl, the path is left unchanged.
        if (!option.isNullOrEmpty()) {
            if (url.indexOf(option) != -1) {
                Log.w(TAG, "option ヒット!!、そのまま")
            } else {
                Log.w(TAG, "option あるがヒットしないため追加する")
                url = baseUrl.option + url
                Log.d(TAG, "url (追加後): ${baseUrl.host}${url}")
            }
        } else {
            Log.d(TAG, "option なし、そのまま")
        }
        service.getLinks(url).enqueue(object : Callback<String> {
            override fun onResponse(call: Call<String>, response: Response<String>) {
                Log.e(TAG, "code = ${response.code()}")
                // filter
                if (response.isSuccessful) {
                    val body = response.body()
                    val doc = Jsoup.parse(body)

                    // Both iFrameRule and its matcher are asserted non-null; the regex needs a
                    // capture group because group(1) is read.
                    val iFrameRule = baseUrl.iFrameRule!!
                    val pattern = Pattern.compile(iFrameRule.regex)
                    val matcher = pattern.matcher(body)
                    var iFrameUrl: String? = null
                    Log.d(TAG, "iFrameScrap: regex = ${iFrameRule.regex}")
                    Log.d(TAG, "iFrameScrap: matcher= ${iFrameRule.matcher!!}")
                    // Keeps the first captured URL that contains the matcher text; later matches
                    // are ignored.
                    while (matcher.find()) {
                        var url = matcher.group(1)
                        if (url.indexOf(iFrameRule.matcher!!) != -1) {
                            iFrameUrl = StringUtils.uriStartCheck(matcher.group(1))
                            break
                        }
                    }
                    Log.w(TAG, "iframeUrl: $iFrameUrl")
                    // The iframe URL and its list rule are added together, keeping the two lists
                    // index-aligned for nextHostname.
                    if (!iFrameUrl.isNullOrEmpty()) {
                        iframeUrls.add(iFrameUrl!!)
                        iframeRules.add(baseUrl.iFrameListRule!!)
                    }

                    val links: MutableList<Link> = mutableListOf()
                    val listRule = baseUrl.listRule!!
                    val sels: Elements = doc.select(listRule.selector)
                    sels.forEach {
                        val a = it.select(listRule.anchor)
                        // 特殊メッセージ文除去
                        val msgCaution: String = a.text()
                        val title: String = msgCaution.replace("${listRule.textExcept}", "")
                        // Unlike the iframe variant, a missing link attribute has no fallback URL
                        // here.
                        val linkUrl: String = StringUtils.uriStartCheck(a.attr(listRule.link))
                        val hosts = config.scrapruleBeta?.hosts
                        var recommended: String? = null
                        var lebel = 2
                        for (scrapHost in hosts!!) {
                            if (linkUrl.indexOf(scrapHost.host!!) != -1) {
                                recommended = scrapHost.recommended
                                lebel = scrapHost.recommended_lebel!!
                                break
                            }
                        }
                        if (lebel != 0) {
                            links.add(Link(title, linkUrl, recommended, lebel))
                        }
                    }
                    // もし取得できなかった場合はnextHostを呼び出す
                    if (links.size == 0) {
                        Log.e(TAG, "size zero")
                        nextHostname()
                    } else {
                        onRetrieveDataSuccess(links)
                        onRetrieveDataFinish()
                    }
                } else if (response.code() == 404) {
                    nextHostname()
                } else {
                    nextHostname()
                }
            }

            override fun onFailure(call: Call<String>?, t: Throwable?) {
                Log.w(TAG, "onFailure")
                nextHostname()
            }
        })
    }

    /**
     * Builds a display title and routes the link to a resolver. Example in Japanese mode: episode
     * title "EP 5 (SUB)" is reduced to "5" before being formatted with R.string.ep after the
     * Japanese pack title.
     */
    fun getVideoSource(link: Link) {
        val pack = episode.pack
        var title = "${pack?.title} ${episode.title}"
        if (appConfig.isJa) {
            val pack_title_ja = pack?.title_ja
            if (!pack_title_ja.isNullOrEmpty()) {
                title = "$pack_title_ja " + context.getString(R.string.ep,
                        episode.title.replace(" (RAW)", "")
                                .replace(" (SUB)", "")
                                .replace(" (DUB)", "")
                                .replace("EP ", ""))
            }
        }
        var url = link.url

        val hosts = config.scrapruleBeta?.hosts
        // A host that matches but has an empty match value does not stop the loop; a type of null
        // or any non-zero value selects the index-based resolver, and 0 selects the
        // substring-based one.
        for (scrapHost in hosts!!) {
            if (url.indexOf(scrapHost.host!!) != -1) {
                if (!scrapHost.match.isNullOrEmpty()) {
                    val type = scrapHost.type
                    if (type == null || type != 0) {
                        getVideoSourcePath_point(title, url, scrapHost)
                    } else {
                        getVideoSourcePath(title, url, scrapHost)
                    }
                    return
                }
            }
        }
        // No rule applies, so the original link is opened as a web page.
        videoPath.value = VideoPath.web(title, url)
    }

    /**
     * Clears any earlier error text at the start of each attempt, so only the final failure stays
     * visible.
     */
    private fun onRetrieveDataStart() {
        loadingVisibility.setValue(View.VISIBLE)
        errorMessage.setValue(null)
    }

    private fun onRetrieveDataFinish() {
        loadingVisibility.setValue(View.GONE)
    }

    private fun onRetrieveDataSuccess(links: List<Link>) {
        adapter.updateData(links)
    }

    /**
     * Reached only after every host and iframe has failed. cautionCount always grows, while
     * errorCount grows only when the report-mail flag is set.
     */
    private fun onRetrieveDataError() {
        onRetrieveDataFinish()
        if (appConfig.isReportMail) errorCount.value = errorCount.value!! + 1
        cautionCount.value = cautionCount.value!! + 1
        errorMessage.value = context.getString(R.string.failed_to_get_video_link)
    }

    /**
     * Stamps watched_at in milliseconds on the shared episode object and inserts it inside a
     * transaction on the DISK_IO thread.
     */
    fun updateHistory() {
        DISK_IO.execute {
            db.runInTransaction {
                episode.watched_at = System.currentTimeMillis()
                db.episode().insert(episode)
            }
        }
    }

    /**
     * Resolves a direct video URL by keeping the last regex capture that contains scrapHost.match;
     * the base URL is built from the scheme and host of targetUrl.
     */
    fun getVideoSourcePath(title: String, targetUrl: String, scrapHost: ScrapHost) {
        val parseHttpUrl = targetUrl.toHttpUrlOrNull()
        // retrofit2 用の BASEURL
        val hostname = "${parseHttpUrl?.scheme}://${parseHttpUrl?.host}"
        val params = HashMap<String, String>()
        parseHttpUrl?.queryParameterNames?.forEach { key ->
            params[key] = "${parseHttpUrl?.queryParameter(key)}".replace(" ", "+")
        }

        // retrofit2 設定
        val loggingInterceptor = HttpLoggingInterceptor()
        loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
        val client = OkHttpClient().newBuilder()
                .addInterceptor(loggingInterceptor)
                .build()

        val retrofit = Retrofit.Builder()
                .addConverterFactory(ScalarsConverterFactory.create())
                .baseUrl(hostname)
                .client(client)
                .build()

        val service = retrofit.create(ScrapApi::class.java)

        // The full targetUrl is passed to the service call, not a relative path.
        service.getVideoSourceUrl(targetUrl).enqueue(object : Callback<String> {
            override fun onResponse(call: Call<String>, response: Response<String>) {
                // filter
                if (response.isSuccessful) {
                    val body = response.body()
                    val pattern = Pattern.compile(scrapHost.search!!)
                    val matcher = pattern.matcher(body)
                    var url: String? = null
                    // match を含む最後の一致を採用する
                    while (matcher.find()) {
                        val current = matcher.group(1)
                        val match = scrapHost.match
                        if (current.indexOf(match!!) != -1) {
                            url = StringUtils.uriStartCheck(matcher.group(1))
                        }
                    }
                    if (url == null) {
                        // When no capture qualifies, a non-2xx response or a failure falls back to
                        // opening targetUrl as a web page.
                        videoPath.postValue(VideoPath.web(title, targetUrl))
                    } else {
                        videoPath.postValue(VideoPath.native(title, url, targetUrl))
                    }
                } else {
                    videoPath.postValue(VideoPath.web(title, targetUrl))
                }
            }

            override fun onFailure(call: Call<String>?, t: Throwable?) {
                videoPath.postValue(VideoPath.web(title, targetUrl))
            }
        })
    }

    /**
     * Resolves a direct video URL by position: match holds a zero-based number, so "1" selects the
     * second regex find.
     */
    fun getVideoSourcePath_point(title: String, targetUrl: String, scrapHost: ScrapHost) {
        val parseHttpUrl = targetUrl.toHttpUrlOrNull()
        // retrofit2 用の BASEURL
        val hostname = "${parseHttpUrl?.scheme}://${parseHttpUrl?.host}"
        val params = HashMap<String, String>()
        parseHttpUrl?.queryParameterNames?.forEach { key ->
            params[key] = "${parseHttpUrl?.queryParameter(key)}".replace(" ", "+")
        }

        // retrofit2 設定
        val loggingInterceptor = HttpLoggingInterceptor()
        loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
        val client = OkHttpClient().newBuilder()
                .addInterceptor(loggingInterceptor)
                .build()

        val retrofit = Retrofit.Builder()
                .addConverterFactory(ScalarsConverterFactory.create())
                .baseUrl(hostname)
                .client(client)
                .build()

        val service = retrofit.create(ScrapApi::class.java)

        service.getVideoSourceUrl(targetUrl).enqueue(object : Callback<String> {
            override fun onResponse(call: Call<String>, response: Response<String>) {
                // filter
                if (response.isSuccessful) {
                    val body = response.body()
                    val pattern = Pattern.compile(scrapHost.search!!)
                    val matcher = pattern.matcher(body)
                    // match は何番目の一致を使うかの番号
                    var url: String? = null
                    var index = 0
                    while (matcher.find()) {
                        val match = scrapHost.match
                        // match is parsed as an integer on every find and throws
                        // NumberFormatException if it is not numeric; an index beyond the number
                        // of finds leaves url null.
                        if (index == match!!.toInt()) {
                            url = StringUtils.uriStartCheck(matcher.group(1))
                        }
                        index++
                    }
                    if (url == null) {
                        videoPath.postValue(VideoPath.web(title, targetUrl))
                    } else if (url.indexOf("error.com") != -1) {
                        videoPath.postValue(VideoPath.web(title, targetUrl))
                    } else {
                        videoPath.postValue(VideoPath.native(title, url, targetUrl))
                    }
                } else {
                    videoPath.postValue(VideoPath.web(title, targetUrl))

                }
            }

            // Unlike the other resolver, a transport failure here also increments errorCount,
            // whatever the report-mail flag is.
            override fun onFailure(call: Call<String>?, t: Throwable) {
                errorCount.value = errorCount.value!! + 1
                videoPath.postValue(VideoPath.web(title, targetUrl))
            }
        })
    }
}
