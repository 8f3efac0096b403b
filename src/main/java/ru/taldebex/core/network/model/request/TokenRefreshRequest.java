/*
 * Gson body holding a single string written under refresh_token. The field, getter and setter keep
 * that snake-case name as it is and carry no nullability annotation.
 */
package ru.taldebex.core.network.model.request;

import com.google.gson.annotations.SerializedName;

public final class TokenRefreshRequest {

    public final String getRefresh_token() { return refresh_token; }

    public final void setRefresh_token(String refresh_token) { this.refresh_token = refresh_token; }

    public TokenRefreshRequest(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    @SerializedName("refresh_token")
    private String refresh_token;

}
