/*
 * Posts a new note as a multipart form and yields the created note paired with its timeline item.
 * Each call first takes the auth header from observeAuthState and then builds the form and sends
 * it with uploadNote. The reply is reduced to a pair, passed through toResult and subscribed on
 * the injected scheduler.
 */
package app.notes2

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import app.api.NorlaliaApi
import app.api.toResult
import app.auth.AuthRepository
import net.garvalor.norlalia.common.model.api.note.NorlaliaNote
import net.garvalor.norlalia.common.model.api.note.NorlaliaNoteScope
import net.garvalor.norlalia.common.model.api.timeline.NorlaliaTimelineItem
import java.io.File

class NoteCreator(
    private val client: AuthRepository,
    private val api: NorlaliaApi,
    private val scheduler: Scheduler
) : NoteCreatorApi {
    /**
     * Builds the multipart form from the current auth header; success carries the posted note and
     * its timeline item, as PostNoteSuccessHandler takes them.
     */
    override fun create(
        parentId: Int?,
        text: String,
        scope: NorlaliaNoteScope,
        image: File?
    ): Single<Pair<NorlaliaNote, NorlaliaTimelineItem>> {
        return client.observeAuthState().flatMap { authHeader ->
                api.uploadNote(
                    authHeader,
                    MultipartBody.Builder()
                        .apply {
                            // FORM type makes the body multipart/form-data.
                            setType(MultipartBody.FORM)
                            // parent_id is left out entirely when parentId is null, rather than
                            // sent empty.
                            if (parentId != null) addFormDataPart("parent_id", parentId.toString())
                            addFormDataPart("text", text)
                            addFormDataPart("scope", scope.value)
                            // The image part is always labelled image/png, whatever the file
                            // holds, and it uses the file's own name.
                            if (image != null) addFormDataPart(
                                "image",
                                image.name,
                                image.asRequestBody("image/png".toMediaType())
                            )
                        }
                        .build()
                )
            }.map { it.data.note to it.data.timelineItem }
            .toResult()
            .subscribeOn(scheduler)
    }
}
