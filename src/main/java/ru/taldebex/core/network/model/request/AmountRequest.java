/*
 * Immutable Gson body with a required main value and optional penalties, both held as strings and
 * written as main and penalties. DebtRequest nests it under amount.
 */
package ru.taldebex.core.network.model.request;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AmountRequest {

    @NotNull
    public final String getMain() { return main; }

    @Nullable
    public final String getPenalties() { return penalties; }

    public AmountRequest(@NotNull String main, @Nullable String penalties) {
        super();
        this.main = main;
        this.penalties = penalties;
    }

    @SerializedName("main")
    @NotNull
    private final String main;

    @SerializedName("penalties")
    @Nullable
    private final String penalties;

}
