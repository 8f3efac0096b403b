/*
 * Produces one Context-based object per invoke, chosen by switchCase: the cache directory, private
 * SharedPreferences files, file locations under firebaseSessions, the FirebaseAnalytics instance
 * or a value from f0_2. One case instead opens a web page in an activity and returns z_2.a. Cases
 * 0 and 7 return the same cache directory, and any value outside 0 to 7, negatives included,
 * returns FirebaseAnalytics.
 */
package app.lambdas;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;

import com.google.android.gms.internal.measurement.k4_2;
import com.google.firebase.analytics.FirebaseAnalytics;

import f2.v0_2;

import java.io.File;

import q3.f0_2;

import ru.taldebex.ui.auth.AuthScaffoldKt;

import se.z_2;

public final class ContextSupplier implements gf.a_2 {
    public final int switchCase;

    public final Context context;

    public ContextSupplier(Context context, int switchCase) {
        this.switchCase = switchCase;

        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (switchCase) {
            case 0:
                {
                    File cacheDir = context.getCacheDir();
                    // The getClass call acts as a null check, so a null cache directory throws
                    // NullPointerException here instead of reaching the caller.
                    cacheDir.getClass();
                    return cacheDir;
                }

            case 1:
                return new f0_2(context).a();

            case 2:
                {
                    float authFormInset = AuthScaffoldKt.authFormInset;
                    r.b_2 openCustomTab = new v0_2().b();
                    Uri uri = Uri.parse("https://www.provider.example/documents/policy.html");
                    // The Intent and the start-options Bundle are read from the u and v fields of
                    // the object built by v0_2, and the page URI is set on that Intent before the
                    // activity starts.
                    Intent intent = (Intent) openCustomTab.u;
                    intent.setData(uri);
                    context.startActivity(intent, (Bundle) openCustomTab.v);
                    return z_2.a;
                }

            case 3:
                {
                    // Mode 0 is Context.MODE_PRIVATE, so the "review_prompt" file is accessible
                    // only to this app.
                    SharedPreferences sharedPreferences = context.getSharedPreferences("review_prompt", 0);
                    sharedPreferences.getClass();
                    return sharedPreferences;
                }

            case 4:
                {
                    // Same private mode as case 3, but for the separate "onboarding" file.
                    SharedPreferences sharedPreferences = context.getSharedPreferences("onboarding", 0);
                    sharedPreferences.getClass();
                    return sharedPreferences;
                }

            case 5:
                {
                    File parent = k4_2.l(context, "firebaseSessions/sessionConfigsDataStore.data");
                    nc.o_2.c(parent);
                    return parent;
                }

            case 6:
                {
                    File parent = k4_2.l(context, "firebaseSessions/sessionDataStore.data");
                    nc.o_2.c(parent);
                    return parent;
                }

            case 7:
                {
                    File cacheDir = context.getCacheDir();
                    cacheDir.getClass();
                    return cacheDir;
                }

            default:
                {
                    FirebaseAnalytics instance = FirebaseAnalytics.getInstance(context);
                    instance.getClass();
                    return instance;
                }

        }
    }
}
