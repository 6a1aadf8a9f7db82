/*
 * Shows a list of sub-menu entries in a RecyclerView as data-bound rows. Each bind hands the row
 * its entry, its position and the shared click handler, and executePendingBindings applies them
 * before the row is drawn.
 */
package app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableList
import androidx.recyclerview.widget.RecyclerView

import com.taldavel.jeddah.R
import com.taldavel.jeddah.businnesslogic.pojo.PojoSubMenu

import app.listener.SubMenuClickListener
import app.ui.binding.SubMenuRowBinding

class SubMenuAdapter(
    private val context: Context,
    private val subMenus: ObservableList<PojoSubMenu>?,
    private val clickListener: SubMenuClickListener?
) : RecyclerView.Adapter<SubMenuAdapter.SubMenuViewHolder>() {

    class SubMenuViewHolder(val binding: SubMenuRowBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubMenuViewHolder {
        /**
         * Inflates with the constructor's context rather than the parent's, so that context's
         * theme styles the row. false leaves attaching the row to the RecyclerView.
         */
        val binding: SubMenuRowBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.activity_sub_menu_row, parent, false
        )
        return SubMenuViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SubMenuViewHolder, position: Int) {
        holder.binding.setSubMenu(subMenus!![position])
        holder.binding.setIndex(position)
        holder.binding.setClickHandler(clickListener)
        holder.binding.executePendingBindings()
    }

    /**
     * A null list counts as empty, so the non-null assertion in onBindViewHolder is then never
     * reached.
     */
    override fun getItemCount() = subMenus?.size ?: 0
}
