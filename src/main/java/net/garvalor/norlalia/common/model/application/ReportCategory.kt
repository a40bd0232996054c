/*
 * Enumerates report reasons with the string value for each. Each reason maps to a string resource
 * for display. WORK_REPORT_CATEGORIES gives an ordered subset of the constants for works.
 */
package net.garvalor.norlalia.common.model.application

import net.garvalor.norlalia.R

enum class ReportCategory(val value: String) {
    OBSCENE("obscene"), // ポルノグラフィー等わいせつ行為に関する投稿
    GROTESQUE("grotesque"), // 残虐またはグロテスクな表現を含む投稿
    PLAGIARISM("plagiarism"), // 盗作
    SLANDER("slander"), // 中傷・嫌がらせ
    NUISANCE("nuisance"), // 迷惑行為
    ONLY_WORDS("only_words"), // わーどなど文字しかない
    LEADING_TO_THE_COMMENT_FIELD("leading_to_the_comment_field"), // コメント欄へ誘導するような内容
    COPY("copy"), // selfやweb上に既出のもの便乗等のコピー
    NON_PIXEL_ART("non_pixel_art"), // 実写や絵画など明らかな海外からの流用
    CONTINUOUS_SUBMISSION_SIMILAR_WORKS("continuous_submission_similar_works"), // 連投かつ酷似した作品の提出
    PERSONAL_INFORMATION("personal_information"), // 個人情報に関する投稿
    SEXUAL("sexual"), // 性的表現を含む作品
    OTHERS("others"); // その他

    val stringResourceId: Int
        get() = when (this) {
            ONLY_WORDS -> R.string.report_only_words_event
            LEADING_TO_THE_COMMENT_FIELD -> R.string.report_leading_to_the_comment_field_event
            COPY -> R.string.report_copy_event
            NON_PIXEL_ART -> R.string.report_non_pixel_art_event
            CONTINUOUS_SUBMISSION_SIMILAR_WORKS -> R.string.report_continuous_submission_similar_event
            PERSONAL_INFORMATION -> R.string.report_personal_information_event
            SEXUAL -> R.string.report_sexual_event
            GROTESQUE -> R.string.report_grotesque_event
            SLANDER -> R.string.report_slander
            else -> R.string.report_others
        }

    companion object {
        /**
         * Holds ten categories in the same order as the branches of the when above, with OTHERS
         * last. OBSCENE, PLAGIARISM and NUISANCE are left out, so they are not in this list.
         */
        val WORK_REPORT_CATEGORIES: List<ReportCategory> = listOf(
            ONLY_WORDS,
            LEADING_TO_THE_COMMENT_FIELD,
            COPY,
            NON_PIXEL_ART,
            CONTINUOUS_SUBMISSION_SIMILAR_WORKS,
            PERSONAL_INFORMATION,
            SEXUAL,
            GROTESQUE,
            SLANDER,
            OTHERS
        )
    }
}
