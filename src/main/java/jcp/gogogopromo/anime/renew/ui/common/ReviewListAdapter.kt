/*
 * Shows a list of strings in a RecyclerView, where each row is inflated from item_etc through data
 * binding and backed by its own SimpleViewModel. Until updateData is first called, the list is
 * unset and the adapter reports zero rows, so no row is ever bound against it.
 */
package jcp.gogogopromo.anime.renew.ui.common

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import jcp.gogogopromo.anime.renew.R
import jcp.gogogopromo.anime.renew.databinding.ItemEtcBinding
import jcp.gogogopromo.anime.renew.ui.etc.SimpleViewModel

class ReviewListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private lateinit var data: List<String>

    class ViewHolder(
        private val binding: ItemEtcBinding
    )
        : RecyclerView.ViewHolder(binding.root){
        // Each holder keeps one model for its whole life and refills it on every rebind.
        private val model = SimpleViewModel()

        fun bind(s: String){
            // The second argument is View.GONE for every row this adapter shows.
            model.bind(s, View.GONE)
            binding.model = model
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The position is always below data.size because the row count comes from that list. The
        // cast holds because onCreateViewHolder only ever makes this ViewHolder.
        data[position]?.let {
            (holder as ViewHolder).bind(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ItemEtcBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_etc, parent, false)

        return ViewHolder(binding)
    }

    override fun getItemCount(): Int =
        if (::data.isInitialized) data.size else 0

    fun updateData(data: List<String>) {
        this.data = data
        // Replaces the whole list and redraws every row, without comparing old and new items.
        notifyDataSetChanged()
    }
}
