/*
 * Adapters that carry nullable values from layout binding expressions onto views. Image URLs go to
 * Picasso, Glide or Coil, depending on the adapter and on whether the URL passes isGif(). User,
 * date and palette fields become plain, formatted or icon-decorated text. Flags, colors and sizes
 * become visibility, backgrounds and custom-view state. The generated binding code calls these
 * stateless extension functions whenever an attribute changes. A null usually either falls back to
 * a placeholder or guest value, or returns early and leaves the view's earlier state in place.
 * Reused names such as "image", "colors" and "userName" are told apart by the receiver view type
 * or the argument type.
 */
package net.garvalor.norlalia.extension

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.PaintDrawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.shapes.RectShape
import android.content.res.ColorStateList
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.view.View
import android.webkit.URLUtil
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import coil.ImageLoader
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.request.ImageRequest
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.load.resource.gif.GifDrawableTransformation
import com.google.android.material.textfield.TextInputLayout
import com.squareup.picasso.Picasso
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import net.garvalor.norlalia.R
import net.garvalor.norlalia.component.CenterImageSpan
import net.garvalor.norlalia.component.HeartView
import net.garvalor.norlalia.component.InfoView
import net.garvalor.norlalia.component.LikeView
import net.garvalor.norlalia.component.PixelartBitmapTransformation
import net.garvalor.norlalia.component.SampleColorPalletView
import net.garvalor.norlalia.component.SquareColorChartView
import net.garvalor.norlalia.component.TwoLinesColorPaletteView
import net.garvalor.norlalia.component.UserNameView
import net.garvalor.norlalia.model.Rectangle
import net.garvalor.norlalia.ui.draw.canvas.ColorPalette

@BindingAdapter("imageUrl")
fun ImageView.setImageUrl(imageUrl: String?) {
    // Null, empty and malformed strings all fail this check and take the else branch.
    if (imageUrl != null && URLUtil.isValidUrl(imageUrl)) {
        Picasso.get().load(imageUrl)
            .placeholder(R.drawable.transparent)
            .error(R.drawable.noimage)
            .into(this)
    } else {
        // Cancelling first stops an older load still in flight on a reused ImageView from
        // finishing later and replacing the transparent image.
        Picasso.get().cancelRequest(this)
        setImageResource(R.drawable.transparent)
    }
}

@BindingAdapter("gifImageUrl")
fun ImageView.setGifImageUrl(imageUrl: String?) {
    if (imageUrl != null && URLUtil.isValidUrl(imageUrl)) {
        // When isGif() is true, optionalTransform applies the pixel-art transformation to each GIF
        // frame. Because it is optional, Glide skips it rather than failing when the result is not
        // a GifDrawable.
        if (imageUrl.isGif()) {
            Glide.with(this)
                .load(imageUrl)
                .optionalTransform(GifDrawable::class.java, GifDrawableTransformation(PixelartBitmapTransformation()))
                .into(this)
        } else {
            // The order matters: the bitmap is scaled with centerInside first, then
            // PixelartBitmapTransformation runs on the scaled result.
            Glide.with(context)
                .load(imageUrl)
                .placeholder(R.drawable.transparent)
                .error(R.drawable.noimage)
                .centerInside()
                .transform(PixelartBitmapTransformation())
                .into(this)
        }
    } else {
        // clear drops any pending Glide request for this view before the transparent image is set.
        Glide.with(this).clear(this)
        setImageResource(R.drawable.transparent)
    }
}

