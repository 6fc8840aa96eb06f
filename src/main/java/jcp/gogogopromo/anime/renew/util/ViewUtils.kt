/*
 * View helpers: a retry snackbar, dp to pixel conversion, boolean to visibility, and a background
 * color taken from an image. loadImageAndSetBackgroundColor loads the URL as a bitmap through
 * Glide and averages its pixels with getAverageColor. It stores the result in colorCache keyed by
 * URL, so later calls for the same URL set the color without loading again.
 */
package jcp.gogogopromo.anime.renew.util

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.snackbar.Snackbar
import jcp.gogogopromo.anime.renew.R

class ViewUtils {
    companion object{
        fun createSnackbar(v: View, text: String, listener: View.OnClickListener) : Snackbar {
            val snackbar = Snackbar.make(v, text, Snackbar.LENGTH_INDEFINITE)
            snackbar.setAction(R.string.retry, listener)

            //snackbar layout change
            val snackbarView = snackbar.view
            // The cast requires the snackbar's parent to be a CoordinatorLayout; otherwise it
            // throws ClassCastException.
            val params = snackbarView.layoutParams as CoordinatorLayout.LayoutParams
            // The values go straight to setMargins as raw pixels, not dp: 32 on each side and 196
            // at the bottom.
            params.setMargins(32, 0, 32, 196)
            snackbarView.layoutParams = params
            return snackbar
        }

        fun convertDpToPx(dp:Int):Int {
            // Uses the system display density and truncates; with density 2.75, 10 dp gives 27.5,
            // returned as 27.
            val density = Resources.getSystem().displayMetrics.density
            return (dp * density).toInt()
        }

        fun toVisibility(constraint: Boolean): Int {
            // GONE rather than INVISIBLE, so a hidden view takes no layout space.
            return if (constraint) View.VISIBLE else View.GONE
        }

        fun getAverageColor(bitmap: Bitmap): Int {
            val width = bitmap.width
            val height = bitmap.height
            var redSum = 0
            var greenSum = 0
            var blueSum = 0

            // Every pixel is read with getPixel, and each channel from 0 to 255 is summed; alpha
            // is ignored.
            for (x in 0 until width) {
                for (y in 0 until height) {
                    val pixel = bitmap.getPixel(x, y)
                    redSum += Color.red(pixel)
                    greenSum += Color.green(pixel)
                    blueSum += Color.blue(pixel)
                }
            }

            val pixelCount = width * height
            // Integer division truncates; two pixels with red 255 and 0 give an average of 127.
            val avgRed = redSum / pixelCount
            val avgGreen = greenSum / pixelCount
            val avgBlue = blueSum / pixelCount

            return Color.rgb(avgRed, avgGreen, avgBlue)
        }

        /**
         * Shared by all callers and keyed by the exact URL text; this code never removes entries.
         */
        val colorCache: MutableMap<String, Int> = mutableMapOf()

        fun loadImageAndSetBackgroundColor(url: String, view: View) {
            val cachedColor = colorCache[url]
            if (cachedColor != null) {
                view.setBackgroundColor(cachedColor)
            } else {
                Glide.with(view.context)
                    .asBitmap()
                    .load(url)
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            val averageColor = getAverageColor(resource)
                            // The color is cached before it is applied, so the next call for this
                            // URL skips Glide.
                            colorCache[url] = averageColor
                            view.setBackgroundColor(averageColor)
                        }
                        // Nothing needs releasing here, because only the computed color is kept
                        // and not the bitmap.
                        override fun onLoadCleared(placeholder: Drawable?) {}
                    })
            }
        }
    }
}
