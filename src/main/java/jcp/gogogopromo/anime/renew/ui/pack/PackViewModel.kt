/*
 * Holds the display values for one pack row as LiveData that a data-bound layout observes. bind()
 * fills them with the main title and bindJa() with the Japanese title.
 */
package jcp.gogogopromo.anime.renew.ui.pack

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import jcp.gogogopromo.anime.renew.R
import jcp.gogogopromo.anime.renew.data.model.Pack

class PackViewModel : ViewModel() {
    val packTitle = MutableLiveData<String>()
    val packStatus = MutableLiveData<String>()
    val packReleased = MutableLiveData<String>()
    val statusBackground = MutableLiveData<Int>()
    val packDub = MutableLiveData<Int>()

    fun bind(pack: Pack) {
        packTitle.value = pack.title
        packStatus.value = pack.status
        packReleased.value = pack.released.toString()

        // Only the exact, case-sensitive status "Completed" gets the complete background; any
        // other status, including null, gets the ongoing one.
        if (pack.status == "Completed") statusBackground.value = R.drawable.bg_pack_status_complete
        else statusBackground.value = R.drawable.bg_pack_status_ongoing

        // A title such as "Name (Dub)" shows the dub marker, while a null, empty or unmarked title
        // hides it.
        if (!pack.title.isNullOrEmpty()) {
            if (pack.title.contains("(Dub)")) packDub.value = View.VISIBLE
            else packDub.value = View.GONE
        } else packDub.value = View.GONE
    }

    fun bindJa(pack: Pack) {
        packTitle.value = pack.title_ja
        packStatus.value = pack.status
        packReleased.value = pack.released.toString()

        if (pack.status == "Completed") statusBackground.value = R.drawable.bg_pack_status_complete
        else statusBackground.value = R.drawable.bg_pack_status_ongoing

        // The dub marker still comes from pack.title, not title_ja.
        if (!pack.title.isNullOrEmpty()) {
            if (pack.title.contains("(Dub)")) packDub.value = View.VISIBLE
            else packDub.value = View.GONE
        } else packDub.value = View.GONE
    }
}
