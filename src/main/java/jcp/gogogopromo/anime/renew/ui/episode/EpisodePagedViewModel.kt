/*
 * Drives the episode screen for one pack: the paged episode list with its network and refresh
 * state, the mylist toggle, and, in review mode, details scraped from the pack's web page. load()
 * records dbPack and the mylist label. It then either scrapes, or stores the pack as JSON under
 * KEY_UID in the saved state. That key feeds apiResult through api.getEpisode, and episodes,
 * networkState and refreshState follow whichever Listing is current. Mylist writes run on a
 * private single-thread executor that onCleared shuts down, and updateMylist needs load() to have
 * set dbPack first.
 */
package jcp.gogogopromo.anime.renew.ui.episode

import android.content.Context
import android.content.SharedPreferences
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.paging.PagedList
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import javax.inject.Inject
import jcp.gogogopromo.anime.renew.R
import jcp.gogogopromo.anime.renew.base.BaseViewModel
import jcp.gogogopromo.anime.renew.data.model.Episode
import jcp.gogogopromo.anime.renew.data.model.Listing
import jcp.gogogopromo.anime.renew.data.model.Pack
import jcp.gogogopromo.anime.renew.data.model.config.AppConfig
import jcp.gogogopromo.anime.renew.data.model.config.Config
import jcp.gogogopromo.anime.renew.data.model.database.EpisodeDatabase
import jcp.gogogopromo.anime.renew.data.network.GoApi
import jcp.gogogopromo.anime.renew.data.network.NetworkState
import jcp.gogogopromo.anime.renew.data.network.ScrapApi
import jcp.gogogopromo.anime.renew.ui.SingleLiveEvent
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.jsoup.Jsoup
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory

