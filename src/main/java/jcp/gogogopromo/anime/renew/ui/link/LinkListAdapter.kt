/*
 * Shows a list of Link rows with the item_link data-binding layout. Each view holder owns one
 * LinkViewModel, which is rebound to each link it shows. A tap on a row posts that row's link to
 * selectItemEvent on the shared list view model. Nothing is shown until updateData supplies a
 * list.
 */
package jcp.gogogopromo.anime.renew.ui.link

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import jcp.gogogopromo.anime.renew.R
import jcp.gogogopromo.anime.renew.data.model.Link
import jcp.gogogopromo.anime.renew.databinding.ItemLinkBinding

class LinkListAdapter(val model: LinkListViewModel) : RecyclerView.Adapter<LinkListAdapter.ViewHolder>() {

    private lateinit var data: List<Link>

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ItemLinkBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_link, parent, false
        )
        return ViewHolder(
            binding
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val link = data[position]
        holder.bind(link)
        // The position captured here is used to look up the link again when the tap happens.
        holder.itemView.setOnClickListener { model.selectItemEvent.setValue(data[position]) }
    }

    override fun getItemCount(): Int {
        // Checking the lateinit field gives a count of 0 before the first updateData, instead of
        // an access exception.
        return if (::data.isInitialized) data.size else 0
    }

    fun updateData(data: List<Link>) {
        this.data = data
        // Every call redraws the whole list; no diffing is done.
        notifyDataSetChanged()
    }

    class ViewHolder(private val binding: ItemLinkBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Created once per holder and reused, so values from an earlier binding stay unless bind
         * overwrites them.
         */
        private val model: LinkViewModel = LinkViewModel()

        fun bind(link: Link) {
            this.model.bind(link)
            binding.model = this.model
        }

    }
}
