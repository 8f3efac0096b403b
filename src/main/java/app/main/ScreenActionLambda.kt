/*
 * Runs one of eight single-argument callbacks, picked by kind, over three captured values whose
 * types depend on that kind. Most branches return Unit, but kinds 2 and 6 return a copied UI state
 * built from the argument. Kind 0 and the final branch both work with a boolean in-progress state:
 * kind 0 sets it before hiding a sheet, and the final branch resets it when handed a non-null
 * Throwable. The other branches handle a location result, fill a design catalog list, finish a
 * camera capture and set a description and action on a semantics receiver.
 */
package app.main

import android.content.Context
import android.location.Location
import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.taldebex.core.designsystem.catalog.CatalogComponentsKt
import ru.taldebex.core.designsystem.catalog.CatalogControlsKt
import ru.taldebex.core.designsystem.catalog.CatalogIconsKt
import ru.taldebex.core.designsystem.catalog.CatalogInputsKt
import ru.taldebex.core.designsystem.catalog.CatalogOverlaysKt
import ru.taldebex.core.designsystem.catalog.`ComposableSingletons$MinoTroKt`
import ru.taldebex.core.designsystem.components.sheet.AppSheetState
import ru.taldebex.core.designsystem.theme.AppColors
import ru.taldebex.core.model.profile.UserProfile
import ru.taldebex.ui.talranex.TalraNexFragment
import ru.taldebex.ui.talranex.TalraNexUiState
import ru.taldebex.ui.profile.ProfileUiState
import ru.taldebex.ui.profile.ProfileViewModel
import app.core.n1_2
import java.io.File

/** Single-argument callback whose body is chosen by [kind]; the captured values depend on it. */
class ScreenActionLambda : (Any?) -> Any? {
    /**
     * Selects the branch; every value above 6 runs the final branch.
     */
    val kind: Int
    /**
     * The first constructor stores its callback in third and its state in second, so each branch
     * reads the same field for the same role whichever constructor was used.
     */
    val first: Any?
    val third: Any?
    val second: Any?

    constructor(first: Any?, callback: () -> Any?, state: u0.u0_2, kind: Int) {
        this.kind = kind
        this.first = first
        this.third = callback
        this.second = state
    }

