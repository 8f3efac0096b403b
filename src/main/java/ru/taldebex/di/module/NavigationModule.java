package ru.taldebex.di.module;

import ru.taldebex.model.system.flow.FlowRouter;
import ru.taldebex.navigation.FlowNavigator;

import com.github.terrakok.cicerone.Cicerone;
import com.github.terrakok.cicerone.NavigatorHolder;
import com.github.terrakok.cicerone.Router;

/** Навигационный модуль: два независимых Cicerone — {@code app}-корневой и
 *  {@code flow}-вложенный (на {@link FlowRouter}). */
public final class NavigationModule {

    public static final NavigationModule INSTANCE = new NavigationModule();

    private NavigationModule() {
    }

    /** Корневой Cicerone с обычным роутером. */
    public Cicerone<Router> appCicerone() {
        // Each call builds a new root instance, so sharing one across the app depends on how the
        // binding is scoped.
        return Cicerone.create(new Router());
    }

    /** Вложенный Cicerone с {@link FlowRouter} поверх переданного роутера. */
    public Cicerone<FlowRouter> flowCicerone(final Router innerRouter) {
        // The flow router wraps the router passed in, not one taken from appCicerone().
        return Cicerone.create(new FlowRouter(innerRouter));
    }

    /** Роутер корневого Cicerone. */
    public Router router(final Cicerone<Router> cicerone) {
        return cicerone.getRouter();
    }

    /** {@link FlowRouter} вложенного Cicerone. */
    public FlowRouter flowRouter(final Cicerone<FlowRouter> flowCicerone) {
        // The cast holds only for a Cicerone made by flowCicerone; the root one holds a plain Router and
        // throws ClassCastException here.
        return (FlowRouter) flowCicerone.getRouter();
    }

    /** Буфер команд корневого Cicerone. */
    public NavigatorHolder navigatorHolder(final Cicerone<Router> cicerone) {
        return cicerone.getNavigatorHolder();
    }

    /** Буфер команд flow-Cicerone; помечен {@link FlowNavigator}, чтобы отличать его от корневого. */
    @FlowNavigator
    public NavigatorHolder flowNavigatorHolder(final Cicerone<FlowRouter> flowCicerone) {
        return flowCicerone.getNavigatorHolder();
    }
}
