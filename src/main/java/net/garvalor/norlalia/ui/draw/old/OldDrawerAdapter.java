/*
 * Supplies the rows of a drawer menu list. Each row shows the title from a string array resource
 * and the icon from a typed array resource at the same index. Clicking a row reports the enum
 * constant at that index to the current listener. The row count comes from the titles alone, so
 * titles, icons and enum constants have to stay in the same order and line up one to one.
 */
package net.garvalor.norlalia.ui.draw.old;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import net.garvalor.norlalia.R;

public class OldDrawerAdapter extends BaseAdapter {
    /**
     * Constant order is the mapping from list position to menu action: position 0 is NEW_CANVAS,
     * position 2 is CLEAR, and so on.
     */
    public enum MenuItem {
        NEW_CANVAS, CHANGE_TIILE, CLEAR, POST, EXPORT, SHARE, SETTINGS
    }

    public interface MenuClickListener {
        void onClickMenu(MenuItem menuItem);
    }

    public class DummyMenuClickListener implements MenuClickListener {

        @Override
        public void onClickMenu(MenuItem menuItem) {
            // Dummy:何もしない
        }
    }

    static class NavViewHolder {
        TextView title;

        NavViewHolder(View view) {
            title = (TextView) view.findViewById(R.id.menu_title);
        }
    }

    private Context context;
    private TypedArray menuIcons;
    private String[] menuTitles;
    /**
     * Until a listener is set, clicks go to a listener that ignores them.
     */
    private MenuClickListener menuClickListener = new DummyMenuClickListener();

    public OldDrawerAdapter(Context context) {
        this.context = context;
        Resources resources = context.getResources();
        menuIcons = resources.obtainTypedArray(R.array.canvas_menu_icons);
        menuTitles = resources.getStringArray(R.array.canvas_menu_titles);
    }

    /**
     * The row click lambdas read this field when a click happens, so rows already on screen switch
     * to the new listener at once.
     */
    public void setSectionItemClickListener(MenuClickListener sectionItemClickListener) {
        this.menuClickListener = sectionItemClickListener;
    }

    @Override
    public int getCount() {
        return menuTitles.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        NavViewHolder navViewHolder;
        // A recycled row keeps its holder in the view tag, so findViewById runs only when a row is
        // first inflated.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.list_item_drawer, parent, false);
            navViewHolder = new NavViewHolder(view);
            view.setTag(navViewHolder);
        } else {
            navViewHolder = (NavViewHolder) view.getTag();
        }
        // The click handler is set again on every bind because a recycled row may last have shown
        // a different position.
        view.setOnClickListener(v -> menuClickListener.onClickMenu(MenuItem.values()[position]));
        navViewHolder.title.setText(menuTitles[position]);
        // Puts the icon at the left of the title text.
        navViewHolder.title.setCompoundDrawablesWithIntrinsicBounds(menuIcons.getDrawable(position), null, null, null);
        return view;
    }
}
