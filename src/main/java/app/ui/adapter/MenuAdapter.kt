/*
 * Shows a list of menu entries in a RecyclerView, one data-bound row per entry. Each bind hands
 * the row its entry, its position and the shared click listener. executePendingBindings then
 * applies them before the row is drawn, so a recycled row does not briefly show the previous
 * entry.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableList
import androidx.recyclerview.widget.RecyclerView

import com.taldavel.jeddah.R
import com.taldavel.jeddah.businnesslogic.pojo.PojoMenu

import app.listener.MenuClickListener
import app.ui.binding.MenuRowBinding

class MenuAdapter(
    private val menus: ObservableList<PojoMenu>?,
    private val clickListener: MenuClickListener?
) : RecyclerView.Adapter<MenuAdapter.MenuViewHolder>() {

    class MenuViewHolder(val binding: MenuRowBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuViewHolder {
        val binding: MenuRowBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.activity_menu_row, parent, false
        )
        return MenuViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MenuViewHolder, position: Int) {
        holder.binding.setMenu(menus!![position])
        holder.binding.setIndex(position)
        holder.binding.setMenuClickListener(clickListener)
        holder.binding.executePendingBindings()
    }

    /**
     * A null list counts as empty, so the non-null assertion in onBindViewHolder is never reached
     * then.
     */
    override fun getItemCount() = menus?.size ?: 0
}
