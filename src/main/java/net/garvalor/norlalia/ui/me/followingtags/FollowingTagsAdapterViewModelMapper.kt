/*
 * Builds the rows for the following-tags list from a list of followed tags. Tag rows get an
 * unfollow label, and the list always ends with an info row. Ad rows are mixed in unless removeAds
 * is set.
 */
package net.garvalor.norlalia.ui.me.followingtags

import androidx.lifecycle.MutableLiveData
import net.garvalor.norlalia.R
import net.garvalor.norlalia.component.InfoView
import net.garvalor.norlalia.model.api.FollowingTag
import net.garvalor.norlalia.service.AndroidResourceService
import net.garvalor.norlalia.ui.common.AdapterItemViewModel
import net.garvalor.norlalia.ui.common.InfoViewModel
import net.garvalor.norlalia.ui.common.InfoViewSize
import net.garvalor.norlalia.ui.common.LargeAdsViewModel
import net.garvalor.norlalia.ui.work.tagworks.TagItemViewModel

class FollowingTagsAdapterViewModelMapper(private val resourcesService: AndroidResourceService) {

    /**
     * Returns a new list on each call. With no tags it holds only a large NotFound info row, plus
     * an ad if ads are shown.
     */
    fun transform(tags: List<FollowingTag>, removeAds: Boolean): List<AdapterItemViewModel> {
        val viewModels = mutableListOf<AdapterItemViewModel>()

        if (tags.isEmpty()) {
            viewModels.add(InfoViewModel(MutableLiveData(InfoView.Type.NotFound), InfoViewSize.LARGE))
            if (!removeAds) {
                viewModels.add(LargeAdsViewModel())
            }
        } else {
            for ((index, tag) in tags.withIndex()) {
                // Insert an ad after every tenth tag
                if (!removeAds && index != 0 && index % 10 == 0) {
                    // With 25 tags and ads shown, ads land before index 10 and index 20, so after
                    // the 10th and 20th tag. No ad is placed before index 0.
                    viewModels.add(LargeAdsViewModel())
                }
                // Each tag row gets its own LiveData holding the localized unfollow text.
                viewModels.add(TagItemViewModel(tag.name, MutableLiveData(resourcesService.getString(R.string.unfollow))))
            }
            // The End marker always follows the last tag, then an ad row unless ads are removed.
            viewModels.add(InfoViewModel(size = InfoViewSize.TYNY).apply { infoViewType.value = InfoView.Type.End })
            if (!removeAds) {
                viewModels.add(LargeAdsViewModel())
            }
        }

        return viewModels
    }
}
