/*
 * Shows one medium-rectangle banner ad inside a RecyclerView row and ties its resume, pause and
 * destroy to a lifecycle owner. createViewHolder inflates the row. Each bind tears down the ad
 * from any earlier bind, builds and loads a fresh AdView in the container, and registers the one
 * shared observer. The observer reads the adView field when an event arrives, so it acts on the ad
 * from the latest bind.
 */
package net.garvalor.norlalia.ui.common

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import net.garvalor.norlalia.R
import net.garvalor.norlalia.databinding.ViewHolderLargeAdsBinding

class LargeAdsViewHolder(private val binding: ViewHolderLargeAdsBinding) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Holds the ad created by the latest bind; it is null until the first bind.
     */
    private var adView: AdView? = null

    fun bind(lifecycleOwner: LifecycleOwner) {
        // A recycled holder may still own an ad, so it is destroyed and detached before the new
        // one is added.
        adView?.destroy()
        binding.adsContainer.removeAllViews()

        val view = AdView(binding.root.context).apply {
            setAdSize(AdSize.MEDIUM_RECTANGLE)
            adUnitId = "ca-app-pub-0000000000000000/0000000000"
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            loadAd(AdRequest.Builder().build())
        }
        binding.adsContainer.addView(view)
        adView = view

        // Add observer
        lifecycleOwner.lifecycle.removeObserver(lifecycleObserver)
        // Because the same observer instance is reused, removing it first keeps it registered only
        // once on the lifecycle, however often bind runs.
        lifecycleOwner.lifecycle.addObserver(lifecycleObserver)
    }

    /**
     * Forwards pause, resume and destroy events of the lifecycle owner to the ad view.
     */
    private val lifecycleObserver = LifecycleEventObserver { _, event ->
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                adView?.resume()
            }
            Lifecycle.Event.ON_PAUSE -> {
                adView?.pause()
            }
            Lifecycle.Event.ON_DESTROY -> {
                // The field keeps pointing at the destroyed ad, so a later bind calls destroy on
                // it again before replacing it.
                adView?.destroy()
            }
            else -> { /* nop */ }
        }
    }

    companion object {

        /**
         * Create a [LargeAdsViewHolder]
         * @param parent The view group the view holder's view is inflated into.
         * @return  RecyclerView.ViewHolder.
         */
        fun createViewHolder(parent: ViewGroup?): LargeAdsViewHolder {
            // Passing false leaves the view unattached, so RecyclerView can add it to the parent
            // itself.
            val view: ViewHolderLargeAdsBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent?.context),
                R.layout.view_holder_large_ads,
                parent,
                false
            )
            return LargeAdsViewHolder(view)
        }
    }
}
