/*
 * Shows three pages for posting a work: the upload form, the guidelines in a web view and the
 * user's account status. Each page's fragment is built once when the adapter is created and kept
 * for the adapter's lifetime. The titles come from string resources looked up by position.
 */
package net.garvalor.norlalia.ui.work.post

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import net.garvalor.norlalia.R
import net.garvalor.norlalia.model.UploadWorkInfo
import net.garvalor.norlalia.ui.common.WebViewFragment
import net.garvalor.norlalia.ui.me.warning.UserStatusFragment

class UploadWorkAdapter(
    uploadWorkInfo: UploadWorkInfo,
    drawnWithNorlalia: Boolean,
    isNightMode: Boolean,
    val context: Context,
    fragmentManager: FragmentManager
) : FragmentPagerAdapter(fragmentManager) {

    /**
     * The list order fixes page positions 0 to 2, which getPageTitle must match. When night mode
     * is on, one more query parameter is added to the guideline address.
     */
    private var fragments = arrayListOf(
        UploadWorkFragment.createInstance(uploadWorkInfo = uploadWorkInfo, drawnWithNorlalia = drawnWithNorlalia),
        WebViewFragment.createInstance("https://app.example/guidelines?noHeader=true&noTitle=true" + (if (isNightMode) "&isNightMode=true" else "")),
        UserStatusFragment()
    )

    override fun getItem(position: Int): Fragment {
        // Returns the instance made at construction rather than a new fragment.
        return fragments[position]
    }

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        // Positions outside 0 to 2 get an empty title instead of an error.
        return when(position) {
            0 -> context.getString(R.string.post_upper_case)
            1 -> context.getString(R.string.guideline_upper_case)
            2 -> context.getString(R.string.account)
            else -> ""
        }
    }

}
