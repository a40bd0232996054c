/*
 * RecyclerView holder that builds a fresh medium-rectangle AdView on each bind and places it in
 * the ads container. One observer forwards the owner's resume, pause and destroy to whichever
 * AdView is current.
 */
package net.garvalor.norlalia.viewcommon.view.ads

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import net.garvalor.norlalia.databinding.ViewHolderLargeAdsBinding
import net.garvalor.norlalia.R

class LargeAdsViewHolder(
  val binding: ViewHolderLargeAdsBinding
) : RecyclerView.ViewHolder(binding.root) {
  companion object LargeAdsViewHolderFactory {
    const val VIEW_TYPE = 0

    fun create(parent: ViewGroup?): LargeAdsViewHolder {
      val binding: ViewHolderLargeAdsBinding = DataBindingUtil.inflate(LayoutInflater.from(parent?.context), R.layout.view_holder_large_ads, parent, false)
      return LargeAdsViewHolder(binding)
    }
  }

  /**
   * Holds the AdView shown now and is replaced on every bind.
   */
  var adView: AdView? = null

  /**
   * adView is read when each event arrives, so events reach the newest view, and a null adView
   * ignores them.
   */
  val lifecycleObserver: LifecycleEventObserver = LifecycleEventObserver { _, event ->
    when (event) {
      Lifecycle.Event.ON_RESUME -> adView?.resume()
      Lifecycle.Event.ON_PAUSE -> adView?.pause()
      Lifecycle.Event.ON_DESTROY -> adView?.destroy()
      else -> Unit
    }
  }

  fun bind(
    lifecycleOwner: LifecycleOwner
  ) {
    // Destroys the previous ad before removing it, so a rebound holder leaves no old AdView
    // running.
    adView?.destroy()
    binding.adsContainer.removeAllViews()

    val _adview = AdView(this.binding.root.context)
    _adview.setAdSize(AdSize.MEDIUM_RECTANGLE)
    _adview.setAdUnitId("ca-app-pub-0000000000000000/0000000000")

    _adview.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    _adview.loadAd(AdRequest.Builder().build())

    binding.adsContainer.addView(_adview)

    this.adView = _adview

    // Removing, then adding again, keeps a single registration with this owner. Re-adding replays
    // events up to the current state, so an already resumed owner immediately sends ON_RESUME to
    // the new ad.
    lifecycleOwner.lifecycle.removeObserver(this.lifecycleObserver)
    lifecycleOwner.lifecycle.addObserver(this.lifecycleObserver)
  }
}