@BindingAdapter("headerImageUrl")
fun ImageView.setHeaderImageUrl(imageUrl: String?) {
    if (imageUrl != null && URLUtil.isValidUrl(imageUrl)) {
        if (imageUrl.isGif()) {
            // A new Coil ImageLoader is built on each GIF call. Devices on API 28 and later decode
            // frames with ImageDecoderDecoder; older ones use GifDecoder.
            val imageLoader = ImageLoader.Builder(context)
                .components {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        add(ImageDecoderDecoder.Factory())
                    } else {
                        add(GifDecoder.Factory())
                    }
                }
                .build()
            // enqueue is asynchronous, so the decoded image reaches this view only after the
            // function has returned.
            imageLoader.enqueue(
                ImageRequest.Builder(context)
                    .data(imageUrl)
                    .target(this)
                    .build()
            )
        } else {
            Glide.with(context)
                .load(imageUrl)
                .placeholder(R.drawable.transparent)
                .error(R.drawable.noimage)
                .centerInside()
                .transform(PixelartBitmapTransformation())
                .into(this)
        }
    } else {
        setImageResource(R.drawable.transparent)
    }
}

@BindingAdapter("userName")
fun TextView.setUserName(userName: String?) {
    // A null or empty name both show the guest string.
    if (userName?.isNotEmpty() == true) {
        text = userName
    } else {
        text = context.getString(R.string.guest)
    }
}

@BindingAdapter("userNameAndIsVerified")
fun TextView.setUserNameAndIsVerified(userNameAndIsVerified: Pair<String, Boolean>?) {
    // A null pair, or an empty first element, falls back to the guest string; a null pair also
    // counts as not verified.
    val userName = if (userNameAndIsVerified?.first?.isNotEmpty() == true) userNameAndIsVerified.first else context.getString(R.string.guest)
    val isVerified = userNameAndIsVerified?.second ?: false

    if (!isVerified) {
        text = userName
    } else {
        // Three spaces are appended and the icon span replaces only the third. For "Ann" the text
        // is "Ann   " (length 6), the span covers index 5 to 6, and the spaces at indices 3 and 4
        // stay as a gap before the check icon.
        val ss = SpannableString("$userName   ")
        ss.setSpan(CenterImageSpan(context, R.drawable.ic_check_nakanuki), userName.length + 2, userName.length + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        text = ss
    }
}

@BindingAdapter("userName")
fun UserNameView.setUserName(userName: String?) {
    if (userName?.isNotEmpty() == true) {
        // The view's own setUserName(String) member receives the resolved name; member functions
        // take precedence over this extension, so the call does not recurse.
        setUserName(userName)
    } else {
        setUserName(context.getString(R.string.guest))
    }
}

@BindingAdapter("profileImageUrl")
fun ImageView.setProfileImageUrl(profileImageUrl: String?) {
    if (profileImageUrl != null && URLUtil.isValidUrl(profileImageUrl)) {
        // A flat placeholder color shows while loading, and the guest image shows if the load
        // fails.
        Picasso.get().load(profileImageUrl)
            .placeholder(ColorDrawable(ContextCompat.getColor(context, R.color.placeholder)))
            .error(R.drawable.guest)
            .into(this)
    } else {
        Picasso.get().cancelRequest(this)
        setImageResource(R.drawable.guest)
    }
}

@BindingAdapter("name")
fun TextView.setScreenName(screenName: String?) {
    text = String.format("@%s", screenName)
}

@BindingAdapter("paletteAuthorName")
fun TextView.setPaletteAuthorName(authorName: String?) {
    // For "Ann" the text is "by Ann"; null or empty gives an empty string.
    text = if (authorName.isNullOrEmpty()) "" else "by $authorName"
}

@BindingAdapter("image")
fun ImageView.setBitmap(bitmap: Bitmap?) {
    setImageBitmap(bitmap)
}

/**
 * A stored palette's thumbnail bytes; null or undecodable bytes clear the image.
 */
@BindingAdapter("image")
fun ImageView.setImage(image: ByteArray?) {
    setBitmap(image?.let { BitmapFactory.decodeByteArray(it, 0, it.size) })
}

@BindingAdapter("createdAt")
fun TextView.setCreatedAt(time: Int) {
    // time holds seconds since the epoch. It is widened to Long before multiplying because, for
    // example, 1_700_000_000 * 1_000 overflows Int. Locale.US keeps the digits ASCII, and the
    // formatter uses the device's default time zone.
    val sdf = SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.US)
    val datetime = Date(time.toLong() * 1_000)
    text = sdf.format(datetime)
}

