/*
 * Drops every copy of the given tag from allTags by assigning a filtered new list, and does
 * nothing when no list exists.
 */
package net.garvalor.norlalia.sns.work.upload.edit

/**
 * アクション: タグを除去
 */
class RemoveTagAction(val view: EditWorkInfoView):(String) -> Unit {
    override fun invoke(tag:String) {
        val currentList = view.viewModel?.allTags?.value ?: return
        val newList = currentList.filter { it != tag }
        val formState = view.viewModel
        formState?.allTags?.value = newList
    }
}
