/*
 * Entry point exposing the retained lifecycle that ActivityRetainedViewModel fetches when it is
 * cleared.
 */
package app.viewmodel;

public interface ActivityRetainedLifecycleEntryPoint {
    ed.a_2 getActivityRetainedLifecycle();
}
