/*
 * Turns one Link into LiveData fields for a list row: the title, an optional recommendation tag,
 * the tag's background and whether the tag is visible.
 */
package jcp.gogogopromo.anime.renew.ui.link

import android.view.View

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import jcp.gogogopromo.anime.renew.R
import jcp.gogogopromo.anime.renew.data.model.Link

class LinkViewModel : ViewModel() {

    //UI
    val linkTitle = MutableLiveData<String>()
    val linkRecommended = MutableLiveData<String>()
    val linkRecommendedBackground = MutableLiveData<Int>()
    val linkRecommendedVisibility = MutableLiveData<Int>()

    fun bind(link: Link) {
        linkTitle.value = link.title
        // A null or empty recommendation hides the tag; any other text shows it.
        if (!link.recommended.isNullOrEmpty()) {
            linkRecommended.value = link.recommended!!
            linkRecommendedVisibility.value = View.VISIBLE
            // Only levels 0, 1 and 3 set a background. For any other level, such as 2, the
            // background keeps whatever value an earlier bind left.
            when (link.recommended_lebel) {
                0 -> linkRecommendedBackground.value =
                    R.drawable.bg_pack_status_bad
                1 -> linkRecommendedBackground.value =
                    R.drawable.bg_pack_status_complete
                3 -> linkRecommendedBackground.value =
                    R.drawable.bg_pack_status_ongoing
            }
        } else {
            linkRecommendedVisibility.value = View.GONE
        }
    }

}
