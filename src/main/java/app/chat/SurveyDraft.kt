package app.chat

data class SurveyDraft(
    val rating: Int? = null,
    val comment: String = "",
    val phase: SendStatus = SendStatus.Idle,
    val commentRequested: Boolean = false,
) {
    /** A rating of 3 or less can be sent as is; a higher one needs a comment or a comment request. */
    val isSubmittable: Boolean
        get() = rating != null && (rating <= 3 || commentRequested || comment.isNotEmpty())
    /**
     * Only Idle and Failed allow edits, so any other phase locks the draft.
     */
    val isEditable: Boolean
        get() = phase == SendStatus.Idle || phase == SendStatus.Failed
}
