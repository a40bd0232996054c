/*
 * Lists the user's locally stored pallets behind one built-in default pallet. Position 0 always
 * shows the default from string resources and the default color palette; position n shows stored
 * pallet n - 1, so the count is one more than the list size. getView recycles rows through the
 * PalletHolder in each row's tag, and because rows are reused, both branches reset the image and
 * the official badge a row would otherwise keep from its previous pallet.
 */
package net.garvalor.norlalia.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import java.util.List;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.model.Pallet;
import net.garvalor.norlalia.util.LocalizableUtils;
import net.garvalor.norlalia.util.Utils;
import net.garvalor.norlalia.view.ColorPaletteView;
import net.garvalor.norlalia.view.DotSquareImageView;
import net.garvalor.norlalia.view.SampleColorPalletView;

public class MyPalletAdapter extends BaseAdapter {

    private Context mContext;
    private List<Pallet> mPallets;

    public MyPalletAdapter(Context context, List<Pallet> pallets) {
        mContext = context;
        mPallets = pallets;
    }

    @Override
    public int getCount() {
        // The extra row is the default pallet at position 0, so an empty list still yields one
        // row.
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
            // A recycled row may still have an image load pending; cancelling it keeps that load
            // from replacing the default image when it completes.
            Picasso.with(mContext).cancelRequest(holder.image);
            holder.image.setImageResource(R.drawable.default_pallet_image);
            // The default pallet is always shown with the official badge.
            holder.officialImageView.setVisibility(View.VISIBLE);
        } else {
            // Shifted past the default row: position 1 shows the first stored pallet.
            Pallet pallet = mPallets.get(position - 1);
            boolean isJapan = LocalizableUtils.isJapan();

            String title = String.format(mContext.getResources().getString(R.string.pallet_title), isJapan ? pallet.nameJa : pallet.name);
            holder.title.setText(title);
            // A null author name falls back to the pallet_you string.
            holder.author.setText(pallet.authorName != null ? pallet.authorName : mContext.getString(R.string.pallet_you));
            holder.description.setText(isJapan ? pallet.descriptionJa : pallet.description);
            holder.createdOn.setText(pallet.createdOn);
            // Colors are stored as one string and turned back into color ints by
            // Utils.stringToColors.
            holder.colorPallet.setColors(Utils.stringToColors(pallet.colors));
            // Set both ways because a recycled row may have shown an official pallet before.
            holder.officialImageView.setVisibility(pallet.official ? View.VISIBLE : View.GONE);

            // A remote URL takes priority over stored image bytes. With neither, the image view is
            // cleared.
            if (pallet.imageUrl != null) {
                Picasso.with(mContext).load(pallet.imageUrl).placeholder(R.drawable.thumbnail).error(R.drawable.noimage).into(holder.image);
            } else if (pallet.image != null) {
                // The whole stored byte array is decoded into a bitmap here, on the thread calling
                // getView.
                Bitmap bitmap = BitmapFactory.decodeByteArray(pallet.image, 0, pallet.image.length);
                holder.image.setImageBitmap(bitmap);
            } else {
                // Cancelling first keeps a load started for the row's previous pallet from filling
                // the emptied view.
                Picasso.with(mContext).cancelRequest(holder.image);
                holder.image.setImageDrawable(null);
            }
        }

        return convertView;
    }

    /**
     * Row views bound once per inflated row and shared by the default row and stored pallet rows.
     */
    static class PalletHolder {
        @Bind(R.id.image) DotSquareImageView image;
        @Bind(R.id.title) TextView title;
        @Bind(R.id.author) TextView author;
        @Bind(R.id.description) TextView description;
        @Bind(R.id.created_on) TextView createdOn;
        @Bind(R.id.image_official) ImageView officialImageView;
        @Bind(R.id.color_pallet) SampleColorPalletView colorPallet;

        public PalletHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
