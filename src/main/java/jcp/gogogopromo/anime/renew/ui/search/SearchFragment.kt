/*
 * Runs the search screen: typed queries go to a paged view model, and the results show in a grid
 * or in a divider list. When the query is empty, a default list with a search-history dropdown
 * shows instead. Observers on the model's query, packs, network state, error message and selection
 * events switch list visibility, the no-data label and the error snackbar, and navigate onward.
 * Each searched term moves to the front of an in-memory history, which is saved to
 * SharedPreferences as a comma-joined string and read back into the autocomplete adapter.
 * Injection and observer setup all happen in onCreateView, and initSearch runs after them.
 */
package jcp.gogogopromo.anime.renew.ui.search

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.paging.PagedList
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.savedstate.SavedStateRegistryOwner
import com.google.android.gms.ads.AdView
import com.google.android.material.snackbar.Snackbar
import javax.inject.Inject
import jcp.gogogopromo.anime.renew.GoApp
import jcp.gogogopromo.anime.renew.R
import jcp.gogogopromo.anime.renew.data.model.Pack
import jcp.gogogopromo.anime.renew.data.model.config.AppConfig
import jcp.gogogopromo.anime.renew.data.model.config.Config
import jcp.gogogopromo.anime.renew.data.network.NetworkState
import jcp.gogogopromo.anime.renew.data.network.Status
import jcp.gogogopromo.anime.renew.databinding.FragmentSearchBinding
import jcp.gogogopromo.anime.renew.ui.pack.PackPagedListAdapter
import jcp.gogogopromo.anime.renew.util.AdUtils
import jcp.gogogopromo.anime.renew.util.ListDataSource
import jcp.gogogopromo.anime.renew.util.NavigationUtils
import jcp.gogogopromo.anime.renew.util.SEARCH_HISTORY
import jcp.gogogopromo.anime.renew.util.ViewUtils

class SearchFragment : Fragment(), SavedStateRegistryOwner {

    private var TAG = SearchFragment::class.java.name

    /**
     * isReview picks between the divider list and the grid and turns on exclusion filtering, while
     * isSearchAd decides whether a banner is added.
     */
    @Inject
    lateinit var appConfig: AppConfig

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    /**
     * Supplies exclusion_list, which review mode uses to drop packs by id before display.
     */
    @Inject
    lateinit var config: Config

    /**
     * Banner view passed to AdUtils.addBanner when search ads are enabled.
     */
    @Inject
    lateinit var globalAdView: AdView

    private lateinit var binding: FragmentSearchBinding
    /**
     * Kept so hideError can dismiss the last snackbar shown; it stays null until the first error.
     */
    private var errorSnackbar: Snackbar? = null

    /**
     * History of terms, most recent first. initSearch replaces it from preferences,
     * hideDefaultList reorders it, and updateDropDown wraps it in an adapter.
     */
    private var searchKeyHistoryList: MutableList<String> = mutableListOf()

