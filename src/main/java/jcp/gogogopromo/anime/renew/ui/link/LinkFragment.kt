/*
 * Shows the links for one episode and hands the chosen link to a player screen. onCreateView
 * injects dependencies, reads the episode from the navigation arguments, sets the toolbar and
 * list, then builds the view model and observes its LiveData. Picking a link opens a blocking
 * progress dialog and asks the model for a video source. The resolved path closes that dialog and
 * starts the native or the web player. Error and caution counters drive a mail report dialog and a
 * caution banner, and error messages drive a snackbar.
 */
package jcp.gogogopromo.anime.renew.ui.link

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.google.android.gms.ads.AdView
import com.google.android.material.snackbar.Snackbar

import javax.inject.Inject

import jcp.gogogopromo.anime.renew.GoApp
import jcp.gogogopromo.anime.renew.PlayerActivity
import jcp.gogogopromo.anime.renew.R
import jcp.gogogopromo.anime.renew.WebOldPlayerActivity
import jcp.gogogopromo.anime.renew.data.model.Episode
import jcp.gogogopromo.anime.renew.data.model.Link
import jcp.gogogopromo.anime.renew.data.model.config.AppConfig
import jcp.gogogopromo.anime.renew.data.model.config.Config
import jcp.gogogopromo.anime.renew.data.network.Type
import jcp.gogogopromo.anime.renew.data.network.VideoPath
import jcp.gogogopromo.anime.renew.databinding.FragmentLinkBinding
import jcp.gogogopromo.anime.renew.injection.ViewModelFactory_link
import jcp.gogogopromo.anime.renew.util.AdUtils
import jcp.gogogopromo.anime.renew.util.BackupRestoreHandler
import jcp.gogogopromo.anime.renew.util.DialogUtils
import jcp.gogogopromo.anime.renew.util.StringUtils
import jcp.gogogopromo.anime.renew.util.ViewUtils
import jcp.gogogopromo.anime.renew.util.getBackupLauncher

import kotlinx.coroutines.CoroutineScope

/**
 * Backs BackupRestoreHandler with the view lifecycle scope and the activity's result registry,
 * which the backup launcher relies on.
 */
class LinkFragment : Fragment(), BackupRestoreHandler {

    private lateinit var model: LinkListViewModel
    private lateinit var binding: FragmentLinkBinding

    @Inject lateinit var globalAdView: AdView
    @Inject lateinit var config: Config
    @Inject lateinit var sharedPreferences: SharedPreferences
    @Inject lateinit var appConfig: AppConfig
    /**
     * Lazy, so it is only built when the migration dialog's callback first launches it;
     * requireContext needs the fragment to be attached at that moment.
     */
    private val backupLauncher: ActivityResultLauncher<String> by lazy { getBackupLauncher(this, requireContext()) }

    override fun getCoroutineScope(): CoroutineScope = viewLifecycleOwner.lifecycleScope
    override fun getActResultRegistry(): ActivityResultRegistry = requireActivity().activityResultRegistry

    /**
     * Non-cancelable and noAutoDismiss, so only the videoPath observer below closes it.
     */
    var progressDialog: MaterialDialog? = null
    private var errorSnackbar: Snackbar? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Must run before anything reads the injected fields, including appConfig in the toolbar
        // block just below.
        GoApp.appComponent.inject(this)
        val args = navArgs<LinkFragmentArgs>().value
        val episode = Episode.fromNavArgs(args.episode)
        binding = DataBindingUtil.inflate<FragmentLinkBinding>(inflater, R.layout.fragment_link, container, false).apply {

            (activity as AppCompatActivity).apply {
                setSupportActionBar(toolbar)
                supportActionBar?.setDisplayHomeAsUpEnabled(true)
                supportActionBar?.setDisplayShowHomeEnabled(true)
                if (appConfig.isJa) {
                    // Strips the marker text before formatting, so "EP 12 (SUB)" becomes "12" and
                    // is put into R.string.ep.
                    supportActionBar?.title = getString(R.string.ep, episode!!.title.replace(" (RAW)", "").replace(" (SUB)", "").replace(" (DUB)", "").replace("EP ", ""))
                } else {
                    supportActionBar?.title = episode!!.title
                }
            }

            list.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            val dividerItemDecoration =
                DividerItemDecoration(context, LinearLayoutManager(activity).orientation)
            dividerItemDecoration.setDrawable(ContextCompat.getDrawable(requireContext(),R.drawable.divider)!!)
            list.addItemDecoration(dividerItemDecoration)
        }
        // With a null episode the factory is null, and ViewModelProviders falls back to its
        // default factory.
        val factory = episode?.let { ViewModelFactory_link(activity as AppCompatActivity, it) }
        model = ViewModelProviders.of(this, factory)
            .get(LinkListViewModel::class.java)

        // NATIVE paths go to PlayerActivity with title, url and webUrl. Every other type goes to
        // WebOldPlayerActivity without webUrl. Both start through the activity with request code
        // 0, so any result reaches the activity and not this fragment.
        model.videoPath?.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                progressDialog?.dismiss()

