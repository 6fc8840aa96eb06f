/*
 * Runs a menu screen plus backup export and import buttons, turning each numbered selection event
 * from EtcViewModel into navigation, a mail intent, an info dialog or recovery-code entry. The
 * meaning of each number depends on appConfig.isReview: in review mode 1 to 4 open my list, bug
 * mail, licence and recovery code, otherwise 1 to 5 open my list, history, a blog link, bug mail
 * and licence. Injection in onCreateView must come before any observer or onStart reads the
 * injected fields. hasData drives the export button, and nofile shows a toast and then calls
 * checkNoData again. A matching recovery code, or a restore under certain config flags, sets
 * RECOVERY_CODE_ENTER and forces an app restart.
 */
package jcp.gogogopromo.anime.renew.ui.etc

import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.result.ActivityResultRegistry
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.input.input
import com.google.android.gms.ads.AdView

import javax.inject.Inject

import jcp.gogogopromo.anime.renew.GoApp
import jcp.gogogopromo.anime.renew.R
import jcp.gogogopromo.anime.renew.data.model.config.AppConfig
import jcp.gogogopromo.anime.renew.data.model.config.Config
import jcp.gogogopromo.anime.renew.databinding.FragmentEtcBinding
import jcp.gogogopromo.anime.renew.injection.ViewModelFactory_another
import jcp.gogogopromo.anime.renew.util.AdUtils
import jcp.gogogopromo.anime.renew.util.BackupRestoreHandler
import jcp.gogogopromo.anime.renew.util.getBackupLauncher
import jcp.gogogopromo.anime.renew.util.getRestoreLauncher
import jcp.gogogopromo.anime.renew.util.NavigationUtils
import jcp.gogogopromo.anime.renew.util.RECOVERY_CODE_ENTER
import jcp.gogogopromo.anime.renew.util.StringUtils

import kotlinx.coroutines.CoroutineScope

class EtcFragment : Fragment(), BackupRestoreHandler {

