/*
 * Handles three results of the meters photo flow, chosen by id. Id 0 takes a boolean and, on true,
 * asks launchExternal to start "camera" with the capture URI; a false result or a refused launch
 * shows the camera-unavailable dialog. Id 1 takes a boolean and, when it is true and the fragment
 * has input, opens UCropActivity to crop the capture file into a new crop file; otherwise it
 * deletes the capture. The last branch receives the crop result, deletes the capture and loads the
 * crop file on success.
 */
package app.meters;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.yalantis.ucrop.UCropActivity;

import java.io.File;

import app.lambdas.DispatchLambda;

import ru.taldebex.R;
import ru.taldebex.ui.global.ExternalLaunchKt;
import ru.taldebex.ui.meters.MetersFragment;

import u0.b1_2;

public final class MetersResultCallback implements e.b_2 {
    public final int id;
    public final MetersFragment fragment;

    public MetersResultCallback(MetersFragment metersFragment, int id) {
        this.id = id;
        this.fragment = metersFragment;
    }

    @Override
    public final void b(Object result) {
        final File file;
        switch (this.id) {
            case 0:
                final MetersFragment metersFragment = this.fragment;
                final b1_2 dialogState = metersFragment.dialog;
                Boolean bool = (Boolean) result;
                MetersFragment.Companion companion = MetersFragment.Companion;
                if (bool.booleanValue()) {
                    final Uri uri = metersFragment.getPhotoFiles().captureUri();
                    // A false return means nothing was launched, so the same dialog as a false
                    // result is shown.
                    if (!ExternalLaunchKt.launchExternal("camera", new DispatchLambda(metersFragment, 9, uri))) {
                        dialogState.setValue(MetersFragment.MetersDialog.CameraUnavailable.INSTANCE);
                        return;
                    }
                    return;
                }
                dialogState.setValue(MetersFragment.MetersDialog.CameraUnavailable.INSTANCE);
                return;
            case 1:
                MetersFragment metersFragment2 = this.fragment;
                Boolean bool2 = (Boolean) result;
                MetersFragment.Companion companion2 = MetersFragment.Companion;
                // A false result or a fragment without input deletes the capture file and stops,
                // so no crop screen opens.
                if (!bool2.booleanValue() || !metersFragment2.hasInput()) {
                    metersFragment2.getPhotoFiles().getCapture().delete();
                    return;
                }
                final File newCrop = metersFragment2.getPhotoFiles().newCrop();
                // The path is saved on the fragment before launching because the crop-result
                // branch rebuilds the output File from cropPath.
                metersFragment2.cropPath = newCrop.getPath();
                Bundle bundle = new Bundle();
                // These uCrop option extras set a toolbar title from resources, hide the bottom
                // controls and turn free-style crop off, so the crop frame cannot be reshaped
                // freely.
                bundle.putString("com.yalantis.ucrop.UcropToolbarTitleText", metersFragment2.getString(R.string.meters_crop_title));
                bundle.putBoolean("com.yalantis.ucrop.HideBottomControls", true);
                bundle.putBoolean("com.yalantis.ucrop.FreeStyleCrop", false);
                Uri fromFile = Uri.fromFile(metersFragment2.getPhotoFiles().getCapture());
                Uri fromFile2 = Uri.fromFile(newCrop);
                Intent intent = new Intent();
                Bundle bundle2 = new Bundle();
                bundle2.putParcelable("com.yalantis.ucrop.InputUri", fromFile);
                bundle2.putParcelable("com.yalantis.ucrop.OutputUri", fromFile2);
                // Fixed 16:9 ratio; with free-style crop off, the frame keeps that shape.
                bundle2.putFloat("com.yalantis.ucrop.AspectRatioX", 16.0f);
                bundle2.putFloat("com.yalantis.ucrop.AspectRatioY", 9.0f);
                // Merges the option bundle into the input/output bundle before it becomes the
                // intent's extras.
                bundle2.putAll(bundle);
                intent.setClass(metersFragment2.requireContext(), UCropActivity.class);
                intent.putExtras(bundle2);
                metersFragment2.cropLauncher.a(intent);
                return;
            default:
                e.a_2 activityResult = (e.a_2) result;
                MetersFragment metersFragment3 = this.fragment;
                MetersFragment.Companion companion3 = MetersFragment.Companion;
                int resultCode = activityResult.t;
                // The capture is deleted first on every crop result, success or not.
                metersFragment3.getPhotoFiles().getCapture().delete();
                String str = metersFragment3.cropPath;
                if (str != null) {
                    file = new File(str);
                } else {
                    file = null;
                }
                // Activity.RESULT_OK is -1, and the photo loads only when that, a saved crop path
                // and fragment input all hold. For example, resultCode -1 with cropPath null skips
                // loading.
                if (resultCode == -1 && file != null && metersFragment3.hasInput()) {
                    metersFragment3.loadPhoto(file);
                    return;
                } else if (resultCode == 96) {
                    // Crop failed: log the error delivered by the crop activity
                    Intent intent2 = activityResult.u;
                    if (intent2 != null) {
                        // Nothing is rethrown; with no intent or no error extra the branch just
                        // returns.
                        Throwable error = (Throwable) intent2.getSerializableExtra("com.yalantis.ucrop.Error");
                        if (error != null) {
                            tk.d_2.a.w(error);
                            return;
                        }
                        return;
                    }
                    return;
                } else {
                    // Any other code, such as 0 for a cancelled crop, ends here with the capture
                    // already deleted and cropPath left unchanged.
                    return;
                }
        }
    }
}
