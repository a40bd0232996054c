/*
 * Footer container that builds a fresh Google Mobile Ads AdView each time it is made VISIBLE and
 * empties its container otherwise. The only shared state is adView, which setVisibility writes. A
 * lifecycle observer reads it and passes pause, resume and destroy events on to the current
 * instance. init passes the observer on only when the inflated binding's context is a
 * LifecycleOwner.
 */
package net.garvalor.norlalia.viewcommon.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.ads.AdView
import databinding.ViewFooterAdsBinding
import net.garvalor.norlalia.R

class FooterAdsView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    private val binding: ViewFooterAdsBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_footer_ads, this, true, null)
    /**
     * Current AdView. It is null until the first VISIBLE call and stays referenced after the view
     * is hidden.
     */
    private var adView: AdView? = null

    /**
     * Each event calls one method on whatever AdView is current. Events that arrive before the
     * first VISIBLE call do nothing, because adView is still null.
     */
    private val lifecycleObserver = object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            when (event) {
                Lifecycle.Event.ON_PAUSE -> adView?.c()
                Lifecycle.Event.ON_RESUME -> adView?.d()
                Lifecycle.Event.ON_DESTROY -> adView?.a()
                else -> {
                }
            }
        }
    }

    init {
        (binding.e.context as? LifecycleOwner)?.lifecycle?.a(lifecycleObserver)
    }

    @SuppressLint("SwitchIntDef")
    override fun setVisibility(visibility: Int) {
        with(binding) {
            // Any state other than VISIBLE only empties the container; adView stays referenced, so
            // lifecycle events still reach it.
            when (visibility) {
                VISIBLE -> {
                    // The previous instance gets a() and the container is emptied before a new
                    // AdView replaces it, so repeated VISIBLE calls leave exactly one child in
                    // adsContainer.
                    adView?.a()
                    adsContainer.removeAllViews()
                    adView = AdView(e.context).apply {
                        setAdSize(sb.g_2.h)
                        setAdUnitId("ca-app-pub-0000000000000000/0000000000")
                        // Match-parent params make the new AdView fill adsContainer once it is
                        // added below.
                        layoutParams = FrameLayout.LayoutParams(
                            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT
                        )
                        b(sb.f_2(sb.f_2.a_2()))
                    }.also(binding.adsContainer::addView)
                }
                else -> adsContainer.removeAllViews()
            }
        }
        // The base visibility is applied in every branch, after the container has been updated.
        super.setVisibility(visibility)
    }
}
