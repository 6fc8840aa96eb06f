/*
 * Shows recent episodes from a PagedList in a RecyclerView. Each row is bound through its own
 * RecentViewModel, and taps go to the shared RecentPagedViewModel as selection events.
 * DIFF_CALLBACK matches rows by uri and redraws a row only when its Episode is no longer equal.
 * AppConfig picks the Japanese or default binding, and in review mode it hides thumbnails and
 * ignores episode taps.
 */
package jcp.gogogopromo.anime.renew.ui.recent

import android.content.Context
import android.view.LayoutInflater
import android.view.View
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

class RecentPagedListAdapter(
    val model: RecentPagedViewModel,
    val appConfig: AppConfig
) :
    PagedListAdapter<Episode, RecentPagedListAdapter.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Episode>() {
            // Two episodes with the same uri count as the same row even if other fields differ.
            // areContentsTheSame then decides whether to rebind it.
            override fun areItemsTheSame(oldItem: Episode, newItem: Episode): Boolean {
                return oldItem.uri == newItem.uri
            }

            override fun areContentsTheSame(oldItem: Episode, newItem: Episode): Boolean {
                return oldItem == newItem
            }
        }
    }

    inner class ViewHolder(private val binding: ItemRecentBinding, private val context: Context) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * One RecentViewModel lives per holder and is refilled on every bind. Reassigning
         * binding.model makes the layout pick up the new values.
         */
        private val model = RecentViewModel()
        fun bind(episode: Episode) {
            if (appConfig.isJa)
                model.bindJa(context, episode)
            else
                model.bind(episode, appConfig.isReview)

            // In review mode the thumbnail container is hidden and no image load is started.
            if (appConfig.isReview)
                binding.thumbWrap.visibility = View.GONE
            else
                Glide.with(context).load(episode.pack?.thumb).into(binding.packThumb)

            binding.model = model
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder = ViewHolder(
        DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_recent,
            parent,
            false
        ),
        parent.context
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItem returns null for a position not yet loaded. Such a row is left unbound and keeps
        // the listeners from its previous item.
        getItem(position)?.let { item ->
            holder.bind(item)
            holder.itemView.apply {
                // Listeners are set again on every bind so they capture the current item. Without
                // this, a recycled holder would report the item it showed before.
                findViewById<ConstraintLayout>(R.id.pack_wrap).setOnClickListener {
                    model.selectPackEvent.value = item.pack
                }
                findViewById<ConstraintLayout>(R.id.episode_wrap).setOnClickListener {
                    // In review mode episode taps are ignored, while pack taps still post
                    // selectPackEvent.
                    if (!appConfig.isReview) {
                        model.selectEpisodeEvent.value = item
                    }
                }
            }
        }
    }

}