                if (it.type == Type.NATIVE) {
                    val intent = Intent(activity, PlayerActivity::class.java)
                    intent.putExtra("title", it.title)
                    intent.putExtra("url", it.url)
                    intent.putExtra("webUrl", it.webUrl)
                    intent.action = Intent.ACTION_VIEW
                    requireActivity().startActivityForResult(intent, 0)
                } else {
                    val intent = Intent(activity, WebOldPlayerActivity::class.java)
                    intent.putExtra("title", it.title)
                    intent.putExtra("url", it.url)
                    intent.action = Intent.ACTION_VIEW
                    requireActivity().startActivityForResult(intent, 0)
                }
                // Clearing the value makes the path a one-shot event: when it is delivered again,
                // it fails the null check and does not reopen the player.
                model.videoPath.value = null
            }
        })
        model.errorCount.observe(viewLifecycleOwner, Observer {
            // Fires from an errorCount of 3 upward, so each later increment shows the report
            // dialog again.
            if (2 < it) {
                // The mail body reads "<pack title> <episode title>", a newline, then "id:<pack
                // id>".
                val body = episode!!.pack!!.title + " " + episode.title + "\n" + "id:" + episode.pack!!.id
                val email = getString(R.string.report_email)
                val intent = Intent(Intent.ACTION_SENDTO).apply {
                    data = Uri.parse("mailto:")
                    putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
                    putExtra(Intent.EXTRA_SUBJECT, getString(R.string.report_broken_link) + ": " + StringUtils.getVersionName(requireContext()) + getString(R.string.identifier))
                    putExtra(Intent.EXTRA_TEXT, body)
                }
                // Only offers the dialog when some installed app handles the mailto intent;
                // otherwise a toast says no mail app exists.
                if (intent.resolveActivity(requireActivity().packageManager) != null) {
                    MaterialDialog(requireContext()).show {
                        title(text = getString(R.string.report_broken_link))
                        message(text = getString(R.string.report_broken_link_body))
                        positiveButton(text = getString(R.string.open_mail_app)) {
                            startActivity(intent)
                        }
                    }
                } else {
                    Toast.makeText(requireContext(), R.string.no_mail_app, Toast.LENGTH_SHORT).show()
                }
            }
        })
        model.cautionCount.observe(viewLifecycleOwner, Observer {
            // The banner appears from a count of 2. Its text is replaced only when the config
            // holds a first caution entry with non-empty text; otherwise the layout's text stays.
            if (1 < it) {
                binding.caution.visibility = View.VISIBLE
                if (!config.prprads!!.caution!!.isNullOrEmpty() && !config.prprads!!.caution!![0].text.isNullOrEmpty()) {
                    binding.caution.text = config.prprads!!.caution!![0].text
                }
            }
        })
        // The model hides the snackbar by posting null.
        model.errorMessage.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                showError(it)
            } else {
                hideError()
            }
        })
        model.selectItemEvent.observe(viewLifecycleOwner, Observer { link ->
            link?.let {
                // A fresh dialog is built for each selection and overwrites the stored reference,
                // so it covers the wait for the video source.
                progressDialog = MaterialDialog(requireContext())
                    .customView(R.layout.item_progress)
                    .maxWidth(R.dimen.dialog_max_width)
                    .noAutoDismiss()
                    .cancelable(false)
                progressDialog?.show()
                model.getVideoSource(it)
                // History is updated as soon as the source is requested, not when the path
                // arrives.
                model.updateHistory()
            }
        })
        // The helper returns a pair. A migration dialog gets the clipboard and the first recovery
        // code, and its callback opens the backup picker with a timestamped file name; otherwise
        // the marketing dialog is shown.
        DialogUtils.isShowMarketingDialog(
            appConfig,
            sharedPreferences
        ).let { (showMarketingDialog, isMigrated) ->
            if (showMarketingDialog) {
                val clipboard = (activity as AppCompatActivity).getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                if (isMigrated) {
                    DialogUtils.createMigrationDialog(requireContext(), appConfig, clipboard, config.recoveryCodes!![0]) {
                        backupLauncher.launch(getString(R.string.backup_json_filename, StringUtils.getTimestamp()))
                    }?.show()
                } else {
                    DialogUtils.createMarketingDialog(requireContext(), appConfig) {
                        dummyFunc()
                    }?.show()
                }
            }
        }
        // Assigned after every observer is registered, so the layout's bindings use the same model
        // the observers watch.
        binding.model = model
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Runs on each start, so the ad refresh and, when isLinksAd is set, addBanner repeat every
        // time the fragment returns to the foreground.
        model.updateAd()
        if (appConfig.isLinksAd) {
            AdUtils.addBanner(requireContext(), appConfig, sharedPreferences, binding.adWrap, globalAdView)
        }
    }

    private fun showError(errorMessage: String) {
        // Each non-null message builds a new snackbar with the model's click listener as its
        // action; only the latest one is kept, so hideError dismisses that one.
        errorSnackbar = ViewUtils.createSnackbar(binding.root, errorMessage, model.errorClickListener)
        errorSnackbar?.show()
    }

    private fun hideError() {
        errorSnackbar?.dismiss()
    }

    fun dummyFunc() {}
}
