/*
 * Wraps an AccountAction so that Gson writes it under the account key. It has the same shape as
 * RemoveAccountRequest and differs only in its type.
 */
package ru.taldebex.core.network.model.request;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;

public final class AddAccountRequest {

    @NotNull
    public final AccountAction getAccountAction() { return accountAction; }

    public final void setAccountAction(@NotNull AccountAction accountAction) {
        this.accountAction = accountAction;
    }

    public AddAccountRequest(@NotNull AccountAction accountAction) {
        super();
        this.accountAction = accountAction;
    }

    @SerializedName("account")
    private AccountAction accountAction;

}
