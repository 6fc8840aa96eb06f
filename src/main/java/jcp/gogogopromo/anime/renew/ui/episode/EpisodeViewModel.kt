/*
 * Holds the title text for one episode row, either raw or as a cleaned number placed into
 * R.string.ep.
 */
package jcp.gogogopromo.anime.renew.ui.episode

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import jcp.gogogopromo.anime.renew.R
import jcp.gogogopromo.anime.renew.data.model.Episode

class EpisodeViewModel : ViewModel() {
    val episodeTitle = MutableLiveData<String>()

    fun bind(episode: Episode) {
        episodeTitle.value = episode.title
    }

    /**
     * For example, "EP 5 (SUB)" becomes "5" before being formatted into R.string.ep.
     */
    fun bindJa(context: Context, episode: Episode) {
        episodeTitle.value = context.getString(R.string.ep, episode.title
            .replace(" (RAW)","")
            .replace(" (SUB)","")
            .replace(" (DUB)","")
            .replace("EP ",""))
    }
}
