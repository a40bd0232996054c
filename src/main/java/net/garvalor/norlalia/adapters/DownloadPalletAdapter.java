/*
 * Shows downloadable colour pallets in a list adapter, one row per Pallet in the list given to the
 * constructor. getView reuses a row view when one is passed in, reading its PalletHolder from the
 * view's tag, or inflates list_item_pallet and stores a new holder in the tag. It then loads the
 * pallet's small image with Picasso and picks the Japanese or default name and description from
 * LocalizableUtils.isJapan. Last, it turns the pallet's colour codes into ARGB ints for the sample
 * view.
 */
package net.garvalor.norlalia.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import java.util.List;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.apis.models.ColorCode;
import net.garvalor.norlalia.apis.models.Pallet;
import net.garvalor.norlalia.utils.LocalizableUtils;
import net.garvalor.norlalia.views.DotSquareImageView;
import net.garvalor.norlalia.views.SampleColorPalletView;

public class DownloadPalletAdapter extends BaseAdapter {

  private Context mContext;
  /**
   * Kept as passed in, not copied; getCount and getView read it on each call.
   */
  private List<Pallet> mPallets;

  public DownloadPalletAdapter(final Context context, final List<Pallet> pallets) {
    mContext = context;
    mPallets = pallets;
  }

  @Override
  public int getCount() {
    return mPallets.size();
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
    PalletHolder holder;

    // A non-null convertView came from an earlier call here, so its tag holds the PalletHolder
    // stored below. Reusing it skips both inflation and view lookup.
    if (convertView != null) {
      holder = (PalletHolder) convertView.getTag();
    } else {
      convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_pallet,
          parent, false);
      holder = new PalletHolder(convertView);
      convertView.setTag(holder);
    }

    Pallet pallet = mPallets.get(position);

    Picasso.get()
        .load(pallet.imageUrls.small)
        .placeholder(R.drawable.thumbnail)
        .error(R.drawable.noimage);

    Picasso.get()
        .load(pallet.imageUrls.small)
        .placeholder(R.drawable.thumbnail)
        .error(R.drawable.noimage)
        .into(holder.image);

    boolean isJapanese = LocalizableUtils.isJapan();

    // pallet_title is a format string that receives the chosen localized name as its argument.
    holder.title.setText(String.format(mContext.getResources().getString(R.string.pallet_title),
        isJapanese ? pallet.name_ja : pallet.name));
    holder.author.setText(pallet.author.name);
    holder.description.setText(isJapanese ? pallet.description_ja : pallet.description);
    holder.createdOn.setText(pallet.createdOn);

    // One int per colour code, each packed by Color.argb; for example alpha 255, red 255, green 0,
    // blue 0 gives 0xFFFF0000. An empty colorCodes list yields an empty array.
    int[] colors = new int[pallet.colorCodes.size()];
    for (int i = 0; i < pallet.colorCodes.size(); i++) {
      ColorCode colorCode = pallet.colorCodes.get(i);
      colors[i] = Color.argb(colorCode.alpha, colorCode.red, colorCode.green,
          colorCode.blue);
    }
    holder.colorPallet.setColors(colors);

    return convertView;
  }

  /**
   * Caches a row's six child views; ButterKnife.inject fills the annotated fields from the given
   * row view, matched by id.
   */
  static class PalletHolder {
    @InjectView(R.id.image)
    DotSquareImageView image;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.author)
    TextView author;
    @InjectView(R.id.description)
    TextView description;
    @InjectView(R.id.created_on)
    TextView createdOn;
    @InjectView(R.id.color_pallet)
    SampleColorPalletView colorPallet;

    public PalletHolder(View view) {
      ButterKnife.inject(this, view);
    }
  }

}