@BindingAdapter("updatedAt")
fun TextView.setUpdatedAt(time: Int) {
    val sdf = SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.US)
    val datetime = Date(time.toLong() * 1_000)
    // The formatted date is passed as the argument of the work_updated_at string.
    text = context.getString(R.string.work_updated_at, sdf.format(datetime))
}

@BindingAdapter("errorResource")
fun TextInputLayout.setErrorResource(errorResource: Int) {
    // Any value of zero or below clears the error.
    if (errorResource > 0) {
        error = context.getString(errorResource)
    } else {
        error = null
    }
}

@BindingAdapter("infoType")
fun InfoView.setInfoType(infoType: InfoView.Type?) {
    // A null type leaves the view's current type unchanged.
    infoType?.let {
        this.setType(it)
    }
}

@BindingAdapter("visibility")
fun View.setVisibilityFlag(visible: Boolean) {
    // GONE also removes the view from layout, unlike INVISIBLE.
    visibility = if (visible) {
        View.VISIBLE
    } else {
        View.GONE
    }
}

@BindingAdapter("follow")
fun TextView.setFollowState(isFollowing: Boolean) {
    // Each branch sets the text, the text color and the background, so rebinding in either
    // direction fully overwrites the previous state.
    if (isFollowing) {
        text = resources.getString(R.string.followed)
        setTextColor(Color.WHITE)
        setBackgroundResource(R.drawable.button_theme_enabled)
    } else {
        text = resources.getString(R.string.follow)
        setTextColor(ContextCompat.getColor(context, R.color.primary))
        setBackgroundResource(R.drawable.button_theme)
    }
}

