/*
 * Shows a scrolling list of packs that are filtered by release year, genre or upcoming status,
 * whichever the navigation arguments supply. onCreateView sets up the toolbar and the list layout,
 * then picks a paged view model from those arguments. It wires LiveData observers so new pages
 * reach the adapter, network state drives the loading indicator and error text, and error text
 * shows or hides a snackbar. Selecting a pack navigates to the episode screen, passing the pack as
 * JSON.
 */
package jcp.gogogopromo.anime.renew.ui.pack

import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.paging.PagedList
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import javax.inject.Inject
import jcp.gogogopromo.anime.renew.GoApp
import jcp.gogogopromo.anime.renew.R
import jcp.gogogopromo.anime.renew.base.BasePackPagedViewModel
import jcp.gogogopromo.anime.renew.data.model.Pack
import jcp.gogogopromo.anime.renew.data.model.config.AppConfig
import jcp.gogogopromo.anime.renew.data.model.config.Config
import jcp.gogogopromo.anime.renew.data.network.NetworkState
import jcp.gogogopromo.anime.renew.databinding.FragmentPackBinding
import jcp.gogogopromo.anime.renew.injection.ViewModelFactory_genre
import jcp.gogogopromo.anime.renew.injection.ViewModelFactory_released
import jcp.gogogopromo.anime.renew.injection.ViewModelFactory_upc
import jcp.gogogopromo.anime.renew.ui.search.GenrePagedViewModel
import jcp.gogogopromo.anime.renew.ui.search.ReleasedPagedViewModel
import jcp.gogogopromo.anime.renew.ui.search.UpcPagedViewModel
import jcp.gogogopromo.anime.renew.util.ListDataSource
import jcp.gogogopromo.anime.renew.util.NavigationUtils
import jcp.gogogopromo.anime.renew.util.ViewUtils

class PackFragment : Fragment() {

    private lateinit var binding: FragmentPackBinding
    /**
     * Assigned in onCreateView from one of three view model classes, chosen by which navigation
     * argument is present.
     */
    private lateinit var model: BasePackPagedViewModel

    private val TAG = PackFragment::class.java.name
    /**
     * Stays null until the first error; hideError dismisses it through this reference.
     */
    private var errorSnackbar: Snackbar? = null

    /**
     * config and appConfig are filled by GoApp.appComponent.inject, so they can't be read before
     * onCreateView has run that call.
     */
    @Inject
    lateinit var config: Config

    @Inject
    lateinit var appConfig: AppConfig

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // Must run before appConfig and config are read below, or the lateinit fields throw.
        GoApp.appComponent.inject(this);

