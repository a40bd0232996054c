/*
 * Holds the state for a work's detail item in a grid. Fields that can change after display, such
 * as titles, counts, like and repict flags, and tags, are MutableState so that Compose readers
 * update in place. The other fields are plain values fixed at construction.
 */
package app.postdetail

import androidx.compose.runtime.MutableState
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
    val workImageUrl: MutableState<String>,
    val isEnabledWorkImagePadding: Boolean = true,
    val imageAspectRatio: MutableState<Float?>,
    val isVisibleAnimation: MutableState<Boolean>,
    val profileImageUrl: String,
    val userName: String,
    val tortaNorTitle: MutableState<String>,
    val userEventTitle: MutableState<String>,
    val odaiTitle: MutableState<String>,
    val title: MutableState<String>,
    val caption: MutableState<String>,
    val translatedText: MutableState<String>,
    val width: MutableState<Int>,
    val height: MutableState<Int>,
    val createdAt: String,
    val isLiked: MutableState<Boolean>,
    val isEnabledLike: MutableState<Boolean>,
    val likeCount: MutableState<Int>,
    val isRepicted: MutableState<Boolean>,
    val isEnabledRepict: MutableState<Boolean>,
    val repictCount: MutableState<Int>,
    val isEnabledComment: MutableState<Boolean>,
    val commentCount: MutableState<Int>,
    val tags: MutableState<List<String>>,
    val columnKey: String = UUID.randomUUID().toString(),
    val spanSize: Int = 1
) : ItemViewModel {

    /**
     * The span size doubles as the view type. With the default span of 1, this gives the same
     * viewType as WorkCardState.
     */
    override val viewType: Int
        get() = spanSize

    /**
     * The item id comes from columnKey, not uuid. copy() keeps columnKey unless it is passed, so a
     * copy has the same itemId as the original.
     */
    override val itemId: String
        get() = columnKey

}
