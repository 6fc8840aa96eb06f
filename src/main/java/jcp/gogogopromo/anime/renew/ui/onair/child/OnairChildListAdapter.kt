/*
 * Renders packs in a RecyclerView and reports taps back to OnairChildListViewModel.
 * appConfig.isReview chooses the row layout at creation (item_pack_grid or item_pack) and again in
 * bind, where the ViewBinding is checked against the matching type. Only the item_pack path loads
 * a thumbnail with Glide. updateData replaces the whole list, and a tap sets
 * model.selectItemEvent, which the fragment observes in order to navigate.
 */
package jcp.gogogopromo.anime.renew.ui.onair.child

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import jcp.gogogopromo.anime.renew.R
import jcp.gogogopromo.anime.renew.data.model.Pack
import jcp.gogogopromo.anime.renew.data.model.config.AppConfig
import jcp.gogogopromo.anime.renew.databinding.ItemPackBinding
import jcp.gogogopromo.anime.renew.databinding.ItemPackGridBinding
import jcp.gogogopromo.anime.renew.ui.pack.PackViewModel

class OnairChildListAdapter(val model: OnairChildListViewModel, val appConfig: AppConfig)
    : RecyclerView.Adapter<OnairChildListAdapter.ViewHolder>() {

    /**
     * Stays unset until updateData runs; getItemCount reports 0 before then, so no row is bound
     * against it.
     */
    private lateinit var data: List<Pack>

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return if (appConfig.isReview) {
            ViewHolder(
                DataBindingUtil.inflate<ItemPackGridBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_pack_grid,
                    parent,
                    false
                ), parent.context
            )
        } else {
            ViewHolder(
                DataBindingUtil.inflate<ItemPackBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_pack,
                    parent,
                    false
                ), parent.context
            )
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(data[position])
        // The listener is set again on every bind because holders are recycled across positions.
        holder.itemView.setOnClickListener {
            model.selectItemEvent.value = data[position]
        }
    }

    override fun getItemCount() = if (::data.isInitialized) data.size else 0

    fun updateData(data: List<Pack>) {
        this.data = data
        // Rebinds every visible row, with no diffing between the old and new lists.
        notifyDataSetChanged()
    }

    inner class ViewHolder(
        private val binding: ViewBinding,
        private val context: Context
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Each holder owns one PackViewModel and rebinds it to whichever pack the row currently
         * shows.
         */
        private val model = PackViewModel()

        fun bind(pack: Pack) {
            model.bind(pack)
            if (appConfig.isReview) {
                // The is checks smart-cast the generic ViewBinding; a binding of the other layout
                // type is left without a model.
                if (binding is ItemPackGridBinding) {
                    binding.model = model
                }
            } else {
                if (binding is ItemPackBinding) {
                    Glide.with(context).load(pack.thumb).into(binding.packThumb)
                    binding.model = model
                }
            }
        }
    }
}
