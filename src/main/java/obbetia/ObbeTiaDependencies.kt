/*
 * Groups a repository, a typed-item source, page-fetch dependencies and a data subscriber into one
 * object exposing each as a property.
 */
package obbetia

import app.data.DataSubscriber
import app.items.GetTypedItems
import app.paging.PageFetchDependencies
import net.garvalor.norlalia.common.model.application.PagingKey

class ObbeTiaDependencies(
    val repository: GRComponent,
    viewModel: ObbeTiaViewModel,
    val pagingSource: GetTypedItems,
    val cache: PageFetchDependencies,
    val drawItems: DataSubscriber
) {
    init {
        PagingKey.empty()
    }
}
