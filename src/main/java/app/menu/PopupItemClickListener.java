package app.menu;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.u0_2;

import di.l_2;

import ei.k_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps a clicked popup row to its callback by comparing the row's title text, calls that callback
 * with the drawing item's id, then dismisses the popup.
 */
public final class PopupItemClickListener implements AdapterView.OnItemClickListener {

    public final List<String> menuItemTitles;
    public final String renameTitle;
    public final l_2 renameCallback;
    public final DrawItem viewModel;
    public final String drawSettingPostTitle;
    public final l_2 postCallback;
    public final String drawSettingSaveTitle;
    public final l_2 saveCallback;
    public final String copyTitle;
    public final l_2 copyCallback;
    public final String createAnimationTitle;
    public final l_2 animationCallback;
    public final String deleteTitle;
    public final l_2 deleteCallback;
    public final u0_2 popupMenu;

    public PopupItemClickListener(
        ArrayList<String> menuItemTitles,
        String renameTitle,
        l_2 renameCallback,
        DrawItem viewModel,
        String drawSettingPostTitle,
        l_2 postCallback,
        String drawSettingSaveTitle,
        l_2 saveCallback,
        String copyTitle,
        l_2 copyCallback,
        String createAnimationTitle,
        l_2 animationCallback,
        String deleteTitle,
        l_2 deleteCallback,
        u0_2 popupMenu
    ) {
        this.menuItemTitles = menuItemTitles;
        this.renameTitle = renameTitle;
        this.renameCallback = renameCallback;
        this.viewModel = viewModel;
        this.drawSettingPostTitle = drawSettingPostTitle;
        this.postCallback = postCallback;
        this.drawSettingSaveTitle = drawSettingSaveTitle;
        this.saveCallback = saveCallback;
        this.copyTitle = copyTitle;
        this.copyCallback = copyCallback;
        this.createAnimationTitle = createAnimationTitle;
        this.animationCallback = animationCallback;
        this.deleteTitle = deleteTitle;
        this.deleteCallback = deleteCallback;
        this.popupMenu = popupMenu;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        List<String> menuItemTitles = this.menuItemTitles;
        k_2.f(menuItemTitles, "$menuItemTitles");
        String renameTitle = this.renameTitle;
        k_2.f(renameTitle, "$renameTitle");
        DrawItem drawItem = this.viewModel;
        k_2.f(drawItem, "$viewModel");
        String drawSettingPostTitle = this.drawSettingPostTitle;
        k_2.f(drawSettingPostTitle, "$drawSettingPostTitle");
        String drawSettingSaveTitle = this.drawSettingSaveTitle;
        k_2.f(drawSettingSaveTitle, "$drawSettingSaveTitle");
        String copyTitle = this.copyTitle;
        k_2.f(copyTitle, "$copyTitle");
        String createAnimationTitle = this.createAnimationTitle;
        k_2.f(createAnimationTitle, "$createAnimationTitle");
        String deleteTitle = this.deleteTitle;
        k_2.f(deleteTitle, "$deleteTitle");
        u0_2 popupMenu = this.popupMenu;
        k_2.f(popupMenu, "$this_apply");
        // position indexes the list the adapter was built on, so both must stay the same list
        // instance.
        String menuItemTitle = menuItemTitles.get(position);
        // Branch order matters if two resource strings ever have equal text: the earlier branch
        // wins and the later action can't be reached from the menu.
        if (k_2.a(menuItemTitle, renameTitle)) {
            l_2 callback = this.renameCallback;
            // Every callback is optional; a null one leaves its entry visible, and a click on it
            // only closes the popup.
            if (callback != null) {
                // The id is read from the item when the row is clicked, not when the menu was
                // built.
                callback.invoke(Integer.valueOf(drawItem.id));
            }
        } else if (k_2.a(menuItemTitle, drawSettingPostTitle)) {
            l_2 callback = this.postCallback;
            if (callback != null) {
                callback.invoke(Integer.valueOf(drawItem.id));
            }
        } else if (k_2.a(menuItemTitle, drawSettingSaveTitle)) {
            l_2 callback = this.saveCallback;
            if (callback != null) {
                callback.invoke(Integer.valueOf(drawItem.id));
            }
        } else if (k_2.a(menuItemTitle, copyTitle)) {
            l_2 callback = this.copyCallback;
            if (callback != null) {
                callback.invoke(Integer.valueOf(drawItem.id));
            }
        } else if (k_2.a(menuItemTitle, createAnimationTitle)) {
            l_2 callback = this.animationCallback;
            if (callback != null) {
                callback.invoke(Integer.valueOf(drawItem.id));
            }
        } else if (k_2.a(menuItemTitle, deleteTitle)) {
            l_2 callback = this.deleteCallback;
            if (callback != null) {
                callback.invoke(Integer.valueOf(drawItem.id));
            }
        }
        // Runs for every click, including one whose title matched no branch.
        popupMenu.dismiss();
    }
}
