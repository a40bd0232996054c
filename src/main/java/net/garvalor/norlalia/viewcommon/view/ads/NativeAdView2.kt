package net.garvalor.norlalia.viewcommon.view.ads

import android.content.Context
import android.os.RemoteException
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.internal.ads.zzcaa
import app.databinding4.NativeAdBinding
import net.garvalor.norlalia.R
import zb.y2_2

class NativeAdView2 @kotlin.jvm.JvmOverloads constructor(
    context: Context,
) : FrameLayout(context, null, 0) {

    val binding: NativeAdBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_native_ads, this, true)

    fun setAdContent(nativeAd: NativeAd) {
        // An ad without media content hides the whole view and skips all binding.
        visibility = when (nativeAd.mediaContent) {
            null -> View.GONE
            else -> View.VISIBLE
        }

        if (nativeAd.mediaContent == null) {
            return
        }

        binding.apply {
            nativeAdView.headlineView = titleText
            titleText.text = nativeAd.headline

            nativeAdView.bodyView = captionText
            captionText.text = nativeAd.body

            nativeAdView.mediaView = mediaView

            // The set is cloned from containerView so that only the media view's ratio changes;
            // applyTo writes it back.
            val constraintSet = ConstraintSet()
            constraintSet.clone(binding.containerView)
            // The media view takes the aspect ratio of the ad's media, 0 when it can't be read
            val mediaContent = nativeAd.mediaContent!! as y2_2
            val aspectRatio = try {
                mediaContent.a.zze()
            } catch (e: RemoteException) {
                zzcaa.zzh("", e)
                0F
            }
            // The ratio is passed as its string form, for example 1.7777778 for 16:9 media.
            constraintSet.setDimensionRatio(mediaView.id, aspectRatio.toString())
            constraintSet.applyTo(binding.containerView)

            mediaView.mediaContent = nativeAd.mediaContent

            nativeAdView.advertiserView = advertiserInfoContainer

            nativeAdView.iconView = iconImageView
            // Hidden when the ad has no icon drawable, so an earlier icon isn't left showing.
            iconImageView.visibility = if (nativeAd.icon?.drawable != null) {
                View.VISIBLE
            } else {
                View.GONE
            }

            nativeAd.icon?.drawable?.let {
                iconImageView.setImageDrawable(it)
            }

            nativeAdView.advertiserView = advertiserText
            advertiserText.text = nativeAd.advertiser

            // This is done last, after every asset view is assigned and filled.
            nativeAdView.setNativeAd(nativeAd)
        }
    }
}
