/*
 * Handles a choice in the profile header's popup list. Positions 0 to 3 call onClickBlock,
 * onClickMute, onClickMuteNotes and onClickMuteRepicts on the header's listener, and the popup is
 * dismissed after any choice.
 */
package app.userdetail;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.ListPopupWindow;


import net.garvalor.norlalia.sns.user.detail.ProfileHeaderView;

public final class ProfileHeaderItemClickListener implements AdapterView.OnItemClickListener {
    public final ProfileHeaderView header;
    public final ListPopupWindow dialog;

    public ProfileHeaderItemClickListener(ProfileHeaderView header, ListPopupWindow dialog) {
        this.header = header;
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The order of these branches must match the order of items in the popup's adapter. Each
        // branch fetches the header's listener again, and when it is null the choice does nothing
        // beyond closing the popup.
        if (position == 0) {
            ProfileHeaderListener listener = header.getListener();
            if (listener != null) {
                listener.onClickBlock();
            }
        } else if (position == 1) {
            ProfileHeaderListener listener = header.getListener();
            if (listener != null) {
                listener.onClickMute();
            }
        } else if (position == 2) {
            ProfileHeaderListener listener = header.getListener();
            if (listener != null) {
                listener.onClickMuteNotes();
            }
        } else if (position == 3) {
            ProfileHeaderListener listener = header.getListener();
            if (listener != null) {
                listener.onClickMuteRepicts();
            }
        }
        // Dismissal runs for every position, including any above 3 that match no branch.
        dialog.dismiss();
    }
}