@Suppress("NAME_SHADOWING", "JoinDeclarationAndAssignment", "PropertyName")
class EpisodePagedViewModel(
    context: Context,
    private val db: EpisodeDatabase,
    private val pack: Pack,
    private val savedStateHandle: SavedStateHandle
) : BaseViewModel(context) {
    private val context: Context

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    @Inject
    lateinit var goApi: GoApi

    @Inject
    lateinit var config: Config

    @Inject
    lateinit var appConfig: AppConfig

    private var TAG = EpisodePagedViewModel::class.java.name
    internal val selectItemEvent = SingleLiveEvent<Episode>()
    val adapter = EpisodePagedListAdapter(this, appConfig)
    var dbPack: Pack? = null
    val loadingVisibility = MutableLiveData<Int>()
    val errorMessage = MutableLiveData<String>()
    val mylistText = MutableLiveData<String>()
    @get:JvmName("isMylistSelected")
    val mylistSelected = MutableLiveData<Boolean>()
    /**
     * A single thread runs queued toggles one after another, so two quick taps never read and
     * write the pack at the same time.
     */
    private val DISK_IO = Executors.newSingleThreadExecutor()

    val diskIOExecutor: Executor
        get() = DISK_IO

    /**
     * After shutdown, calls to execute are rejected, so nothing may queue disk work once the
     * ViewModel is cleared.
     */
    override fun onCleared() {
        DISK_IO.shutdown()
    }

    /**
     * Review mode hides the block view; any other mode shows it.
     */
    fun updateAd() {
        when {
            appConfig.isReview -> {
                blockVisibility.value = View.GONE
            }
            else -> {
                blockVisibility.value = View.VISIBLE
            }
        }
    }

    /**
     * Runs off the main thread, so the labels go out with postValue; the label always follows the
     * flag as stored after the toggle.
     */
    fun updateMylist() {
        diskIOExecutor.execute {
            db.runInTransaction {
                dbPack!!.toggleMylist()
                db.pack().insert(dbPack!!)
                when {
                    dbPack!!.is_mylist -> {
                        mylistSelected.postValue(true)
                        mylistText.postValue(context.getString(R.string.remove_mylist))
                    }
                    else -> {
                        mylistSelected.postValue(false)
                        mylistText.postValue(context.getString(R.string.add_mylist))
                    }
                }
            }
        }
    }

    /**
     * With no web address, the spinner is hidden and no request is made; otherwise the page is
     * fetched and parsed into reviewData.
     */
    fun scrapMyanimelist() {
        when {
            pack.web.isNullOrEmpty() -> {
                loadingVisibility.value = View.GONE
                return
            }
        }
        loadingVisibility.value = View.VISIBLE
        val baseUrl = pack.web?.toHttpUrlOrNull()
        // The scheme, host and port form the base URL. The encoded path is passed separately to
        // getUrl.
        val url = "${baseUrl?.scheme}://${baseUrl?.host}:${baseUrl?.port}"
        // BODY level logs the full request and response bodies of this one-off client.
        val loggingInterceptor = HttpLoggingInterceptor()
        loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
        val client = OkHttpClient().newBuilder().addInterceptor(loggingInterceptor).build()

        // The scalars converter hands the page back as a raw String for Jsoup to parse.
        Retrofit.Builder()
            .addConverterFactory(ScalarsConverterFactory.create())
            .baseUrl(url)
            .client(client)
            .build()
            .create(ScrapApi::class.java)
            .getUrl(baseUrl?.encodedPath)
            .enqueue(object : Callback<String> {
                // On failure only the spinner is hidden; reviewData keeps its previous value.
                override fun onFailure(call: Call<String>, t: Throwable) {
                    loadingVisibility.value = View.GONE
                }

                override fun onResponse(call: Call<String>, response: Response<String>) {
                    loadingVisibility.value = View.GONE
                    when {
                        response.isSuccessful -> {
                            val doc = Jsoup.parse(response.body())
                            val arr = ArrayList<String>()

                            // Each detail line of the left column becomes one entry, ahead of the
                            // character entries.
                            doc.select("div.leftside div.spaceit_pad").map { element ->
                                arr.add(element.text())
                            }

                            // Cells come in pairs: a name followed by its bracketed counterpart
                            val characters = StringBuilder()
                            // ch counts the non-empty cells in the current pair: 0 starts a name,
                            // 1 adds the bracketed partner and emits the pair, and 2 resets the
                            // buffer for the next pair. For cells "A", "B", "C", "D", arr gains
                            // "A\n[B]" then "C\n[D]"; an odd last cell is never emitted.
                            var ch = 0
                            doc.select("div.detail-characters-list tr td.borderClass").map { element ->
                                val text =
                                    element.select("a").text()
                                        .replace(config.scrapruleBeta?.textExcept.toString(), "")
                                // Cells whose link text is empty after the removal are skipped and
                                // do not advance the pairing.
                                if (text.isNotEmpty()) {
                                    if (ch == 2) {
                                        characters.clear()
                                        ch = 0
                                    }
                                    when (ch) {
                                        1 -> characters.append("\n[" + text + "]").also { arr.add(characters.toString()) }
                                        else -> characters.append(text)
                                    }
                                    ch++
                                }
                            }
                            // Retrofit delivers Android callbacks on the main thread, so value can
                            // be set directly here.
                            reviewData.value = arr
                        }
                        else -> {
                            loadingVisibility.value = View.GONE
                        }
                    }
                }
            })
    }

    val api = EpisodeListing(db, goApi, config, diskIOExecutor, pack)

    init {
        this.context = context
    }

    /**
     * Built once from the constructor's pack id, independently of the pack passed to load().
     */
    val initState: LiveData<Pack> = api.init(pack.id)

    companion object {
        const val KEY_UID = "uid"
    }

    /**
     * Recomputed each time the KEY_UID entry changes; the stored string is a Pack in JSON form.
     */
    private val apiResult: LiveData<Listing<Episode>> = savedStateHandle.getLiveData<String>(KEY_UID).map {
        api.getEpisode(Pack.fromJson(it))
    }

    /**
     * switchMap rebinds to the newest Listing, so observers see only the current request's pages.
     */
    val episodes: LiveData<PagedList<Episode>> = apiResult.switchMap { it.pagedList }
    var networkState: LiveData<NetworkState> = apiResult.switchMap { it.networkState }

    val refreshState = apiResult.switchMap { it.refreshState }

    /**
     * Sets the mylist label from the given pack, and only then chooses between scraping and
     * paging.
     */
    fun load(pack: Pack) {
        this.dbPack = pack
        when {
            pack.is_mylist -> {
                mylistSelected.postValue(true)
                mylistText.postValue(context.getString(R.string.remove_mylist))
            }
            else -> {
                mylistSelected.postValue(false)
                mylistText.postValue(context.getString(R.string.add_mylist))
            }
        }
        when {
            appConfig.isReview -> {
                scrapMyanimelist()
            }
            else -> {
                when {
                    // The size is posted only when it is positive, so a zero keeps whatever
                    // episodeSize already holds.
                    pack.episode_size > 0 -> {
                        episodeSize.postValue(dbPack!!.episode_size)
                    }
                }
                // Writing the saved state is what starts paging, because apiResult observes this
                // key.
                savedStateHandle.set(KEY_UID, dbPack!!.toJson())
            }
        }
    }

    /**
     * Does nothing until a Listing exists, because of the safe calls.
     */
    var errorClickListener = View.OnClickListener {
        apiResult.value?.retry?.invoke()
    }

    /**
     * The same LiveData that EpisodeListing exposes, so the value load() posts reaches its
     * observers too.
     */
    val episodeSize = api.episodeSize
    val reviewData = MutableLiveData<List<String>>()

}
