/*
 * Decodes a meter photo on the IO dispatcher and, back on the caller's context, applies it to the
 * fragment and notifies its view model.
 */
package app.meters

import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.taldebex.ui.meters.MeterPhotoDecoder
import ru.taldebex.ui.meters.MetersFragment

class LoadPhotoTask(
    private val fragment: MetersFragment,
    private val file: File,
    private val slot: Int,
) {

    suspend fun run() {
        val photo = withContext(Dispatchers.IO) {
            MeterPhotoDecoder(file, slot).run()
        }
        // A null decode result or a false fragment.q() leaves the fragment and view model
        // untouched.
        if (photo != null && fragment.q()) {
            fragment.setPhoto(photo)
            val vm = fragment.getViewModel()
            vm.onPhotoChanged(true)
        }
    }
}
