/*
 * No-argument actions bound to a meters fragment, chosen by id. 0 closes the dialog and 1 discards
 * the current photo. 2 builds a torch helper, and any other value builds a photo-file helper, both
 * from the application context.
 */
package app.meters;

import java.util.Objects;

import ru.taldebex.ui.meters.MeterPhotoFiles;
import ru.taldebex.ui.meters.MeterTorch;
import ru.taldebex.ui.meters.MetersFragment;

import se.z_2;

public final class MetersFragmentAction implements gf.a_2 {
    public final int id;
    public final MetersFragment fragment;

    public MetersFragmentAction(MetersFragment metersFragment, int id) {
        this.id = id;
        this.fragment = metersFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                MetersFragment.Companion companion = MetersFragment.Companion;
                this.fragment.dialog.setValue(null);
                return z_2.a;
            case 1:
                MetersFragment.Companion companion2 = MetersFragment.Companion;
                MetersFragment metersFragment = this.fragment;
                // The photo reset clears the shown photo, forgets the crop path and clears the
                // stored files before telling the view model that no photo is present.
                metersFragment.photo.setValue(null);
                metersFragment.cropPath = null;
                metersFragment.getPhotoFiles().clear();
                metersFragment.getViewModel().onPhotoChanged(false);
                return z_2.a;
            case 2:
                MetersFragment.Companion companion3 = MetersFragment.Companion;
                // requireContext throws if the fragment is not attached, and requireNonNull throws
                // if the application context is null. The helper receives the application context,
                // never the fragment's own.
                return new MeterTorch(Objects.requireNonNull(this.fragment.requireContext().getApplicationContext()));
            default:
                MetersFragment.Companion companion4 = MetersFragment.Companion;
                return new MeterPhotoFiles(Objects.requireNonNull(this.fragment.requireContext().getApplicationContext()));
        }
    }
}