    /**
     * Filled by GoApp.appComponent.inject in onCreateView; reading any of these lateinit fields
     * before that throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var appConfig: AppConfig

    @Inject
    lateinit var baseConfig: Config

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    @Inject
    lateinit var globalAdView: AdView

    private lateinit var binding: FragmentEtcBinding
    private lateinit var model: EtcViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Injection has to happen first, because appConfig is read below when choosing the buttons
        // title and whenever a selection event arrives.
        GoApp.appComponent.inject(this)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_etc, container, false)
        binding.list.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        val dividerItemDecoration = DividerItemDecoration(
                context,
                LinearLayoutManager(activity).orientation
        )
        // getDrawable can return null, so a missing divider resource fails here with a
        // NullPointerException during inflation.
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.divider)!!)
        binding.list.addItemDecoration(dividerItemDecoration)
        // The ViewModel is scoped to this fragment, so it outlives configuration changes but not
        // the removal of the fragment.
        model = ViewModelProviders.of(this, ViewModelFactory_another(activity as AppCompatActivity)).get(EtcViewModel::class.java)
        // Because the observer is tied to viewLifecycleOwner, it stops when the view is destroyed.
        // A number with no matching branch does nothing.
        model.selectItemEvent.observe(viewLifecycleOwner, {
            // isReview is checked on every event, so the numbering follows the current config
            // value.
            if (appConfig.isReview) {
                when (it) {
                    1 -> {
                        findNavController().navigate(EtcFragmentDirections.actionEtcToMylist("1"), NavigationUtils.options())
                    }
                    2 -> {
                        val emailLabel = arrayOf(getString(R.string.report_email))
                        // ACTION_SENDTO with a bare mailto: URI resolves only to email apps. The
                        // subject is the report label, a colon, then the version name and
                        // identifier joined with no separator.
                        val reportIntent = Intent(Intent.ACTION_SENDTO).apply {
                            data = Uri.parse("mailto:")
                            putExtra(Intent.EXTRA_EMAIL, emailLabel)
                            putExtra(Intent.EXTRA_SUBJECT, "${getString(R.string.report_a_bug)}: ${StringUtils.getVersionName(requireContext())}${requireActivity().getString(R.string.identifier)}")
                        }
                        // A null result means no app handles mailto, so a toast is shown instead,
                        // because startActivity would throw ActivityNotFoundException.
                        if (reportIntent.resolveActivity(requireActivity().packageManager) != null) {
                            MaterialDialog(requireContext()).show {
                                title(text = getString(R.string.report_a_bug))
                                message(text = getString(R.string.report_a_bug_body))
                                positiveButton(text = getString(R.string.open_mail_app)) {
                                    startActivity(reportIntent)
                                }
                            }
                        } else {
                            Toast.makeText(requireContext(), R.string.no_mail_app, Toast.LENGTH_SHORT).show()
                        }
                    }
                    3 -> {
                        MaterialDialog(requireActivity()).show {
                            title(text = getString(R.string.open_source_license))
                            message(text = getString(R.string.open_source_license_content))
                        }
                    }
                    4 -> {
                        MaterialDialog(requireActivity()).show {
                            title(text = getString(R.string.enter_recovery_code))
                            input { _, text ->
                                if (baseConfig.recoveryCodes!!.contains(text.toString())) {
                                    sharedPreferences.edit().putBoolean(RECOVERY_CODE_ENTER, true).apply()
                                    showRebootDialog()
                                } else {
                                    Toast.makeText(requireContext(), R.string.failure, Toast.LENGTH_SHORT).show()
                                }
                            }
                            positiveButton(R.string.enter)
                        }
                    }
                }
            } else {
                // The non-review numbering inserts history at 2 and the blog at 3, which moves bug
                // mail to 4 and the licence to 5.
                when (it) {
                    1 -> {
                        findNavController().navigate(EtcFragmentDirections.actionEtcToMylist("1"), NavigationUtils.options())
                    }
                    2 -> {
                        findNavController().navigate(EtcFragmentDirections.actionEtcToHistory(), NavigationUtils.options())
                    }
                    3 -> {
                        val reportBlogUri = Uri.parse(getString(R.string.report_blog_url))
                        // Unlike the mail branch, nothing checks that an app can handle this
                        // ACTION_VIEW intent before it starts.
                        startActivity(Intent(Intent.ACTION_VIEW, reportBlogUri))
                    }
                    4 -> {
                        val emailLabel = arrayOf(getString(R.string.report_email))
                        val reportIntent = Intent(Intent.ACTION_SENDTO).apply {
                            data = Uri.parse("mailto:")
                            putExtra(Intent.EXTRA_EMAIL, emailLabel)
                            putExtra(Intent.EXTRA_SUBJECT, "${getString(R.string.report_a_bug)}: ${StringUtils.getVersionName(requireContext())}${requireActivity().getString(R.string.identifier)}")
                        }
                        if (reportIntent.resolveActivity(requireActivity().packageManager) != null) {
                            MaterialDialog(requireContext()).show {
                                title(text = getString(R.string.report_a_bug))
                                message(text = getString(R.string.report_a_bug_body))
                                positiveButton(text = getString(R.string.open_mail_app)) {
                                    startActivity(reportIntent)
                                }
                            }
                        } else {
                            Toast.makeText(requireContext(), R.string.no_mail_app, Toast.LENGTH_SHORT).show()
                        }
                    }
                    5 -> {
                        MaterialDialog(requireActivity()).show {
                            title(text = getString(R.string.open_source_license))
                            message(text = getString(R.string.open_source_license_content))
                        }
                    }
                }
            }
        })

        // On true the export button is enabled with its plain label. On false it is disabled and
        // the no-data text is appended in parentheses after that label.
        model.hasData.observe(viewLifecycleOwner, {
            if (it) {
                binding.exportButton.isEnabled = true
                binding.exportButton.text = getString(R.string.label_export)
            } else {
                binding.exportButton.isEnabled = false
                binding.exportButton.text = getString(R.string.label_export) + " (${getString(R.string.no_data)})"
            }
        })

        // Whichever toast is shown, checkNoData runs afterwards so the export button state follows
        // the data.
        model.nofile.observe(viewLifecycleOwner, { noFile ->
            if (noFile) {
                Toast.makeText(context, getString(R.string.success), Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(context, getString(R.string.failure) + " " + getString(R.string.no_data), Toast.LENGTH_SHORT).show()
            }
            model.checkNoData()
        })

        binding.exportButton.setOnClickListener {
            // The suggested file name comes from a format string filled with the current
            // timestamp.
            backupLauncher.launch(getString(R.string.backup_json_filename, StringUtils.getTimestamp()))
        }

        binding.importButton.setOnClickListener {
            MaterialDialog(requireContext()).show {
                title(text = getString(R.string.label_import))
                message(text = getString(R.string.select_the_that_you_backed_up))
                positiveButton(text = getString(R.string.ok)) {
                    restoreLauncher.launch("*/*")
                }
            }
        }

        if (appConfig.isReview) {
            binding.buttonsTitle.setText(R.string.export_import_my_list)
        } else {
            binding.buttonsTitle.setText(R.string.export_import_my_list_and_viewing_history)
        }
        // The model is bound after the observers and listeners are set up, so layout expressions
        // can use it once the view is shown.
        binding.model = model

        return binding.root
    }

    /**
     * onStart runs each time the fragment becomes visible, so the ad update and the data check
     * repeat on every return to this screen.
     */
    override fun onStart() {
        super.onStart()
        model.updateAd()
        if (appConfig.isEtcAd) {
            // The banner goes into adWrap using the injected globalAdView, and only when isEtcAd
            // is set.
            AdUtils.addBanner(requireContext(), appConfig, sharedPreferences, binding.adWrap, globalAdView)
        }
        model.checkNoData()
    }

    /**
     * lazy defers creation until the first access, which here is the export button click listener.
     */
    private val backupLauncher by lazy { getBackupLauncher(this, requireContext()) }
    private val restoreLauncher by lazy {
        // The first callback saves RECOVERY_CODE_ENTER and asks for a restart only when both
        // isWelcomeDialog and isReview are true; the second callback does nothing.
        getRestoreLauncher(this, requireContext(), {
            if (appConfig.isWelcomeDialog && appConfig.isReview) {
                sharedPreferences.edit().putBoolean(RECOVERY_CODE_ENTER, true).apply()
                showRebootDialog()
            }
        }, {
        })
    }

    /**
     * Supplies the host activity's registry to the BackupRestoreHandler launchers; this requires
     * the fragment to be attached.
     */
    override fun getActResultRegistry(): ActivityResultRegistry {
        return requireActivity().activityResultRegistry
    }

    /**
     * Work started in this scope is cancelled when the view is destroyed. Calling it before
     * onCreateView throws IllegalStateException.
     */
    override fun getCoroutineScope(): CoroutineScope {
        return viewLifecycleOwner.lifecycleScope
    }

    /**
     * cancelable(false) means the user can only close the dialog through OK, which restarts the
     * app.
     */
    fun showRebootDialog() {
        MaterialDialog(requireActivity()).show {
            title(text = getString(R.string.success))
            message(text = getString(R.string.initial_setup_complete_reboot))
            positiveButton(text = getString(R.string.ok)) {
                // Relaunch the app's launcher activity in a fresh task, then end this process
                val intent = requireContext().packageManager.getLaunchIntentForPackage(context.packageName)
                // A null launch intent would make !! throw here. makeRestartActivityTask clears
                // the existing task before starting the launcher activity.
                val restartIntent = Intent.makeRestartActivityTask(intent!!.component)
                context.startActivity(restartIntent)
                // Ending the process makes the relaunched activity start in a new process, which
                // then reads the saved flag from the start.
                Runtime.getRuntime().exit(0)
            }
            cancelable(false)
        }
    }
}
