/*
 * Builds a screen that lists the items of one search menu and opens a pack screen when an item is
 * picked. The menu is decoded from a navigation argument string. onCreateView runs the setup in
 * order: injection, menu decoding, genre relabelling, toolbar and list setup, creation of the view
 * model from the menu items, observing selections, and adding the banner. A selection arrives as
 * an index into defMenu.items, so the view model must keep those items in the same order. onStart
 * relies on model, which is assigned in onCreateView.
 */
package jcp.gogogopromo.anime.renew.ui.common

import android.content.SharedPreferences
import android.os.Bundle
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
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.ads.AdView
import javax.inject.Inject
import jcp.gogogopromo.anime.renew.GoApp
import jcp.gogogopromo.anime.renew.R
import jcp.gogogopromo.anime.renew.data.model.config.AppConfig
import jcp.gogogopromo.anime.renew.data.model.config.SearchMenu
import jcp.gogogopromo.anime.renew.databinding.FragmentSimpleBinding
import jcp.gogogopromo.anime.renew.injection.ViewModelFactory_simple
import jcp.gogogopromo.anime.renew.util.AdUtils
import jcp.gogogopromo.anime.renew.util.NavigationUtils

/**
 *   변하지 않는 태그 팩을 표시하는 프래그먼트
 *   방영 목록 | 미방영 목록 | 장르목록
 */
class SimpleFragment : Fragment() {
    @Inject lateinit var sharedPreferences: SharedPreferences
    @Inject lateinit var globalAdView: AdView
    @Inject lateinit var appConfig: AppConfig

    private var TAG: String = SimpleFragment::class.java.name
    private lateinit var binding: FragmentSimpleBinding
    private lateinit var model: SimpleListViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // This must run before the injected fields are read, as they are by AdUtils.addBanner
        // below.
        GoApp.appComponent.inject(this)

        // If the argument was never passed, this is "0".
        val selectedSearchMenu = navArgs<SimpleFragmentArgs>().value.selectedSearchMenu
        val defMenu = SearchMenu.fromNavArgs(selectedSearchMenu)



        // Relabelling goes by position. Item i takes genre_labels[i] only when its id equals
        // genre_ids[i]. For example, if items[2].id equals genre_ids[2], its label becomes
        // genre_labels[2], and items that do not match keep their label.
        if(defMenu.type=="genre"){
            val genre_labels = resources.getTextArray(R.array.genre_labels)
            val genre_ids    = resources.getTextArray(R.array.genre_ids)

            // A menu with null items throws here.
            for(i in 0  until defMenu.items!!.size){
                val id = defMenu.items!![i].id!!

                if(id == genre_ids[i]){
                    defMenu.items!![i].label = genre_labels[i].toString()
                }
            }
        }

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_simple, container, false)
        // The host activity must be an AppCompatActivity, because this fragment installs its own
        // toolbar as the action bar.
        val mactivity = activity as AppCompatActivity
        mactivity.setSupportActionBar(binding.toolbar)
        mactivity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        mactivity.supportActionBar?.setDisplayShowHomeEnabled(true)
        mactivity.supportActionBar?.title = defMenu.title

        binding.list.layoutManager = LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false)
        // A new LinearLayoutManager is vertical by default, so the dividers match the vertical
        // list set above.
        val decoration = DividerItemDecoration(context,
            LinearLayoutManager(activity).orientation)
        decoration.setDrawable(ContextCompat.getDrawable(requireContext(),R.drawable.divider)!!)
        binding.list.addItemDecoration(decoration)

        // The model is scoped to this fragment. The factory, and with it the menu items, is used
        // only when no model exists yet for this fragment.
        model = ViewModelProviders.of(
            this,
            ViewModelFactory_simple(
                mactivity,
                defMenu.items!!
            )
        ).get(SimpleListViewModel::class.java)

        model.selectItemEvent.observe(viewLifecycleOwner, Observer {
            // The event value is the index of the picked item; a null value does nothing.
            if(it!=null){
                // released
                if(defMenu.type=="released"){
                    // The year is the item id with all whitespace removed, so "2019 " becomes
                    // "2019". A null id would become the text "null".
                    val action = SimpleFragmentDirections
                        .actionSimpleToPack(
                            year = defMenu.items?.get(it)?.id.toString().replace("\\s".toRegex(),""),
                            title = defMenu.items?.get(it)?.label.toString()

                        )
                    findNavController().navigate(action, NavigationUtils.options())
                }
                // genre
                else if(defMenu.type=="genre"){
                    // Unlike year and upcoming, the genre id is passed as it is, without removing
                    // whitespace.
                    val action = SimpleFragmentDirections
                        .actionSimpleToPack(
                            genre = defMenu.items?.get(it)?.id.toString(),
                            title = defMenu.items?.get(it)?.label.toString()
                        )
                    findNavController().navigate(action, NavigationUtils.options())
                }
                // upcoming
                else if(defMenu.type=="upcoming"){
                    // A menu type other than released, genre or upcoming makes no navigation.
                    val action = SimpleFragmentDirections
                        .actionSimpleToPack(
                            upcoming = defMenu.items?.get(it)?.id.toString().replace("\\s".toRegex(),""),
                            title = defMenu.items?.get(it)?.label.toString()
                        )
                    findNavController().navigate(action, NavigationUtils.options())
                }

            }
        })

        // Uses the injected config, preferences and shared ad view to fill adWrap.
        AdUtils.addBanner(
            requireContext(),
            appConfig,
            sharedPreferences,
            binding.adWrap,
            globalAdView
        )

        binding.model = model
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, including a return from the pack screen.
        model.updateAd()
    }
}
