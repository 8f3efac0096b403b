/*
 * Holds one shared Locale for Russian as used in Russia.
 */
package ru.taldebex.ui.talranex;

import java.util.Locale;

public final class TalraNexViewModelKt {
   public static final Locale russianLocale = new Locale("ru", "RU");
}
