/*
 * Builds the navigation drawer list as two sections, drawing and others, each headed by a section
 * row. Positions run: 0 is the drawing header, 1..n the n drawing titles, n+1 the others header,
 * then the others titles, and isSectionPosition and getView both derive indexes from this layout.
 * Titles and icons come from paired resource arrays loaded in the constructor. A click on an item
 * row is passed to the listener as the enum constant at the same index as its title.
 */
package net.garvalor.norlalia.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.ButterKnife;

import net.garvalor.norlalia.R;

public class DrawerAdapter extends BaseAdapter {
  private static final int VIEW_TYPE_SECTION = 0;
  private static final int VIEW_TYPE_TITLE = 1;
  /**
   * Counts the two header rows added to the item count; it is also the offset subtracted for the
   * others section.
   */
  private static final int NUM_SECTIONS = 2; // その他+お絵描き

  public interface SectionItemClickListener {
    void onSectionDrawItemClick(SectionDrawItem item);

    void onSectionOthersItemClick(SectionOthersItem item);
  }

  /**
   * Constants are looked up by ordinal from the row index, so their order must match
   * draw_menu_titles and draw_nav_icons. A title array longer than this enum makes values()[i]
   * throw on click.
   */
  public enum SectionDrawItem {
    CHANGE_PALLET,
    CHANGE_TIILE,
    CLEAR,
    EXPORT,
    SHARE
  }

  /**
   * Same ordinal rule as SectionDrawItem, matched against others_menu_titles and others_nav_icons.
   */
  public enum SectionOthersItem {
    NEW,
    MY_GALLERY,
    COLOR_PALLET,
    SETTINGS,
    GAME
  }

  private Context mContext;

  /**
   * Starts as a no-op listener, so clicks made before setSectionItemClickListener is called do
   * nothing.
   */
  private SectionItemClickListener mListener = new DummySectionItemClickListener();

  /**
   * Each icon array is read by the same index as its title array, so it must be at least as long
   * as those titles.
   */
  private TypedArray mDrawIcons;
  private TypedArray mOthersIcons;
  private String[] mDrawTitles;
  private String[] mOthersTitles;

  public DrawerAdapter(Context context) {
    mContext = context;
    Resources res = mContext.getResources();
    mDrawIcons = res.obtainTypedArray(R.array.draw_nav_icons);
    mOthersIcons = res.obtainTypedArray(R.array.others_nav_icons);

    mDrawTitles = res.getStringArray(R.array.draw_menu_titles);
    mOthersTitles = res.getStringArray(R.array.others_menu_titles);
  }

  public void setSectionItemClickListener(SectionItemClickListener listener) {
    mListener = listener;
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
    // Example: 5 drawing titles and 5 others titles give 12 rows.
    return mDrawTitles.length + mOthersTitles.length + NUM_SECTIONS;
  }

  @Override
  public int getViewTypeCount() {
    // Two view types, header and item, let the list pass getView only a convertView of the
    // matching layout, so the tag casts below hold.
    return 2;
  }

  @Override
  public int getItemViewType(int position) {
    return isSectionPosition(position) ? VIEW_TYPE_SECTION : VIEW_TYPE_TITLE;
  }

  private boolean isSectionPosition(int position) {
    // With 5 drawing titles, the headers sit at positions 0 and 6.
    return position == 0 || position == mDrawTitles.length + 1;
  }

  @Override
  public View getView(final int position, View convertView, ViewGroup parent) {

    String title;
    Drawable drawable;

    if (isSectionPosition(position)) {
      HeaderViewHolder holder;

      if (convertView != null) {
        holder = (HeaderViewHolder) convertView.getTag();
      } else {
        convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_drawer_section_header,
            parent, false);
        holder = new HeaderViewHolder(convertView);
        convertView.setTag(holder);
      }

      // Only two header positions exist, so any position other than 0 is the others header.
      title = mContext.getString(position == 0 ? R.string.menu_section_draw : R.string.menu_section_others);

      holder.title.setText(title);

    } else {
      NavViewHolder holder;

      if (convertView != null) {
        holder = (NavViewHolder) convertView.getTag();
      } else {
        convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_drawer, parent, false);
        holder = new NavViewHolder(convertView);
        convertView.setTag(holder);
      }

      // Drawing items sit at positions 1..n; for example, position 3 maps to index 2.
      if (position <= mDrawTitles.length) {
        final int sectionItemPosition = position - 1;
        title = mDrawTitles[sectionItemPosition];
        drawable = mDrawIcons.getDrawable(sectionItemPosition);

        // The listener is set on every bind because a recycled row may still carry a listener for
        // a different index.
        convertView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            mListener.onSectionDrawItemClick(SectionDrawItem.values()[sectionItemPosition]);
          }
        });

      } else {
        // Others items start after n drawing rows plus both headers; with n = 5, position 7 maps
        // to index 0.
        final int sectionItemPosition = position - mDrawTitles.length - NUM_SECTIONS;
        title = mOthersTitles[sectionItemPosition];
        drawable = mOthersIcons.getDrawable(sectionItemPosition);

        convertView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            mListener.onSectionOthersItemClick(SectionOthersItem.values()[sectionItemPosition]);
          }
        });
      }

      holder.title.setText(title);
      // Places the icon at the start of the text, sized to its intrinsic bounds, and clears the
      // other three sides.
      holder.title.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }

    return convertView;
  }


  static class NavViewHolder {
    @InjectView(R.id.menu_title)
    TextView title;

    public NavViewHolder(View view) {
      ButterKnife.inject(this, view);
    }
  }

  static class HeaderViewHolder {
    @InjectView(R.id.header_title)
    TextView title;

    public HeaderViewHolder(View view) {
      ButterKnife.inject(this, view);
    }
  }

  /**
   * Default listener that ignores both kinds of click.
   */
  public class DummySectionItemClickListener implements SectionItemClickListener {

    @Override
    public void onSectionDrawItemClick(SectionDrawItem item) {
      // do nothing
    }

    @Override
    public void onSectionOthersItemClick(SectionOthersItem item) {
      // do nothing
    }
  }
}
