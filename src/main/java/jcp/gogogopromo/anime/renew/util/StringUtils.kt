/*
 * Static helpers that extract a URL's host and add a missing https scheme. They also read the
 * app's version code and name from PackageManager and format the current time as text. The URL and
 * version helpers print the stack trace and return a fallback value instead of throwing.
 */
package jcp.gogogopromo.anime.renew.util

import android.content.Context
import android.content.pm.PackageManager
import java.net.URI
import java.net.URISyntaxException
import java.sql.Date
import java.text.SimpleDateFormat
import java.util.Locale

class StringUtils{
    companion object{
        fun getHostName(url: String): String {
            // A syntax error, or a URI with no authority such as "example.com" without a scheme,
            // gives the text "null", not a null value.
            return try {
                val uri = URI(url)
                uri.host ?: "null"
            } catch (e: URISyntaxException) {
                e.printStackTrace()
                "null"
            }
        }

        fun uriStartCheck(uri: String): String {
            var s = uri
            if (uri.indexOf("http://") == -1 && uri.indexOf("https://") == -1) {
                s = if (uri.startsWith("//")) {
                    "https:$uri"
                } else {
                    "https://$uri"
                }
            }
            return s
        }

        fun getVersionCode(context: Context) : Int {
            val pm = context.packageManager
            var versionCode = 0
            try {
                val info = pm.getPackageInfo(context.packageName, 0)
                // If the package is not found, the method returns 0.
                versionCode = info.versionCode
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
            return versionCode
        }

        fun getVersionName(context: Context) : String{
            val pm = context.packageManager
            var versionName : String
            try {
                val info = pm.getPackageInfo(context.packageName, 0)
                versionName = info.versionName
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                // An empty string is the fallback when the package is not found.
                versionName = ""
            }
            return versionName
        }

        fun getTimestamp() : String {
            val now: Long = System.currentTimeMillis()
            val date = Date(now)
            // Uses the default time zone and locale; hour and minute are joined by underscores, so
            // the result has no colons or spaces.
            val timeFormat = SimpleDateFormat("yyyy-MM-dd_HH_mm", Locale.getDefault())

            return timeFormat.format(date)
        }
        fun getTimestamp2() : String {
            val now: Long = System.currentTimeMillis()
            val date = Date(now)
            // Same clock and zone as getTimestamp, but down to seconds and with a space and
            // colons.
            val timeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

            return timeFormat.format(date)
        }
    }
}
