/*
 * Shows the detail screen for one anime pack: a collapsing header with title, thumbnail, status,
 * type, genre, release and plot, and below it a list of episodes or reviews. The pack arrives as a
 * navigation argument and is read twice, once here to fill the header and once in the view model
 * factory to build EpisodePagedViewModel with a Room database. onCreateView wires the view model's
 * LiveData streams to the views. Episode load, loading state, errors, jump labels and navigation
 * to a selected episode all flow from the model into this fragment. onStart refreshes the ad state
 * each time the screen becomes visible.
 */
package jcp.gogogopromo.anime.renew.ui.episode

import android.content.SharedPreferences
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import androidx.savedstate.SavedStateRegistryOwner
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItems
import com.bumptech.glide.Glide
import com.google.android.gms.ads.AdView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.snackbar.Snackbar
import javax.inject.Inject
import jcp.gogogopromo.anime.renew.GoApp
import jcp.gogogopromo.anime.renew.R
import jcp.gogogopromo.anime.renew.data.model.Pack
import jcp.gogogopromo.anime.renew.data.model.config.AppConfig
import jcp.gogogopromo.anime.renew.data.model.database.EpisodeDatabase
import jcp.gogogopromo.anime.renew.data.network.NetworkState
import jcp.gogogopromo.anime.renew.databinding.FragmentEpisodeBinding
import jcp.gogogopromo.anime.renew.ui.common.ReviewListAdapter
import jcp.gogogopromo.anime.renew.util.AdUtils
import jcp.gogogopromo.anime.renew.util.EPISODE_BREAK_SIZE
import jcp.gogogopromo.anime.renew.util.NavigationUtils
import jcp.gogogopromo.anime.renew.util.ViewUtils
import kotlin.math.abs
import kotlin.math.floor

class EpisodeFragment : Fragment(), SavedStateRegistryOwner {

    /**
     * The three injected fields are filled by GoApp.appComponent.inject in onCreateView, so any
     * use before that call throws on the uninitialised lateinit.
     */
    @Inject
    lateinit var appConfig: AppConfig

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    @Inject
    lateinit var globalAdView: AdView

