/*
 * Wraps a plain View click so a shared callback learns which row position was clicked, fixed when
 * the listener is built.
 */
package unnamed;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {

    public interface ItemClickCallback {
        void onItemClick(int position, View v);
    }

    public final int position;
    public final ItemClickCallback callback;

    public ItemClickListener(ItemClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The position comes from the constructor, not from the view.
        callback.onItemClick(position, v);
    }
}
