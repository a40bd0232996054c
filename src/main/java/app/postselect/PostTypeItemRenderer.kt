/*
 * Renders one grid cell by index: an Item becomes a clickable PostTypeItem whose tap stores that
 * item in selectedState, and a FooterItem becomes a 104 dp blank spacer.
 */
package app.postselect

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun PostTypeItemRenderer(
    items: List<Any>,
    selectedState: MutableState<Item?>,
    index: Int,
) {
    val item = items[index]
    // Entries that are neither Item nor FooterItem draw nothing.
    if (item is Item) {
        PostTypeItem(
            modifier = Modifier.clickable(
                onClick = SetStateValueLambda(selectedState, item)
            ),
            norlaLia = item.isOk,
            bitmap = item.image,
            title = item.title,
        )
    } else if (item is FooterItem) {
        Spacer(modifier = Modifier.height(104.dp))
    }
}
