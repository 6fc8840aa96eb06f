/*
 * Shows the airing schedule as one pager tab per weekday. The fragment injects its dependencies,
 * gets OnairViewModel, and turns the per-day pack lists the model emits into a pager adapter. It
 * keeps that adapter on the view model so a rebuilt view can reuse it, and only the first adapter
 * built jumps to today's tab. Error messages from the model show or hide a snackbar, and a button
 * navigates to mylist. onStart updates the ad through the model and adds a banner when the config
 * enables it.
 */
package jcp.gogogopromo.anime.renew.ui.onair

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController

import com.google.android.gms.ads.AdView
import com.google.android.material.snackbar.Snackbar

import java.util.Calendar

import javax.inject.Inject

import jcp.gogogopromo.anime.renew.GoApp
import jcp.gogogopromo.anime.renew.R
import jcp.gogogopromo.anime.renew.data.model.Pack
import jcp.gogogopromo.anime.renew.data.model.config.AppConfig
import jcp.gogogopromo.anime.renew.databinding.FragmentOnairBinding
import jcp.gogogopromo.anime.renew.injection.ViewModelFactory_another
import jcp.gogogopromo.anime.renew.util.AdUtils
import jcp.gogogopromo.anime.renew.util.ViewUtils

class OnairFragment : Fragment() {
  @Inject
  lateinit var appConfig: AppConfig
  @Inject
  lateinit var sharedPreferences: SharedPreferences
  @Inject
  lateinit var globalAdView: AdView
  private lateinit var model: OnairViewModel
  private lateinit var binding: FragmentOnairBinding
  private var errorSnackbar: Snackbar? = null

  private val TAG = OnairFragment::class.java.name

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?): View? {
    // Injection has to run before any injected field is read, here or later in onStart.
    GoApp.appComponent.inject(this)

    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_onair, container, false)
    // set tabs
    // 頁籤-星期幾
    binding.tabs.setupWithViewPager(binding.viewPager)
    // viewModel
    val activity = activity as AppCompatActivity
    model = ViewModelProviders.of(this, ViewModelFactory_another(activity))
        .get(OnairViewModel::class.java)
    // 星期幾動畫
    // 託管資料
    model.onairAllPacks.observe(viewLifecycleOwner, Observer<List<List<Pack>>> { onairPacks ->
      createPackFragment(onairPacks)
    })
    // A null message dismisses the shown snackbar, and each non-null message builds and shows a
    // new one.
    model.errorMessage.observe(viewLifecycleOwner, Observer<String?> { errorMessage ->
      if (errorMessage != null) showError(errorMessage) else hideError()
    })
    binding.mylistButton.setOnClickListener {
      val direction = OnairFragmentDirections.actionOnairToMylist()
      findNavController().navigate(direction)
    }
    // 設置觀測view的變化
    binding.model = model

    return binding.root
  }

  override fun onStart() {
    super.onStart()

    model.updateAd()
    // 廣告
    if (appConfig.isOnairAd) {
      AdUtils.addBanner(requireContext(), appConfig, sharedPreferences, binding.adWrap, globalAdView)
    }
  }

  /* ---- Error event ---- */
  private fun showError(errorMessage: String) {
    errorSnackbar = ViewUtils.createSnackbar(binding.root, errorMessage, model.errorClickListener)
    errorSnackbar?.show()
  }

  private fun hideError() {
    errorSnackbar?.dismiss()
  }

  /* ---- Pack event ---- */
  private fun createPackFragment(onairPacks: List<List<Pack>>) {
    // An empty list leaves the pager without an adapter, so a later non-empty emission can still
    // set it up.
    if (onairPacks.isNotEmpty()) {
      // viewPager沒有apdater才處理
      if (binding.viewPager.adapter == null) {
        // With no stored adapter this is the first build, so the pager gets the weekday titles and
        // is moved to today's page, which a reused adapter never does.
        if (model.adapter == null) {
          val textArray = resources.getTextArray(R.array.weekly_label)
          model.adapter = OnairFragmentStatePagerAdapter(childFragmentManager, onairPacks, textArray)
          binding.viewPager.adapter = model.adapter
          setDow()
        } else {
          // 回到這個onair不會將adapter清除
          // The adapter holds its fragment's child manager, so a recreated fragment (a rotation)
          // builds its own, which keeps the page the pager restores.
          if (model.adapter!!.fragmentManager !== childFragmentManager) {
            model.adapter = OnairFragmentStatePagerAdapter(childFragmentManager, onairPacks, resources.getTextArray(R.array.weekly_label))
          }
          if (binding.viewPager != null) {
            binding.viewPager.adapter = model.adapter
          }
        }
      }
    }
  }

  /* ---- Dow event ---- */
  private fun setDow() {
    // dayOfWeek是星期天開始的，由第一個星期一開始?
    val currentItem = (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7
    binding.viewPager.currentItem = currentItem
  }
}
