package ru.taldebex.ui.profile

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector
import ru.taldebex.ui.global.shareDiagnostics

/**
 * Исполняет одноразовые эффекты [ProfileSideEffect]: инспектор сетевых запросов,
 * шеринг архива диагностики и переход в магазин приложения; остальные эффекты
 * передаются в состояние диалога экрана.
 */
class ProfileSideEffectHandler(
    private val context: ProfileFragment,
    private val chatSnapshot: MutableState<ProfileSideEffect?>,
) : FlowCollector<ProfileSideEffect> {
    override suspend fun emit(value: ProfileSideEffect) {
        when (value) {
            // If launchIntent returns null, nothing is started.
            ProfileSideEffect.OpenNetworkInspector -> context.networkInspector.launchIntent()?.let(context::startActivity)
            is ProfileSideEffect.ShareReport -> shareDiagnostics(context, value.file)
            is ProfileSideEffect.OpenStore -> context.openStore(value.uris)
            else -> chatSnapshot.value = value
        }
    }
}
