/*
 * Builds MaterialDialog instances for a marketing notice and a migration screen, and decides from
 * AppConfig and SharedPreferences whether the marketing notice may be skipped or shown as a cover.
 * isShowMarketingDialog stores the time of its first run under MARKETING_CHECK_INSTALLED_TIME and
 * compares the seconds elapsed since then with thresholds from the config. Both dialogs are
 * non-cancelable with auto-dismiss turned off, so a button closes them only if its handler
 * dismisses explicitly.
 */
package jcp.gogogopromo.anime.renew.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import jcp.gogogopromo.anime.renew.R
import jcp.gogogopromo.anime.renew.data.model.config.AppConfig
import java.util.concurrent.TimeUnit

class DialogUtils {

    @Suppress("DEPRECATION")
    companion object {

        private var TAG = AdUtils::class.java.name

        /**
         * Title, message, button text and target URL all come from appConfig.marketingInfo; func
         * runs after the close button dismisses the dialog.
         */
        fun <T> createMarketingDialog(
            context: Context,
            appConfig: AppConfig,
            func: () -> T
        ): MaterialDialog {
            return MaterialDialog(context)
                .title(text = appConfig.marketingInfo?.title)
                .message(text = appConfig.marketingInfo?.body)
                .positiveButton(text = appConfig.marketingInfo?.positiveButtonText) {
                    // With noAutoDismiss the dialog stays open after the URL is opened, so the
                    // notice remains when the user returns.
                    context.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(appConfig.marketingInfo?.url)
                        )
                    )
                }
                .noAutoDismiss()
                .cancelable(false)
                .negativeButton(R.string.close) { dialog ->
                    dialog.dismiss()
                    func()
                }
        }

        /**
         * Returns the pair (canSkip, showCover), both false in review mode or when marketing is
         * off.
         */
        fun isShowMarketingDialog(
            appConfig: AppConfig,
            sharedPreferences: SharedPreferences
        ): Pair<Boolean, Boolean> {
            var canSkip = false
            var showCover = false
            if (appConfig.isReview) {
                return Pair(canSkip, showCover)
            }
            if (appConfig.marketingInfo != null && appConfig.marketingInfo!!.flg!!) {
                // Only the first call records a time, so later calls measure elapsed time from
                // that first check.
                if (sharedPreferences.getLong(MARKETING_CHECK_INSTALLED_TIME, 0) == 0.toLong()) {
                    sharedPreferences
                        .edit()
                        .putLong(MARKETING_CHECK_INSTALLED_TIME, System.currentTimeMillis())
                        .apply()
                }
                // Seconds since the first check; null when no install time is stored
                val duration: Long? =
                    sharedPreferences.getLong(MARKETING_CHECK_INSTALLED_TIME, 0).let {
                        if (it == 0.toLong()) {
                            null
                        } else {
                            TimeUnit.MILLISECONDS.toSeconds(
                                System.currentTimeMillis() - it
                            )
                        }
                    }
                // Example: noticeTime 60, mustTime 300, first check 120 seconds ago gives canSkip
                // true and showCover false; at 300 seconds both become true.
                canSkip =
                    duration == null || duration >= appConfig.marketingInfo!!.noticeTime!!
                showCover = duration == null || duration >= appConfig.marketingInfo!!.mustTime!!
            }
            return Pair(canSkip, showCover)
        }

        /**
         * Shows the recovery code on a button that copies it to the clipboard, a button that opens
         * migrationInfo.url, and an export button that calls func1.
         */
        fun <T> createMigrationDialog(
            context: Context,
            appConfig: AppConfig,
            clipboard: ClipboardManager,
            recoveryCode: String,
            func1: () -> T
        ): MaterialDialog {

            return MaterialDialog(context)
                .customView(R.layout.item_migration_dialog)
                .noAutoDismiss()
                .cancelable(false).also { it ->
                    it.getCustomView().findViewById<TextView>(R.id.export_button)
                        .setOnClickListener {
                            // Does not dismiss the dialog; func1 decides what happens next.
                            func1()
                        }
                    it.getCustomView().findViewById<TextView>(R.id.url_button).setOnClickListener {
                        // migrationInfo must be non-null by the time this button is tapped.
                        val uri = Uri.parse(appConfig.migrationInfo!!.url)
                        context.startActivity(Intent(Intent.ACTION_VIEW, uri))
                    }
                    it.getCustomView().findViewById<Button>(R.id.recovery_code_button).text =
                        context.getString(R.string.recovery_code, recoveryCode)
                    it.getCustomView().findViewById<Button>(R.id.recovery_code_button)
                        .setOnClickListener {
                            // The clip is labeled "recoveryCode"; a toast confirms the copy.
                            clipboard.setPrimaryClip(
                                ClipData.newPlainText(
                                    "recoveryCode",
                                    recoveryCode
                                )
                            )
                            Toast.makeText(
                                context,
                                R.string.recovery_code_copied,
                                Toast.LENGTH_LONG
                            ).show()
                        }
                }
        }
    }
}
