/*
 * Registers a factory that produces a new UploadWorkController on every lookup from four
 * caller-supplied values and ten container-resolved dependencies.
 */
package app.di

import upload.UploadWorkController
import upload.UploadWorkFormState
import upload.UploadWorkInfo
import upload.UploadWorkView
import upload.UploadWorkViewModel
import org.koin.core.module.Module

/**
 * Callers must pass view, view model, form state and work info in this order, because Koin
 * destructures parameters by position.
 */
@Suppress("UNUSED_VARIABLE", "SpellCheckingInspection")
val UploadWorkControllerDefinition: Module.() -> Unit = {
    factory { (
        view: UploadWorkView,
        viewModel: UploadWorkViewModel,
        formState: UploadWorkFormState,
        workViewer: UploadWorkInfo
    ) ->
        UploadWorkController(
            view, viewModel, formState, workViewer,
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
}
