/*
 * Supplies the upload screen's three tabs: post, guideline and account. All three fragments are
 * created when the adapter is built.
 */
package upload

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import net.garvalor.norlalia.ui.me.warning.UserStatusFragment
import net.garvalor.norlalia.R
import web.GuidelinesFragment

class UploadWorkPagerAdapter constructor(uploadWorkInfo: UploadWorkInfo, drawnWithNorlalia: Boolean, isNightMode: Boolean, context: Context, fm: FragmentManager) : FragmentPagerAdapter(fm, 0) {

    /**
     * Kept only to resolve tab titles.
     */
    val context = context
    /**
     * Built once in the constructor; getItem always returns the same instance per position. The order
     * must match the titles in getPageTitle: 0 post, 1 guideline, 2 account.
     */
    val fragments: ArrayList<Fragment> = arrayListOf(
            UploadWorkFragment().apply {
                val args = Bundle()
                // These keys must match the keys UploadWorkFragment reads from its arguments.
                args.putParcelable("BUNDLE_KEY_UPLOAD_WORK_INFO", uploadWorkInfo)
                args.putSerializable("BUNDLE_KEY_DRAWN_WITH_NORLALIA", drawnWithNorlalia)
                arguments = args
            },
            GuidelinesFragment().apply {
                val args = Bundle()
                // Night mode adds a flag to the guideline page address, and the page is opened
                // without its header and title.
                args.putString("BUNDLE_KEY_URL", "https://service.example/guidelines?noHeader=true&noTitle=true" + if (isNightMode) "&isNightMode=true" else "")
                arguments = args
            },
            UserStatusFragment()
    )

    override fun getItem(i: Int): Fragment {
        return fragments[i]
    }

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getPageTitle(i: Int): CharSequence {
        // Any position outside 0 to 2 gets an empty title.
        return when (i) {
            0 -> context.getString(R.string.post_upper_case)
            1 -> context.getString(R.string.guideline_upper_case)
            2 -> context.getString(R.string.account)
            else -> ""
        }
    }

}