    /**
     * Stores the three values in positional order without checks; each branch casts them and
     * throws ClassCastException if kind and types disagree.
     */
    constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * The type of arg depends on kind: a callback, a Location, a UI state, a list scope, a
     * Boolean, a semantics receiver, a profile state or a Throwable.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        // Only kind 4 sets file, and only kind 2 sets address.
        var file: File? = null
        var address: String? = null
        when (kind) {
            0 -> {
                val scope = first as CoroutineScope
                val inProgress = second as u0.u0_2
                val sheetState = third as AppSheetState
                val onDone = arg as () -> Any?
                // Ignore repeated taps while the sheet is still hiding.
                if (!(inProgress.value as Boolean)) {
                    inProgress.value = true
                    // SheetHideCoroutine runs the same body for every kind; the completion handler
                    // receives onDone and the same inProgress flag.
                    scope.launch(block = SheetHideCoroutine(sheetState, 2))
                        .invokeOnCompletion(ae.a_2(onDone, 13, inProgress))
                }
            }
            1 -> {
                val holder = first as n1_2
                val fragment = second as TalraNexFragment
                val locationClient: t7.f_2 = third as i8.b_2
                val location = arg as Location?
                if (!((holder.u as n1_2).u as w8.p_2).i()) {
                    if (location != null) {
                        fragment.m().onUserLocation(location.latitude, location.longitude)
                    } else {
                        // No cached location: request a fresh one.
                        val requestBuilder = c9.g_2()
                        requestBuilder.c = true
                        requestBuilder.d = s9.f_2.w
                        // Request fields are set before a() is called on the builder; the
                        // resulting task gets a listener wrapping a callback built from holder and
                        // fragment.
                        requestBuilder.b = 2414
                        val task = locationClient.b(0, requestBuilder.a())
                        val onLocation = ae.a_2(holder, 17, fragment)
                        val listener = b7.b_2(21, onLocation)
                        task.d(w8.j_2.a, listener)
                    }
                }
            }
            2 -> {
                val offices = first as tf.b_2
                val markers = second as tf.b_2
                val selected = third as jk.k_2?
                val state = arg as TalraNexUiState
                // hasSeveral is true only when offices reports more than one entry: 1 gives false,
                // 2 gives true.
                val hasSeveral = (offices as te.a_2).b() > 1
                val selectedId = if (selected != null) selected.a else null
                if (selected != null) {
                    address = selected.b.address
                }
                // Positional copy: the last flag is false for a null or empty address, so a
                // selection whose address is "" gives false just as no selection does.
                return state.copy(
                    offices, markers, hasSeveral, selectedId,
                    !(address == null || address.length == 0),
                )
            }
            3 -> {
                val colors = first as AppColors
                val onBack = third as () -> Any?
                val dialogVisible = second as u0.u0_2
                val listScope = arg as c0.z_2
                // The header and palette are built from colors; onBack goes only to the header.
                val header = dk.a_2(colors, 2, onBack)
                g5.a_2.w(listScope, null, c1.b_2(1110262513, header, true), 3)
                // Items are added in the order of these calls: header, controls, overlays, inputs,
                // cards, buttons, icons, palette, then the two singleton lambdas.
                CatalogControlsKt.controlSection(listScope)
                // Only the overlay section receives the dialogVisible state.
                CatalogOverlaysKt.overlaySection(listScope, ki.d_2(dialogVisible, 8))
                CatalogInputsKt.inputSection(listScope)
                CatalogComponentsKt.cardSection(listScope)
                CatalogComponentsKt.buttonSection(listScope)
                CatalogIconsKt.iconSection(listScope)
                val palette = ki.a_2(colors, 1)
                g5.a_2.w(listScope, null, c1.b_2(-579008263, palette, true), 3)
                val singletons = `ComposableSingletons$MinoTroKt`.INSTANCE
                g5.a_2.w(listScope, null, singletons.`getLambda$1411555410$designsystem_release`(), 3)
                g5.a_2.w(listScope, null, singletons.`getLambda$1729371087$designsystem_release`(), 3)
            }
            4 -> {
                val chatInput = first as ne.k1_2
                val pendingPhotoUri = second as u0.u0_2
                val context = third as Context
                val success = arg as Boolean
                // The pending URI is stored as a string and cleared before it is acted on, so a
                // second callback for the same capture finds null and does nothing.
                val value = pendingPhotoUri.value as String?
                val uri: Uri?
                if (value != null) {
                    uri = Uri.parse(value)
                } else {
                    uri = null
                }
                pendingPhotoUri.value = null
                if (uri != null) {
                    val lastPathSegment = uri.lastPathSegment
                    if (lastPathSegment != null) {
                        // Only a file under cacheDir/bridatec/camera named by the URI's last
                        // segment is touched; for a URI ending in "x.jpg" that is
                        // cacheDir/bridatec/camera/x.jpg.
                        file = File(File(context.cacheDir, "bridatec/camera"), lastPathSegment)
                    }
                }
                // Attach the captured photo, or drop the temporary file when capture failed.
                if (success && uri != null) {
                    // Attaching needs both success and a URI; with success but no last segment,
                    // the URI is still attached while file stays null.
                    chatInput.c(uri, "image/jpeg", ee.s_2(20, file))
                } else if (file != null) {
                    // A null stored value leaves both uri and file null, so nothing is attached or
                    // deleted.
                    file.delete()
                }
            }
            5 -> {
                val description = first as String
                val actionLabel = second as String
                val onAction = third as () -> Any?
                val semantics = arg as m2.k_2
                // The description is set first, then m2.u_2.f runs, then a list is built from one
                // m2.d_2 pairing actionLabel with a wrapper around onAction.
                m2.u_2.d(semantics, description)
                m2.u_2.f(semantics)
                m2.u_2.e(semantics, b8.a_2.G(m2.d_2(actionLabel, bi.b_2(2, onAction))))
            }
            6 -> {
                val viewModel = first as ProfileViewModel
                val updatedValue = second as String
                val profile = third as UserProfile
                val state = arg as ProfileUiState
                // viewModel.x decides where the name and email come from: true keeps the first
                // three components of state, false takes firstName, lastName and email from
                // profile; updatedValue always fills the fourth.
                return if (viewModel.x) {
                    state.copy(state.component1(), state.component2(), state.component3(), updatedValue)
                } else {
                    state.copy(profile.firstName, profile.lastName, profile.email, updatedValue)
                }
            }
            else -> {
                val onSuccess = first as () -> Any?
                val onClose = third as () -> Any?
                val inProgress = second as u0.u0_2
                // A null Throwable calls onSuccess before onClose and leaves inProgress untouched;
                // any Throwable only resets inProgress to false, so a guard reading that state
                // will pass again.
                if (arg as Throwable? == null) {
                    onSuccess()
                    onClose()
                } else {
                    inProgress.value = false
                }
            }
        }
        return Unit
    }
}
