/*
 * Draws the my-draws screen as a three-column lazy grid in Compose and sends every tap to
 * MyDrawsPresenter or its view. One ProcessNavigatorStateHolder, passed in by the caller, keeps
 * which draw's dropdown menu is open. Tapping a title sets it, and dismissing the menu or choosing
 * any of its rows clears it, so at most one menu shows at a time.
 */
package mydraws

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.application.DrawType

/** Which draw's menu is open (null: none). */
class ProcessNavigatorStateHolder(menuItem: MyDrawViewModel?) {
    /**
     * Compose state: writing it recomposes ProcessNavigator, which opens the menu of the draw
     * equal to this value.
     */
    val menuItem: MutableState<MyDrawViewModel?> = mutableStateOf(menuItem)
}

/** The my-draws grid: the two "new" cells, then each draw; a draw opens on tap, its menu on the title. */
@Composable
fun ProcessNavigator(stateHolder: ProcessNavigatorStateHolder, presenter: MyDrawsPresenter) {
    LazyVerticalGrid(columns = GridCells.Fixed(3)) {
        item {
            // presenter.view is read at tap time; while it is null the tap does nothing.
            TextButton(onClick = { presenter.view?.openNewCanvas(DrawType.CANVAS) }) { Text(stringResource(R.string.new_canvas)) }
        }
        item {
            TextButton(onClick = { presenter.view?.openNewCanvas(DrawType.ANIMATION) }) { Text(stringResource(R.string.my_draws_new_animation)) }
        }
        // Keys must be unique in the grid, and an id alone could repeat across draw types, so the
        // type's value is put in front of it.
        items(presenter.projects.items, key = { "${it.type.value}${it.id}" }) { item ->
            Column(Modifier.padding(4.dp)) {
                // FilterQuality.None scales the bitmap without smoothing, so pixel art stays
                // blocky in the square cell.
                Image(
                    item.image.asImageBitmap(),
                    item.title.value,
                    Modifier.fillMaxWidth().aspectRatio(1f).clickable { presenter.onClickItem(item) },
                    filterQuality = FilterQuality.None,
                )
                Box {
                    Text(item.title.value, Modifier.fillMaxWidth().clickable { stateHolder.menuItem.value = item })
                    // Expanded only for the draw equal to menuItem; a tap outside the menu sets
                    // menuItem back to null.
                    DropdownMenu(stateHolder.menuItem.value == item, { stateHolder.menuItem.value = null }) {
                        MenuRow(R.string.my_draws_save, stateHolder) { presenter.onClickSave(item) }
                        MenuRow(R.string.my_draws_rename, stateHolder) { presenter.view?.showRenameDialog(item) }
                        MenuRow(R.string.my_draws_post, stateHolder) { presenter.onClickPost(item) }
                        MenuRow(R.string.my_draws_delete, stateHolder) { presenter.view?.showDeleteConfirmDialog(item) }
                    }
                }
            }
        }
    }
}

@Composable
private fun MenuRow(label: Int, stateHolder: ProcessNavigatorStateHolder, onClick: () -> Unit) {
    // The state is cleared before onClick runs, so the menu closes whatever the action does, even
    // if it throws.
    DropdownMenuItem(onClick = {
        stateHolder.menuItem.value = null
        onClick()
    }) { Text(stringResource(label)) }
}
