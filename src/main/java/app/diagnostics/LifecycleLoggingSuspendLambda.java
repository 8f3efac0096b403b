/*
 * Runs one of three tasks on an AppLifecycleLogger, chosen by variant. Variant 0 logs the
 * environment, and variant 1 logs the last exit and then purges old files. Any other value
 * registers the logger with the lifecycle that its lifecycleProvider returns. e() builds a fresh
 * copy through create() and runs its invokeSuspend straight away with the unit value, so each call
 * does its task and returns unit without suspending here.
 */
package app.diagnostics;

import androidx.lifecycle.p_2;

import gf.e_2;

import ru.taldebex.diagnostics.AppLifecycleLogger;

import se.z_2;

import we.d_2;

import ye.i;

import zf.y_2;

public final class LifecycleLoggingSuspendLambda extends i implements e_2 {
    public final int variant;
    public final AppLifecycleLogger logger;

    public LifecycleLoggingSuspendLambda(AppLifecycleLogger logger, d_2 continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.logger = logger;
    }

    /**
     * Each copy keeps the same logger and variant and takes only the new continuation; the first
     * argument is ignored.
     */
    @Override
    public final d_2 create(Object o, d_2 continuation) {
        switch (variant) {
            case 0:
                return new LifecycleLoggingSuspendLambda(logger, continuation, 0);
            case 1:
                return new LifecycleLoggingSuspendLambda(logger, continuation, 1);
            default:
                return new LifecycleLoggingSuspendLambda(logger, continuation, 2);
        }
    }

    /**
     * All three cases are identical. The scope only reaches create(), which ignores it, and the
     * result of invokeSuspend is discarded in favour of unit.
     */
    @Override
    public final Object e(Object o, Object o1) {
        int variant = this.variant;
        y_2 scope = (y_2) o;
        d_2 continuation = (d_2) o1;
        switch (variant) {
            case 0:
                {
                    LifecycleLoggingSuspendLambda lambda = (LifecycleLoggingSuspendLambda) create(scope, continuation);
                    z_2 unit = z_2.a;
                    lambda.invokeSuspend(unit);
                    return unit;
                }
            case 1:
                {
                    LifecycleLoggingSuspendLambda lambda = (LifecycleLoggingSuspendLambda) create(scope, continuation);
                    z_2 unit = z_2.a;
                    lambda.invokeSuspend(unit);
                    return unit;
                }
            default:
                {
                    LifecycleLoggingSuspendLambda lambda = (LifecycleLoggingSuspendLambda) create(scope, continuation);
                    z_2 unit = z_2.a;
                    lambda.invokeSuspend(unit);
                    return unit;
                }
        }
    }

    @Override
    public final Object invokeSuspend(Object o) {
        switch (variant) {
            case 0:
                // Every branch first hands the incoming result to se.a_2.e before doing its own
                // work.
                se.a_2.e(o);
                AppLifecycleLogger._access$logEnvironment(this.logger);
                return z_2.a;
            case 1:
                {
                    se.a_2.e(o);
                    AppLifecycleLogger logger = this.logger;
                    // The last exit is logged before old files are purged.
                    AppLifecycleLogger._access$logLastExit(logger);
                    AppLifecycleLogger._access$purgeOldFiles(logger);
                    return z_2.a;
                }
            default:
                {
                    se.a_2.e(o);
                    AppLifecycleLogger logger = this.logger;
                    // Registers the logger as an observer of the provided lifecycle
                    ((p_2) logger.lifecycleProvider.invoke()).a(logger);
                    return z_2.a;
                }
        }
    }
}
