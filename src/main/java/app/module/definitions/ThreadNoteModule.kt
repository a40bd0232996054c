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
 * Each viewModel entry gives one instance per ViewModel owner. getProperty reads a Koin property
 * by key and throws when that key was never set.
 */
val ThreadNoteModule = module {
    viewModel {
        ReportViewModel(
            userId = getProperty("userId"),
            reportRepository = get(),
            analyticsTracker = get()
        )
    }
    viewModel {
        WorkReportViewModel(
            noteId = getProperty("noteId"),
            reportRepository = get(),
            analyticsTracker = get()
        )
    }
    viewModel {
        ChangeEmailViewModel2(
            args = getProperty("user"),
            authRepository = get(),
            settingsRepository = get(),
            analyticsTracker = get()
        )
    }
    viewModel {
        ChangeEmailViewModel(
            initialEmail = getProperty("initialEmail"),
            authService = get(),
            resourceProvider = get(),
            analyticsTracker = get()
        )
    }
    viewModel {
        ChangePasswordUiState(
            authService = get(),
            resourceProvider = get(),
            analyticsTracker = get()
        )
    }
    viewModel {
        ChangePasswordViewModel(
            args = getProperty("args"),
            authRepository = get(),
            settingsRepository = get(),
            analyticsTracker = get()
        )
    }
    viewModel {
        CreateAccountFormViewModel(
            args = getProperty("args"),
            signUpViewModel = get()
        )
    }
    // initialState resolves to null when no matching definition exists, instead of failing like
    // get().
    viewModel {
        CreateAccountPageViewModel(
            args = getProperty("args"),
            authManager = get(),
            signUpViewModel = get(),
            resourceProvider = get(),
            initialState = getOrNull()
        )
    }
    viewModel {
        ResetPasswordViewModel(
            args = getProperty("args"),
            authService = get(),
            analyticsTracker = get()
        )
    }
    // These definitions come from factory lambdas in this package. Their parameters must be passed
    // at injection time.
    viewModel(definition = ThreadStatsViewModelFactory)
    viewModel(definition = ThreadListViewModelFactory)
    viewModel(definition = ThreadTimelineViewModelFactory)
    // A factory builds a new instance on every get. A single is built once and then shared.
    factory(definition = ThreadFactory)
    factory(definition = TimelineThreadFactory)
    single(definition = ThreadRepositoryFactory)
    single {
        TalteDexListBuilder(
            resourceProvider = get()
        )
    }
}
