/*
 * Item click callback that finds the stored event with the same id and asks the router to show its
 * tag; an unknown id does nothing.
 */
package app.jalnerel

import neta.items.NetaItemViewModel
import net.garvalor.norlalia.sns.tortanor.past.JalneRelFragment

class OpenEventTagAction(private val fragment: JalneRelFragment) : (NetaItemViewModel) -> Unit {
    override operator fun invoke(eventViewModel: NetaItemViewModel) {
        fragment.presenter.run {
            events.find { it.id == eventViewModel.id }?.let { event ->
                router?.showTag(event.tag)
            }
        }
    }
}
