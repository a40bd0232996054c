/*
 * Backs the drawer's menu list: each row's title and icon come from two resource arrays, looked up
 * by the row's position. A click on a row turns that position into a MenuItem through its ordinal
 * and passes it to the current MenuClickListener. Until a listener is set, a no-op listener takes
 * the clicks.
 */
package net.garvalor.norlalia.ui.draw.v2;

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

  /**
   * Ordinals must match the order of the title and icon resource arrays, because getView picks the
   * constant by list position.
   */
  public enum MenuItem {
    NEW_CANVAS,
    CHANGE_TIILE,
    CLEAR,
    POST,
    EXPORT,
    SHARE,
    SETTINGS
  }

  public interface MenuClickListener {

    void onClickMenu(MenuItem item);
  }

  /**
   * Default listener, so clicks that come before setSectionItemClickListener do nothing instead of
   * hitting a null field.
   */
  public class DummyMenuClickListener implements MenuClickListener {

    @Override
    public void onClickMenu(MenuItem item) {

    }
  }

  /**
   * ListViewの各項目に表示されるView群.
   */
  static class NavViewHolder {

    TextView title;

    NavViewHolder(View v) {
      title = (TextView) v.findViewById(R.id.menu_title);
    }
  }

  private Context context;
  private TypedArray menuIcons;
  private String[] menuTitles;
  private MenuClickListener menuClickListener = new DummyMenuClickListener();

  public DrawerAdapter(Context context) {
    this.context = context;
    Resources resources = context.getResources();
    // The typed array is kept for the adapter's lifetime so getView can read each icon by index.
    menuIcons = resources.obtainTypedArray(R.array.canvas_menu_icons);
    menuTitles = resources.getStringArray(R.array.canvas_menu_titles);

  }

  public void setSectionItemClickListener(MenuClickListener listener) {
    menuClickListener = listener;
  }


  /**
   * リストの項目数を返します.
   *
   * @return リストの項目数
   */
  public int getCount() {
    // The count comes from the titles alone, so the icon array and MenuItem need at least this
    // many entries or binding a row runs past their end.
    return menuTitles.length;
  }

  public Object getItem(int position) {
    return null;
  }

  public long getItemId(int position) {
    return 0;
  }

  public View getView(final int position, View view, ViewGroup parent) {
    final NavViewHolder itemList;

    // A recycled row already carries its holder as a tag, set when it was first inflated.
    if (view != null) {
      // 既存のViewがあればホルダーを取り出す.
      itemList = (NavViewHolder) view.getTag();
    } else {
      // 新たにViewを生成.
      view = LayoutInflater.from(context)
          .inflate(R.layout.list_item_drawer, parent, false);
      // ホルダーにViewをセット & タグ付け.
      itemList = new NavViewHolder(view);
      view.setTag(itemList);
    }

    // The listener is set again on every bind because a recycled view may have shown another
    // position before.
    view.setOnClickListener(v -> menuClickListener.onClickMenu(MenuItem.values()[position]));

    // タイトルをセット.
    itemList.title.setText(menuTitles[position]);

    // アイコンをセット.
    itemList.title
        .setCompoundDrawablesWithIntrinsicBounds(menuIcons.getDrawable(position), null, null,
            null);
    return view;
  }
}
