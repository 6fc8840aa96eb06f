/*
 * Shows the viewing history as a paged list with dividers under a toolbar that becomes the
 * activity's action bar, plus a banner ad. In onCreateView it injects dependencies, builds the
 * list, obtains the view model and subscribes to three of its streams. The paged list is handed to
 * the view model's own adapter, and the loading indicator is hidden. Pack and episode selections
 * become navigation actions carrying JSON strings. onStart asks the model to update the ad, which
 * relies on onCreateView having already assigned model.
 */
package jcp.gogogopromo.anime.renew.ui.history

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.gms.ads.AdView
import com.google.android.material.snackbar.Snackbar

import javax.inject.Inject

import jcp.gogogopromo.anime.renew.GoApp
import jcp.gogogopromo.anime.renew.R
import jcp.gogogopromo.anime.renew.data.model.config.AppConfig
import jcp.gogogopromo.anime.renew.databinding.FragmentHistoryBinding
import jcp.gogogopromo.anime.renew.injection.ViewModelFactory_another
import jcp.gogogopromo.anime.renew.util.AdUtils
import jcp.gogogopromo.anime.renew.util.NavigationUtils

class HistoryFragment : Fragment() {
  @Inject
  lateinit var appConfig: AppConfig
  @Inject
  lateinit var globalAdView: AdView
  @Inject
  lateinit var sharedPreferences: SharedPreferences
  private lateinit var binding: FragmentHistoryBinding
  private lateinit var model: HistoryPagerdViewModel
  private var TAG = HistoryFragment::class.java.name
  private var errorSnackbar: Snackbar? = null

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // Injection must run before appConfig, globalAdView and sharedPreferences are read at the
    // banner step; because it sits in onCreateView, it runs again each time the view is recreated.
    GoApp.appComponent.inject(this)
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_history, container, false)
    (activity as AppCompatActivity).setSupportActionBar(binding.toolbar)
    (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
    (activity as AppCompatActivity).supportActionBar?.setDisplayShowHomeEnabled(true)
    (activity as AppCompatActivity).supportActionBar?.setTitle(R.string.title_history)
    /*List*/
    binding.list.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    // The orientation comes from a new LinearLayoutManager, which defaults to vertical, so it
    // matches the list's own manager; the !! throws if the divider drawable cannot be loaded.
    DividerItemDecoration(
      context,
      LinearLayoutManager(activity).orientation
    ).apply {
      setDrawable(
        ContextCompat.getDrawable(requireContext(), R.drawable.divider)!!
      )
    }.also {
      binding.list.addItemDecoration(it)
    }
    /*ViewModel */
    model = ViewModelProviders.of(
      this,
      ViewModelFactory_another(activity as AppCompatActivity)
    ).get(HistoryPagerdViewModel::class.java)
    // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and a
    // recreated view registers a fresh set; if getLivePagedList returns null, no list is ever
    // submitted.
    model.getLivePagedList()?.observe(viewLifecycleOwner, androidx.lifecycle.Observer { pagedList ->
      if (pagedList != null) {
        model.loadingVisibility.value = View.GONE
        model.getAdapter().submitList(pagedList)
      }
    })
    model.selectPackEvent.observe(viewLifecycleOwner,
      androidx.lifecycle.Observer {
        // Null events are skipped, so only a real pack triggers navigation.
        if (it != null) {
          val action =
            HistoryFragmentDirections.actionHistoryToEpisode(
              pack = it.toJson(),
              packTitle = it.title.toString()
            )
          // The pack travels as its toJson string plus its title, matching the string arguments of
          // the generated action.
          findNavController().navigate(action, NavigationUtils.options())
        }
      })
    model.selectEpisodeEvent.observe(viewLifecycleOwner,
      androidx.lifecycle.Observer {
        if (it != null) {
          val action =
            HistoryFragmentDirections.actionHistoryToLink(
              episode = it.toJson(),
              episodeTitle = it.title
            )
          findNavController().navigate(action, NavigationUtils.options())
        }
      })
    AdUtils.addBanner(requireContext(), appConfig, sharedPreferences, binding.adWrap, globalAdView)
    // The model is bound last, after the observers and the banner are set up.
    binding.model = model
    return binding.root
  }

  override fun onStart() {
    super.onStart()
    model.updateAd()
  }
}
