package upload

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.l0_2
import androidx.fragment.app.p0_2
import androidx.fragment.app.q_2
import app.recommend.UserStatusFragment
import net.garvalor.norlalia.R
import web.WebViewFragment

class UploadWorkPagerAdapter constructor(uploadWorkInfo: UploadWorkInfo, drawnWithNorlalia: Boolean, isNightMode: Boolean, context: Context, fm: l0_2) : p0_2(fm, 0) {

    val context = context
    /**
     * Built once in the constructor; k always returns the same instance per position. The order
     * must match the titles in d: 0 post, 1 guideline, 2 account.
     */
    val fragments: ArrayList<q_2> = arrayListOf(
            UploadWorkFragment().apply {
                val args = Bundle()
                // UploadWorkFragment reads both keys back, and a missing upload info makes it
                // throw.
                args.putParcelable("BUNDLE_KEY_UPLOAD_WORK_INFO", uploadWorkInfo)
                args.putSerializable("BUNDLE_KEY_DRAWN_WITH_NORLALIA", drawnWithNorlalia)
                t1(args)
            },
            WebViewFragment().apply {
                val args = Bundle()
                // The night-mode flag is appended only when set, so the page is requested without
                // it otherwise.
                args.putString("BUNDLE_KEY_URL", "https://service.example/guidelines?noHeader=true&noTitle=true" + if (isNightMode) "&isNightMode=true" else "")
                t1(args)
            },
            UserStatusFragment()
    )

    override fun k(i: Int): q_2 {
        return fragments[i]
    }

    override fun c(): Int {
        return fragments.size
    }

    override fun d(i: Int): CharSequence {
        return when (i) {
            0 -> context.getString(R.string.post_upper_case)
            1 -> context.getString(R.string.guideline_upper_case)
            2 -> context.getString(R.string.account)
            else -> ""
        }
    }

}
