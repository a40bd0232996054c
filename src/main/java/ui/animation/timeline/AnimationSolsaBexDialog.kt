/*
 * Bottom sheet with a stepper for the animation's frames per second. Taps on plus or minus and
 * typed values go to the activity-scoped DrawPresenter. The stepper's shown value follows the fps
 * flow of the activity-scoped DrawViewModel. Both view models are shared with the activity, so
 * changes reach the timeline screen directly. The Rx subscription and the coroutine collecting fps
 * are both ended in onDestroyView.
 */
package ui.animation.timeline

import androidx.databinding.DataBindingUtil
import android.os.Bundle
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.databinding3.InputStepperBaseBinding
import app.draw.controller.DrawViewModel
import net.garvalor.norlalia.ui.draw.canvas.DrawPresenter
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import net.garvalor.norlalia.R
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import kotlin.coroutines.CoroutineContext

class AnimationSolsaBexDialog :
    BottomSheetDialogFragment(R.layout.bottom_sheet_dialog_fragment_animation_timeline_settings),
    CoroutineScope {

    /**
     * Delegates to scope, so the launch in onViewCreated runs in MainScope on the main thread.
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    private val scope = MainScope()

    private val settingsViewModel by activityViewModel<DrawPresenter>()

    private val timelineViewModel by activityViewModel<DrawViewModel>()

    private val disposables = CompositeDisposable()

    override fun onDestroyView() {
        // Ends the input subscription and the fps collection before the view goes, so neither
        // touches a destroyed binding.
        disposables.clear()
        scope.cancel()

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Bind views
        val binding = DataBindingUtil.bind<InputStepperBaseBinding>(view)!!

        // Setup views
        binding.stepperView.apply {
            // Stepper limits are 0.01 to 10.0 frames per second, in steps of 0.1.
            minValue = 0.01f
            maxValue = 10.0f
            stepValue = 0.1f

        }

        // Setup actions
        binding.stepperView.setOnClickPlusListener {
            settingsViewModel.animationOnClickIncrementFramesPerSeconds()
        }

        binding.stepperView.setOnClickMinusListener {
            settingsViewModel.animationOnClickDecrementFramesPerSeconds()
        }

        binding.stepperView.inputValueObserver.subscribe {
            // Typed values are passed on as Float; the presenter acts on them.
            settingsViewModel.onChangeInputValue(it.toFloat())
        }.addTo(disposables)

        // Binds viewModel
        launch {
            // collect suspends until the scope is cancelled, and each fps emission overwrites the
            // stepper's shown value.
            timelineViewModel.fps.collect { binding.stepperView.value = it.toFloat() }
        }
    }

}
