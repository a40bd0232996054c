/*
 * Writes the description's length over a limit of 500 into the counter, such as "12/500".
 */
package app.peltavan

import androidx.lifecycle.MediatorLiveData

class DescriptionLengthCounter(val counterText: MediatorLiveData<String>) : (String) -> Unit {

    override fun invoke(value: String) {
        counterText.setValue("${value.length}/500")
    }
}
