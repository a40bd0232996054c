/*
 * Handles toolbar menu clicks on the user event detail screen. The report item asks the
 * presenter's view, if one is attached, to show the report dialog.
 */
package app.userevent;

import android.view.MenuItem;
import android.widget.Toolbar;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.sns.userevent.detail.UserEventDetailActivity;

public final class ReportMenuItemListener implements Toolbar.OnMenuItemClickListener {
    public final UserEventDetailActivity activity;

    public ReportMenuItemListener(UserEventDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.menu_report) {
            UserEventDetailView view = this.activity.getPresenter().getView();
            if (view != null) {
                view.showReportDialog();
            }
        }
        // Returns true for every item, including ids other than menu_report, so any click counts
        // as consumed.
        return true;
    }
}
