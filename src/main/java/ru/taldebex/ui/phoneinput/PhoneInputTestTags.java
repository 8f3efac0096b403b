/*
 * Holds the tag strings for the phone field and the next button. Screen code and tests must use
 * the same values to find these nodes.
 */
package ru.taldebex.ui.phoneinput;

/** Test tags surfaced for UI tests. */
public final class PhoneInputTestTags {
    public static final int $stable = 0;

    public static final ru.taldebex.ui.phoneinput.PhoneInputTestTags INSTANCE = new PhoneInputTestTags();

    public static final String PHONE = "phoneEditText";

    public static final String NEXT = "phoneNext";
}
