package app.notes2

import app.api.NorlaliaApi
import app.api.toResult
import app.auth.AuthRepository
import app.support.NoteCreatedResponseMapper
import net.garvalor.norlalia.common.model.api.note.NorlaliaNoteScope
import java.io.File

class NoteCreator(
    private val client: AuthRepository,
    private val api: NorlaliaApi,
    private val scheduler: vg.n_2
) : NoteCreatorApi {
    /**
     * Builds the multipart form from the current auth header and maps the reply through
     * NoteCreatedResponseMapper.
     */
    override fun create(
        parentId: Int?,
        text: String,
        scope: NorlaliaNoteScope,
        image: File?
    ): gh.m_2<Unit> {
        return gh.j_2(
            gh.g_2(client.observeAuthState()) { authHeader ->
                api.uploadNote(
                    authHeader,
                    kp.u_2.a_2(0)
                        .apply {
                            d(kp.u_2.f)
                            // parent_id is added only when a parent is given, so no empty field is
                            // sent.
                            if (parentId != null) a("parent_id", parentId.toString())
                            a("text", text)
                            a("scope", scope.value)
                            // The image part keeps the file's own name and is always labelled
                            // image/png, whatever the file holds.
                            if (image != null) b(
                                "image",
                                image.name,
                                kp.y_2(image, kp.t_2.a_2.a("image/png"))
                            )
                        }
                        .c()
                )
            },
            NoteCreatedResponseMapper
        )
            .toResult()
            .d(scheduler)
    }
}
