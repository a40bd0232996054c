package app.peltavan

import analytics.AnalyticsTracker
import app.logging.Logger
import app.settings.ResourceProvider
import app.userevents.KeywordLoader
import app.userevents.TaggedLoader
import app.userevents.CategoryPageLoader
import net.garvalor.norlalia.common.model.api.event.user.NorlaliaUserEvent

/**
 * The fields are public because UserEventSavedHandler and UserEventErrorHandler read viewInput,
 * viewModel and logger from outside this class.
 */
public class EditUserEventPresenter(
    public val viewInput: EditUserEventView,
    public val viewModel: EditUserEventViewModel,
    public val userEvent: NorlaliaUserEvent,
    public val tracker: AnalyticsTracker,
    public val logger: Logger,
    public val imageStore: ResourceProvider,
    public val repository: KeywordLoader,
    public val updateUseCase: TaggedLoader,
    public val deleteUseCase: CategoryPageLoader
) {

    public val disposables: wg.a_2 = wg.a_2()
}
