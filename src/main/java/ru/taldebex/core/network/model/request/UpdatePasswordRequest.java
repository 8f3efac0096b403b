/*
 * Gson body holding one mutable password string, written under the password key. Both the
 * constructor and the setter take it annotated as not-null.
 */
package ru.taldebex.core.network.model.request;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;

public final class UpdatePasswordRequest {

    @NotNull
    public final String getPassword() { return password; }

    public final void setPassword(@NotNull String password) {
        this.password = password;
    }

    public UpdatePasswordRequest(
        @NotNull String password
    ) {
            this.password = password;
    }

    @SerializedName("password")
    private String password;

}
