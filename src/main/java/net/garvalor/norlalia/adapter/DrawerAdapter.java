/*
 * Supplies the rows of a drawer menu list. The constructor loads icon resource ids and titles from
 * resource arrays. getView inflates or reuses a row, sets its title and left icon, and wires a
 * click that reports the matching MenuItem to the most recently set MenuClickListener. A row
 * position is the index into the titles, the icon ids and MenuItem.values() alike.
 */
package net.garvalor.norlalia.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.garvalor.norlalia.R;

public class DrawerAdapter extends BaseAdapter {

    /**
     * Constant order must match canvas_menu_titles, because getView turns a row position into a
     * constant with values()[position]; a titles array longer than this enum would throw on click.
     */
    public enum MenuItem{
        CHANGE_TIILE, CLEAR, POST, EXPORT, SHARE, SETTINGS,
    }

    private Context context;
    private TypedArray menuIcons;
    private int[] menuIconIds;
    private String[] menuTitles;
    public interface MenuClickListener {
        void onClickMenu(MenuItem menuItem);
    }

    static class NavViewHolder {
        @BindView(R.id.menu_title) TextView title;

        NavViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    // ダミー
    public class DummyMenuClickListener implements MenuClickListener {
        public void onClickMenu(MenuItem menuItem) {}
    }

    /**
     * Starts as a no-op listener, so rows clicked before setSectionItemClickListener do nothing
     * instead of failing.
     */
    private MenuClickListener menuClickListener = new DummyMenuClickListener();

    public DrawerAdapter(Context context) {
        this.context = context;
        Resources res = this.context.getResources();
        menuIcons = res.obtainTypedArray(R.array.canvas_menu_icons);
        menuIconIds = new int[menuIcons.length()];
        for (int i = 0; i < menuIconIds.length; i++) {
            menuIconIds[i] = menuIcons.getResourceId(i, 0);
        }
        // The ids are copied out first because a recycled TypedArray must not be read again.
        menuIcons.recycle();
        menuTitles = res.getStringArray(R.array.canvas_menu_titles);
    }

    public void setSectionItemClickListener(MenuClickListener menuClickListener) {
        this.menuClickListener = menuClickListener;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        NavViewHolder holder;
        View v;
        // A reused row already carries the holder that was stored in its tag when it was first
        // inflated, so no second view lookup is needed.
        if (convertView != null) {
            v = convertView;
            holder = (NavViewHolder) v.getTag();
        } else {
            v = LayoutInflater.from(context).inflate(R.layout.list_item_drawer, parent, false);
            holder = new NavViewHolder(v);
            v.setTag(holder);
        }
        // The listener is set on every call because a reused row may now sit at a different
        // position.
        v.setOnClickListener(view -> menuClickListener.onClickMenu(MenuItem.values()[position]));
        holder.title.setText(menuTitles[position]);
        // An id of 0, which getResourceId returns for entries that are not resources, leaves the
        // row without a left icon.
        holder.title.setCompoundDrawablesWithIntrinsicBounds(menuIconIds[position] != 0 ? context.getResources().getDrawable(menuIconIds[position]) : null, null, null, null);
        return v;
    }
}
