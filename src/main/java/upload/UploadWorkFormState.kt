package upload

import androidx.lifecycle.b0_2
import androidx.lifecycle.z_2

/**
 * 投稿フォームの入力値と、各入力欄の文字数表示を保持します。
 */
class UploadWorkFormState {

    val allTags = b0_2<List<String>>(listOf())
    val name = b0_2("")
    val tagInput = b0_2("")
    val description = b0_2("")
    val isEnabled = b0_2(true)
    val isLoading = b0_2(false)
    val statusText = b0_2("")
    val errorText = b0_2("")
    val selectedTags = b0_2<List<String>>(listOf())
    /**
     * Counters follow each field, such as "4/24" for a four-character name. The limits 24, 32 and
     * 500 are only displayed; nothing here enforces them.
     */
    val nameLength = z_2<String>().apply {
        m(name) {
            k("${it.length}/24")
        }
    }
    val tagInputLength = z_2<String>().apply {
        m(tagInput) {
            k("${it.length}/32")
        }
    }
    val descriptionLength = z_2<String>().apply {
        m(description) {
            k("${it.length}/500")
        }
    }

}
