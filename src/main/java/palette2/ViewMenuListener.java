/*
 * Routes clicks from a palette item's popup menu: the report and delete items pass the item's id
 * to the matching callback. Unknown items do nothing but are still reported as handled.
 */
package palette2;

import android.view.MenuItem;
import android.widget.PopupMenu;

import kotlin.jvm.functions.Function1;
import net.garvalor.norlalia.R;

public final class ViewMenuListener implements PopupMenu.OnMenuItemClickListener {

    public final Function1 onReport;
    public final DownloadPaletteItem viewModel;
    public final Function1 onDelete;

    public ViewMenuListener(
            final Function1 onReport,
            final DownloadPaletteItem viewModel,
            final Function1 onDelete
    ) {
        this.onReport = onReport;
        this.viewModel = viewModel;
        this.onDelete = onDelete;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final boolean onMenuItemClick(final MenuItem menuItem) {
        final int paletteId = viewModel.getId();
        final int itemId = menuItem.getItemId();
        // Either callback may be null, and then its menu item does nothing.
        if (itemId == R.id.menu_report) {
            if (onReport != null) {
                onReport.invoke(paletteId);
            }
        } else if (itemId == R.id.menu_delete) {
            if (onDelete != null) {
                onDelete.invoke(paletteId);
            }
        }
        // True for every item, so the menu treats each click as consumed.
        return true;
    }

}
