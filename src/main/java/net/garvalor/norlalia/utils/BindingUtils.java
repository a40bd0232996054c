/*
 * Static helpers that fill Android views from pallet API models: loading an image URL through
 * Picasso, choosing the Japanese or default name and description by locale, and turning color
 * codes into ARGB ints for a sample view. Each method writes directly into the view it is given
 * and keeps no state.
 */
package net.garvalor.norlalia.utils;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.List;

import net.garvalor.norlalia.NorlaLia;
import net.garvalor.norlalia.R;
import net.garvalor.norlalia.apis.models.ColorCode;
import net.garvalor.norlalia.apis.models.Pallet;
import net.garvalor.norlalia.views.SampleColorPalletView;

public class BindingUtils {

    public static void loadImage(ImageView imageView, String imageUrl) {
        // The thumbnail drawable shows while the image loads, and the noimage drawable replaces it
        // if loading fails.
        Picasso.get().load(imageUrl).placeholder(R.drawable.thumbnail).error(R.drawable.noimage).into(imageView);
    }

    public static void setTitle(TextView textView, Pallet pallet) {
        boolean isJapanese = LocalizableUtils.isJapan();
        String prefix = NorlaLia.getContext().getResources().getString(R.string.pallet_title);
        String palletName = isJapanese ? pallet.name_ja : pallet.name;

        // The pallet_title resource is used as a format pattern, and the locale-chosen pallet name
        // fills its placeholder.
        String title = String.format(prefix, palletName);
        textView.setText(title);
    }

    public static void setDescription(TextView textView, Pallet pallet) {
        String description = LocalizableUtils.isJapan() ? pallet.description_ja : pallet.description;
        textView.setText(description);
    }

    public static void setColors(SampleColorPalletView view, List<ColorCode> colorCodes) {
        int[] colors = new int[colorCodes.size()];
        for (int i = 0; i < colorCodes.size(); i++) {
            ColorCode colorCode = colorCodes.get(i);
            // Packs the four channels into one int, for example alpha 255, red 255, green 0, blue
            // 0 gives opaque red, 0xFFFF0000.
            colors[i] = Color.argb(colorCode.alpha, colorCode.red, colorCode.green, colorCode.blue);
        }

        view.setColors(colors);
    }

}
