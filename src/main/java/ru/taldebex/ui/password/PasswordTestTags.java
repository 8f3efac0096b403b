/*
 * Three constant tag strings for the password field, its repeat field and the save control,
 * defined once so all users share them.
 */
package ru.taldebex.ui.password;

public final class PasswordTestTags {
    public static final int $stable = 0;
    public static final PasswordTestTags INSTANCE = new PasswordTestTags();
    public static final String PASSWORD = "newPassword";
    public static final String REPEAT = "newPasswordRepeat";
    public static final String SAVE = "newPasswordSave";
}
