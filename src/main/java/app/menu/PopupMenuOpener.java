package app.menu;

import android.view.View;
import android.widget.ArrayAdapter;

import androidx.activity.u_2;
import androidx.appcompat.widget.u0_2;

import di.l_2;

import ei.k_2;

import java.util.ArrayList;

import net.garvalor.norlalia.R;

/**
 * Builds a fresh popup on each click, so the titles and the canvas-only entry follow the item's
 * current state and resources.
 */
public final class PopupMenuOpener implements View.OnClickListener {
    public final MyDrawViewHolder menuHost;
    public final DrawItem viewModel;
    public final l_2 renameCallback;
    public final l_2 postCallback;
    public final l_2 saveCallback;
    public final l_2 copyCallback;
    public final l_2 animationCallback;
    public final l_2 deleteCallback;

    public PopupMenuOpener(
        MyDrawViewHolder menuHost,
        DrawItem viewModel,
        l_2 renameCallback,
        l_2 postCallback,
        l_2 saveCallback,
        l_2 copyCallback,
        l_2 animationCallback,
        l_2 deleteCallback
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
        l_2 postCallback = this.postCallback;
        l_2 saveCallback = this.saveCallback;
        l_2 copyCallback = this.copyCallback;
        l_2 animationCallback = this.animationCallback;
        l_2 deleteCallback = this.deleteCallback;

        MyDrawViewHolder item = menuHost;
        k_2.f(item, "this$0");
        DrawItem drawItem = viewModel;
        k_2.f(drawItem, "$viewModel");
        u0_2 popupMenu = new u0_2(item.binding.root.getContext());
        popupMenu.r();
        popupMenu.g = item.binding.root.getResources().getDimensionPixelSize(R.dimen.popup_menu_width);
        // This is the display width minus the value set just above; for example 1080 px minus a
        // 280 px dimension gives 800.
        popupMenu.h = item.binding.root.getResources().getDisplayMetrics().widthPixels - popupMenu.g;
        popupMenu.q = item.binding.iconView;

        String renameTitle = item.binding.root.getResources().getString(R.string.rename_title);
        k_2.e(renameTitle, "binding.root.resources.g…ng(R.string.rename_title)");
        String postTitle = item.binding.root.getResources().getString(R.string.draw_setting_post);
        k_2.e(postTitle, "binding.root.resources.g…string.draw_setting_post)");
        String saveTitle = item.binding.root.getResources().getString(R.string.draw_setting_save);
        k_2.e(saveTitle, "binding.root.resources.g…string.draw_setting_save)");
        String copyTitle = item.binding.root.getResources().getString(R.string.copy);
        k_2.e(copyTitle, "binding.root.resources.getString(R.string.copy)");
        String animationTitle = item.binding.root.getResources().getString(R.string.create_animation);
        k_2.e(animationTitle, "binding.root.resources.g….string.create_animation)");
        String deleteTitle = item.binding.root.getResources().getString(R.string.delete);
        k_2.e(deleteTitle, "binding.root.resources.getString(R.string.delete)");
        // List order is display order. The animation entry is added only for canvas items, so the
        // positions of later entries shift, and the click listener matches entries by title rather
        // than by index.
        ArrayList<String> menuItemTitles = u_2.J(new String[] {renameTitle, postTitle, saveTitle, copyTitle});
        if (drawItem.isCanvas) {
            menuItemTitles.add(animationTitle);
        }
        // Delete is always the last entry.
        menuItemTitles.add(deleteTitle);

        popupMenu.o(new ArrayAdapter<>(item.binding.root.getContext(), R.layout.listpopup_item, android.R.id.text1, menuItemTitles));
        // The listener gets the same list object the adapter displays, so a clicked position
        // points at the title that was shown.
        popupMenu.r = new PopupItemClickListener(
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
        );
        popupMenu.show();
    }
}
