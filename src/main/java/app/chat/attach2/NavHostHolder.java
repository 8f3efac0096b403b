/*
 * A RouteTarget that carries a NavigationController; RouteConfig can hold it as its navigator.
 */
package app.chat.attach2;

import navigation.NavigationController;

public final class NavHostHolder implements RouteTarget {
    public final NavigationController navController;

    public NavHostHolder(NavigationController navController) {
        this.navController = navController;
    }
}