        val args: PackFragmentArgs by navArgs()
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_pack, container, false);

        (activity as AppCompatActivity).setSupportActionBar(binding.toolbar);
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true);
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowHomeEnabled(true);
        (activity as AppCompatActivity).supportActionBar?.title = args.title;

        // When isReview is set, the list is a single divided column; otherwise it is a grid whose
        // column count depends on screen size.
        if (appConfig.isReview) {
            val layoutManager = LinearLayoutManager(activity);
            val divider = DividerItemDecoration(context, layoutManager.getOrientation());
            val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.divider);
            divider.setDrawable(drawable!!);
            binding.list.addItemDecoration(divider);
            binding.list.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        } else {
            val outMetrics = DisplayMetrics();
            requireActivity().windowManager.defaultDisplay.getMetrics(outMetrics);
            // Pixels are converted to dp so the width test doesn't depend on screen density. For
            // example, 1200x1920 px at density 2.0 gives 600x960 dp.
            val dpWidth = outMetrics.widthPixels / outMetrics.density;
            val dpHeight = outMetrics.heightPixels / outMetrics.density;
            // Wider grid when the smallest screen side exceeds 600dp
            val dp = minOf(dpWidth, dpHeight);
            // The check is strictly greater. In the 600x960 dp example the smallest side is
            // exactly 600, so the grid gets 3 columns, not 5.
            if (dp > 600)
                binding.list.layoutManager = GridLayoutManager(context, 5);
            else
                binding.list.layoutManager = GridLayoutManager(context, 3);
        }

        // An argument holding the text "null" counts as absent. Year is checked first, then genre,
        // then upcoming, so the first one present decides the view model.
        if (args.year != "null") {
            model = ViewModelProviders.of(
                    this,
                    ViewModelFactory_released(activity as AppCompatActivity, args.year)
            )
                    .get(ReleasedPagedViewModel::class.java)
        } else if (args.genre != "null") {
            model = ViewModelProviders.of(
                    this,
                    ViewModelFactory_genre(activity as AppCompatActivity, args.genre)
            )
                    .get(GenrePagedViewModel::class.java)
        } else if (args.upcoming != "null") {
            model = ViewModelProviders.of(
                    this,
                    ViewModelFactory_upc(activity as AppCompatActivity, args.upcoming)
            )
                    .get(UpcPagedViewModel::class.java)
        }

        // livePagedList is nullable; if it is null, no list observer is attached.
        model.livePagedList.let { result ->
            result?.observe(
                    viewLifecycleOwner,
                    object : Observer<PagedList<Pack>?> {
                        override fun onChanged(pagedList: PagedList<Pack>?) {
                            pagedList?.let {
                                if (appConfig.isReview) {
                                    // In review mode, packs on the exclusion list are hidden
                                    var list = pagedList!!.snapshot().filter { p -> !config.exclusion_list!!.contains(p.id) };
                                    // The filtered items are wrapped in a new PagedList over an
                                    // in-memory ListDataSource. Placeholders are off, and each
                                    // page holds 100 items.
                                    val myPagingConfig: PagedList.Config = PagedList.Config.Builder()
                                            .setPageSize(100)
                                            .setEnablePlaceholders(false)
                                            .build();
                                    var reList = PagedList.Builder(ListDataSource(list), myPagingConfig)
                                            .build();
                                    model.adapter.submitList(reList)
                                } else {
                                    model.adapter.submitList(pagedList)
                                }
                                // The loading indicator is hidden once any list arrives, even if
                                // the network state has not reported completion yet.
                                model.loadingVisibility.value = View.GONE

                            }
                        }
                    })
        };

        model.networkState.let { result ->
            result?.observe(
                    viewLifecycleOwner,
                    object : Observer<NetworkState> {
                        override fun onChanged(networkState: NetworkState) {
                            Log.d(TAG, "Loading: " + networkState.status)
                            // The indicator is visible only while the state equals
                            // NetworkState.LOADING. The msg value is forwarded to errorMessage,
                            // which drives the snackbar observer below.
                            model.loadingVisibility.value = ViewUtils.toVisibility(networkState == NetworkState.LOADING)
                            model.errorMessage.value = networkState.msg
                        }
                    })
        };

        // A non-null message shows a new snackbar; null dismisses the current one.
        model.errorMessage.observe(viewLifecycleOwner, object : Observer<String?> {
            override fun onChanged(errorMessage: String?) {
                errorMessage?.let {
                    showError(it)
                } ?: hideError();
            }
        })

        model.selectItemEvent.observe(viewLifecycleOwner, object : Observer<Pack?> {
            override fun onChanged(pack: Pack?) {
                pack?.let {
                    // The pack travels as its JSON form, and its title becomes the next screen's
                    // title argument.
                    findNavController().navigate(PackFragmentDirections.actionPackToEpisode(it.toJson(), it.title.toString()), NavigationUtils.options());
                }
            }

        });


        // The layout reads its bindings, such as loading visibility, from this model.
        binding.model = model;

        return binding.root;
    }

    private fun showError(errorMessage: String) {
        // The snackbar's action runs model.errorClickListener. The reference is stored so a later
        // null message can dismiss it.
        errorSnackbar = ViewUtils.createSnackbar(binding.root, errorMessage, model.errorClickListener);
        errorSnackbar?.show();
    }

    private fun hideError() {
        errorSnackbar?.dismiss()
    }
}
