/*
 * Supplies rows for an adapter view, with a built-in default palette pinned at position 0 and each
 * stored Pallet shown after it. getView reuses rows through a holder kept in the view's tag and
 * refills every field on each call. It picks the Ja text fields when LocalizableUtils.isJapan() is
 * true. The row image comes from a URL, from stored bytes, or not at all.
 */
package net.garvalor.norlalia.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import java.util.List;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.models.Pallet;
import net.garvalor.norlalia.utils.LocalizableUtils;
import net.garvalor.norlalia.utils.Utils;
import net.garvalor.norlalia.views.ColorPaletteView;
import net.garvalor.norlalia.views.DotSquareImageView;
import net.garvalor.norlalia.views.SampleColorPalletView;

public class MyPalletAdapter extends BaseAdapter {

    private List<Pallet> mPallets;
    private Context mContext;

    public MyPalletAdapter(Context context, List<Pallet> pallets) {
        mContext = context;
        mPallets = pallets;
    }

    @Override
    public int getCount() {
        // One extra row for the built-in default palette, so an empty list still shows that row.
        return mPallets.size() + 1;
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
        // A recycled row already carries the holder set in its tag when it was first inflated.
        if (convertView != null) {
            holder = (PalletHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_pallet, parent, false);
            holder = new PalletHolder(convertView);
            convertView.setTag(holder);
        }

        if (position == 0) {
            Resources res = mContext.getResources();
            holder.title.setText(res.getString(R.string.pallet_default_title));
            holder.author.setText(res.getString(R.string.pallet_default_author));
            holder.description.setText(res.getString(R.string.pallet_default_description));
            holder.createdOn.setText(res.getString(R.string.pallet_default_created_on));
            holder.colorPallet.setColors(ColorPaletteView.getDefaultColorPalette());
            // Cancels any Picasso load still pending from this row's earlier use, so it cannot
            // replace the default image set next.
            Picasso.get().cancelRequest(holder.image);
            holder.image.setImageResource(R.drawable.default_pallet_image);
            holder.officialImageView.setVisibility(View.VISIBLE);
        } else {

            // Shifts past the default row: position 1 shows mPallets.get(0).
            Pallet pallet = mPallets.get(position - 1);

            boolean isJapan = LocalizableUtils.isJapan();

            // The pallet_title string is a format pattern filled with the chosen name.
            holder.title.setText(String.format(mContext.getResources().getString(R.string
                    .pallet_title), isJapan ? pallet.nameJa : pallet.name));

            // A null authorName is shown as the pallet_you string.
            String author = pallet.authorName != null ? pallet.authorName :
                    mContext.getString(R.string.pallet_you);
            holder.author.setText(author);

            holder.description.setText(isJapan ? pallet.descriptionJa : pallet.description);
            holder.createdOn.setText(pallet.createdOn);
            holder.colorPallet.setColors(Utils.stringToColors(pallet.colors));
            // Visibility is set in every branch, since a recycled row may still show the badge
            // from the default row.
            holder.officialImageView.setVisibility(pallet.official ? View.VISIBLE : View.GONE);

            // Image source order: a URL wins over stored bytes, and with neither the image is
            // cleared.
            if (pallet.imageUrl != null) {
                Picasso.get().load(pallet.imageUrl).placeholder
                        (R.drawable.thumbnail).error(R.drawable.noimage).into(holder.image);
            } else if (pallet.image != null) {
                holder.image.setImageBitmap(BitmapFactory.decodeByteArray(pallet.image, 0, pallet.image
                        .length));
            } else {
                // Cancels first so a load started for this row's earlier pallet cannot refill the
                // cleared image.
                Picasso.get().cancelRequest(holder.image);
                holder.image.setImageDrawable(null);
            }
        }

        return convertView;
    }

    /**
     * Found again through convertView's tag; the constructor looks up all seven views once per
     * inflated row.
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

        @InjectView(R.id.image_official)
        ImageView officialImageView;

        @InjectView(R.id.color_pallet)
        SampleColorPalletView colorPallet;

        public PalletHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
