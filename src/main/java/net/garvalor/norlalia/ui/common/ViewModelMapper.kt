/*
 * Turns one page of loaded models into grid items and adds an ad row at fixed intervals. It
 * appends a not-found row or an end row, each followed by an ad unless removeAds is set.
 * currentModelCount carries positions across pages, so the ad spacing continues from earlier
 * pages.
 */
package net.garvalor.norlalia.ui.common

import net.garvalor.norlalia.model.PagingKey

class ViewModelMapper<T, U : AdapterItemViewModel>(
    private val numberOfColumns: Int,

    /** Insert ad view to recyclerview per [insertOfAdsPerLines] rows. */
    private val insertOfAdsPerLines: Int,
    private val itemViewModelConverter: ItemViewModelConverter<T, U>

) {
    fun transform(currentModelCount: Int, additionalModels: List<T>, pagingKey: PagingKey, removeAds: Boolean): MutableList<AdapterItemViewModel> {
        val viewModels = mutableListOf<AdapterItemViewModel>()
        for ((index, model) in additionalModels.withIndex()) {
            if (!removeAds) {
                val currentPosition = currentModelCount + index
                // With 3 columns and 5 lines, an ad goes before models 15, 30 and so on, and never
                // before model 0. If either value is zero, the modulo throws ArithmeticException.
                if (currentPosition != 0 && currentPosition % (numberOfColumns * insertOfAdsPerLines) == 0) {
                    viewModels.add(LargeAdsViewModel(numberOfColumns))
                }
            }
            viewModels.add(itemViewModelConverter.execute(model))
        }

        // The list can be empty only when the page has no models at all.
        if (currentModelCount == 0 && viewModels.isEmpty()) {
            // Display notFound view
            val viewModel = InfoViewModel.createNotFound(numberOfColumns)
            viewModels.add(viewModel)
            if (!removeAds) {
                viewModels.add(LargeAdsViewModel(numberOfColumns))
            }
        } else if (!pagingKey.existsNextPage) {
            // Display end view
            viewModels.add(InfoViewModel.createEnd(numberOfColumns))
            if (!removeAds) {
                viewModels.add(LargeAdsViewModel(numberOfColumns))
            }
        }
        return viewModels
    }
}
