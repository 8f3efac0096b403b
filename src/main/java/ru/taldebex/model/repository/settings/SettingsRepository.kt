package ru.taldebex.model.repository.settings

import ru.taldebex.core.network.debug.NetworkDebugConfig
import ru.taldebex.model.data.storage.KeyValueStorage

/**
 * Отладочные настройки приложения в [KeyValueStorage]. Флаг инспектора HTTP читают сетевые
 * клиенты при сборке, поэтому его смена действует после перезапуска.
 */
class SettingsRepository(private val storage: KeyValueStorage) : NetworkDebugConfig {

    override fun isChuckerEnabled(): Boolean = storage.getBoolean(KEY_CHUCKER_ENABLED, false)

    fun setChuckerEnabled(enabled: Boolean) {
        storage.setBoolean(KEY_CHUCKER_ENABLED, enabled)
    }

    companion object {
        const val KEY_CHUCKER_ENABLED = "chucker_enabled"
    }
}
