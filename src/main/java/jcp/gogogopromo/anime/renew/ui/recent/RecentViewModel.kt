/*
 * Holds the pack and episode titles shown for one recent episode. One of three bind methods fills
 * them, and the methods differ in which title they pick and how they clean it.
 */
package jcp.gogogopromo.anime.renew.ui.recent

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import jcp.gogogopromo.anime.renew.R
import jcp.gogogopromo.anime.renew.data.model.Episode

class RecentViewModel: ViewModel() {

    val packTitle: MutableLiveData<String> = MutableLiveData()
    val episodeTitle: MutableLiveData<String> = MutableLiveData()

    fun bind(episode: Episode) {
        packTitle.value = episode.pack?.title
        episodeTitle.value = episode.title
    }

    /**
     * Uses title_ja when it is present and non-empty, and otherwise falls back to the pack title.
     * The episode text has its RAW, SUB and DUB tags and its "EP " prefix removed before it is
     * formatted through R.string.ep, so "EP 12 (SUB)" becomes "12".
     */
    fun bindJa(context: Context, episode: Episode) {
        if (episode.pack?.title_ja.isNullOrEmpty()){
            packTitle.value = episode.pack?.title
        } else {
            packTitle.value = episode.pack?.title_ja
        }
        episodeTitle.value = context.getString(R.string.ep,
                episode.title
                .replace(" (RAW)", "")
                .replace(" (SUB)", "")
                .replace(" (DUB)", "")
                .replace("EP ", ""))
    }

    /**
     * In review mode, " (Dub)" is stripped from the pack title and the upper-case tags from the
     * episode title. Otherwise both titles pass through unchanged, with the pack and its title
     * required to be non-null.
     */
    fun bind(episode: Episode, isReview: Boolean) {
        if (isReview) {
            packTitle.value = episode.pack?.title?.replace(" (Dub)", "")
            episodeTitle.value = episode.title
                    .replace(" (RAW)", "")
                    .replace(" (SUB)", "")
                    .replace(" (DUB)", "")
        } else {
            packTitle.value = episode.pack!!.title!!
            episodeTitle.value = episode.title
        }
    }
}
