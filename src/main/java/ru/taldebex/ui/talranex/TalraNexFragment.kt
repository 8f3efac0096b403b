package ru.taldebex.ui.talranex

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberStandardBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import ru.taldebex.R
import ru.taldebex.core.designsystem.components.dialog.AppAlertDialog
import ru.taldebex.core.text.TextResource
import ru.taldebex.ui.global.launchExternal

/**
 * Офисы обслуживания: список, точки на карте и маршрут до выбранного офиса.
 */
@AndroidEntryPoint
class TalraNexFragment : Hilt_TalraNexFragment() {

    override val screenName = "offices"

    val viewModel: TalraNexViewModel by viewModels()

    override fun onBackPressed() = viewModel.onBackPressed()

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun Content() {
        val state by viewModel.state.collectAsState()
        val listState = rememberLazyListState()
        val sheetState = rememberStandardBottomSheetState()
        val controller = remember { TalraNexController() }
        val errorState = remember { mutableStateOf<TextResource?>(null) }
        val cityHeaderOffset = with(LocalDensity.current) { CityHeaderHeight.roundToPx() }
        LaunchedEffect(Unit) {
            viewModel.effects.collect(
                TalraNexEffectCollector(this@TalraNexFragment, controller, this, errorState, sheetState, cityHeaderOffset, listState),
            )
        }
        val actions = remember(viewModel) {
            TalraNexActions(viewModel::onClose, viewModel::onOfficeClick, viewModel::onRouteClick)
        }

        TalraNexScreen(state = state, actions = actions, sheetState = sheetState, listState = listState) { bottomPadding ->
            OfficesMap(state.pins, state.selectedId, bottomPadding, controller, actions.onOfficeClick, Modifier.fillMaxSize())
        }

        errorState.value?.let { text ->
            AppAlertDialog(
                title = stringResource(R.string.error_dialog_title),
                message = text.resolve(LocalContext.current),
                confirmText = stringResource(R.string.meters_retry),
                dismissText = stringResource(R.string.meters_ok),
                onConfirm = { errorState.value = null; viewModel.loadOffices(allowCache = true) },
                onDismiss = { errorState.value = null },
            )
        }
    }

    /** Маршрут строится внешним картографическим приложением по адресу офиса. */
    fun openRoute(address: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(address)))
        launchExternal("route") { startActivity(intent) }
    }
}
