/*
 * Turns one model of type T into a list row view model of type U.
 */
package net.garvalor.norlalia.ui.common

/**
 * ItemViewModelに変換する
 */
interface ItemViewModelConverter<T, U : AdapterItemViewModel> {
    fun execute(model: T): U
}
