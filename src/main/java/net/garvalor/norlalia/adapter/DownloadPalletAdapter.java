/*
 * Shows downloaded pallets as list rows. getView reuses a recycled row through the PalletHolder
 * stored in its tag, or inflates a new row and binds a holder to it. It then fills the row from
 * the Pallet at that position, picking Japanese or default text by locale and packing the pallet's
 * color codes into ARGB ints for the sample strip. The row count is the size of the list passed
 * in, which is kept by reference rather than copied.
 */
package net.garvalor.norlalia.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import java.util.List;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.api.models.ColorCode;
import net.garvalor.norlalia.api.models.Pallet;
import net.garvalor.norlalia.util.LocalizableUtils;
import net.garvalor.norlalia.view.DotSquareImageView;
import net.garvalor.norlalia.view.SampleColorPalletView;

public class DownloadPalletAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Rows map one to one onto this list by index.
     */
    private List<Pallet> mPallets;

    public DownloadPalletAdapter(Context context, List<Pallet> pallets) {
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
        // A recycled row already carries its holder in its tag, so the view lookups run only once
        // per inflated row.
        if (convertView != null) {
            holder = (PalletHolder) convertView.getTag();
        } else {
            // Passing the parent with attachToRoot false gives the row the parent's layout params
            // without adding it; the list view adds the row itself.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_pallet, parent, false);
            holder = new PalletHolder(convertView);
            convertView.setTag(holder);
        }

        Pallet pallet = mPallets.get(position);
        Picasso.with(mContext).load(pallet.imageUrls.small).placeholder(R.drawable.thumbnail).error(R.drawable.noimage);
        // The small image loads asynchronously; the placeholder shows until it arrives and the
        // error drawable shows if the load fails.
        Picasso.with(mContext).load(pallet.imageUrls.small).placeholder(R.drawable.thumbnail).error(R.drawable.noimage).into(holder.image);

        boolean isJapan = LocalizableUtils.isJapan();

        // pallet_title is a format string; the Japanese name is inserted when the locale check is
        // true, the default name otherwise.
        String title = String.format(mContext.getResources().getString(R.string.pallet_title), isJapan ? pallet.name_ja : pallet.name);
        holder.title.setText(title);
        holder.author.setText(pallet.author.name);
        holder.description.setText(isJapan ? pallet.description_ja : pallet.description);
        holder.createdOn.setText(pallet.createdOn);

        // One int per color code, in the same order: a code with alpha 255, red 255, green 0 and
        // blue 0 packs to 0xFFFF0000. An empty code list gives an empty array.
        int[] intColors = new int[pallet.colorCodes.size()];
        for (int i = 0; i < pallet.colorCodes.size(); i++) {
            ColorCode colorCode = pallet.colorCodes.get(i);
            intColors[i] = Color.argb(colorCode.alpha, colorCode.red, colorCode.green, colorCode.blue);
        }
        holder.colorPallet.setColors(intColors);

        return convertView;
    }

    /**
     * Holds one row's views, bound once when the row is inflated.
     */
    static class PalletHolder {
        @Bind(R.id.image) DotSquareImageView image;
        @Bind(R.id.title) TextView title;
        @Bind(R.id.author) TextView author;
        @Bind(R.id.description) TextView description;
        @Bind(R.id.created_on) TextView createdOn;
        @Bind(R.id.color_pallet) SampleColorPalletView colorPallet;

        public PalletHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
