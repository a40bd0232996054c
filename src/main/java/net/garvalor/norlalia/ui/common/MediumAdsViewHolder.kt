/*
 * Wraps an inflated medium-ad layout in a RecyclerView view holder whose bind loads an ad into
 * binding.adsView. Instances come from createViewHolder, and the adapter calls bind each time the
 * holder is bound.
 */
package net.garvalor.norlalia.ui.common

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.ads.AdRequest

import net.garvalor.norlalia.R
import net.garvalor.norlalia.databinding.ViewHolderMediumAdsBinding

class MediumAdsViewHolder(
    val binding: ViewHolderMediumAdsBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Set after the first load, so a recycled holder that is bound again keeps its existing ad
     * instead of issuing a new request.
     */
    private var initilized = false

    // The ad is requested only once per view holder
    fun bind() {
        if (!initilized) {
            val adRequest = AdRequest.Builder().build()
            val adView = binding.adsView
            adView.loadAd(adRequest)
            initilized = true
        }
    }

    companion object {
        fun createViewHolder(parent: ViewGroup?): MediumAdsViewHolder {
            val inflateView = LayoutInflater.from(parent?.context)
            // attachToParent is false because RecyclerView attaches item views itself; parent
            // still supplies layout params.
            val binding = DataBindingUtil.inflate<ViewHolderMediumAdsBinding>(
                inflateView,
                R.layout.view_holder_medium_ads,
                parent,
                false
            )
            return MediumAdsViewHolder(binding)
        }
    }
}
