package app.userevents

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Function

class ReportUserEventFunction(val loader: ApiUserEventReporter, val id: Int, val category: String) : Function<String, Completable> {
    override fun apply(token: String): Completable {
        // Token, id and category go unchanged to reportUserEvent.
        return loader.api.reportUserEvent(token, id, category)
    }
}
