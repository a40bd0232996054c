/*
 * Feeds rows to the canvas drawer menu, with titles and icons read from two resource arrays by
 * position. Each row is inflated once and then recycled through a view holder. A click on a row
 * reports the MenuItem at the same position to the current listener. The listener starts as a
 * no-op until setSectionItemClickListener replaces it.
 */
package net.garvalor.norlalia.ui.draw.canvas;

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

  // view holder
  static class NavViewHolder {
    TextView title;

    NavViewHolder(View view) {
      title = view.findViewById(R.id.menu_title);
    }
  }

  // click listener interface
  public interface MenuClickListener {
    void onClickMenu(MenuItem item);
  }

  // dummy listener
  public class DummyMenuClickListener implements MenuClickListener {
    @Override
    public void onClickMenu(MenuItem item) {}
  }

  // menu enum
  public enum MenuItem {
    NEW_CANVAS,
    CHANGE_TIILE,
    CLEAR,
    POST,
    EXPORT,
    SHARE,
    SETTINGS
  }

  private Context context;
  private TypedArray menuIcons;
  private String[] menuTitles;
  /**
   * The no-op default lets getView call the listener without a null check.
   */
  private MenuClickListener menuClickListener = new DummyMenuClickListener();

  public DrawerAdapter(Context context) {
    this.context = context;

    // resources
    Resources resources = context.getResources();
    menuIcons = resources.obtainTypedArray(R.array.canvas_menu_icons);
    menuTitles = resources.getStringArray(R.array.canvas_menu_titles);
  }

  public void setSectionItemClickListener(MenuClickListener listener) {
    menuClickListener = listener;
  }

  @Override
  public int getCount() {
    // The row count comes from the titles array, and the icons array is read at the same
    // positions.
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
    if (convertView != null) {
      // A recycled row carries the holder that was stored as its tag when it was first inflated.
      holder = (NavViewHolder) convertView.getTag();
    } else {
      convertView = LayoutInflater.from(context).inflate(R.layout.list_item_drawer, parent, false);
      holder = new NavViewHolder(convertView);
      convertView.setTag(holder);
    }

    // Set again on every call because a recycled row may have shown another position; the lambda
    // captures this call's position.
    convertView.setOnClickListener(view -> menuClickListener.onClickMenu(MenuItem.values()[position]));
    holder.title.setText(menuTitles[position]);
    // Puts the icon at the start of the title text, at its own size.
    holder.title.setCompoundDrawablesWithIntrinsicBounds(menuIcons.getDrawable(position), null, null, null);
    return convertView;
  }
}
