/*
 * Loads the on-air pack list, preferring the local cache table and refetching from the API when
 * the cache is empty or stale, then groups the packs by weekday for the pager. The query and any
 * network call run on the io scheduler, and results arrive on the main thread. Loading visibility
 * and the error message are exposed as LiveData around each run. The subscription field holds the
 * current chain; retry and onCleared dispose it. The isJa flag picks between the onairJa and onair
 * endpoints.
 */
package jcp.gogogopromo.anime.renew.ui.onair

import android.content.Context
import android.content.SharedPreferences
import android.view.View

import androidx.lifecycle.MutableLiveData

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import jcp.gogogopromo.anime.renew.R
import jcp.gogogopromo.anime.renew.base.BaseViewModel
import jcp.gogogopromo.anime.renew.data.model.Pack
import jcp.gogogopromo.anime.renew.data.model.config.AppConfig
import jcp.gogogopromo.anime.renew.data.model.config.Config
import jcp.gogogopromo.anime.renew.data.model.database.CacheDatabase
import jcp.gogogopromo.anime.renew.data.network.GoApi

class OnairViewModel(
    private val context: Context,
    internal val db: CacheDatabase
) : BaseViewModel(context) {

    private var TAG = OnairViewModel::class.java.name
    /**
     * Reassigned by every load call, starting with the one in init, so retry and onCleared dispose
     * whichever chain is current.
     */
    lateinit var subscription: Disposable

    /**
     * The outer list has one entry per weekly_id resource string, in resource order. Each inner
     * list holds the packs whose update_day_of_week matches that id and may be empty.
     */
    val onairAllPacks = MutableLiveData<List<List<Pack>>>()
    val loadingVisibility = MutableLiveData<Int>()
    val errorMessage = MutableLiveData<String?>()
    /**
     * Clicking the error view disposes the current chain and loads again.
     */
    val errorClickListener = View.OnClickListener { retry() }

    var adapter: OnairFragmentStatePagerAdapter? = null

    @Inject
    lateinit var sharedPreferences: SharedPreferences
    @Inject
    lateinit var appConfig: AppConfig
    @Inject
    lateinit var config: Config
    @Inject
    lateinit var goApi: GoApi

    init {
        load()
    }

    fun retry() {
        // Disposing first stops an earlier chain that is still running from posting its result
        // after the new one.
        subscription.dispose()
        load()
    }

    override fun onCleared() {
        subscription.dispose()
    }

    fun load() {
        // Wrapping the query in fromCallable, together with subscribeOn(io), makes it run off the
        // main thread when subscribed rather than here.
        subscription = Observable.fromCallable { db.pack().postsByOnair() }
            .concatMap({ dbPostList ->
                if (appConfig.isJa) {
                    if (dbPostList.isEmpty()) {
                        // Empty cache: every fetched pack is stamped with the current time in
                        // milliseconds, stored, and emitted. The stamp is what the staleness check
                        // reads next time.
                        goApi.onairJa.concatMap { onairResponse ->
                            val packList: MutableList<Pack> = ArrayList()
                            for (pack in onairResponse.packs) {
                                pack.last_updated_at = System.currentTimeMillis()
                                packList.add(pack)
                            }
                            db.pack().insert(packList)
                            Observable.just(packList)
                        }
                    } else {
                        // Only the first cached row's timestamp decides freshness for the whole
                        // list. With onair = 3600, a row stamped 7200 s ago gives 3600 < 7200, so
                        // it refetches; at 1800 s it keeps the cache. Equal values also keep it,
                        // because the test is strict.
                        val pack = dbPostList[0]
                        // Refetch when the cached data is older than the configured cache time (seconds)
                        if (config.cacheTime?.onair!! < TimeUnit.MILLISECONDS.toSeconds(
                                System.currentTimeMillis() - pack.last_updated_at
                            )
                        ) {
                            goApi.onairJa.concatMap { onairResponse ->
                                val packList: MutableList<Pack> = ArrayList()
                                for (fetchedPack in onairResponse.packs) {
                                    fetchedPack.last_updated_at = System.currentTimeMillis()
                                    packList.add(fetchedPack)
                                }
                                db.pack().insert(packList)
                                Observable.just(packList)
                            }
                        } else {
                            Observable.just(dbPostList)
                        }
                    }
                } else {
                    // Non-Japanese path with the same empty, stale and fresh cases, using
                    // goApi.onair.
                    if (dbPostList.isEmpty()) {
                        goApi.onair.concatMap { onairResponse ->
                            val packList: MutableList<Pack> = ArrayList()
                            for (pack in onairResponse.packs) {
                                pack.last_updated_at = System.currentTimeMillis()
                                packList.add(pack)
                            }
                            db.pack().insert(packList)
                            Observable.just(packList)
                        }
                    } else {
                        val pack = dbPostList[0]
                        if (config.cacheTime?.onair!! < TimeUnit.MILLISECONDS.toSeconds(
                                System.currentTimeMillis() - pack.last_updated_at
                            )
                        ) {
                            goApi.onair.concatMap { onairResponse ->
                                val packList: MutableList<Pack> = ArrayList()
                                for (fetchedPack in onairResponse.packs) {
                                    fetchedPack.last_updated_at = System.currentTimeMillis()
                                    packList.add(fetchedPack)
                                }
                                db.pack().insert(packList)
                                Observable.just(packList)
                            }
                        } else {
                            Observable.just(dbPostList)
                        }
                    }
                }
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { onRetrieveDataStart() }
            .doOnTerminate { onRetrieveDataFinish() }
            .subscribe({ packs -> onRetrieveDataSuccess(packs) }, { onRetrieveDataError() })
    }

    fun updateAd(){
        if(appConfig.isReview){
            // The block is hidden while isReview is true and shown otherwise.
            blockVisibility.value = View.GONE
        }else{
            blockVisibility.value = View.VISIBLE
        }
    }

    fun onRetrieveDataStart() {
        loadingVisibility.value = View.VISIBLE
        // Clearing the old error at the start removes a previous failure message while a retry
        // runs.
        errorMessage.value = null
    }

    fun onRetrieveDataFinish() {
        loadingVisibility.value = View.GONE
    }

    fun onRetrieveDataSuccess(onairPacks: List<Pack>) {
        // An empty result leaves onairAllPacks unchanged, so the last grouping stays on screen.
        if(onairPacks.size != 0){
            val weeklyIds = context.resources.getTextArray(R.array.weekly_id)
            var onairAllPacksTemp = mutableListOf<List<Pack>>()
            for (j in 0 until weeklyIds.size) {
                val onairPacksTemp: MutableList<Pack> = ArrayList()
                for (pack in onairPacks) {
                    // The match is by string: a day value of 3 lands only in buckets whose id text
                    // is exactly "3". A pack matching no id appears nowhere.
                    if (pack.update_day_of_week.toString() == weeklyIds[j]) {
                        onairPacksTemp.add(pack)
                    }
                }
                onairAllPacksTemp.add(onairPacksTemp)
            }
            onairAllPacks.value = onairAllPacksTemp
        }
    }

    fun onRetrieveDataError() {
        // Errors from the query, the network or the insert all end here, and doOnTerminate still
        // hides the loading indicator.
        errorMessage.value = context.getString(R.string.network_error)
    }

}
