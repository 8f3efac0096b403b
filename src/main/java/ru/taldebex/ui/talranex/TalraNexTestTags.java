/*
 * Fixed string tags for the list, route and close elements, held as constants beside a single
 * shared instance.
 */
package ru.taldebex.ui.talranex;

public final class TalraNexTestTags {
   public static final int $stable = 0;
   public static final TalraNexTestTags INSTANCE = new TalraNexTestTags();
   public static final String LIST = "offices_list";
   public static final String ROUTE = "offices_route";
   public static final String CLOSE = "offices_close";
}
