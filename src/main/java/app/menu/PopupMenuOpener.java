/*
 * Opens a draw item's action menu on click. Each click builds a fresh modal ListPopupWindow
 * anchored to the holder's menu icon and fills it with localized action titles. It then hands that
 * same title list, plus the six callbacks, to a PopupItemClickListener that runs the chosen
 * action. The holder supplies the context, the resources and the anchor view, while the DrawItem
 * decides whether the animation row appears. Nothing is cached between clicks, so titles and sizes
 * are read from resources each time.
 */
package app.menu;

import android.view.View;
import android.widget.ArrayAdapter;

import kotlin.collections.CollectionsKt;
import androidx.appcompat.widget.ListPopupWindow;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import net.garvalor.norlalia.R;

public final class PopupMenuOpener implements View.OnClickListener {
    public final MyDrawViewHolder menuHost;
    public final DrawItem viewModel;
    public final Function1 renameCallback;
    public final Function1 postCallback;
    public final Function1 saveCallback;
    public final Function1 copyCallback;
    public final Function1 animationCallback;
    public final Function1 deleteCallback;

    public PopupMenuOpener(
        MyDrawViewHolder menuHost,
        DrawItem viewModel,
        Function1 renameCallback,
        Function1 postCallback,
        Function1 saveCallback,
        Function1 copyCallback,
        Function1 animationCallback,
        Function1 deleteCallback
    ) {
        this.menuHost = menuHost;
        this.viewModel = viewModel;
        this.renameCallback = renameCallback;
        this.postCallback = postCallback;
        this.saveCallback = saveCallback;
        this.copyCallback = copyCallback;
        this.animationCallback = animationCallback;
        this.deleteCallback = deleteCallback;
    }

    @Override
    public final void onClick(View view) {
        Function1 postCallback = this.postCallback;
        Function1 saveCallback = this.saveCallback;
        Function1 copyCallback = this.copyCallback;
        Function1 animationCallback = this.animationCallback;
        Function1 deleteCallback = this.deleteCallback;

        MyDrawViewHolder item = menuHost;
        Intrinsics.checkNotNullParameter(item, "this$0");
        DrawItem drawItem = viewModel;
        Intrinsics.checkNotNullParameter(drawItem, "$viewModel");
        // The popup uses the context of the holder's root view, so it belongs to the screen that
        // hosts this row.
        ListPopupWindow popupMenu = new ListPopupWindow(item.getBinding().getRoot().getContext());
        popupMenu.setModal(true);
        popupMenu.setWidth(item.getBinding().getRoot().getResources().getDimensionPixelSize(R.dimen.popup_menu_width));
        // The offset is the display width minus the popup width; for example, a 1080 px display
        // and a 400 px popup give 680 px. It reads getWidth, so setWidth must run first.
        popupMenu.setHorizontalOffset(item.getBinding().getRoot().getResources().getDisplayMetrics().widthPixels - popupMenu.getWidth());
        popupMenu.setAnchorView(item.getBinding().menuImageView);

        // Titles are read from string resources at click time, and they also serve as the keys
        // PopupItemClickListener matches the clicked row against.
        String renameTitle = item.getBinding().getRoot().getResources().getString(R.string.rename_title);
        Intrinsics.checkNotNullExpressionValue(renameTitle, "binding.root.resources.g…ng(R.string.rename_title)");
        String postTitle = item.getBinding().getRoot().getResources().getString(R.string.draw_setting_post);
        Intrinsics.checkNotNullExpressionValue(postTitle, "binding.root.resources.g…string.draw_setting_post)");
        String saveTitle = item.getBinding().getRoot().getResources().getString(R.string.draw_setting_save);
        Intrinsics.checkNotNullExpressionValue(saveTitle, "binding.root.resources.g…string.draw_setting_save)");
        String copyTitle = item.getBinding().getRoot().getResources().getString(R.string.copy);
        Intrinsics.checkNotNullExpressionValue(copyTitle, "binding.root.resources.getString(R.string.copy)");
        String animationTitle = item.getBinding().getRoot().getResources().getString(R.string.create_animation);
        Intrinsics.checkNotNullExpressionValue(animationTitle, "binding.root.resources.g….string.create_animation)");
        String deleteTitle = item.getBinding().getRoot().getResources().getString(R.string.delete);
        Intrinsics.checkNotNullExpressionValue(deleteTitle, "binding.root.resources.getString(R.string.delete)");
        // Row order is rename, post, save and copy, then animation only for canvas items, with
        // delete always last.
        ArrayList<String> menuItemTitles = CollectionsKt.arrayListOf(new String[] {renameTitle, postTitle, saveTitle, copyTitle});
        if (drawItem.isCanvas()) {
            menuItemTitles.add(animationTitle);
        }
        menuItemTitles.add(deleteTitle);

        // The adapter and the listener share this one list, so click positions index the titles
        // shown. android.R.id.text1 names the TextView inside listpopup_item that receives each
        // title.
        popupMenu.setAdapter(new ArrayAdapter<>(item.getBinding().getRoot().getContext(), R.layout.listpopup_item, android.R.id.text1, menuItemTitles));
        // The animation title is passed even when its row was left out. In that case no row
        // carries it unless another title has the same text, so its branch is not taken.
        popupMenu.setOnItemClickListener(new PopupItemClickListener(
            menuItemTitles,
            renameTitle,
            renameCallback,
            drawItem,
            postTitle,
            postCallback,
            saveTitle,
            saveCallback,
            copyTitle,
            copyCallback,
            animationTitle,
            animationCallback,
            deleteTitle,
            deleteCallback,
            popupMenu
        ));
        // Adapter, listener, anchor, width and offset are all set before show, which displays the
        // popup with them.
        popupMenu.show();
    }
}
