/*
 * Callback for a tapped sub-menu entry, given its view, position and item.
 */
package app.listener;

import android.view.View;

import com.taldavel.jeddah.businnesslogic.pojo.PojoSubMenu;

public interface SubMenuClickListener {
    void onSubMenuClick(View view, int position, PojoSubMenu item);
}
