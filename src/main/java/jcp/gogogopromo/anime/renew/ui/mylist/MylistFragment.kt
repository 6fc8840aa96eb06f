/*
 * Builds the my-list screen: it inflates a data-bound layout, sets the list's layout and toolbar
 * from the flg argument and the injected config, then wires observers on the
 * MylistPagerdViewModel. Paged lists from livePagedList switch between the list and the empty view
 * and are handed to the model's adapter. errorMessage drives a snackbar, and selectItemEvent opens
 * the episode screen for the chosen Pack. Pull-to-refresh clears the current list and asks the
 * model to reload. Injection must run before appConfig is read, and the observers use
 * viewLifecycleOwner so they stop when the view is destroyed.
 */
package jcp.gogogopromo.anime.renew.ui.mylist

import android.os.Bundle
import android.util.DisplayMetrics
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
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import javax.inject.Inject
import jcp.gogogopromo.anime.renew.GoApp
import jcp.gogogopromo.anime.renew.R
import jcp.gogogopromo.anime.renew.data.model.Pack
import jcp.gogogopromo.anime.renew.data.model.config.AppConfig
import jcp.gogogopromo.anime.renew.databinding.FragmentMylistBinding
import jcp.gogogopromo.anime.renew.injection.ViewModelFactory_another
import jcp.gogogopromo.anime.renew.ui.pack.PackPagedListAdapter
import jcp.gogogopromo.anime.renew.util.NavigationUtils
import jcp.gogogopromo.anime.renew.util.ViewUtils

class MylistFragment : Fragment() {

    private lateinit var binding: FragmentMylistBinding
    private lateinit var model: MylistPagerdViewModel
    private var errorSnackbar: Snackbar? = null
    private var TAG: String = this::class.java.name

    @Inject
    lateinit var appConfig: AppConfig

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Fills appConfig; this must run before appConfig is read below, or the lateinit access
        // throws.
        GoApp.appComponent.inject(this)

        // The navArgs delegate reads the fragment's arguments lazily, on the first access of args.
        val args: MylistFragmentArgs by navArgs()
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_mylist, container, false)

        // Only flg "1" hides the logo and both buttons and installs the toolbar as the action bar
        // with an up arrow; any other value, including the default "0", leaves them shown.
        if (args.flg == "1") {
            binding.logo.visibility = View.GONE
            binding.onairButton.visibility = View.GONE
            binding.mylistButton.visibility = View.GONE
            (activity as AppCompatActivity).apply {
                setSupportActionBar(binding.toolbar)
                supportActionBar?.setDisplayHomeAsUpEnabled(true)
                supportActionBar?.setDisplayShowHomeEnabled(true)
                supportActionBar?.setTitle(R.string.title_mylist)
            }
        }

        // When this config flag is set the list is a single vertical column with a divider
        // drawable between rows; otherwise it is a grid.
        if (appConfig.isReview) {
            binding.list.addItemDecoration(
                DividerItemDecoration(
                    context,
                    LinearLayoutManager(activity).orientation
                ).apply {
                    setDrawable(
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.divider
                        )!!
                    )
                })
            binding.list.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        } else {
            val displayMetrics = DisplayMetrics().also {
                requireActivity().windowManager.defaultDisplay.getMetrics(it)
            }
            // Pixel sizes divided by density give dp: a 1080x1920 screen at density 3.0 is 360x640
            // dp, so 3 columns; a 1600x2560 screen at density 2.0 is 800x1280 dp, so 5.
            val dpHeight = displayMetrics.heightPixels / displayMetrics.density
            val dpWidth = displayMetrics.widthPixels / displayMetrics.density
            // More columns when the smallest screen side exceeds 600dp
            if (600.0f < minOf(dpWidth, dpHeight)) {
                binding.list.layoutManager = GridLayoutManager(context, 5)
            } else {
                binding.list.layoutManager = GridLayoutManager(context, 3)
            }
        }

        model =
            ViewModelProviders.of(this, ViewModelFactory_another(activity as AppCompatActivity)).get(MylistPagerdViewModel::class.java)

        // livePagedList is nullable; when it is null no observer is attached and the list is never
        // filled.
        model.livePagedList?.observe(viewLifecycleOwner, Observer {
            it?.let {
                // An empty paged list shows the nodata view in place of the list.
                if (it.size == 0) {
                    binding.nodata.visibility = View.VISIBLE
                    binding.list.visibility = View.GONE
                }
                else {
                    binding.nodata.visibility = View.GONE
                    binding.list.visibility = View.VISIBLE
                }
                // Any delivered list stops both the pull-to-refresh spinner and the model's
                // loading indicator.
                binding.swipeRefresh.isRefreshing = false
                model.loadingVisibility.value = View.GONE
                model.adapter.submitList(it)
            }
        })

        // A non-null message shows a snackbar; null dismisses the last one shown.
        model.errorMessage.observe(viewLifecycleOwner, object : Observer<String?> {
            override fun onChanged(it: String?) {
                it?.let {
                    showError(it)
                } ?: hideError()
            }
        })

        model.selectItemEvent.observe(viewLifecycleOwner, object : Observer<Pack?> {
            override fun onChanged(it: Pack?) {
                it?.let {
                    // The Pack is passed to the episode screen as JSON, with its title as a
                    // separate argument.
                    val action = MylistFragmentDirections.actionMylistToEpisode(
                        it.toJson(),
                        "${it.title}"
                    )
                    findNavController().navigate(action, NavigationUtils.options())
                }
            }
        })

        binding.onairButton.setOnClickListener {
            findNavController().navigate(R.id.action_mylist_to_onair)
        }

        binding.swipeRefresh.apply {
            setOnRefreshListener {
                // Scrolls to the top and clears the adapter's list before the model reloads, so
                // old rows are not shown while new pages arrive; the clear is skipped if the
                // adapter is not a PackPagedListAdapter.
                binding.list.scrollToPosition(0)
                (binding.list.adapter as? PackPagedListAdapter)?.submitList(null)
                model.refresh()
            }
        }

        // Exposes the model to the layout's data-binding expressions.
        binding.model = model

        return binding.root
    }

    private fun showError(errorMessage: String) {
        // The reference is kept so hideError can dismiss it; the snackbar's action uses
        // model.errorClickListener.
        errorSnackbar = ViewUtils.createSnackbar(binding.root, errorMessage, model.errorClickListener)
        errorSnackbar?.show()
    }

    private fun hideError() {
        errorSnackbar?.dismiss()
    }
}
