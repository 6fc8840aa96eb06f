/*
 * Feeds a list of label strings into a RecyclerView by inflating item_etc rows, each showing its
 * label through a SimpleViewModel, and reports taps back as the row index through the owning
 * SimpleListViewModel's selectItemEvent.
 */
package jcp.gogogopromo.anime.renew.ui.common

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import jcp.gogogopromo.anime.renew.R
import jcp.gogogopromo.anime.renew.databinding.ItemEtcBinding
import jcp.gogogopromo.anime.renew.ui.etc.SimpleViewModel

class SimpleListAdapter constructor(
  val model: SimpleListViewModel
  ) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    private lateinit var data: List<String>

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
      val binding = DataBindingUtil.inflate<ItemEtcBinding>(
        LayoutInflater.from(parent.context), R.layout.item_etc, parent, false
      )
      return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
      val item = data[position] ?: return
      (holder as ViewHolder).bind(item)
      // The listener keeps the position this row had when it was bound, and a tap posts that index
      // as selectItemEvent's value.
      holder.itemView.setOnClickListener {
        model.selectItemEvent.value = position
      }
    }

    /**
     * Returns zero until updateData has run, so the RecyclerView can ask for the count before data
     * is assigned without touching an uninitialized lateinit.
     */
    override fun getItemCount(): Int = if(::data.isInitialized) data.size else 0

    fun updateData(data: List<String>) {
      this.data = data
      notifyDataSetChanged()
    }

    class ViewHolder(
      private val binding: ItemEtcBinding
    ) : RecyclerView.ViewHolder(binding.root) {
      /**
       * Each holder owns one SimpleViewModel and rebinds it to every item it displays.
       */
      private val model = SimpleViewModel()

      fun bind(item: String) {
        model.bind(item)
        binding.model = model
      }
    }
  }