    /**
     * Scoped to this fragment through viewModels, and the factory is given the fragment itself.
     */
    private val model: SearchPagedViewModel by viewModels {
        SearchPagedViewModelFactory(
            this
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Must come before any lateinit @Inject field is read below, or reading it throws
        // UninitializedPropertyAccessException.
        GoApp.appComponent.inject(this)

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search, container, false)
        if (appConfig.isReview) {
            val itemDecor = DividerItemDecoration(context, LinearLayoutManager(activity).orientation)

            val myDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.divider)
            itemDecor.setDrawable(myDrawable!!)
            binding.list.addItemDecoration(itemDecor)
            binding.list.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        } else {
            val displayMetrics = DisplayMetrics()
            requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
            val width = displayMetrics.widthPixels
            val height = displayMetrics.heightPixels
            val dens = displayMetrics.density
            // Pixels are converted to dp, so 1200x1920 px at density 2.0 gives 600 x 960 dp.
            val dp = width / dens
            val dpHeight = height / dens

            // Both sides must be strictly over 600dp. The example above gets 3 columns because its
            // width is exactly 600, while 1600x2560 px at density 2.0 (800 x 1280 dp) gets 5.
            if (dpHeight > 600f && dp > 600f) {
                // 600dp: a 7-inch tablet
                binding.list.layoutManager = GridLayoutManager(context, 5)
            } else {
                binding.list.layoutManager = GridLayoutManager(context, 3)
            }
        }
        binding.defaultList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        if (appConfig.isReview) {
            val itemDecor = DividerItemDecoration(context, LinearLayoutManager(activity).orientation)

            val myDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.divider)
            itemDecor.setDrawable(myDrawable!!)
            binding.list.addItemDecoration(itemDecor)
            binding.list.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        } else {
            val displayMetrics = DisplayMetrics()
            requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
            val width = displayMetrics.widthPixels
            val height = displayMetrics.heightPixels
            val dens = displayMetrics.density
            val dp = width / dens
            val dpHeight = height / dens

            if (dpHeight > 600f && dp > 600f) {
                // 600dp: a 7-inch tablet
                binding.list.layoutManager = GridLayoutManager(context, 5)
            } else {
                binding.list.layoutManager = GridLayoutManager(context, 3)
            }
        }

        binding.list.apply {
            // Touching either list hides the keyboard, and returning false lets the list still
            // scroll and handle clicks.
            this.setOnTouchListener { v, event ->
                hideKeyboard()
                false
            }
        }

        binding.defaultList.apply {
            this.setOnTouchListener { v, event ->
                hideKeyboard()
                false
            }
        }
        binding.searchCloseBtn.setOnClickListener {
            // showKeyboard does nothing while the result list is visible, so the keyboard only
            // appears if the list is already hidden when this runs.
            model.reset()
            showKeyboard()
        }
        model.query.observe(viewLifecycleOwner, Observer {
            // An empty query resets to the default list, which also clears the input text and the
            // result adapter.
            if (it.isEmpty()) {
                showDefaultList()
            } else {
                binding.searchCloseBtn.visibility = View.VISIBLE
            }
        })
        model.packs.observe(viewLifecycleOwner, Observer { packs ->
            if (model.query.value == null || model.query.value!!.isEmpty()) {
                showDefaultList()
            } else {
                hideDefaultList()
            }
            // The filtered list holds only the items already loaded in the snapshot. It is
            // rewrapped as a single PagedList over ListDataSource with page size 100 and no
            // placeholders.
            if (appConfig.isReview) {
                val packList = mutableListOf<Pack>()
                packs.snapshot().forEach {
                    if (!config.exclusion_list!!.contains(it.id)) {
                        packList.add(it)
                    }
                }
                // Inside this block, config names the PagedList config and shadows the injected
                // Config field used just above.
                val config = PagedList.Config.Builder()
                    .setPageSize(100)
                    .setEnablePlaceholders(false)
                    .build()
                val pagedList = PagedList.Builder<Int, Pack>(ListDataSource(packList), config)
                    .build()
                model.adapter.submitList(pagedList) {
                    // The cast covers both layouts because GridLayoutManager extends
                    // LinearLayoutManager. The scroll keeps the first fully visible item in place
                    // after the diff, and it is skipped when no item is fully visible.
                    val layoutManager = binding.list.layoutManager as LinearLayoutManager
                    val indexPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
                    if (indexPosition != RecyclerView.NO_POSITION) {
                        binding.list.scrollToPosition(indexPosition)
                    }
                }
            } else {
                model.adapter.submitList(packs) {
                    val layoutManager = binding.list.layoutManager as LinearLayoutManager
                    val indexPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
                    if (indexPosition != RecyclerView.NO_POSITION) {
                        binding.list.scrollToPosition(indexPosition)
                    }
                }
            }
        })
        model.networkState?.observe(viewLifecycleOwner, Observer { state ->
            model.loadingVisibility.value = ViewUtils.toVisibility(state == NetworkState.LOADING)
            model.errorMessage.value = state.msg
            // The no-data label appears only for a successful load with zero packs under a
            // non-empty query. The same result under an empty query falls back to the default
            // list, and every other state hides the label.
            if (state.status == Status.SUCCESS && model.packs.value?.size == 0) {
                if (model.query.value == null || model.query.value!!.isEmpty()) {
                    showDefaultList()
                } else {
                    binding.nodata.visibility = View.VISIBLE
                }
            } else {
                binding.nodata.visibility = View.GONE
            }
        })
        // A null message dismisses the current snackbar, and each non-null message builds a new
        // one.
        model.errorMessage.observe(viewLifecycleOwner, Observer { errormsg ->
            if (errormsg != null) {
                showError(errormsg)
            } else {
                hideError()
            }
        })

        // The selected pack is passed as JSON, along with its title, to the episode destination.
        model.selectItemEvent.observe(viewLifecycleOwner, Observer { event ->
            if (event != null) {
                event.let {
                    val direction = SearchFragmentDirections.actionSearchToEpisode(
                        it.toJson(),
                        "${it.title}"
                    )
                    findNavController().navigate(direction, NavigationUtils.options())
                }
            }
        })
        // The chosen menu item is passed as JSON to the simple destination.
        model.selectMenuItemEvent.observe(viewLifecycleOwner, Observer { menuItem ->
            val directionNetwork = SearchFragmentDirections.actionSearchToSimple(menuItem.toJson())
            findNavController().navigate(
                directionNetwork,
                NavigationUtils.options()
            )
        })

        // Runs after the observers are registered and loads the saved history into the dropdown.
        initSearch()

        // The banner goes into adWrap, which showDefaultList makes visible and hideDefaultList
        // hides.
        if (appConfig.isSearchAd) {
            AdUtils.addBanner(
                requireContext(),
                appConfig,
                sharedPreferences,
                binding.adWrap,
                globalAdView
            )
        }
        // Hands the model to the layout's binding expressions before the view is returned.
        binding.model = model
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Asks the model to refresh its ad state each time the fragment starts.
        model.updateAd()
    }

    override fun onResume() {
        super.onResume()
        // Because of showKeyboard's guard, the keyboard only opens on resume while the default
        // list is showing.
        showKeyboard()
    }

    override fun onStop() {
        // Hides the keyboard before super.onStop while the input view is still attached to its
        // window.
        hideKeyboard()
        super.onStop()
    }

    /**
     * Called from the query, packs and network-state observers. It clears the input, empties the
     * result adapter by submitting null, and reattaches the history dropdown.
     */
    private fun showDefaultList() {
        binding.searchCloseBtn.visibility = View.GONE
        binding.searchInput.text.clear()
        binding.list.visibility = View.GONE
        binding.defaultList.visibility = View.VISIBLE
        binding.list.scrollToPosition(0)
        (binding.list.adapter as? PackPagedListAdapter)?.submitList(null)
        binding.adWrap.visibility = View.VISIBLE
        updateDropDown()
    }

    private fun hideDefaultList() {
        binding.searchCloseBtn.visibility = View.VISIBLE
        binding.list.visibility = View.VISIBLE
        binding.defaultList.visibility = View.GONE
        binding.adWrap.visibility = View.GONE
        // Moves the trimmed term to the front without duplicating it. With [b, a] and a search for
        // "a", index 1 is removed and the list becomes [a, b].
        val index = searchKeyHistoryList.indexOf(binding.searchInput.text.toString().trim())
        if (index == -1) {
            searchKeyHistoryList.add(0, binding.searchInput.text.toString().trim())
        } else {
            searchKeyHistoryList.removeAt(index)
            searchKeyHistoryList.add(0, binding.searchInput.text.toString().trim())
        }

        // Joins the terms with a trailing comma, so [a, b] is stored as "a,b,". splitIgnoreEmpty
        // drops the empty last piece when initSearch reads it back.
        val stringBuilder = StringBuilder()

        for (i in searchKeyHistoryList.indices) {
            stringBuilder.append(searchKeyHistoryList[i])
            stringBuilder.append(",")
        }

        sharedPreferences.edit().putString(SEARCH_HISTORY, stringBuilder.toString()).apply()

        // The dropdown is detached while results show and reattached by showDefaultList through
        // updateDropDown.
        removeDropDown()
    }

    private fun showError(errorMessage: String) {
        // Attaches the model's errorClickListener to the snackbar, and errorSnackbar then points
        // at the newest one.
        errorSnackbar = ViewUtils.createSnackbar(binding.root, errorMessage, model.errorClickListener)
        errorSnackbar?.show()
    }

    private fun showKeyboard() {
        // Skips focusing the input and requesting the keyboard while results are on screen.
        if (binding.list.visibility == View.VISIBLE) return
        binding.searchInput.requestFocus()
        val inputMethodManager =
            requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.showSoftInput(binding.searchInput, InputMethodManager.SHOW_IMPLICIT)
    }

    private fun hideKeyboard() {
        val inputMethodManager =
            requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Hides the keyboard with the HIDE_NOT_ALWAYS flag. Clearing focus means the next focus
        // gain fires the dropdown's focus listener again.
        inputMethodManager.hideSoftInputFromWindow(
            binding.searchInput.windowToken,
            InputMethodManager.HIDE_NOT_ALWAYS
        )
        binding.searchInput.clearFocus()
    }

    private fun hideError() {
        errorSnackbar?.dismiss()
    }

    /*************************************  extension functions ********************************/

    // Runs f once the view has been laid out with a non-zero size
    fun <T : View> T.afterMeasured(f: T.() -> Unit) {
        // The listener runs on every layout pass until the size is non-zero. It removes itself
        // before calling f, so a layout that f triggers does not run f again.
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (measuredWidth > 0 && measuredHeight > 0) {
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                    f()
                }
            }
        })
    }

    fun CharSequence.splitIgnoreEmpty(vararg delimiters: String): List<String> {
        // Drops the empty pieces, so "a,b," gives [a, b] and ",," gives an empty list.
        return this.split(*delimiters).filter { it.isNotEmpty() }
    }

    /*********************************  search input methods ***********************************/
    private fun initSearch() {
        // The IME's GO and DONE actions and the hardware Enter key all lead to
        // updatedQueryFromInput, and returning true consumes the event.
        binding.searchInput.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_GO,
                EditorInfo.IME_ACTION_DONE
                -> {
                    updatedQueryFromInput()
                    true
                }
                else -> {
                    false
                }
            }
        }
        binding.searchInput.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                updatedQueryFromInput()
                true
            } else {
                false
            }
        }

        // Restores the close button when the model already holds a query, such as a view model
        // that survived view recreation.
        if (model.query.value != null && model.query.value!!.isNotEmpty()) binding.searchCloseBtn.visibility = View.VISIBLE
        // A missing or empty preference leaves the history empty and the dropdown unset.
        sharedPreferences.getString(SEARCH_HISTORY, null)?.let {
            if (it.isNotEmpty()) {
                searchKeyHistoryList = it.splitIgnoreEmpty(",").toMutableList()
                updateDropDown()
            }
        }
    }

    private fun updateDropDown() {
        // A new adapter is built over the current history list on each call.
        val adapter = ArrayAdapter(
            requireContext(),
            R.layout.item_dropdown, searchKeyHistoryList
        )
        binding.searchInput.setAdapter(adapter)
        // With threshold 1, suggestions start filtering after one typed character.
        binding.searchInput.threshold = 1 //threshold before it starts auto-complete
        binding.searchInput.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.searchInput.showDropDown()
            }
        }
        binding.searchInput.setOnClickListener {
            binding.searchInput.showDropDown()
        }
        // Picking a suggestion only fills the input and asks for the keyboard; the search still
        // waits for an IME action or Enter.
        binding.searchInput.setOnItemClickListener { _, _, _, _ ->
            showKeyboard()
        }

    }

    private fun removeDropDown() {
        // Removes the adapter and the focus and click listeners so no suggestions pop up over the
        // results.
        binding.searchInput.setAdapter(null)
        binding.searchInput.threshold = 1 //threshold before it starts auto-complete
        binding.searchInput.onFocusChangeListener = null
        binding.searchInput.setOnClickListener(null)
    }

    /**
     * Blank or whitespace-only input is ignored. Only when reSearch returns true does this hide
     * the keyboard, show loading, and clear and rewind the list before new results arrive.
     */
    private fun updatedQueryFromInput() {
        binding.searchInput.text.toString().trim().let {
            if (it.isNotEmpty()) {
                if (model.reSearch(it)) {
                    hideKeyboard()
                    model.loadingVisibility.value = View.VISIBLE
                    binding.list.scrollToPosition(0)
                    (binding.list.adapter as? PackPagedListAdapter)?.submitList(null)
                }
            }
        }
    }

}
