/*
 * Forwards each activity result value to the launcher held by a LauncherOwner, reading the owner's
 * launcher field at call time, so a launcher assigned after construction is still used.
 */
package app.ui.compose2;

import app.logging.Logger;
import app.random.ActivityLauncher;
import app.random.ActivityResultCallback;

import kotlin.Unit;

public final class LauncherCallback extends ActivityResultCallback {
    public final LauncherOwner owner;

    public LauncherCallback(LauncherOwner launcherOwner) {
        this.owner = launcherOwner;
    }

    @Override
    public final void onResult(Object obj) {
        ActivityLauncher activityLauncher = this.owner.launcher;
        // unit serves only as a flag: it stays null when the launcher is absent, and then the call
        // is logged instead of launched.
        Unit unit;
        if (activityLauncher != null) {
            activityLauncher.launch(obj);
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        if (unit != null) {
            return;
        }
        Logger.log("Launcher has not been initialized");
    }
}
