/*
 * Gson body pairing an optional Integer account with an AmountRequest written under amount. Both
 * fields can be replaced through setters after construction. The account may be null, while the
 * amount is annotated not-null.
 */
package ru.taldebex.core.network.model.request;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DebtRequest {

    @Nullable public final Integer getAccount() { return account; }

    public final void setAccount(@Nullable Integer account) { this.account = account; }

    @NotNull
    public final AmountRequest getAmount() { return amount; }

    public final void setAmount(@NotNull AmountRequest amount) {
        this.amount = amount;
    }

    public DebtRequest(@Nullable Integer account, @NotNull AmountRequest amount) {
        super();
        this.account = account;
        this.amount = amount;
    }

    @SerializedName("account")
    @Nullable
    private Integer account;

    @SerializedName("amount")
    @NotNull
    private AmountRequest amount;

}
