package app.api.dto

import kotlinx.serialization.Serializable

/**
 * Both fields default to null, so a payload missing either one still decodes.
 */
@Serializable
data class CsatSurveyResponseDto(val rating: Int? = null, val feedbackMessage: String? = null) {
    // The feedback text is masked; only whether it is present is shown.
    override fun toString(): String {
        val feedback = if (feedbackMessage == null) "null" else "***"
        return "CsatSurveyResponseDto(rating=$rating, feedbackMessage=$feedback)"
    }
}
