/*
 * Constant tag strings for the account input and the add button; the private constructor leaves
 * INSTANCE as the only instance.
 */
package ru.taldebex.ui.addaccount;

public final class AddAccountTestTags {

    private AddAccountTestTags() {
    }

    public static final String ACCOUNT = "addAccountInput";
    public static final String ADD = "addAccountButton";
    public static final AddAccountTestTags INSTANCE = new AddAccountTestTags();
}
