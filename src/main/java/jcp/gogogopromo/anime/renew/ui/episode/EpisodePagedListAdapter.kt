/*
 * Shows paged episodes in a RecyclerView with data binding and reports a tapped episode to the
 * shared view model. The diff callback treats two episodes as the same item when their uri matches
 * and redraws them when they are unequal. Each view holder keeps its own EpisodeViewModel, which
 * is filled for Japanese or other text according to AppConfig and then bound to the layout.
 */
package jcp.gogogopromo.anime.renew.ui.episode

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import jcp.gogogopromo.anime.renew.R
import jcp.gogogopromo.anime.renew.data.model.Episode
import jcp.gogogopromo.anime.renew.data.model.config.AppConfig
import jcp.gogogopromo.anime.renew.databinding.ItemEpisodeBinding

/**
 * DataBinding
 */
class EpisodePagedListAdapter(
    val model: EpisodePagedViewModel,
    val appConfig: AppConfig
) : PagedListAdapter<Episode, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Episode>() {
            override fun areItemsTheSame(
                oldItem: Episode,
                newItem: Episode
            ): Boolean = oldItem.uri == newItem.uri

            override fun areContentsTheSame(
                oldItem: Episode,
                newItem: Episode
            ): Boolean = oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_episode,
                parent,
                false
            ), parent.context
        )

    /**
     * getItem can return null for a row that is not yet loaded, so that row is left unbound and
     * gets no click listener.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // itemはnullまでありえる

        val item = getItem(position)
        if (item != null) {
            (holder as ViewHolder).bind(item)
            // epi select
            holder.itemView.setOnClickListener { model.selectItemEvent.value = item }
        }
    }


    override fun getItemCount(): Int {
        return super.getItemCount()
    }

    /**
     * Only one row type exists, and its layout id serves as the view type, which
     * onCreateViewHolder does not check.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.item_episode
    }

    inner class ViewHolder(private val binding: ItemEpisodeBinding, private val context: Context) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * One view model per holder, reused and refilled on every bind as the holder is recycled.
         */
        private val model: EpisodeViewModel = EpisodeViewModel()

        fun bind(episode: Episode) {
            if (appConfig.isJa) {
                model.bindJa(context, episode)
            } else {
                model.bind(episode)
            }
            binding.model = model
        }
    }
}
