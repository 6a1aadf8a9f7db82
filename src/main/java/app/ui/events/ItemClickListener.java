/*
 * Ties a fixed position to a click. Each click forwards that position and the clicked view to the
 * handler given at construction, so one handler can serve many list rows, each with its own
 * listener.
 */
package app.ui.events;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {

    public final ItemClickHandler handler;
    public final int position;

    public interface ItemClickHandler {
        void onItemClick(int position, View view);
    }

    public ItemClickListener(ItemClickHandler handler, int position) {
        this.handler = handler;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        handler.onItemClick(position, view);
    }
}
