/*
 * Forwards a context and a resource id to x0_2.c().f and returns the resulting Drawable, with
 * lint's restricted-API check suppressed.
 */
package resources;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.x0_2;

@SuppressLint("RestrictedAPI")
public final class DrawableHelper {
    public static Drawable getDrawable(Context context, int resId) {
        return x0_2.c().f(context, resId);
    }
}
