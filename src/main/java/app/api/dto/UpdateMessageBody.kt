/*
 * Request body that requires submittedValues, which may itself carry a survey response.
 */
package app.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class UpdateMessageBody(
    val submittedValues: SubmittedValuesDto,
)
