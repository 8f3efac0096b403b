/*
 * Mutable Gson body pairing an action string with a list of long elements, written as action and
 * elements. Both AddAccountRequest and RemoveAccountRequest wrap it under the account key.
 */
package ru.taldebex.core.network.model.request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class AccountAction {

    @NotNull
    public final String getAction() { return action; }

    public final void setAction(@NotNull String action) {
        this.action = action;
    }

    @NotNull
    public final List<Long> getElements() { return elements; }

    public final void setElements(@NotNull List<Long> elements) {
        this.elements = elements;
    }

    public AccountAction(@NotNull String action, @NotNull List<Long> elements) {
        super();
        this.action = action;
        this.elements = elements;
    }

    @SerializedName("action")
    private String action;

    @SerializedName("elements")
    private List<Long> elements;

}
