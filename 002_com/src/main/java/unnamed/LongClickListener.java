/*
 * Forwards a View long click, with a position fixed at construction, to a shared callback.
 */
package unnamed;

import android.view.View;

public final class LongClickListener implements View.OnLongClickListener {

    public interface LongClickCallback {
        boolean onItemLongClick(int position, View v);
    }

    public final LongClickCallback callback;
    public final int position;

    public LongClickListener(LongClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        // The callback's boolean is returned unchanged; under View.OnLongClickListener, true marks
        // the long click as consumed.
        return callback.onItemLongClick(position, v);
    }
}
