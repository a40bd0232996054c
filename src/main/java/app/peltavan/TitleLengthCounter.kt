/*
 * Writes the title's length over a limit of 32, such as "10/32".
 */
package app.peltavan

import androidx.lifecycle.MediatorLiveData

class TitleLengthCounter(val counterText: MediatorLiveData<String>) : (String) -> Unit {

    override fun invoke(value: String) {
        counterText.setValue("${value.length}/32")
    }
}
