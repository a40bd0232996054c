/*
 * Base activity that shows an ADG banner unless the remove-ads setting is on. The ADG view is
 * created once in setupAds and kept in adg, and onResume and onPause start and pause it. A nested
 * listener logs ad events and restarts loading after most failures. Subclass layouts must contain
 * ads_container as a LinearLayout.
 */
package net.garvalor.norlalia.ads

import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.socdm.d.adgeneration.ADG
import com.socdm.d.adgeneration.ADGConsts
import com.socdm.d.adgeneration.ADGListener

import net.garvalor.norlalia.R
import net.garvalor.norlalia.activities.BaseActivity
import net.garvalor.norlalia.service.SettingService
import org.koin.android.ext.android.get

abstract class AdsActivity : BaseActivity() {
    private var adg: ADG? = null

    override fun onStart() {
        super.onStart()
        // Once adg exists, onStart no longer runs setupAds, so the remove-ads check repeats only
        // when setupAds is called directly.
        if (adg != null) return
        setupAds()
    }

    override fun onResume() {
        super.onResume()
        adg?.start()
    }

    override fun onPause() {
        super.onPause()
        adg?.pause()
    }

    fun setupAds() {
        val adsContainer = findViewById<View>(R.id.ads_container) as LinearLayout

        // Ads stay hidden once the remove-ads item has been purchased
        val purchased = get<SettingService>().removeAds
        if (purchased) {
            // An existing ad view is paused before its container is hidden.
            adg?.apply {
                pause()
            }
            adsContainer.visibility = View.GONE
            return
        } else {
            adsContainer.visibility = View.VISIBLE
        }

        // Stops repeated calls from adding a second ADG view.
        if (adg != null) return
        // If this container is absent, the ad is never attached, but adg is still set.
        val adgContainer = findViewById(R.id.adgeneration_container) as FrameLayout?
        val newAdg = ADG(this)
        newAdg.apply {
            setLocationId("YOUR_ADG_LOCATION_ID")
            setAdFrameSize(ADG.AdFrameSize.SP)
            setAdListener(AdListener(this))
        }
        adgContainer?.addView(newAdg)
        adg = newAdg
    }

    private class AdListener(
            val adg: ADG
    ) : ADGListener() {
        companion object {
            private val TAG = "ADGListener"
        }

        override fun onReceiveAd() {
            Log.d(TAG, "Received an ad.")
        }

        override fun onFailedToReceiveAd(errorCode: ADGConsts.ADGErrorCode?) {
            Log.d(TAG, "Failed to receive an ad.")
            // No connection, an exceeded limit and no ad stop the retry. Any other code, including
            // null, calls start again.
            when (errorCode) {
                ADGConsts.ADGErrorCode.NEED_CONNECTION, ADGConsts.ADGErrorCode.EXCEED_LIMIT, ADGConsts.ADGErrorCode.NO_AD -> return
                else -> adg.start()
            }
        }

        override fun onClickAd() {
            Log.d(TAG, "Did click ad.")
        }
    }
}
