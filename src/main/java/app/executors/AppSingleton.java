/*
 * Provides one lazily built AppSingleton per process, each with its own ExecutorHolder, alongside
 * a static i5.c_2 built with the argument 1.
 */
package app.executors;

import app.utils.c_2;

public final class AppSingleton extends c_2 {
    /**
     * Being volatile lets threads that read this field outside the lock see a fully built object.
     */
    public static volatile AppSingleton instance;
    public static final i5.c_2 executor = new i5.c_2(1);
    public final ExecutorHolder executorHolder = new ExecutorHolder();

    // Lazily creates the shared instance with double-checked locking
    public static AppSingleton getInstance() {
        if (instance != null) {
            return instance;
        }
        synchronized (AppSingleton.class) {
            if (instance == null) {
                instance = new AppSingleton();
            }
        }
        return instance;
    }
}
