/*
 * Wraps an optional CsatSurveyResponseDto, whose toString masks the feedback text.
 */
package app.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class SubmittedValuesDto(val csatSurveyResponse: CsatSurveyResponseDto? = null)
