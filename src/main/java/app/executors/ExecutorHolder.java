/*
 * Bundles a fixed pool of four threads, whose threads come from a u_2 factory, with a plain lock
 * object.
 */
package app.executors;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import firebase.installation.u_2;

import app.utils.c_2;

public final class ExecutorHolder extends c_2 {
    public final Object lock = new Object();
    public final ExecutorService executorService = Executors.newFixedThreadPool(4, new u_2());
}
