/*
 * Opens a dialog for typing a stepper value. The text field starts with the current value from
 * formatFloatFloor(value, 3) and accepts decimal numbers. Enter in the field and the OK button
 * both go through onDecide to confirm. confirm parses the text as a float, passes it to the
 * stepper's inputValueObserver and dismisses the dialog.
 */
package widgets

import android.app.AlertDialog
import android.text.InputType
import android.view.View
import android.widget.EditText
import support.formatFloatFloor
import net.garvalor.norlalia.R
import net.garvalor.norlalia.ui.draw.canvas.button.InputStepperView

class StepperDialogClickListener(private val stepper: InputStepperView) :
    (View) -> Unit {
    override fun invoke(view: View) {
        // Replaced once the dialog exists; the key listener and the OK button read it when triggered.
        var onDecide: () -> Unit = NoOpAction
        val stepperValue = stepper.value
        val input = EditText(stepper.context)
        input.setText(formatFloatFloor(stepperValue, 3))
        input.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        val enterKeyListener = EnterKeyListener { onDecide() }
        input.setOnKeyListener(enterKeyListener)
        val builder = AlertDialog.Builder(stepper.context)
        builder.setTitle(
            stepper.resources
                .getString(R.string.seconds_per_frame),
        )
        builder.setView(input)
        builder.setPositiveButton(android.R.string.ok) { _, _ -> onDecide() }
            .setNegativeButton(android.R.string.cancel, CancelDialogAction())
        val dialog = builder.create()
        fun confirm() {
            try {
                // If parsing or sending throws (for example on empty or malformed text), the
                // exception is swallowed: nothing is sent and dismiss is not called.
                val value = java.lang.Float.parseFloat(input.text.toString())
                stepper.inputValueObserver.onNext(value)
                dialog.dismiss()
            } catch (e: Exception) {
            }
        }
        // confirm captures the dialog, which only exists after create(), so onDecide can be
        // pointed at it only at this point.
        onDecide = { confirm() }
        dialog.show()
    }
}
