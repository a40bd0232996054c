/*
 * Handles toolbar menu clicks on the user event detail screen. The edit item passes the
 * presenter's current event to the view's showEvent, and the delete item asks the view to show the
 * delete dialog. A null view means none is attached, and the click then does nothing.
 */
package app.userevent;

import android.view.MenuItem;
import android.widget.Toolbar;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.sns.userevent.detail.UserEventDetailActivity;

public final class UserEventMenuItemListener implements Toolbar.OnMenuItemClickListener {
    public final UserEventDetailActivity activity;

    public UserEventMenuItemListener(UserEventDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.menu_edit) {
            UserEventDetailPresenter presenter = this.activity.getPresenter();
            UserEventDetailView view = presenter.getView();
            if (view != null) {
                // The event comes from the presenter at click time, so edits start from the latest
                // event it holds.
                view.showEvent(presenter.getUserEvent());
            }
        } else if (itemId == R.id.menu_delete) {
            UserEventDetailView view = this.activity.getPresenter().getView();
            if (view != null) {
                view.showDeleteDialog();
            }
        }
        // Returns true for every item, including ids that match neither branch, so any click
        // counts as consumed.
        return true;
    }
}
