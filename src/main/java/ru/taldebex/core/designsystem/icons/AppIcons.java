/*
 * Gathers the design system's drawable resource IDs as static int constants, plus a set that marks
 * five of them as colored. Each value is read from the generated R.drawable class once, when the
 * class initializes. The getters on the shared instance return those stored fields unchanged, so
 * callers can use either the static field or the getter. The colored set is built from ID fields
 * that were initialized before it, so it depends on their declaration order.
 */
package ru.taldebex.core.designsystem.icons;

import java.util.Set;

import ru.taldebex.core.designsystem.R;

import kotlin.collections.ArraysKt;

public final class AppIcons {
    public static final int $stable = 8;
    /**
     * Single shared instance that the getters are called on; it holds no state of its own because
     * every value lives in a static field.
     */
    public static final AppIcons INSTANCE = new AppIcons();
    /**
     * Each constant is an Android resource ID, an int that is used to look up the drawable at
     * runtime, not the image itself.
     */
    public static final int caretDown = R.drawable.ic_ds_caret_down;
    public static final int caretRight = R.drawable.ic_ds_caret_right;
    public static final int clock = R.drawable.ic_ds_clock;
    public static final int creditCard = R.drawable.ic_ds_credit_card;
    public static final int gear = R.drawable.ic_ds_gear;
    public static final int headset = R.drawable.ic_ds_headset;
    public static final int info = R.drawable.ic_ds_info;
    public static final int list = R.drawable.ic_ds_list;
    public static final int magnifyingGlass = R.drawable.ic_ds_magnifying_glass;
    public static final int mapTrifold = R.drawable.ic_ds_map_trifold;
    public static final int plus = R.drawable.ic_ds_plus;
    public static final int receipt = R.drawable.ic_ds_receipt;
    public static final int sortAscending = R.drawable.ic_ds_sort_ascending;
    public static final int trafficSign = R.drawable.ic_ds_traffic_sign;
    public static final int warning = R.drawable.ic_ds_warning;
    /**
     * The field name differs from its resource: close points at ic_ds_x, so searching the
     * resources for "close" will not find it.
     */
    public static final int close = R.drawable.ic_ds_x;
    public static final int sun = R.drawable.ic_ds_sun;
    public static final int moonStars = R.drawable.ic_ds_moon_stars;
    public static final int emptyService = R.drawable.ic_ds_empty_service;
    public static final int lightning = R.drawable.ic_ds_lightning;
    public static final int dropCold = R.drawable.ic_ds_drop_cold;
    public static final int dropHot = R.drawable.ic_ds_drop_hot;
    public static final int thermometer = R.drawable.ic_ds_thermometer;
    public static final int sbp = R.drawable.ic_ds_sbp;
    public static final int personAdd = R.drawable.ic_ds_person_add;
    public static final int backspace = R.drawable.ic_ds_backspace;
    public static final int flashlightOn = R.drawable.ic_ds_flashlight_on;
    public static final int flashlightOff = R.drawable.ic_ds_flashlight_off;
    public static final int camera = R.drawable.ic_ds_camera;
    public static final int checkCircle = R.drawable.ic_ds_check_circle;
    public static final int circle = R.drawable.ic_ds_circle;
    public static final int listDash = R.drawable.ic_ds_list_dash;
    public static final int logout = R.drawable.ic_ds_logout;
    public static final int share = R.drawable.ic_ds_share;
    public static final int apartment = R.drawable.ic_ds_apartment;
    public static final int arrowBack = R.drawable.ic_ds_arrow_back;
    public static final int edit = R.drawable.ic_ds_edit;
    /**
     * The seven constants from email through trash have no getters below, so code that needs them
     * must read the static fields directly.
     */
    public static final int email = R.drawable.ic_ds_email;
    public static final int business = R.drawable.ic_ds_business;
    public static final int selectedTab = R.drawable.ic_ds_selected_tab;
    public static final int profile = R.drawable.ic_ds_profile;
    public static final int inProgress = R.drawable.ic_ds_in_progress;
    public static final int dotsThree = R.drawable.ic_ds_dots_three;
    public static final int trash = R.drawable.ic_ds_trash;
    /**
     * Static fields initialize in the order they are written, so this set must stay below the five
     * ID fields it reads. A contains check with a raw int autoboxes it and compares by value, so
     * colored.contains(AppIcons.sbp) is true and colored.contains(AppIcons.sun) is false.
     */
    public static final Set<Integer> colored = ArraysKt.toSet(new Integer[]{AppIcons.lightning, AppIcons.dropCold, AppIcons.dropHot, AppIcons.thermometer, AppIcons.sbp});

    /**
     * Each getter returns its static value unchanged, which lets the constants also be reached
     * through INSTANCE.
     */
    public final int getApartment() {
        return apartment;
    }

    public final int getArrowBack() {
        return arrowBack;
    }

    public final int getBackspace() {
        return backspace;
    }

    public final int getCamera() {
        return camera;
    }

    public final int getCaretDown() {
        return caretDown;
    }

    public final int getCaretRight() {
        return caretRight;
    }

    public final int getCheckCircle() {
        return checkCircle;
    }

    public final int getCircle() {
        return circle;
    }

    public final int getClock() {
        return clock;
    }

    public final int getClose() {
        return close;
    }

    /**
     * Returns the shared set object itself on every call, not a new set for each caller.
     */
    public final Set<Integer> getColored() {
        return colored;
    }

    public final int getCreditCard() {
        return creditCard;
    }

    public final int getDropCold() {
        return dropCold;
    }

    public final int getDropHot() {
        return dropHot;
    }

    public final int getEdit() {
        return edit;
    }

    public final int getEmptyService() {
        return emptyService;
    }

    public final int getFlashlightOff() {
        return flashlightOff;
    }

    public final int getFlashlightOn() {
        return flashlightOn;
    }

    public final int getGear() {
        return gear;
    }

    public final int getHeadset() {
        return headset;
    }

    public final int getInfo() {
        return info;
    }

    public final int getLightning() {
        return lightning;
    }

    public final int getList() {
        return list;
    }

    public final int getListDash() {
        return listDash;
    }

    public final int getLogout() {
        return logout;
    }

    public final int getMagnifyingGlass() {
        return magnifyingGlass;
    }

    public final int getMapTrifold() {
        return mapTrifold;
    }

    public final int getMoonStars() {
        return moonStars;
    }

    public final int getPersonAdd() {
        return personAdd;
    }

    public final int getPlus() {
        return plus;
    }

    public final int getReceipt() {
        return receipt;
    }

    public final int getSbp() {
        return sbp;
    }

    public final int getShare() {
        return share;
    }

    public final int getSortAscending() {
        return sortAscending;
    }

    public final int getSun() {
        return sun;
    }

    public final int getThermometer() {
        return thermometer;
    }

    public final int getTrafficSign() {
        return trafficSign;
    }

    public final int getWarning() {
        return warning;
    }
}
