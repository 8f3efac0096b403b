package ru.taldebex.review;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import androidx.datastore.preferences.protobuf.m1_2;

import com.google.android.gms.internal.measurement.a4_2;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

import ea.a_2;
import ea.b_2;
import ea.c_2;
import ea.e_2;

import se.z_2;

import w8.i;
import w8.p_2;

import we.d_2;

// PlayReviewApi over the Play In-App Review manager.

public final class ManagerPlayReviewApi implements PlayReviewApi {
    @Override
    public Object request(d_2<? super a_2> $completion) {
        return m1_2.A(this.manager, $completion);
    }

    @Override
    public Object launch(Activity activity, a_2 reviewInfo, d_2<? super z_2> $completion) {
        // Both casts throw ClassCastException if the manager or the review info is some other
        // implementation.
        e_2 managerImpl = (e_2) this.manager;
        c_2 info = (c_2) reviewInfo;
        p_2 f = null;
        // Review info that is already used completes at once; otherwise Play's dialog activity is started.
        if (info.u) {
            f = a4_2.w(null);
        } else {
            Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
            intent.putExtra("confirmation_intent", info.t);
            // Copies the caller's current system UI visibility flags into the intent for the
            // dialog activity.
            intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());
            i taskSource = new i();
            Handler handler = managerImpl.b;
            intent.putExtra("result_receiver", new ea.d_2(handler, taskSource));
            activity.startActivity(intent);
            // Without a dialog result the task never completes, and the caller stays suspended.
            f = taskSource.a;
        }
        f.getClass();
        Object result = m1_2.B(f, $completion);
        z_2 unit = z_2.a;
        // Passes the suspension marker through; otherwise the launch has already finished.
        if (result == xe.a_2.COROUTINE_SUSPENDED) {
            return result;
        }
        return unit;
    }

    public static final int $stable = 8;

    public final b_2 manager;

    public ManagerPlayReviewApi(b_2 manager) {
        this.manager = manager;
    }
}
