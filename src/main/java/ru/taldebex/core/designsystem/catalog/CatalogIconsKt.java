/*
 * Builds a fixed, ordered list of catalog icons and a function that adds the icon section to a
 * navigation target. The static initializer runs once, when the class is first used, and fills
 * iconList from AppIcons.INSTANCE. iconSection does not touch that list: it only forwards the
 * shared content lambda held by ComposableSingletons$CatalogIconsKt to
 * CommonUtils.navigateWithKey.
 */
package ru.taldebex.core.designsystem.catalog;

import base.ValuePair;

import collections.ListUtils;

import functions.Func3;

import java.util.List;

import app.ui.actions.NavigationTarget;

import ru.taldebex.core.designsystem.icons.AppIcons;

import app.support.CommonUtils;

public final class CatalogIconsKt {
    // Icon labels shown in the catalog, each paired with its drawable id.
    public static final List iconList;

    /**
     * Passes a null key, the singleton lambda and the constant 3. The lambda is a static field, so
     * every call hands over the same instance.
     */
    public static final void iconSection(NavigationTarget navigationTarget) {
        Func3 card_lambda_2;
        card_lambda_2 = ComposableSingletons$CatalogIconsKt.INSTANCE.getLambda$1214942378$designsystem_release();
        CommonUtils.navigateWithKey(navigationTarget, null, card_lambda_2, 3);
    }

    static {
        AppIcons appIcons = AppIcons.INSTANCE;
        // Labels are short display names that do not always match the getter, for example
        // "Magnifying" for getMagnifyingGlass and "Check" for getCheckCircle. The array holds 36
        // pairs, and the list keeps that order.
        iconList = ListUtils.listOf(new ValuePair[]{new ValuePair("CaretDown", appIcons.getCaretDown()), new ValuePair("CaretRight", appIcons.getCaretRight()), new ValuePair("Clock", appIcons.getClock()), new ValuePair("CreditCard", appIcons.getCreditCard()), new ValuePair("Gear", appIcons.getGear()), new ValuePair("Headset", appIcons.getHeadset()), new ValuePair("Info", appIcons.getInfo()), new ValuePair("List", appIcons.getList()), new ValuePair("Magnifying", appIcons.getMagnifyingGlass()), new ValuePair("MapTrifold", appIcons.getMapTrifold()), new ValuePair("Plus", appIcons.getPlus()), new ValuePair("Receipt", appIcons.getReceipt()), new ValuePair("Sort", appIcons.getSortAscending()), new ValuePair("Traffic", appIcons.getTrafficSign()), new ValuePair("Warning", appIcons.getWarning()), new ValuePair("Close", appIcons.getClose()), new ValuePair("Sun", appIcons.getSun()), new ValuePair("MoonStars", appIcons.getMoonStars()), new ValuePair("Lightning", appIcons.getLightning()), new ValuePair("DropCold", appIcons.getDropCold()), new ValuePair("DropHot", appIcons.getDropHot()), new ValuePair("Thermo", appIcons.getThermometer()), new ValuePair("Sbp", appIcons.getSbp()), new ValuePair("PersonAdd", appIcons.getPersonAdd()), new ValuePair("Backspace", appIcons.getBackspace()), new ValuePair("FlashOn", appIcons.getFlashlightOn()), new ValuePair("FlashOff", appIcons.getFlashlightOff()), new ValuePair("Camera", appIcons.getCamera()), new ValuePair("Check", appIcons.getCheckCircle()), new ValuePair("Circle", appIcons.getCircle()), new ValuePair("ListDash", appIcons.getListDash()), new ValuePair("Logout", appIcons.getLogout()), new ValuePair("Share", appIcons.getShare()), new ValuePair("Apartment", appIcons.getApartment()), new ValuePair("ArrowBack", appIcons.getArrowBack()), new ValuePair("Edit", appIcons.getEdit())});
    }
}
