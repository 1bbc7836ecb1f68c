/*
 * Turns a TwoButtonView bottom-button click into a callback call that also carries a position
 * fixed at construction, so one callback can serve many rows.
 */
package unnamed;

import android.view.View;

import com.syretro.nebula.librarybase.widget.TwoButtonView;

public final class BottomClickAdapter implements TwoButtonView.OnBottomClickListener {

    public interface BottomClickCallback {
        void onBottomClick(int position, View v);
    }

    public final int position;
    public final BottomClickCallback callback;

    public BottomClickAdapter(BottomClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The stored position is passed ahead of the clicked view.
        callback.onBottomClick(position, v);
    }
}
