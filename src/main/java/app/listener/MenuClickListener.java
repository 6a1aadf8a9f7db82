/*
 * Callback for a tapped menu entry, given its view, position and item.
 */
package app.listener;

import android.view.View;

import com.taldavel.jeddah.businnesslogic.pojo.PojoMenu;

public interface MenuClickListener {
    void onMenuClick(View view, int position, PojoMenu item);
}
