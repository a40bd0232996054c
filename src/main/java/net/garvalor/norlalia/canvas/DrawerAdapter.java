/*
 * Backs an AdapterView drawer menu from two parallel resource arrays, titles and icons, with one
 * row per title. Each row's click is reported through MenuClickListener as the MenuItem whose
 * ordinal equals the row position, so the arrays must list entries in the enum's declaration
 * order.
 */
package net.garvalor.norlalia.canvas;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import net.garvalor.norlalia.R;

public class DrawerAdapter extends BaseAdapter {

    public enum MenuItem {
        CHANGE_TIILE, CLEAR, POST, EXPORT, SHARE, SETTINGS;
    }

    private Context context;
    private TypedArray menuIcons;
    private String[] menuTitles;
    /**
     * A no-op default, so clicks before setSectionItemClickListener is called are ignored rather
     * than hitting null.
     */
    private MenuClickListener menuClickListener = new DummyMenuClickListener();

    public DrawerAdapter(Context context) {
        this.context = context;

        Resources resources = this.context.getResources();
        menuIcons = resources.obtainTypedArray(R.array.canvas_menu_icons);
        menuTitles = resources.getStringArray(R.array.canvas_menu_titles);

    }

    public void setSectionItemClickListener(MenuClickListener menuClickListener) {
        this.menuClickListener = menuClickListener;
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
    public int getCount() {
        // The title array sets the row count; the icon array is read at the same positions and
        // needs at least as many entries.
        return menuTitles.length;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        NavViewHolder holder;

        // A recycled row reuses the holder stored in its tag; a new row is inflated and gets its
        // holder once.
        if (view != null) {
            holder = (NavViewHolder) view.getTag();
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.list_item_drawer, parent, false);
            holder = new NavViewHolder(view);
            view.setTag(holder);
        }

        // Set on every bind because a recycled row would otherwise report the position it was last
        // bound to.
        view.setOnClickListener((clickedView) -> menuClickListener.onClickMenu(MenuItem.values()[position]));

        holder.title.setText(menuTitles[position]);
        // The icon goes at the left of the title text.
        holder.title.setCompoundDrawablesWithIntrinsicBounds(menuIcons.getDrawable(position), null, null, null);

        return view;
    }

    static class NavViewHolder {
        TextView title;

        NavViewHolder(View view) {
            this.title = (TextView) view.findViewById(R.id.menu_title);
        }
    }

    public interface MenuClickListener {
        void onClickMenu(MenuItem menuItem);
    }

    public class DummyMenuClickListener implements MenuClickListener {
        @Override
        public void onClickMenu(MenuItem menuItem) {

        }
    }
}
