/*
 * Turns a TwoButtonView top-button click into a callback call that also carries a position fixed
 * at construction, so one callback can serve many rows.
 */
package unnamed;

import android.view.View;

import com.syretro.nebula.librarybase.widget.TwoButtonView;

public final class TopClickListener implements TwoButtonView.OnTopBtnClickListener {

    public interface TopClickCallback {
        void onTopClick(int position, View v);
    }

    public final int position;
    public final TopClickCallback callback;

    public TopClickListener(TopClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The stored position is passed ahead of the clicked view.
        callback.onTopClick(position, v);
    }
}
