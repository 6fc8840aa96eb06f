/*
 * Shows a list of SearchMenu entries as title rows and passes a tapped entry to the view model.
 * updateData replaces the whole list and redraws every row. Each row's click sets
 * model.selectMenuItemEvent to that entry. Each ViewHolder keeps one SimpleViewModel, which is
 * rebound with the item's title and handed to the row's data binding.
 */
package jcp.gogogopromo.anime.renew.ui.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import jcp.gogogopromo.anime.renew.R
import jcp.gogogopromo.anime.renew.data.model.config.SearchMenu
import jcp.gogogopromo.anime.renew.databinding.ItemEtcBinding
import jcp.gogogopromo.anime.renew.ui.etc.SimpleViewModel

class SearchListAdapter(val model: SearchPagedViewModel) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Stays unset until the first updateData; getItemCount guards against that.
     */
    private lateinit var data: List<SearchMenu>

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val binding = DataBindingUtil.inflate<ItemEtcBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_etc,
                parent,
                false
        )

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = data[position] ?: return
        (holder as ViewHolder).apply {
            bind(item)
            // The listener reads data[position] when the row is tapped, not when it is bound, so
            // it depends on the list held at that moment.
            itemView.setOnClickListener { model.selectMenuItemEvent.setValue(data[position]) }
        }
    }

    override fun getItemCount(): Int {
        // Reports zero rows before the first updateData, so RecyclerView never binds against a
        // list that was never set.
        return if (::data.isInitialized) data.size else 0
    }

    fun updateData(data: List<SearchMenu>) {
        this.data = data
        // Redraws every row, since no per-item diff is computed.
        notifyDataSetChanged()
    }

    class ViewHolder(private val binding: ItemEtcBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Each holder creates one SimpleViewModel and reuses it each time it is bound to a new
         * item.
         */
        private val model = SimpleViewModel()

        fun bind(item: SearchMenu) {
            // toString turns the title into text for binding; a null title would show as "null".
            model.bind(item.title.toString())
            binding.model = model
        }

    }
}
