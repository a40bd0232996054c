/*
 * Collects the remaining thread-related definitions into one Koin module. No-argument state
 * holders are registered as viewModel entries, and the view models that depend on them take them
 * as parameters. A screen must therefore obtain the holder first and then pass it in. Presenters
 * are factories, while BlockedUsersMapper and TalteDexListBuilder are singles shared by every
 * caller.
 */
package app.module.definitions

import changeemail.ChangeEmailViewModel
import changeemail.ChangeEmailViewModel2
import changepassword.ChangePasswordUiState
import changepassword.ChangePasswordViewModel
import norlalia.sns.createaccount.CreateAccountFormViewModel
import norlalia.sns.createaccount.CreateAccountPageViewModel
import app.taltedex.TalteDexListBuilder
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import report.ReportViewModel
import report.WorkReportViewModel
import norladex.ResetPasswordViewModel

/**
 * Each viewModel entry gives one instance per ViewModel owner; the screens pass their state
 * holders as parameters.
 */
val ThreadNoteModule = module {
    viewModel { ReportViewModel() }
    // Parameters come in the page's order: the shared state first, then the id.
    viewModel { params -> WorkReportViewModel(params.get(), params.get(), get(), get()) }
    viewModel { ChangeEmailViewModel2() }
    viewModel { params -> ChangeEmailViewModel(params.get(), get(), get()) }
    viewModel { ChangePasswordUiState() }
    viewModel { params -> ChangePasswordViewModel(params.get(), get(), get(), get()) }
    viewModel { CreateAccountFormViewModel() }
    viewModel { params -> CreateAccountPageViewModel(params.get(), get(), get(), get()) }
    viewModel { ResetPasswordViewModel() }
    viewModel(definition = ThreadStatsViewModelFactory)
    viewModel(definition = ThreadListViewModelFactory)
    viewModel(definition = ThreadTimelineViewModelFactory)
    // These are factories rather than viewModel entries, so each request builds a new presenter
    // and nothing is cached per owner.
    factory(definition = ThreadFactory)
    factory(definition = TimelineThreadFactory)
    // A single: one BlockedUsersMapper serves the whole Koin application and is created on its
    // first request.
    single(definition = ThreadRepositoryFactory)
    single {
        TalteDexListBuilder(
            get()
        )
    }
}
