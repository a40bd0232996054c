/*
 * Extension helpers that bind data to views: borders, timestamps, visibility, guest fallbacks and
 * image loading. The image loaders share one pattern. A null or malformed URL gets a fixed
 * drawable, and the rest go to Glide with PixelartBitmapTransformation. The exception is network
 * GIFs in loadImageFromUrl, which go to Coil. The loaders differ in which URLs they accept, their
 * disk cache settings and their error and placeholder drawables.
 */
package net.garvalor.norlalia.viewcommon.view

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.view.View
import android.webkit.URLUtil
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import coil.ImageLoader
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.request.ImageRequest
import coil.target.ImageViewTarget
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.load.resource.gif.GifDrawableTransformation
import net.garvalor.norlalia.R
import net.garvalor.norlalia.viewcommon.view.androidview.InfoView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import app.ui.dpToPxInt
import net.garvalor.norlalia.extension.isGif

/**
 * Replaces the whole background with a stroke-only GradientDrawable. A null colour becomes
 * transparent and a null width becomes 0, so even all-null input clears any previous background.
 */
fun View.setBorder(borderColor: Int?, dp: Int?) {
    val color = borderColor ?: Color.TRANSPARENT
    val borderWidth = dp ?: 0

    val gradientDrawable = GradientDrawable()
    gradientDrawable.setStroke(dpToPxInt(borderWidth), color)
    background = gradientDrawable
}

fun TextView.setTimestamp(timestamp: Int) {
    // Seconds are multiplied by a Long, so the product can't overflow Int; any value above about
    // 2,147,483 would otherwise wrap. Formatting uses Locale.US and the default time zone.
    text = SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.US).format(timestamp.times(1000L).run(::Date))
}

fun ImageView.loadImage(url: String?) {
    // Null or malformed URLs show the transparent drawable. This check runs before the edit-mode
    // check, so the layout preview also shows nothing for them.
    if (url == null || !URLUtil.isValidUrl(url)) {
        setImageResource(R.drawable.transparent)
        return
    }
    when {
        isInEditMode -> setImageResource(R.drawable.noimage)
        // GIFs load through the view itself with no disk cache. The pixel transformation is
        // wrapped in GifDrawableTransformation and applied only if the result is a GifDrawable.
        url.isGif() -> Glide.with(this)
            .load(url)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .optionalTransform(GifDrawable::class.java, GifDrawableTransformation(PixelartBitmapTransformation()))
            .into(this)
        else -> Glide.with(context)
            .load(url)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .dontAnimate()
            .error(R.drawable.noimage)
            .centerInside()
            .transform(PixelartBitmapTransformation())
            .into(this)
    }
}

fun DotImageView.loadImageFromUrl(url: String?) {
    // Also accepts any URL starting with file:/ even when URLUtil.isValidUrl rejects it.
    if ((url == null || (!url.startsWith("file:/") && !URLUtil.isValidUrl(url)))) {
        setImageResource(R.drawable.transparent)
        return
    }
    // Anything that is not http or https loads via Glide without disk caching.
    if (!URLUtil.isNetworkUrl(url)) {
        Glide.with(context)
            .load(url)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .dontAnimate()
            .error(R.drawable.noimage)
            .centerInside()
            .transform(PixelartBitmapTransformation())
            .into(this)
        return
    }
    when {
        url.isGif() -> {
            // Network GIFs go to Coil through a new ImageLoader built on every call. It decodes
            // with ImageDecoderDecoder on API 28 and up and GifDecoder below. This path sets no
            // error drawable and no pixel transformation.
            val imageLoader = ImageLoader.Builder(context)
                .components {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        add(ImageDecoderDecoder.Factory())
                    } else {
                        add(GifDecoder.Factory())
                    }
                }
                .build()
            val request = ImageRequest.Builder(context)
                .data(url)
                .target(ImageViewTarget(this))
                .build()
            imageLoader.enqueue(request)
        }
        else -> {
            // Network non-GIF images keep Glide's default disk caching.
            Glide.with(context)
                .load(url)
                .dontAnimate()
                .error(R.drawable.noimage)
                .centerInside()
                .transform(PixelartBitmapTransformation())
                .into(this)
        }
    }
}

fun DotImageView.loadImageUncached(url: String?) {
    if ((url == null || (!url.startsWith("file:/") && !URLUtil.isValidUrl(url)))) {
        setImageResource(R.drawable.transparent)
        return
    }
    // Same URL check as loadImageFromUrl, but every accepted URL, GIF or not, local or network,
    // goes through one Glide request with default cache settings.
    Glide.with(context)
        .load(url)
        .dontAnimate()
        .error(R.drawable.noimage)
        .centerInside()
        .transform(PixelartBitmapTransformation())
        .into(this)
}

fun InfoView.setInfoType(type: InfoView.InfoState?) {
    // A null state leaves the current one in place.
    type?.let { setType(it) }
}

fun DotImageView.loadAvatar(url: String?) {
    // Null or malformed URLs show the guest drawable. While loading, a flat placeholder colour
    // fills the view.
    if (url == null || !URLUtil.isValidUrl(url)) {
        setImageResource(R.drawable.guest)
        return
    }
    Glide.with(context)
        .load(url)
        .diskCacheStrategy(DiskCacheStrategy.NONE)
        .placeholder(ColorDrawable(ContextCompat.getColor(context, R.color.placeholder)))
        .error(R.drawable.guest)
        .centerInside()
        .transform(PixelartBitmapTransformation())
        .into(this)
}

fun UserNameView.setUserNameOrGuest(userName: String?) {
    // Empty names count as null and show the guest string.
    if (userName.isNullOrEmpty()) {
        setUserName(context.getString(R.string.guest))
    } else {
        setUserName(userName)
    }
}

fun View.setVisibleIf(visible: Boolean) {
    // Hides with GONE, so the view takes no layout space.
    this.visibility = if (visible) {
        View.VISIBLE
    } else {
        View.GONE
    }
}

fun View.setVisibleIfNotNull(visible: Boolean?) {
    // Null leaves visibility as it is; true and false behave as in setVisibleIf.
    if (visible != null) {
        this.visibility = if (visible) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}
