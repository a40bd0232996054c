/*
 * Turns a click on a row of a draw item's popup menu into one action. It looks up the clicked
 * row's title and compares it, in a fixed order, with the six action titles it was built with. It
 * then calls the matching callback with the item's id and dismisses the popup. PopupMenuOpener
 * builds one instance per opened menu and passes it the same title list the adapter shows, so a
 * row position indexes that list. All state is final and set once in the constructor.
 */
package app.menu;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.ListPopupWindow;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class PopupItemClickListener implements AdapterView.OnItemClickListener {

    /**
     * This is the same list instance the popup's adapter displays, and onItemClick indexes it with
     * the clicked position, so the two must stay in step.
     */
    public final List<String> menuItemTitles;
    public final String renameTitle;
    /**
     * Each title field is paired with the callback after it. A callback may be null, in which case
     * choosing its row only dismisses the popup.
     */
    public final Function1 renameCallback;
    public final DrawItem viewModel;
    public final String drawSettingPostTitle;
    public final Function1 postCallback;
    public final String drawSettingSaveTitle;
    public final Function1 saveCallback;
    public final String copyTitle;
    public final Function1 copyCallback;
    public final String createAnimationTitle;
    public final Function1 animationCallback;
    public final String deleteTitle;
    public final Function1 deleteCallback;
    public final ListPopupWindow popupMenu;

    public PopupItemClickListener(
        ArrayList<String> menuItemTitles,
        String renameTitle,
        Function1 renameCallback,
        DrawItem viewModel,
        String drawSettingPostTitle,
        Function1 postCallback,
        String drawSettingSaveTitle,
        Function1 saveCallback,
        String copyTitle,
        Function1 copyCallback,
        String createAnimationTitle,
        Function1 animationCallback,
        String deleteTitle,
        Function1 deleteCallback,
        ListPopupWindow popupMenu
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

    /**
     * Matching goes by title text rather than by position because the animation row is optional
     * and shifts the rows after it: with it present, delete is at position 5, and without it, at
     * 4.
     */
    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        List<String> menuItemTitles = this.menuItemTitles;
        // Each captured field except the callbacks is null-checked first, so a null title, item or
        // popup throws before any callback runs or the popup is dismissed.
        Intrinsics.checkNotNullParameter(menuItemTitles, "$menuItemTitles");
        String renameTitle = this.renameTitle;
        Intrinsics.checkNotNullParameter(renameTitle, "$renameTitle");
        DrawItem drawItem = this.viewModel;
        Intrinsics.checkNotNullParameter(drawItem, "$viewModel");
        String drawSettingPostTitle = this.drawSettingPostTitle;
        Intrinsics.checkNotNullParameter(drawSettingPostTitle, "$drawSettingPostTitle");
        String drawSettingSaveTitle = this.drawSettingSaveTitle;
        Intrinsics.checkNotNullParameter(drawSettingSaveTitle, "$drawSettingSaveTitle");
        String copyTitle = this.copyTitle;
        Intrinsics.checkNotNullParameter(copyTitle, "$copyTitle");
        String createAnimationTitle = this.createAnimationTitle;
        Intrinsics.checkNotNullParameter(createAnimationTitle, "$createAnimationTitle");
        String deleteTitle = this.deleteTitle;
        Intrinsics.checkNotNullParameter(deleteTitle, "$deleteTitle");
        ListPopupWindow popupMenu = this.popupMenu;
        Intrinsics.checkNotNullParameter(popupMenu, "$this_apply");
        // A position outside the list throws from get, and the popup is then left open.
        String menuItemTitle = menuItemTitles.get(position);
        // The first equal title wins, so if two titles have the same text, the earlier branch
        // takes the click (rename, then post, save, copy, animation and delete).
        if (Intrinsics.areEqual(menuItemTitle, renameTitle)) {
            Function1 callback = this.renameCallback;
            if (callback != null) {
                // Each callback gets the item's id boxed as an Integer, not the item itself.
                callback.invoke(Integer.valueOf(drawItem.getId()));
            }
        } else if (Intrinsics.areEqual(menuItemTitle, drawSettingPostTitle)) {
            Function1 callback = this.postCallback;
            if (callback != null) {
                callback.invoke(Integer.valueOf(drawItem.getId()));
            }
        } else if (Intrinsics.areEqual(menuItemTitle, drawSettingSaveTitle)) {
            Function1 callback = this.saveCallback;
            if (callback != null) {
                callback.invoke(Integer.valueOf(drawItem.getId()));
            }
        } else if (Intrinsics.areEqual(menuItemTitle, copyTitle)) {
            Function1 callback = this.copyCallback;
            if (callback != null) {
                callback.invoke(Integer.valueOf(drawItem.getId()));
            }
        } else if (Intrinsics.areEqual(menuItemTitle, createAnimationTitle)) {
            Function1 callback = this.animationCallback;
            if (callback != null) {
                callback.invoke(Integer.valueOf(drawItem.getId()));
            }
        } else if (Intrinsics.areEqual(menuItemTitle, deleteTitle)) {
            Function1 callback = this.deleteCallback;
            if (callback != null) {
                callback.invoke(Integer.valueOf(drawItem.getId()));
            }
        }
        // This runs after every branch, including when no title matched, so choosing any row
        // closes the menu.
        popupMenu.dismiss();
    }
}
