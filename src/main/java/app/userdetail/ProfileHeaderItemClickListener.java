package app.userdetail;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.ListPopupWindow;


import net.garvalor.norlalia.sns.user.detail.ProfileHeaderView;

/**
 * Handles taps in the profile header's popup list, mapping row positions 0 to 3 onto the header
 * listener's four callbacks.
 */
public final class ProfileHeaderItemClickListener implements AdapterView.OnItemClickListener {
    public final ProfileHeaderView header;
    public final ListPopupWindow dialog;

    public ProfileHeaderItemClickListener(ProfileHeaderView header, ListPopupWindow dialog) {
        this.header = header;
        this.dialog = dialog;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        ProfileHeaderView this$0 = this.header;
        ListPopupWindow this_apply = this.dialog;
        // Positions outside 0 to 3, or a missing listener, trigger no callback.
        if (i == 0) {
            ProfileHeaderListener listener = this$0.getListener();
            if (listener != null) {
                listener.onClickBlock();
            }
        } else if (i == 1) {
            ProfileHeaderListener listener2 = this$0.getListener();
            if (listener2 != null) {
                listener2.onClickMute();
            }
        } else if (i == 2) {
            ProfileHeaderListener listener3 = this$0.getListener();
            if (listener3 != null) {
                listener3.onClickMuteNotes();
            }
        } else if (i == 3) {
            ProfileHeaderListener listener4 = this$0.getListener();
            if (listener4 != null) {
                listener4.onClickMuteRepicts();
            }
        }
        // Runs on every path, so the popup always closes after a tap, once any callback has run.
        this_apply.dismiss();
    }
}
