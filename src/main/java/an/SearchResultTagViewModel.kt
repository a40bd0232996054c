package an

import androidx.lifecycle.ViewModel

/**
 * State of the tag works page: the follow button above the works.
 */
class SearchResultTagViewModel(
    val followTag: FollowTagViewModel = FollowTagViewModel()
) : ViewModel()
