/*
 * Single no-argument callback whose result depends on the type fixed at construction. Types 0 to
 * 10 build the Icons vectors, and 11 and 12 back the two ContentHost fields. Types 13 to 15 only
 * touch a static of another class and return z_2.a, and 16 returns a fresh random UUID string.
 * Type 17 and every other value look up methods by reflection and return null when the lookup
 * throws or finds nothing.
 */
package app.ui.theme;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;

import java.lang.reflect.Method;
import java.util.UUID;

import bridatec.BridatecColors;

import app.ui.compose3.p0_2;

import ru.taldebex.core.designsystem.components.chip.AccountChipItem;
import ru.taldebex.core.designsystem.components.chip.AccountChipsKt;
import ru.taldebex.ui.receipt.ReceiptSettingsActions;
import ru.taldebex.ui.receipt.ReceiptSettingsScreenKt;
import ru.taldebex.ui.recovery.ComposableSingletons$RecoveryScreenKt;

import se.z_2;

import u0.b2_2;

public final class ValueSupplier implements gf.a_2 {
    public final int type;

    public ValueSupplier(int i) {
        this.type = i;
    }

    @Override
    public final Object invoke() {
        int i = this.type;
        // result is shared by type 17 and the default branch; if it stays null, the lookup failed.
        Method result = null;
        Object obj = z_2.a;
        switch (i) {
            case 0:
                // Each case's name string matches the Icons field built from the same type number.
                return Icons.createIcon(4, "AttachFile", "M16.5,6v11.5c0,2.21 -1.79,4 -4,4s-4,-1.79 -4,-4V5c0,-1.38 1.12,-2.5 2.5,-2.5s2.5,1.12 2.5,2.5v10.5c0,0.55 -0.45,1 -1,1s-1,-0.45 -1,-1V6H10v9.5c0,1.38 1.12,2.5 2.5,2.5s2.5,-1.12 2.5,-2.5V5c0,-2.21 -1.79,-4 -4,-4S7,2.79 7,5v12.5c0,3.04 2.46,5.5 5.5,5.5s5.5,-2.46 5.5,-5.5V6h-1.5z");
            case 1:
                return Icons.createIcon(12, "Report", "M14,2H6c-1.1,0 -1.99,0.9 -1.99,2L4,20c0,1.1 0.89,2 1.99,2H18c1.1,0 2,-0.9 2,-2V8l-6,-6zM16,18H8v-2h8v2zM16,14H8v-2h8v2zM13,9V3.5L18.5,9H13z");
            case 2:
                return Icons.createIcon(12, "StarBorder", "M22,9.24l-7.19,-0.62L12,2 9.19,8.63 2,9.24l5.46,4.73L5.82,21 12,17.27 18.18,21l-1.63,-7.03L22,9.24zM12,15.4l-3.76,2.27 1,-4.28 -3.32,-2.88 4.38,-0.38L12,6.1l1.71,4.04 4.38,0.38 -3.32,2.88 1,4.28L12,15.4z");
            case 3:
                return Icons.createIcon(12, "Schedule", "M11.99,2C6.47,2 2,6.48 2,12s4.47,10 9.99,10C17.52,22 22,17.52 22,12S17.52,2 11.99,2zM12,20c-4.42,0 -8,-3.58 -8,-8s3.58,-8 8,-8 8,3.58 8,8 -3.58,8 -8,8zM12.5,7H11v6l5.25,3.15 0.75,-1.23 -4.5,-2.67z");
            case 4:
                return Icons.createIcon(12, "CloudOff", "M19.35,10.04C18.67,6.59 15.64,4 12,4c-1.48,0 -2.85,0.43 -4.01,1.17l1.46,1.46C10.21,6.23 11.08,6 12,6c3.04,0 5.5,2.46 5.5,5.5v0.5H19c1.66,0 3,1.34 3,3 0,1.13 -0.64,2.11 -1.56,2.62l1.45,1.45C23.16,18.16 24,16.68 24,15c0,-2.64 -2.05,-4.78 -4.65,-4.96zM3,5.27l2.75,2.74C2.56,8.15 0,10.77 0,14c0,3.31 2.69,6 6,6h11.73l2,2L21,20.73 4.27,4 3,5.27zM7.73,10l8,8H6c-2.21,0 -4,-1.79 -4,-4s1.79,-4 4,-4h1.73z");
            case 5:
                return Icons.createIcon(12, "BrokenImage", "M21,5v6.59l-3,-3.01 -4,4.01 -4,-4 -4,4 -3,-3.01V5c0,-1.1 0.9,-2 2,-2h14c1.1,0 2,0.9 2,2zM18,11.42l3,3.01V19c0,1.1 -0.9,2 -2,2H5c-1.1,0 -2,-0.9 -2,-2v-6.58l3,2.99 4,-4 4,4 4,-3.99z");
            case 6:
                return Icons.createIcon(12, "File", "M6,2c-1.1,0 -1.99,0.9 -1.99,2L4,20c0,1.1 0.89,2 1.99,2H18c1.1,0 2,-0.9 2,-2V8l-6,-6H6zM13,9V3.5L18.5,9H13z");
            case 7:
                return Icons.createIcon(12, "Photo", "M19,5v14H5V5h14m0,-2H5c-1.1,0 -2,0.9 -2,2v14c0,1.1 0.9,2 2,2h14c1.1,0 2,-0.9 2,-2V5c0,-1.1 -0.9,-2 -2,-2zM14.14,11.86l-3,3.87L9,13.14 6,17h12l-3.86,-5.14z");
            case 8:
                return Icons.createIcon(12, "Document", "M14,2H6c-1.1,0 -1.99,0.9 -1.99,2L4,20c0,1.1 0.89,2 1.99,2H18c1.1,0 2,-0.9 2,-2V8l-6,-6zM6,20V4h7v5h5v11H6z");
            case 9:
                return Icons.createIcon(12, "Camera", "M14.12,4l1.83,2L20,6v12L4,18L4,6h4.05l1.83,-2h4.24M15,2L9,2L7.17,4L4,4c-1.1,0 -2,0.9 -2,2v12c0,1.1 0.9,2 2,2h16c1.1,0 2,-0.9 2,-2L22,6c0,-1.1 -0.9,-2 -2,-2h-3.17L15,2zM12,9c1.65,0 3,1.35 3,3s-1.35,3 -3,3 -3,-1.35 -3,-3 1.35,-3 3,-3m0,-2c-2.76,0 -5,2.24 -5,5s2.24,5 5,5 5,-2.24 5,-5 -2.24,-5 -5,-5z");
            case 10:
                return Icons.createIcon(12, "ErrorOutline", "M11,15h2v2h-2zM11,7h2v6h-2zM11.99,2C6.47,2 2,6.48 2,12s4.47,10 9.99,10C17.52,22 22,17.52 22,12S17.52,2 11.99,2zM12,20c-4.42,0 -8,-3.58 -8,-8s3.58,-8 8,-8 8,3.58 8,8 -3.58,8 -8,8z");
            case 11:
                {
                    p0_2 colorScheme = AppTheme2.lightColorScheme;
                    // Reading AppTheme2.lightColorScheme initializes AppTheme2 if it has not run
                    // yet, so the palette passed to applyPalette is already built.
                    return BridatecColors.DEFAULT.applyPalette(AppTheme2.lightColorScheme);
                }
            case 12:
                {
                    b2_2 content = ContentHost.defaultContent;
                    // Returns the boxed Integer 0. The read of defaultContent before it ensures
                    // that ContentHost has been initialized.
                    return 0;
                }
            case 13:
                {
                    // Reading a non-constant static field forces AccountChipsKt to initialize; the
                    // value read is dropped and z_2.a is returned. Cases 14 and 15 do the same for
                    // ReceiptSettingsScreenKt and the recovery singletons.
                    AccountChipItem item = AccountChipsKt.accountChipItem;
                    return obj;
                }
            case 14:
                {
                    ReceiptSettingsActions actions = ReceiptSettingsScreenKt.receiptSettingsActions;
                    return obj;
                }
            case 15:
                {
                    ComposableSingletons$RecoveryScreenKt singletons = ComposableSingletons$RecoveryScreenKt.INSTANCE;
                    return obj;
                }
            case 16:
                // Each call gives a new random UUID in its standard 36-character string form.
                return UUID.randomUUID().toString();
            case 17:
                // Hidden SQLiteDatabase.getThreadSession(), looked up by reflection
                try {
                    // The empty Class array matches the no-argument signature. setAccessible lets
                    // the returned Method be invoked despite access checks. Any Throwable is
                    // swallowed, leaving result null.
                    Method declaredMethod = SQLiteDatabase.class.getDeclaredMethod("getThreadSession", new Class[0]);
                    declaredMethod.setAccessible(true);
                    result = declaredMethod;
                } catch (Throwable ignored) {
                }
                return result;
            default:
                // beginTransaction(int, SQLiteTransactionListener, int, CancellationSignal) on the thread session's class
                try {
                    // The Method comes from the value of x5.c_2.v, and beginTransaction is
                    // searched on its return type, not on SQLiteDatabase. Integer.TYPE is the
                    // primitive int, so a signature with boxed Integer would not match. A null at
                    // either step also leaves result null.
                    Method method = (Method) ((se.h_2) x5.c_2.v).getValue();
                    if (method != null) {
                        Class<?> returnType = method.getReturnType();
                        if (returnType != null) {
                            Class<?> cls = Integer.TYPE;
                            result = returnType.getDeclaredMethod("beginTransaction", cls, SQLiteTransactionListener.class, cls, CancellationSignal.class);
                        }
                    }
                } catch (Throwable ignored) {
                }
                return result;
        }
    }
}
