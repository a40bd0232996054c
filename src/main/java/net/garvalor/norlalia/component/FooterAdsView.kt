/*
 * Shows a banner ad inside adsContainer whenever the view is made visible and removes it when the
 * view is hidden. Each bind creates a fresh AdView and destroys the previous one. A lifecycle
 * observer forwards pause, resume and destroy events to whichever AdView is current. The observer
 * is first registered on the context when that context is a LifecycleOwner, and setLifecycleOwner
 * moves it to another owner.
 */
package net.garvalor.norlalia.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import net.garvalor.norlalia.R
import net.garvalor.norlalia.databinding.ViewFooterAdsBinding

class FooterAdsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding = DataBindingUtil.inflate<ViewFooterAdsBinding>(
        LayoutInflater.from(context),
        R.layout.view_footer_ads,
        this,
        true
    )
    private var adView: AdView? = null

    /**
     * One shared instance, so setLifecycleOwner can remove exactly what the init block added.
     */
    private val lifecycleObserver = LifecycleEventObserver { _, event ->
        when (event) {
            Lifecycle.Event.ON_PAUSE -> adView?.pause()
            Lifecycle.Event.ON_RESUME -> adView?.resume()
            Lifecycle.Event.ON_DESTROY -> adView?.destroy()
            else -> {}
        }
    }

    init {
        (binding.root.context as? LifecycleOwner)?.lifecycle?.addObserver(lifecycleObserver)
    }

    fun setLifecycleOwner(lifecycleOwner: LifecycleOwner) {
        (binding.root.context as? LifecycleOwner)?.lifecycle?.removeObserver(lifecycleObserver)
        lifecycleOwner.lifecycle.addObserver(lifecycleObserver)
    }

    /**
     * Every call with VISIBLE requests a new ad, even if the view is already visible. Hiding only
     * detaches the AdView, leaving adView to be destroyed by the next bind or by ON_DESTROY.
     */
    override fun setVisibility(visibility: Int) {
        if (visibility == View.VISIBLE) {
            bind()
        } else {
            binding.adsContainer.removeAllViews()
        }
        super.setVisibility(visibility)
    }

    private fun bind() {
        binding.adsContainer.removeAllViews()
        // Destroyed before the reference is replaced; otherwise the old AdView would be dropped
        // without being destroyed.
        adView?.destroy()
        adView = AdView(binding.root.context).apply {
            setAdSize(AdSize.BANNER)
            setAdUnitId("ca-app-pub-0000000000000000/0000000000")
            layoutParams = FrameLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT
            )
            loadAd(AdRequest.Builder().build())
        }.apply {
            binding.adsContainer.addView(this)
        }
    }
}
