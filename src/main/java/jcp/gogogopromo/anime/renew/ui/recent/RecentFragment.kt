/*
 * Shows a paged list of recent items and connects RecentPagedViewModel's LiveData to the
 * swipe-refresh spinner, the list adapter, an error snackbar and navigation. onCreateView injects
 * dependencies, inflates the binding and registers every observer on the view lifecycle, so they
 * stop with the view. The initial and refresh states trigger load() on success, the episodes
 * stream hands pages to the adapter, and the network state feeds errorMessage, which shows or
 * hides the snackbar. onStart updates the ad and may add a banner, and onBackPressed scrolls to
 * the top before letting back through.
 */
package jcp.gogogopromo.anime.renew.ui.recent

import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.room.Room
import com.google.android.gms.ads.AdView
import com.google.android.material.snackbar.Snackbar
import javax.inject.Inject
import jcp.gogogopromo.anime.renew.GoApp
import jcp.gogogopromo.anime.renew.OnBackPressedListener
import jcp.gogogopromo.anime.renew.R
import jcp.gogogopromo.anime.renew.data.model.config.AppConfig
import jcp.gogogopromo.anime.renew.data.model.database.CacheDatabase
import jcp.gogogopromo.anime.renew.data.network.NetworkState
import jcp.gogogopromo.anime.renew.data.network.Status
import jcp.gogogopromo.anime.renew.databinding.FragmentRecentBinding
import jcp.gogogopromo.anime.renew.util.AdUtils
import jcp.gogogopromo.anime.renew.util.NavigationUtils
import jcp.gogogopromo.anime.renew.util.ViewUtils

class RecentFragment : Fragment(), OnBackPressedListener {

    private lateinit var binding: FragmentRecentBinding

    // The view model is built with the cache database and the saved state handle
    private val model: RecentPagedViewModel by viewModels {
        object : AbstractSavedStateViewModelFactory(this@RecentFragment, null) {
            override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
                // The factory runs only when this fragment's store has no model yet, so the
                // database is built once per model; activity!! throws if the fragment is not
                // attached.
                val db = Room.databaseBuilder(activity!!.applicationContext, CacheDatabase::class.java, "cache.db").build()
                @Suppress("UNCHECKED_CAST")
                return RecentPagedViewModel(activity!!, db, handle) as T
            }
        }
    }
    private var errorSnackbar: Snackbar? = null
    private var TAG = RecentFragment::class.java.name

    @Inject lateinit var globalAdView: AdView
    @Inject lateinit var appConfig: AppConfig
    @Inject lateinit var sharedPreferences: SharedPreferences

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Injection comes first because onStart reads globalAdView, appConfig and
        // sharedPreferences, and onStart only runs after this method.
        GoApp.appComponent.inject(this)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_recent, container, false)

        binding.list.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // A new LinearLayoutManager is vertical by default, so the divider matches the list's
        // orientation.
        val dividerItemDecoration = DividerItemDecoration(context,
                LinearLayoutManager(activity).orientation)

        // The !! throws if the divider drawable cannot be resolved.
        val shapeDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.divider)!!
        dividerItemDecoration.setDrawable(shapeDrawable)
        binding.list.addItemDecoration(dividerItemDecoration)

        model.run {
            // The initial and refresh states drive the same spinner, which is shown only while the
            // status is LOADING.
            initState?.observe(viewLifecycleOwner, Observer { status ->
                binding.swipeRefresh.isRefreshing = (status == NetworkState.LOADING)
                if (status.status == Status.SUCCESS)
                    load()
            })

            refreshState?.observe(viewLifecycleOwner, Observer { status ->
                binding.swipeRefresh.isRefreshing = (status == NetworkState.LOADING)
                if (status.status == Status.SUCCESS)
                    load()
            })

            episodes?.observe(viewLifecycleOwner, Observer {
                // Null lists are ignored. Each non-null page hides the loading view and stops the
                // spinner before the adapter diffs it in.
                it?.let {
                    model.loadingVisibility.value = View.GONE
                    binding.swipeRefresh.isRefreshing = false
                    adapter.submitList(it)
                }
            })

            networkState?.observe(viewLifecycleOwner, Observer { state ->
                Log.d(TAG, state.status.toString())
                model.loadingVisibility.value = ViewUtils.toVisibility(state == NetworkState.LOADING)
                // A null msg clears errorMessage, and the errorMessage observer then dismisses the
                // snackbar.
                errorMessage.value = state.msg
            })

            errorMessage.observe(viewLifecycleOwner, Observer { message ->
                message?.let { showError(it) } ?: hideError()
            })

            selectPackEvent.observe(viewLifecycleOwner, Observer { pack ->
                pack?.let {
                    // The pack is passed as JSON. Its title is converted with toString() before
                    // being used as the second argument.
                    findNavController().navigate(RecentFragmentDirections.actionRecentToEpisode(it.toJson(), it.title.toString()), NavigationUtils.options())
                }
            })

            selectEpisodeEvent.observe(viewLifecycleOwner, Observer { episode ->
                episode?.let {
                    findNavController().navigate(RecentFragmentDirections.actionRecentToLink(it.toJson(), it.title), NavigationUtils.options())
                }
            })
        }

        binding.swipeRefresh.setOnRefreshListener {
            binding.list.scrollToPosition(0)
            (binding.list.adapter as? RecentPagedListAdapter)?.submitList(null)
            model.refresh()
        }

        // The model is bound after the observers are registered, so layout expressions see the
        // same model that the observers use.
        binding.model = model
        return binding.root
    }

    private fun showError(errorMessage: String) {
        // The snackbar's action calls model.errorClickListener. Only the latest snackbar is kept
        // for hideError.
        errorSnackbar = ViewUtils.createSnackbar(binding.root, errorMessage, model.errorClickListener)
        errorSnackbar?.show()
    }

    private fun hideError() {
        errorSnackbar?.dismiss()
    }

    override fun onStart() {
        super.onStart()
        model.updateAd()

        // A banner is added to adWrap only when the config enables ads on this screen.
        if (appConfig.isRecentAd) {
            globalAdView.let {
                AdUtils.addBanner(requireContext(), appConfig, sharedPreferences, binding.adWrap, it)
            }
        }
    }

    override fun onBackPressed(): Boolean {
        // The cast relies on the LinearLayoutManager set in onCreateView. The value is -1 when the
        // list has no rows.
        val firstPosition = (binding.list.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        // If the first row is already visible, or there is none, back is not consumed and the
        // caller handles it. Otherwise the list scrolls to the top and the press is consumed.
        return if (firstPosition <= 0) {
            false
        } else {
            // The list animates back to position 0 rather than jumping there.
            binding.list.layoutManager?.smoothScrollToPosition(binding.list, null, 0)
            true
        }
    }


}
