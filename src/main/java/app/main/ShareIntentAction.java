/*
 * Starts the stored intent from the stored fragment, either wrapped in a chooser or directly, and
 * returns unit either way.
 */
package app.main;

import android.content.Intent;

import ru.taldebex.ui.main.MainFragment;

public final class ShareIntentAction implements gf.a_2 {

    /** 0: starts the intent through a chooser, otherwise starts it directly */
    public final int kind;

    public final MainFragment fragment;

    public final Intent intent;

    public ShareIntentAction(MainFragment mainFragment, Intent intent, int i) {
        this.kind = i;
        this.fragment = mainFragment;
        this.intent = intent;
    }

    @Override
    public final Object invoke() {

        int i = this.kind;
        se.z_2 unit = se.z_2.a;
        Intent intent = this.intent;
        MainFragment mainFragment = this.fragment;
        switch (i) {
            case 0:
                int i2 = MainFragment.$stable;
                // createChooser wraps the intent so a chooser opens instead of the intent going
                // straight to an activity; the null title leaves the chooser's default heading.
                mainFragment.startActivity(Intent.createChooser(intent, null));
                return unit;
            default:
                int i3 = MainFragment.$stable;
                mainFragment.startActivity(intent);
                return unit;
        }
    }
}