    private val TAG = EpisodeFragment::class.java.name
    lateinit var binding: FragmentEpisodeBinding
    /**
     * Created on first access through the fragment's ViewModelStore. It therefore outlives a
     * recreated view and keeps its adapter, list and SavedStateHandle across configuration
     * changes.
     */
    private val model: EpisodePagedViewModel by viewModels {
        object: AbstractSavedStateViewModelFactory(this@EpisodeFragment, null) {
            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle
            ): T {
                val args: EpisodeFragmentArgs by navArgs()
                val pack = Pack.fromNavArgs(args.pack)
                // Runs only when the factory has to create a model, so the database is built once
                // per view model, not once per view.
                val db = Room.databaseBuilder(
                    activity!!.applicationContext,
                    EpisodeDatabase::class.java,
                    "episode.db"
                ).build()
                // The cast is unchecked because the factory always returns EpisodePagedViewModel,
                // whatever modelClass is asked for.
                @Suppress("UNCHECKED_CAST")
                return EpisodePagedViewModel(activity!!, db, pack, handle) as T
            }
        }
    }
    /**
     * Holds only the most recent snackbar, so hideError can dismiss that one.
     */
    private var errorSnackbar: Snackbar? = null
    /**
     * Kept so onDestroyView can take this exact observer off the adapter.
     */
    private var scrollToTopObserver: RecyclerView.AdapterDataObserver? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Must stay first, since appConfig is read a few lines below.
        GoApp.appComponent.inject(this)

        val args: EpisodeFragmentArgs by navArgs()
        val pack = Pack.fromNavArgs(args.pack)

        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_episode,
            container, false
        )

        (activity as AppCompatActivity).setSupportActionBar(binding.toolbar)
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowHomeEnabled(true)

        // The Japanese title is used only when the app is in Japanese and the pack has a non-empty
        // one; otherwise the default title is shown.
        if(appConfig.isJa && !pack.title_ja.isNullOrEmpty()) {
            (activity as AppCompatActivity).supportActionBar?.title = pack.title_ja
        }
        else {
            (activity as AppCompatActivity).supportActionBar?.title = pack.title
        }

        binding.toolbar.setOnClickListener {
            binding.list.scrollToPosition(0)
        }
        // Alpha 0 makes the expanded title invisible, so only the header views show until the bar
        // collapses.
        binding.toolbarWrap.setExpandedTitleColor(Color.argb(0, 245, 245, 245))
        binding.mylist.setOnClickListener {
            model.updateMylist()
        }
        binding.appbar.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            // Read lazily on the first offset callback, since totalScrollRange is only known after
            // layout; later changes to the range are not picked up.
            var scrollRange = -1
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.totalScrollRange
                }
                // verticalOffset runs from 0 when expanded to minus the scroll range when fully
                // collapsed, so this sum is zero only at full collapse.
                if (scrollRange + verticalOffset == 0) {
                    binding.toolbar.setBackgroundColor(ContextCompat.getColor(context!!, R.color.toolbarColor))
                    binding.toolbarWrap.setCollapsedTitleTextColor(Color.argb(255, 245, 245, 245))
                } else {
                    // Fade the toolbar in as the app bar collapses; the title only appears near the end
                    val alpha = (255 * (abs(verticalOffset).toFloat() / scrollRange.toFloat()))
                    // With a range of 400 and an offset of -360, alpha is 229.5 and rounds to 230,
                    // so the title alpha is 30. At -200 alpha is 128, giving -72, which is clamped
                    // to 0.
                    var title = Math.round(alpha) - 200
                    if (title < 0) {
                        title = 0
                    }
                    binding.toolbar.setBackgroundColor(Color.argb(Math.round(alpha), 26, 28, 30))
                    binding.toolbarWrap.setCollapsedTitleTextColor(
                        Color.argb(
                            title,
                            245,
                            245,
                            245
                        )
                    )
                }
            }
        })

        binding.list.layoutManager =
            LinearLayoutManager(
                context,
                RecyclerView.VERTICAL,
                false
            )
        val mDividerItemDecoration =
            DividerItemDecoration(
                context,
                LinearLayoutManager(activity).orientation
            )
        // The divider drawable is asserted non-null; a missing resource fails here with a
        // NullPointerException.
        mDividerItemDecoration.setDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.divider)!!)
        binding.list.addItemDecoration(mDividerItemDecoration)

        if(appConfig.isJa && !pack.title_ja.isNullOrEmpty()) {
            binding.packTitle.text = pack.title_ja
            binding.packThumb.contentDescription = pack.title_ja
        }
        else if(appConfig.isJa) {
            binding.packTitle.text = pack.title
            binding.packThumb.contentDescription = pack.title
        }
        else {
            binding.packTitle.text = pack.title
            binding.packAtype.text = pack.atype
            binding.packThumb.contentDescription = pack.title
        }
        // Only the two known statuses are localised; any other value is shown as it arrives.
        if (pack.status == "Ongoing") {
            binding.packStatus.text = getString(R.string.ongoing)
        } else if (pack.status == "Completed") {
            binding.packStatus.text = getString(R.string.completed)
        } else {
            binding.packStatus.text = pack.status
        }
        var atype = pack.atype
        if(!atype.isNullOrEmpty()) {
            // Exact matches map to fixed labels. Otherwise the first season word found is
            // translated, and "Anime" with it. For example, "Fall Anime" becomes the localised
            // fall and anime strings, while text with no season word stays unchanged.
            atype = when(atype) {
                "Movies" -> {
                    getString(R.string.movies)
                }
                "TV Series" -> {
                    getString(R.string.tv_series)
                }
                "episodes" -> {
                    "OVA"
                }
                else -> {
                    when {
                        atype.indexOf("Spring") != -1 -> {
                            atype.replace("Spring", getString(R.string.spring)).replace("Anime", getString(R.string.anime))
                        }
                        atype.indexOf("Summer") != -1 -> {
                            atype.replace("Summer", getString(R.string.summer)).replace("Anime", getString(R.string.anime))
                        }
                        atype.indexOf("Fall") != -1 -> {
                            atype.replace("Fall", getString(R.string.fall)).replace("Anime", getString(R.string.anime))
                        }
                        atype.indexOf("Winter") != -1 -> {
                            atype.replace("Winter", getString(R.string.winter)).replace("Anime", getString(R.string.anime))
                        }
                        else -> {
                            atype
                        }
                    }
                }
            }
        }
        binding.packAtype.text = atype

        // The two arrays are paired by index, so genre_labels needs at least as many entries as
        // genre_ids. Replacements run in array order on the whole string, and a later id can also
        // match text inserted by an earlier label.
        val genreLabels = resources.getTextArray(R.array.genre_labels)
        val genreIds = resources.getTextArray(R.array.genre_ids)
        var genre = pack.genre
        if(!genre.isNullOrEmpty()) {
            for(i in genreIds.indices) {
                genre = genre?.replace(genreIds[i].toString(), genreLabels[i].toString())
            }
        }
        binding.packGenre.text = genre
        binding.packReleased.text = pack.released.toString()
        binding.packPlotSummary.text = pack.plot_summary

        Glide.with(this)
            .load(pack.thumb)
            .into(binding.packThumb)
        // The special background is used only for completed packs; other statuses keep the
        // layout's default.
        if (pack.status == "Completed") {
            binding.packStatus.background = resources.getDrawable(R.drawable.bg_pack_status_complete)
        }

        // Opens the full plot text in a dialog.
        binding.packPlotSummary.setOnClickListener {
            MaterialDialog(requireActivity()).show {
                message(text = pack.plot_summary)
            }
        }

        model.blockVisibility.observe(viewLifecycleOwner, Observer {
            if (it != null) binding.packThumb.visibility = it
        })
        // Loading starts only once the model reports its initial state, so the fragment never
        // calls load directly.
        model.initState?.observe(viewLifecycleOwner, Observer {
            if (it != null) model.load(it)
        })
        // Empty lists are ignored, which leaves the loading indicator as it was until real rows
        // arrive.
        model.episodes?.observe(viewLifecycleOwner, Observer {
            if (it != null && it.size != 0) {
                model.loadingVisibility.value = View.GONE
                model.adapter.submitList(it)
            }
        })
        // A non-empty review list replaces the episode adapter on the RecyclerView with a new
        // ReviewListAdapter.
        model.reviewData.observe(viewLifecycleOwner, Observer {
            if (it != null && it.size != 0) {
                val reviewListAdapter = ReviewListAdapter()
                binding.list.adapter = reviewListAdapter
                reviewListAdapter.updateData(it)
            }
        })
        // Inserts at position 0, such as a fresh first page, keep the list scrolled to the top.
        model.adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                if (positionStart == 0) {
                    (binding.list.layoutManager as LinearLayoutManager).scrollToPosition(0)
                }
            }
        }.also { scrollToTopObserver = it })
        // The jump control appears only when the count reaches the break size, and each new count
        // rebuilds its labels.
        model.episodeSize?.observe(viewLifecycleOwner, Observer {
            if (it < EPISODE_BREAK_SIZE) {
                binding.episodeCtrlWrap.visibility = View.GONE
            } else {
                binding.episodeCtrlWrap.visibility = View.VISIBLE
                initJumpButton(it)
            }
        })
        // A null msg reaches the errorMessage observer as null, which hides any open error
        // snackbar.
        model.networkState?.observe(viewLifecycleOwner, Observer {
            Log.d(TAG, "Loading: ${it.status}}")
            model.loadingVisibility.value = ViewUtils.toVisibility(
                it == NetworkState.LOADING
            )
            model.errorMessage.value = it.msg
        })
        model.errorMessage.observe(viewLifecycleOwner, Observer {
            if (it != null)
                showError(it)
            else
                hideError()
        })
        // The selected episode gets the current pack attached, and is passed on as JSON with its
        // title to the link screen.
        model.selectItemEvent.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                if (pack != null) {
                    it.pack = pack
                }
                val action = EpisodeFragmentDirections.actionEpisodeToLink(it.toJson(), it.title)
                findNavController().navigate(action, NavigationUtils.options())
            }
        })

        // Lets the layout's bindings read the model's fields directly, such as the loading
        // visibility.
        binding.model = model

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter outlives the view, so the view's observer is taken off it.
        scrollToTopObserver?.let { model.adapter.unregisterAdapterDataObserver(it) }
    }

    /**
     * Runs on every start, not just the first, so the ad state and banner are refreshed each time
     * the screen becomes visible.
     */
    override fun onStart() {
        super.onStart()
        model.updateAd()

        if(appConfig.isEpisodeAd) {
            AdUtils.addBanner(requireContext(), appConfig, sharedPreferences,binding.adWrap, globalAdView)
        }
    }


    /**
     * Each error creates a new snackbar with the model's click listener attached; the reference to
     * the earlier one is replaced.
     */
    private fun showError(errorMessage: String) {
        errorSnackbar = ViewUtils.createSnackbar(binding.root,
            errorMessage,
            model.errorClickListener
        )
        errorSnackbar?.show()
    }

    private fun hideError() {
        errorSnackbar?.dismiss()
    }

    /**
     * With a break size of 100 and max 250, labels are "0 - 99", "100 - 199" and "200 - 250",
     * because the last block is clamped to max.
     */
    private fun initJumpButton(max: Int) {
        // One label per block of 100 episodes
        val labels: MutableList<String> = ArrayList()

        for (idx in 0 until max) {
            if (idx % EPISODE_BREAK_SIZE == 0) {
                var last = (idx + EPISODE_BREAK_SIZE) - 1
                if (max < last) {
                    last = max
                }
                labels.add("$idx - $last")
            }
        }
        // Callers pass max of at least the break size, so labels always has an entry at index 0.
        binding.jumpButtonText.text = labels[0]
        binding.jumpButton.setOnClickListener {
            MaterialDialog(activity!!).show {
                listItems(
                    items = labels,
                    selection = { _, idx, text ->
                        binding.jumpButtonText.text = text
                        val mLayoutManager = binding.list.layoutManager as LinearLayoutManager
                        val first = mLayoutManager.findFirstVisibleItemPosition() + 1
                        val jumpTo = idx * EPISODE_BREAK_SIZE
                        if (first < jumpTo) {
                            // Forward jumps aim six rows past the block start, but never beyond
                            // max - 1. With max 250, choosing index 2 scrolls to 206; with max
                            // 203, it scrolls to 202.
                            if (max < jumpTo + 6) {
                                binding.list.scrollToPosition(max - 1)
                            } else {
                                binding.list.scrollToPosition(jumpTo + 6)
                            }
                        } else {
                            // Backward jumps go to one row before the block start, or to 0 for the
                            // first block.
                            if (idx == 0) binding.list.scrollToPosition(0) else binding.list.scrollToPosition(
                                jumpTo - 1
                            )
                        }
                    })
            }
        }
        // The listener is set rather than added, so each rebuild replaces the previous listener
        // and the labels it captured.
        binding.list.setOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val mLayoutManager = recyclerView.layoutManager as LinearLayoutManager
                val first = mLayoutManager.findFirstVisibleItemPosition()
                // Integer division picks the label of the block holding the first visible item.
                // Position 149 gives index 1, "100 - 199", and position 99 index 0. An empty list
                // gives position -1, so index 0.
                binding.jumpButtonText.text = labels[floor((first / EPISODE_BREAK_SIZE).toDouble()).toInt()]
            }
        })
    }
}
