/*
 * Hosts the meter-readings Compose screen: it turns view-model side effects into dialogs, camera
 * launches and web searches, and it runs the photo flow. A photo passes through openCamera (camera
 * feature check, then permission check, then launch), then takePictureLauncher, then startCrop and
 * uCrop at 16:9, then cropLauncher, and finally loadPhoto, which puts the decoded bitmap into
 * photo and reports it to the view model. Only cropPath survives recreation: it is saved in
 * onSaveInstanceState, read back in onCreate, and reloaded in onViewCreated when the view model
 * still reports a photo. The torch follows state.input.torchOn and is forced off in onStop, when
 * the input closes, and before the camera opens.
 */
package ru.taldebex.ui.meters

import android.Manifest
import android.app.Activity
import android.app.SearchManager
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.yalantis.ucrop.UCrop
import dagger.hilt.android.AndroidEntryPoint
import ru.taldebex.R
import ru.taldebex.core.designsystem.components.dialog.AppAlertDialog
import ru.taldebex.extension.BundleExtractorDelegate
import ru.taldebex.extension.assistedViewModel
import ru.taldebex.ui.global.launchExternal
import java.io.File
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MetersFragment : Hilt_MetersFragment() {

    override val screenName = "meters"

    /**
     * Reads the MetersBundle that newInstance stores under the same "arg_bundle" key; any other
     * value type under that key throws ClassCastException naming the key.
     */
    private val bundle: MetersBundle by BundleExtractorDelegate { fragment: Fragment ->
        val key = "arg_bundle"
        val value = fragment.arguments?.get(key)
        if (value != null && value !is MetersBundle) {
            throw ClassCastException("Property $key has different class type")
        }
        value as MetersBundle
    }

    /**
     * The view model is built through its assisted factory from bundle, so arguments are read the
     * first time viewModel is touched.
     */
    private val viewModel: MetersViewModel by assistedViewModel<MetersViewModel.Factory, MetersViewModel> { create(bundle) }

    /**
     * Both helpers are created on first use, because requireContext throws before the fragment is
     * attached.
     */
    private val torch by lazy { MeterTorch(requireContext().applicationContext) }
    private val photoFiles by lazy { MeterPhotoFiles(requireContext()) }

    /**
     * photo and dialog are Compose state, so assigning them recomposes Content; neither is saved
     * across recreation, which is why onViewCreated reloads the photo from cropPath.
     */
    private var photo by mutableStateOf<ImageBitmap?>(null)
    private var dialog by mutableStateOf<MetersDialog?>(null)
    /**
     * Absolute path of the latest crop output; it is a plain field kept alive only through
     * onSaveInstanceState and onCreate.
     */
    private var cropPath: String? = null

    /**
     * Only a grant re-enters openCamera, which then passes its permission check; a denial does
     * nothing.
     */
    private val cameraPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
    ) { granted ->
        if (granted) openCamera()
    }

    /**
     * The shot is cropped only if the camera reported success and the input sheet is still open;
     * otherwise the capture file is deleted so no stale shot is left behind.
     */
    private val takePictureLauncher = registerForActivityResult(
        ActivityResultContracts.TakePicture(),
    ) { taken ->
        if (taken && isInputShown()) startCrop() else photoFiles.capture.delete()
    }

    /**
     * Only RESULT_OK loads the crop, so a cancelled crop leaves any earlier photo as it was.
     */
    private val cropLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) cropPath?.let { loadPhoto(File(it)) }
    }

    /**
     * Registered on the application in onCreate and unregistered in onDestroy, because uCrop runs
     * as a separate activity.
     */
    private val cropInsetsFix = CropInsetsFix()

    /**
     * Here the parameter bundle is the saved instance state and shadows the bundle property.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        cropPath = bundle?.getString("meters_crop_path")
        requireActivity().application.registerActivityLifecycleCallbacks(cropInsetsFix)
    }

    override fun onSaveInstanceState(bundle: Bundle) {
        super.onSaveInstanceState(bundle)
        bundle.putString("meters_crop_path", cropPath)
    }

    override fun onViewCreated(view: View, savedState: Bundle?) {
        super.onViewCreated(view, savedState)
        val path = cropPath?.let(::File)
        // поворот/возврат из кропа: восстанавливаем фото
        if (photo == null && path != null && viewModel.state.value.input?.hasPhoto == true) {
            loadPhoto(path)
        }
    }

    override fun onBackPressed() = viewModel.onBackPressed()

    @Composable
    override fun Content() {
        // The effects collector starts once per entry into composition. OpenCamera and
        // OpenVerificationSearch run at once, and every other effect becomes a dialog, replacing
        // any dialog already open.
        val state by viewModel.state.collectAsState()
        LaunchedEffect(Unit) {
            viewModel.effects.collect { effect ->
                when (effect) {
                    MetersSideEffect.OpenCamera -> openCamera()
                    MetersSideEffect.OpenVerificationSearch -> openVerificationSearch()
                    else -> dialog = MetersDialog.Effect(effect)
                }
            }
        }
        val hasTorch = torch.isAvailable()
        val torchOn = state.input?.torchOn == true
        // Restarts on each change of torchOn; for example, when torchOn flips to true,
        // torch.set(true) runs.
        LaunchedEffect(torchOn) { torch.set(torchOn) }
        val hasInput = state.input != null
        // Closing the input (hasInput false) switches the hardware off even if torchOn was never
        // reset.
        LaunchedEffect(hasInput) { if (!hasInput) torch.set(false) }

        // Keyed on viewModel so the callback objects stay the same across recompositions;
        // clearPhoto is the fragment's own method because the bitmap and files live here.
        val actions = remember(viewModel) {
            MetersActions(
                viewModel::onBackPressed,
                viewModel::onRetry,
                viewModel::onCounterClick,
                viewModel::onMissCounterClick,
                viewModel::onSend,
                MeterInputActions(
                    viewModel::onKey,
                    viewModel::onBackspace,
                    viewModel::onClear,
                    viewModel::onTorchToggle,
                    viewModel::onCameraClick,
                    viewModel::onApply,
                    viewModel::onDismissSheet,
                    ::clearPhoto,
                ),
            )
        }

        MetersScreen(
            state = state,
            actions = actions,
            hasTorch = hasTorch,
            photo = photo,
        )

        dialog?.let { current ->
            ShowDialog(current, onDismiss = { dialog = null })
        }
    }

    @Composable
    @Suppress("CyclomaticComplexMethod")
    private fun ShowDialog(current: MetersDialog, onDismiss: () -> Unit) {
        val context = LocalContext.current
        when (current) {
            // Maps each dialog kind to an alert; most branches use the single-button ShowAlert,
            // and only the verification dialog offers a second action.
            MetersDialog.CameraUnavailable -> ShowAlert(
                text = stringResource(R.string.meters_attention_title),
                description = stringResource(R.string.meters_camera_unavailable),
                onDismiss = onDismiss,
            )

            is MetersDialog.Effect -> when (val effect = current.effect) {
                is MetersSideEffect.ShowError -> ShowAlert(
                    text = stringResource(R.string.error_dialog_title),
                    description = effect.text.resolve(context),
                    onDismiss = onDismiss,
                )

                is MetersSideEffect.ShowVerificationDialog -> AppAlertDialog(
                    title = stringResource(R.string.meters_expired_title),
                    message = stringResource(
                        R.string.meters_expired_message,
                        effect.serviceTitle.resolve(context),
                    ),
                    confirmText = stringResource(R.string.meters_order_verification),
                    dismissText = stringResource(R.string.meters_understood),
                    onConfirm = {
                        onDismiss()
                        openVerificationSearch()
                    },
                    onDismiss = onDismiss,
                )

                MetersSideEffect.ShowMissCounterDialog -> ShowAlert(
                    text = stringResource(R.string.meters_attention_title),
                    description = stringResource(R.string.meters_miss_counter_message),
                    onDismiss = onDismiss,
                )

                // Dismissing the success alert also navigates back through the view model.
                MetersSideEffect.ShowSendSuccess -> ShowAlert(
                    text = stringResource(R.string.meters_success_title),
                    description = stringResource(R.string.meters_sent_success),
                    onDismiss = {
                        onDismiss()
                        viewModel.onBackPressed()
                    },
                )

                is MetersSideEffect.ShowSendPartial -> ShowAlert(
                    text = stringResource(R.string.meters_attention_title),
                    description = effect.text.resolve(context),
                    onDismiss = onDismiss,
                )

                // These two effects are handled in Content and never reach a dialog; they are
                // listed so every effect has a branch.
                MetersSideEffect.OpenCamera,
                MetersSideEffect.OpenVerificationSearch,
                -> Unit
            }
        }
    }

    @Composable
    private fun ShowAlert(text: String, description: String, onDismiss: () -> Unit) {
        AppAlertDialog(
            title = text,
            message = description,
            confirmText = stringResource(R.string.meters_ok),
            onConfirm = onDismiss,
            onDismiss = onDismiss,
        )
    }

    /**
     * Clears the bitmap, the saved path and the files, then tells the view model there is no
     * photo, so a later recreation has nothing to restore.
     */
    private fun clearPhoto() {
        photo = null
        cropPath = null
        photoFiles.clear()
        viewModel.onPhotoChanged(false)
    }

    override fun onStop() {
        // гарантированно гасим фонарик
        torch.set(false)
        // Resetting the view-model flag as well stops LaunchedEffect(torchOn) from switching the
        // torch back on when the screen returns.
        if (viewModel.state.value.input?.torchOn == true) viewModel.onTorchToggle()
        super.onStop()
    }

    override fun onDestroy() {
        // удаляем фото, если экран закрыт;
        // при повороте (isRemoving=false) сохраняем для восстановления
        if (isRemoving || activity?.isFinishing == true) {
            photoFiles.clear()
        }
        // Pairs with the registration in onCreate.
        requireActivity().application.unregisterActivityLifecycleCallbacks(cropInsetsFix)
        super.onDestroy()
    }

    private fun openCamera() {
        // The torch is switched off before the camera is handed to another app.
        torch.set(false)
        val context = requireContext()
        if (!context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
            dialog = MetersDialog.CameraUnavailable
            return
        }
        val granted = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) ==
            PackageManager.PERMISSION_GRANTED
        if (!granted) {
            cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
            return
        }
        val uri = photoFiles.captureUri()
        // при отсутствии камера-приложения или сбое запуска - сообщаем
        if (!launchExternal("camera") { takePictureLauncher.launch(uri) }) {
            dialog = MetersDialog.CameraUnavailable
        }
    }

    /** Кадрирование снимка в uCrop (16:9); результат приходит в [cropLauncher]. */
    private fun startCrop() {
        val crop = photoFiles.newCrop()
        // The path is stored before the launch, so the crop result finds the output file.
        cropPath = crop.path
        // With free-style crop disabled the frame stays at the 16:9 ratio, and the bottom controls
        // are hidden.
        val options = UCrop.Options().apply {
            setToolbarTitle(getString(R.string.meters_crop_title))
            setHideBottomControls(true)
            setFreeStyleCropEnabled(false)
        }
        // The source is the capture file the camera wrote, and the output is the new crop file
        // whose path was stored above.
        val intent = UCrop.of(Uri.fromFile(photoFiles.capture), Uri.fromFile(crop))
            .withAspectRatio(16f, 9f)
            .withOptions(options)
            .getIntent(requireContext())
        cropLauncher.launch(intent)
    }

    private fun openVerificationSearch() {
        val query = getString(R.string.meters_verification_query)
        val intent = Intent(Intent.ACTION_WEB_SEARCH).putExtra(SearchManager.QUERY, query)
        // The launchExternal result is ignored here, so a failed search shows no alert, unlike the
        // camera path.
        launchExternal("web search") { startActivity(intent) }
    }

    /**
     * The take-picture callback checks this so it skips cropping once the input sheet has closed.
     */
    fun isInputShown(): Boolean = viewModel.state.value.input != null

    private fun loadPhoto(file: File) {
        val density = resources.displayMetrics.density
        // The target size is 240 dp converted to pixels; for example, density 2.75 gives 660.
        val target = (density * 240).toInt()
        // Runs in lifecycleScope, so loading stops if the fragment is destroyed first; the
        // callback sets photo and reports true to the view model.
        lifecycleScope.launch {
            photoFiles.loadPhotoInto(this@MetersFragment, file, target) { loaded ->
                photo = loaded
                viewModel.onPhotoChanged(true)
            }
        }
    }

    /**
     * CameraUnavailable is raised inside the fragment, while Effect wraps side effects from the
     * view model.
     */
    private sealed interface MetersDialog {
        data object CameraUnavailable : MetersDialog
        data class Effect(val effect: MetersSideEffect) : MetersDialog
    }

    companion object {
        /**
         * Stores the bundle under the key that the bundle delegate reads.
         */
        fun newInstance(data: MetersBundle): MetersFragment = MetersFragment().apply {
            arguments = bundleOf("arg_bundle" to data)
        }
    }
}
