/*
 * String tags that identify the profile screen's logout, logout confirmation, phone, delete,
 * rate-app and send-report elements; any lookup using an old value breaks if one changes.
 */
package ru.taldebex.ui.profile;

public final class ProfileTestTags {
    public static final int $stable = 0;
    public static final ProfileTestTags INSTANCE = new ProfileTestTags();
    public static final String LOGOUT = "logout";
    public static final String LOGOUT_CONFIRM = "logoutConfirm";
    public static final String PHONE = "phone";
    public static final String DELETE = "deleteProfile";
    public static final String RATE_APP = "profileRateApp";
    public static final String SEND_REPORT = "sendReport";
}
