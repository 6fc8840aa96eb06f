/*
 * Adapts a paged list of Episode items to rows that reuse the item_recent layout. Rows are matched
 * by uri, and their contents are compared by equality. Each holder keeps its own RecentViewModel,
 * filled on every bind with the Japanese or the default variant according to appConfig.isJa, while
 * Glide loads the pack thumbnail. Taps on the pack area or the episode area write into the owning
 * view model's selectPackEvent or selectEpisodeEvent, which HistoryFragment observes in order to
 * navigate.
 */
package jcp.gogogopromo.anime.renew.ui.history

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import jcp.gogogopromo.anime.renew.R
import jcp.gogogopromo.anime.renew.data.model.Episode
import jcp.gogogopromo.anime.renew.data.model.config.AppConfig
import jcp.gogogopromo.anime.renew.databinding.ItemRecentBinding
import jcp.gogogopromo.anime.renew.ui.recent.RecentViewModel

class HistoryPagedListAdapter(
  val model: HistoryPagerdViewModel, val appConfig: AppConfig
) : PagedListAdapter<Episode, HistoryPagedListAdapter.ViewHolder>(DIFF_CALLBACK) {
  companion object {
    /**
     * Example: if an episode keeps its uri but its title changes, it counts as the same item with
     * new contents, so DiffUtil rebinds that row in place rather than removing and re-inserting
     * it.
     */
    private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Episode>() {
      //The uri identifies when items are the same.
      override fun areItemsTheSame(oldItem: Episode, newItem: Episode): Boolean {
        return oldItem.uri == newItem.uri
      }

      override fun areContentsTheSame(oldItem: Episode, newItem: Episode): Boolean {
        return oldItem == newItem
      }
    }
  }

  inner class ViewHolder(
    private val binding: ItemRecentBinding,
    private val context: Context
  ) : RecyclerView.ViewHolder(binding.root) {
    /**
     * One RecentViewModel per holder is reused across recycling, so every bind overwrites whatever
     * it held before.
     */
    private val model: RecentViewModel = RecentViewModel()
    fun bind(episode: Episode) {
      if (appConfig.isJa) {
        model.bindJa(context, episode)
      } else {
        model.bind(episode)
      }
      // The thumbnail source is null whenever the episode has no pack.
      Glide.with(context)
        .load(episode.pack?.thumb)
        .into(binding.packThumb)
      binding.model = model
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    return DataBindingUtil.inflate<ItemRecentBinding>(
        LayoutInflater.from(parent.context),
        R.layout.item_recent,
        parent,
        false
      )
        .run { ViewHolder(this, parent.context) }
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    // getItem returns null for placeholder positions, and such rows are neither bound nor given
    // new listeners.
    getItem(position)?.let { episode ->
      holder.bind(episode)
      // Listeners are reassigned on every bind, so each one captures the episode now shown rather
      // than one from an earlier recycled position.
      holder.itemView
        .findViewById<ConstraintLayout>(R.id.pack_wrap)
        .setOnClickListener {
          // episode.pack may be null, and the fragment's observer ignores null values.
          model.selectPackEvent.value = episode.pack
        }
      holder.itemView
        .findViewById<ConstraintLayout>(R.id.episode_wrap)
        .setOnClickListener {
          model.selectEpisodeEvent.value = episode
        }
    }
  }
}