@BindingAdapter("paletteDownloaded")
fun TextView.setPaletteDownloaded(isDownloaded: Boolean) {
    if (isDownloaded) {
        // The icon span replaces the first of the two leading spaces, and the second space
        // separates the icon from the label. The other branch builds its text the same way.
        val ss = SpannableString("  " + resources.getString(R.string.downloaded))
        ss.setSpan(CenterImageSpan(context, R.drawable.ic_checked), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        text = ss
        setTextColor(Color.WHITE)
        setBackgroundResource(R.drawable.button_theme_enabled)
    } else {
        val ss = SpannableString("  " + resources.getString(R.string.download))
        ss.setSpan(CenterImageSpan(context, R.drawable.ic_download_work_palette), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        text = ss
        setTextColor(ContextCompat.getColor(context, R.color.primary))
        setBackgroundResource(R.drawable.button_theme)
    }
}

@BindingAdapter("likedWithAnimation")
fun HeartView.liked(likedWithAnimation: Pair<Boolean, Boolean>?) {
    // first is the liked state and second chooses whether to animate; a null pair leaves the view
    // as it is.
    likedWithAnimation ?: return
    if (likedWithAnimation.second) {
        setLikedWithAnimation(likedWithAnimation.first)
    } else {
        setLiked(likedWithAnimation.first)
    }
}

@BindingAdapter("liked")
fun LikeView.liked(likedWithAnimation: Pair<Boolean, Boolean>?) {
    likedWithAnimation ?: return
    if (likedWithAnimation.second) {
        setLikedWithAnimation(likedWithAnimation.first)
    } else {
        setLiked(likedWithAnimation.first)
    }
}

@BindingAdapter("sizeInfo")
fun TextView.setSizeInfo(size: Rectangle?) {
    // A null size leaves the existing text; otherwise width and height fill the work_size format.
    size ?: return
    text = context.getString(R.string.work_size, size.width, size.height)
}

@BindingAdapter("size")
fun TextView.setSize(size: Pair<Int, Int>?) {
    size ?: return
    // The pair (16, 32) becomes "16x32".
    text = "${size.first}x${size.second}"
}

@BindingAdapter("errorText")
fun TextInputLayout.setErrorMessageFromXml(errorMessage: String) {
    error = errorMessage
}

@BindingAdapter("errorResource")
fun TextInputLayout.setErrorResourceFromXml(errorResource: Int) {
    // This shares the resolution logic of setErrorResource, so zero or below clears the error.
    setErrorResource(errorResource)
}

@BindingAdapter("imageResource")
fun ImageView.setImageResource(resourceId: Int?) {
    // Null or non-positive ids leave the current image in place.
    resourceId ?: return
    if (resourceId <= 0) return
    // This resolves to the ImageView member with a non-null Int, not back to this extension.
    setImageResource(resourceId)
}

@BindingAdapter("colors")
fun SampleColorPalletView.setColors(colors: String?) {
    colors ?: return
    // The color string is converted by ColorPalette.create, and a null string leaves the view
    // unchanged.
    this.colors = ColorPalette.create(colors).colors
}

@BindingAdapter("colors")
fun TwoLinesColorPaletteView.setColors(colors: String?) {
    colors ?: return
    colorPalette = ColorPalette.create(colors).colors.toList()
}

@BindingAdapter("colorInt")
fun TwoLinesColorPaletteView.setColors(colors: List<Int>?) {
    colors ?: return
    // toMutableList copies the list, so later changes to the bound list do not reach the view.
    colorPalette = colors.toMutableList()
}

@BindingAdapter("colors")
fun SquareColorChartView.setColors(colors: String?) {
    colors ?: return
    colorPalette = ColorPalette.create(colors).colors.toList()
}

@BindingAdapter("roundBackgroundColor", "roundRadius", requireAll = true)
fun View.setRoundBackground(roundBackgroundColor: Int?, roundRadius: Int?) {
    // A null color becomes 0, fully transparent, and a null radius becomes 0.
    val color = roundBackgroundColor ?: 0

    val radius = roundRadius ?: 0
    val bg = PaintDrawable(color).apply {
        shape = RectShape()
        // The radius goes through dp() and is cast to Float.
        setCornerRadius(dp(radius).toFloat())
    }
    background = bg
}

@BindingAdapter("borderColor", "borderWidth", requireAll = true)
fun View.setBorderBackground(borderColor: Int?, borderWidth: Int?) {
    val color = borderColor ?: 0
    val width = borderWidth ?: 0
    // Only a stroke is set, so the drawable draws a border and the interior is not filled.
    val bg = GradientDrawable().apply {
        setStroke(dp(width), color)
    }
    background = bg
}

@BindingAdapter("isVisible")
fun View.setVisible(isVisible: Boolean?) {
    // Unlike setVisibilityFlag, a null value here leaves the visibility unchanged.
    isVisible ?: return
    visibility = if (isVisible) View.VISIBLE else View.GONE
}

@BindingAdapter("textResourceId")
fun TextView.setTextResourceId(textResourceId: Int) {
    // Ids of zero or below clear the text.
    text = if (textResourceId > 0) context.getString(textResourceId) else null
}

@BindingAdapter("backgroundColor")
fun View.bindBackgroundColor(backgroundColor: Int?) {
    // A null value keeps the current background; 0 would set a transparent color.
    backgroundColor ?: return
    setBackgroundColor(backgroundColor)
}

@BindingAdapter("backgroundColorResourceId")
fun View.setBackgroundColorResourceId(backgroundColorResourceId: Int?) {
    if (backgroundColorResourceId != null && backgroundColorResourceId != 0) {
        setBackgroundResource(backgroundColorResourceId)
    }
}

@BindingAdapter("rippleColor")
fun View.setRippleColor(rippleColor: Int?) {
    // A null or zero color leaves the foreground unchanged.
    if (rippleColor != null && rippleColor != 0) {
        // View.foreground needs API 23, so older devices get no ripple. With no content and no
        // mask, the RippleDrawable is unbounded.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            foreground = RippleDrawable(ColorStateList.valueOf(rippleColor), null, null)
        }
    }
}
