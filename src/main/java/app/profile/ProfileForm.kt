/*
 * Holds the trimmed profile fields. Data-class equality compares all three, which is how a form is
 * compared with the draft.
 */
package app.profile

data class ProfileForm(val firstName: String, val lastName: String, val email: String) {
    override fun toString(): String = "Form(firstName=$firstName, lastName=$lastName, email=$email)"
}
