/*
 * Fills a RecyclerView from a list of strings. Position 0 uses the logo layout and every later
 * position uses the regular row layout. getItemViewType returns layout ids, and onCreateViewHolder
 * switches on those ids to inflate the matching binding, so the two methods must stay in step.
 * Tapping a non-logo row writes its position into the owning EtcViewModel's selectItemEvent. The
 * list is set only through updateData, and until then the adapter reports zero items.
 */
package jcp.gogogopromo.anime.renew.ui.etc

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import jcp.gogogopromo.anime.renew.R
import jcp.gogogopromo.anime.renew.databinding.ItemEtcBinding
import jcp.gogogopromo.anime.renew.databinding.ItemEtcLogoBinding

class EtcListAdapter(val model: EtcViewModel) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  private lateinit var data: List<String>

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val binding: ViewDataBinding
    when (viewType) {
      R.layout.item_etc -> {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_etc, parent, false)
        return ViewHolder(binding as ItemEtcBinding)
      }
      R.layout.item_etc_logo -> {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_etc_logo, parent, false)
        return LogoViewHolder(binding as ItemEtcLogoBinding)
      }
      else -> throw IllegalArgumentException("unknown view type $viewType")
    }
  }

  /**
   * The holder is cast by position, not by its type. This works only because getItemViewType gives
   * position 0 the logo layout, so any change to one must be matched in the other.
   */
  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    if (position == 0) {
      val item = data[position]
      if (item != null) {
        (holder as LogoViewHolder).bind(item)
      }
    } else {
      val item = data[position]
      if (item != null) {
        (holder as ViewHolder).bind(item)
        // Setting the listener replaces the one from an earlier bind. A recycled holder therefore
        // reports the position it was last bound to.
        holder.itemView.setOnClickListener {
          model.selectItemEvent.value = position
        }
      }
    }
  }

  override fun getItemCount() = when {
    ::data.isInitialized -> data.size
    else                 -> 0
  }

  override fun getItemViewType(position: Int) = when (position) {
    0    -> R.layout.item_etc_logo
    else -> R.layout.item_etc
  }

  fun updateData(data: List<String>) {
    this.data = data
    // Redraws every row, since no diff between the old and new lists is computed.
    notifyDataSetChanged()
  }

  class ViewHolder(private val binding: ItemEtcBinding) :
      RecyclerView.ViewHolder(binding.root) {

    /**
     * Each holder keeps one SimpleViewModel and rebinds it for every item it shows.
     */
    private val model = SimpleViewModel()

    fun bind(item: String) {
      model.bind(item)
      binding.model = model
    }
  }

  class LogoViewHolder(private val binding: ItemEtcLogoBinding) :
      RecyclerView.ViewHolder(binding.root) {

    private val model = SimpleViewModel()

    fun bind(item: String) {
      model.bind(item)
      binding.model = model
    }
  }
}
