package ru.taldebex.core.network.model.request

import com.google.gson.annotations.SerializedName

/**
 * Body of PUT /v2/user/ that changes the user's name and e-mail.
 */
data class UpdateUserRequest(
    @SerializedName("last_name") var lastName: String,
    @SerializedName("first_name") var firstName: String,
    @SerializedName("email") var email: String
)
