package app.postdetail

import androidx.compose.runtime.State
import app.timeline.header.TimelineItemHeaderViewModel
import grid.ItemViewModel
import java.util.UUID

/**
 * 作品詳細表示に必要な状態を合わせ持つViewModel
 */
data class WorkViewModel(
    val uuid: String,
    val workId: Int,
    val headerViewModel: TimelineItemHeaderViewModel?,
    val workImageUrl: State<String>,
    val isEnabledWorkImagePadding: Boolean = true,
    val imageAspectRatio: State<Float?>,
    val isVisibleAnimation: State<Boolean>,
    val profileImageUrl: String,
    val userName: String,
    val tortaNorTitle: State<String?>,
    val userEventTitle: State<String?>,
    val odaiTitle: State<String?>,
    val title: State<String?>,
    val caption: State<String?>,
    val translatedText: State<String?>,
    val width: State<Int>,
    val height: State<Int>,
    val createdAt: String,
    val isLiked: State<Boolean>,
    val isEnabledLike: State<Boolean>,
    val likeCount: State<Int>,
    val isRepicted: State<Boolean>,
    val isEnabledRepict: State<Boolean>,
    val repictCount: State<Int>,
    val isEnabledComment: State<Boolean>,
    val commentCount: State<Int>,
    val tags: State<List<String>>,
    val columnKey: String = UUID.randomUUID().toString(),
    val spanSize: Int = 1
) : ItemViewModel {

    /**
     * spanSize doubles as the view type, so items with different spans get different view types.
     */
    override val viewType: Int
        get() = spanSize

    /**
     * columnKey defaults to a fresh random value per construction, but copy() keeps it. A copied
     * item keeps its itemId, independent of uuid.
     */
    override val itemId: String
        get() = columnKey

}
