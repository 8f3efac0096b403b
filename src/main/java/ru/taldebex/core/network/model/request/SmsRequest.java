/*
 * Gson body holding a mobile number and an optional code. The mobile is a primitive long, so it
 * always serializes as a number, while code is a String that may be null.
 */
package ru.taldebex.core.network.model.request;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

public final class SmsRequest {

    public final long getMobile() { return mobile; }

    public final void setMobile(long mobile) { this.mobile = mobile; }

    @Nullable
    public final String getCode() { return code; }

    public final void setCode(@Nullable String code) {
        this.code = code;
    }

    public SmsRequest(
        long mobile,
        @Nullable String code
    ) {
            this.mobile = mobile;
            this.code = code;
    }

    @SerializedName("mobile")
    private long mobile;

    @SerializedName("code")
    private String code;

}
