/*
 * Shows a grid of Pack items passed in as a JSON string argument, and opens the episode screen
 * when one is tapped. create serializes the list with Moshi into the arguments bundle.
 * onCreateView injects dependencies, parses that string back, optionally filters it, and picks a
 * 3- or 5-column grid from the screen's smaller side in dp. It then builds OnairChildListViewModel
 * through ViewModelFactory_pack and navigates whenever the view model's selectItemEvent, set by
 * the list adapter on a tap, delivers a pack.
 */
package jcp.gogogopromo.anime.renew.ui.onair.child

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import jcp.gogogopromo.anime.renew.GoApp
import jcp.gogogopromo.anime.renew.R
import jcp.gogogopromo.anime.renew.data.model.Pack
import jcp.gogogopromo.anime.renew.data.model.config.AppConfig
import jcp.gogogopromo.anime.renew.data.model.config.Config
import jcp.gogogopromo.anime.renew.databinding.FragmentOnairChildBinding
import jcp.gogogopromo.anime.renew.injection.ViewModelFactory_pack
import jcp.gogogopromo.anime.renew.ui.onair.OnairFragmentDirections
import jcp.gogogopromo.anime.renew.util.NavigationUtils
import javax.inject.Inject
import kotlin.math.min

class OnairChildFragment : Fragment() {

    companion object {
        private const val ARG_PACKS = "ARG_PACKS"

        /**
         * The packs travel as one JSON string rather than as Parcelables, so onCreateView must
         * read them back with the same List<Pack> adapter type or parsing fails.
         */
        fun create(packs: List<Pack>): OnairChildFragment {
            val fragment = OnairChildFragment()
            val bundle = Bundle()
            val listType = Types.newParameterizedType(List::class.java, Pack::class.java)
            val adapter: JsonAdapter<List<Pack>> = Moshi.Builder().build().adapter(listType)
            bundle.putString(ARG_PACKS, adapter.toJson(packs))
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var binding: FragmentOnairChildBinding
    private lateinit var model: OnairChildListViewModel

    @Inject
    lateinit var config: Config
    @Inject
    lateinit var appConfig: AppConfig

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Injection has to run before config and appConfig are read below, since both are lateinit
        // and would throw if touched earlier.
        GoApp.appComponent.inject(this)
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_onair_child, container, false)

        val param = arguments?.getString(ARG_PACKS)
        val listType = Types.newParameterizedType(List::class.java, Pack::class.java)
        val adapter: JsonAdapter<List<Pack>> = Moshi.Builder().build().adapter(listType)
        // The parsed list is nullable, so later steps either force it with !! or pass it on
        // through let.
        var list = adapter.fromJson(param)

        // When appConfig.isReview is set, packs whose id appears in config.exclusion_list are
        // dropped; the column choice after that is the same in both branches.
        if (appConfig.isReview) {
            list = list!!.filter {
                !config.exclusion_list!!.contains(it.id)
            }
            val displayMetrics: DisplayMetrics = DisplayMetrics()
            requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
            // Dividing pixels by density gives dp, and taking the smaller side makes the result
            // the same in either orientation. For example, 1080x1920 px at density 3.0 is 360x640
            // dp, min 360 ≤ 600, so 3 columns; 1600x2560 px at density 2.0 is 800x1280 dp, so 5
            // columns.
            val dpWidth = displayMetrics.widthPixels / displayMetrics.density
            val dpHeight = displayMetrics.heightPixels / displayMetrics.density
            val screenSize = min(dpWidth, dpHeight)

            if (screenSize <= 600f) {
                binding.list.layoutManager =
                    GridLayoutManager(context, 3)
            } else {
                binding.list.layoutManager =
                    GridLayoutManager(context, 5)
            }
        } else {
            val displayMetrics: DisplayMetrics = DisplayMetrics()
            requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
            val dpWidth = displayMetrics.widthPixels / displayMetrics.density
            val dpHeight = displayMetrics.heightPixels / displayMetrics.density
            val screenSize = min(dpWidth, dpHeight)

            if (screenSize <= 600f) {
                binding.list.layoutManager =
                    GridLayoutManager(context, 3)
            } else {
                binding.list.layoutManager =
                    GridLayoutManager(context, 5)
            }
        }

        // The factory hands the activity and the parsed list to the view model, and
        // ViewModelProviders keeps that instance for this fragment across configuration changes.
        // When list is null, no factory is passed at all.
        model = ViewModelProviders.of(
            this,
            list?.let { ViewModelFactory_pack(activity as AppCompatActivity, it) }
        ).get(OnairChildListViewModel::class.java)

        // Observing with viewLifecycleOwner ties the observer to the view, and it?.let skips null
        // values. The chosen pack goes to the episode destination as JSON along with its title as
        // a string.
        model.selectItemEvent.observe(viewLifecycleOwner, Observer {
            it?.let {
                findNavController().navigate(
                    OnairFragmentDirections.actionOnairToEpisode(
                        it.toJson(),
                        "${it.title}"
                    ), NavigationUtils.options()
                )
            }
        })

        binding.model = model
        return binding.root
    }
}
