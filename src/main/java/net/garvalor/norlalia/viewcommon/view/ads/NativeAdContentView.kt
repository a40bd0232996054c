/*
 * FrameLayout that inflates the native ad layout into itself. setAdContent hides the whole view
 * and stops when the ad has no media. Otherwise it maps each asset view into the NativeAdView and
 * fills text and icon. It then sizes the media view to the media's aspect ratio and registers the
 * ad last.
 */
package net.garvalor.norlalia.viewcommon.view.ads

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import com.google.android.gms.ads.nativead.NativeAd
import app.databinding4.NativeAdBinding
import net.garvalor.norlalia.R

class NativeAdContentView @kotlin.jvm.JvmOverloads constructor(
    context: Context,
) : FrameLayout(context, null, 0) {

    val binding: NativeAdBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_native_ads, this, true)

    fun setAdContent(nativeAd: NativeAd) {
        visibility = when (nativeAd.mediaContent) {
            null -> View.GONE
            else -> View.VISIBLE
        }

        // The early return leaves the views untouched and the ad unregistered.
        if (nativeAd.mediaContent == null) {
            return
        }

        binding.apply {
            // Asset views must be assigned before setNativeAd, which registers the ad with them.
            nativeAdView.headlineView = titleText
            titleText.text = nativeAd.headline

            nativeAdView.bodyView = captionText
            captionText.text = nativeAd.body

            nativeAdView.mediaView = mediaView

            // Clones the container's current constraints, changes only the media ratio, then
            // applies them back.
            val constraintSet = ConstraintSet()
            constraintSet.clone(binding.containerView)
            // The media view takes the aspect ratio of the ad's media
            val aspectRatio = nativeAd.mediaContent!!.aspectRatio
            // A float such as 1.5 becomes the string "1.5", which ConstraintLayout reads as width
            // divided by height.
            constraintSet.setDimensionRatio(mediaView.id, aspectRatio.toString())
            constraintSet.applyTo(binding.containerView)

            mediaView.mediaContent = nativeAd.mediaContent

            nativeAdView.advertiserView = advertiserInfoContainer

            nativeAdView.iconView = iconImage
            // Without an icon drawable, the icon is hidden and keeps whatever image it had.
            iconImage.visibility = if (nativeAd.icon?.drawable != null) {
                View.VISIBLE
            } else {
                View.GONE
            }

            nativeAd.icon?.drawable?.let {
                iconImage.setImageDrawable(it)
            }

            nativeAdView.advertiserView = advertiserText
            advertiserText.text = nativeAd.advertiser

            // Called after all assets are set, so the ad sees the finished views.
            nativeAdView.setNativeAd(nativeAd)
        }
    }
}
