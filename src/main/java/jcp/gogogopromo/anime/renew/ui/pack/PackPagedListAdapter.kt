/*
 * Shows paged Pack items in a RecyclerView, using a simple layout without a thumbnail when the
 * review flag is set and a thumbnail layout otherwise. Each holder owns a PackViewModel that
 * bind() refills from the current Pack, and the data-bound layout reads that model. Taps publish
 * the Pack through the shared view model's selectItemEvent.
 */
package jcp.gogogopromo.anime.renew.ui.pack

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import jcp.gogogopromo.anime.renew.R
import jcp.gogogopromo.anime.renew.base.BasePackPagedViewModel
import jcp.gogogopromo.anime.renew.data.model.Pack
import jcp.gogogopromo.anime.renew.data.model.config.AppConfig
import jcp.gogogopromo.anime.renew.databinding.ItemPackBinding
import jcp.gogogopromo.anime.renew.databinding.ItemPackSimpleBinding

class PackPagedListAdapter(val model : BasePackPagedViewModel, val appConfig: AppConfig) : PagedListAdapter<Pack, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    inner class ViewHolder(private val binding: ViewBinding, private val context: Context) : RecyclerView.ViewHolder(binding.root) {

        private val model = PackViewModel()

        /**
         * With isJa set, a pack whose title_ja is null or empty falls back to bind(), so an empty
         * title_ja is not shown in place of title.
         */
        fun bind(pack : Pack){
            if (appConfig.isJa){
                if (!pack.title_ja.isNullOrEmpty()){
                    model.bindJa(pack)
                }else{
                    model.bind(pack)
                }
            }else{
                model.bind(pack)
            }

            // Branches on the binding type, so each holder works with whichever layout
            // onCreateViewHolder inflated for it.
            if (binding is ItemPackBinding){
                Glide.with(context).load(pack.thumb).into(binding.packThumb)
                binding.model = model
            }else if (binding is ItemPackSimpleBinding){
                binding.packThumb.visibility = View.GONE
                binding.model = model
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // isReview is read when each holder is created, and getItemViewType is not overridden, so
        // holders already built keep their layout if the flag changes later.
        return if (appConfig.isReview){
            val binding : ItemPackSimpleBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context), R.layout.item_pack_simple, parent, false)
            ViewHolder(binding, parent.context)
        }else{
            val binding : ItemPackBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context), R.layout.item_pack, parent, false)
            ViewHolder(binding, parent.context)
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val pack = getItem(position)
        // getItem returns null for a position not yet loaded, and such a row is neither rebound
        // nor given a new click listener.
        pack?.apply {
            (holder as ViewHolder).bind(this)
            holder.itemView.setOnClickListener {
                model.selectItemEvent.value = this
            }
        }
    }

    companion object{
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Pack>() {
            // Items with the same uid count as the same row, and equals decides whether that row
            // must be redrawn.
            override fun areItemsTheSame(oldItem: Pack, newItem: Pack): Boolean {
                 return oldItem.uid == newItem.uid
            }

            override fun areContentsTheSame(oldItem: Pack, newItem: Pack): Boolean {
                return oldItem == newItem
            }
        }
    }
}
