/*
 * Lists the categories a report can be filed under, each paired with a lowercase snake_case string
 * in value that mirrors the constant's name.
 */
package net.garvalor.norlalia.model

enum class ReportCategory(val value: String) {
    OBSCENE("obscene"),
    GROTESQUE("grotesque"),
    PLAGIARISM("plagiarism"),
    SLANDER("slander"),
    NUISANCE("nuisance"),
    ONLY_WORDS("only_words"),
    LEADING_TO_THE_COMMENT_FIELD("leading_to_the_comment_field"),
    COPY("copy"),
    NON_PIXEL_ART("non_pixel_art"),
    CONTINUOUS_SUBMISSION_SIMILAR_WORKS("continuous_submission_similar_works"),
    PERSONAL_INFORMATION("personal_information"),
    SEXUAL("sexual")
}
