/*
 * Shows one banner ad in the layout's ad container for each activity that extends this class. The
 * ad view is created once in onStart, then started in onResume and paused in onPause. Its listener
 * holds the same view so it can restart loading after a failure whose code is not one of three
 * listed ones.
 */
package net.garvalor.norlalia.activity

import android.util.Log
import android.widget.FrameLayout

import com.socdm.d.adgeneration.ADG
import com.socdm.d.adgeneration.ADGConsts
import com.socdm.d.adgeneration.ADGListener

import net.garvalor.norlalia.R
import net.garvalor.norlalia.activities.BaseActivity

abstract class AdActivity : BaseActivity() {

    private var adg: ADG? = null

    override fun onStart() {
        super.onStart()

        // onStart runs on every return to the foreground, so without this check a new ad view
        // would be created and added each time.
        if (adg != null) return

        val adg = ADG(this).apply {
            locationId = "60053"
            adFrameSize = ADG.AdFrameSize.SP
            adListener = AdListener(this)
        }

        // If the layout has no view with this id, the ad is not attached, but it is still stored
        // and started in onResume.
        findViewById<FrameLayout>(R.id.adgeneration_container)?.addView(adg)

        this.adg = adg
    }

    override fun onResume() {
        super.onResume()
        adg?.start()
    }

    override fun onPause() {
        super.onPause()
        adg?.pause()
    }

    private class AdListener(val adg: ADG) : ADGListener() {

        override fun onReceiveAd() {
            Log.d(TAG, "Received an ad.");
        }

        override fun onFailedToReceiveAd(adgErrorCode: ADGConsts.ADGErrorCode?) {
            Log.d(TAG, "Failed to receive an ad.");
            //エラーごとのハンドリング (リトライするならstart()する。リトライしないなら何もしない)
            when (adgErrorCode) {
                // These three codes stop here; any other code, including null, calls start() again
                // on the same view.
                ADGConsts.ADGErrorCode.EXCEED_LIMIT,
                ADGConsts.ADGErrorCode.NEED_CONNECTION,
                ADGConsts.ADGErrorCode.NO_AD -> {
                    //リトライしない場合
                }

                else -> {
                    //リトライしたい場合
                    adg.start()
                }
            }
        }

        override fun onClickAd() {
            Log.d(TAG, "Did click ad.");
        }

        companion object {
            private val TAG = "ADGListener";
        }
    }

}
