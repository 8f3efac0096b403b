package ru.taldebex.di.module;

import ru.taldebex.model.system.flow.FlowRouter;
import ru.taldebex.navigation.FlowNavigator;

import y6.d_2;
import y6.i;
import y6.m_2;

/** Навигационный модуль: два независимых Cicerone — {@code app}-корневой и
 *  {@code flow}-вложенный (на {@link FlowRouter}). */
public final class NavigationModule {

    public static final NavigationModule INSTANCE = new NavigationModule();

    private NavigationModule() {
    }

    /** Корневой Cicerone с обычным роутером. */
    public d_2 appCicerone() {
        // Each call builds a new root instance, so sharing one across the app depends on how the
        // binding is scoped.
        return new d_2(new m_2());
    }

    /** Вложенный Cicerone с {@link FlowRouter} поверх переданного роутера. */
    public d_2 flowCicerone(final m_2 innerRouter) {
        // The flow router wraps the router passed in, not one taken from appCicerone().
        return new d_2(new FlowRouter(innerRouter));
    }

    /** Роутер корневого Cicerone. */
    public m_2 router(final d_2 cicerone) {
        return cicerone.a;
    }

    /** {@link FlowRouter} вложенного Cicerone. */
    public FlowRouter flowRouter(final d_2 flowCicerone) {
        // The cast holds only for a d_2 made by flowCicerone; the root one holds a plain m_2 and
        // throws ClassCastException here.
        return (FlowRouter) flowCicerone.a;
    }

    /** Буфер команд корневого Cicerone. */
    public i navigatorHolder(final d_2 cicerone) {
        return cicerone.a.getCommandBuffer$cicerone();
    }

    /** Буфер команд flow-Cicerone; помечен {@link FlowNavigator}, чтобы отличать его от корневого. */
    @FlowNavigator
    public i flowNavigatorHolder(final d_2 flowCicerone) {
        return flowCicerone.a.getCommandBuffer$cicerone();
    }
}
