/*
 * Gson body holding a mobile number and a password. The Java field pass is written under the JSON
 * name password through SerializedName, while mobile keeps its own name and is a primitive long.
 */
package ru.taldebex.core.network.model.request;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;

public final class UserAuthRequest {

    public final long getMobile() { return mobile; }

    public final void setMobile(long mobile) { this.mobile = mobile; }

    @NotNull
    public final String getPass() { return pass; }

    public final void setPass(@NotNull String pass) {
        this.pass = pass;
    }

    public UserAuthRequest(long mobile, @NotNull String pass) {
        this.mobile = mobile;
        this.pass = pass;
    }

    @SerializedName("mobile")
    private long mobile;

    @SerializedName("password")
    private String pass;

}
