package ru.taldebex.model.data

import ru.taldebex.core.network.config.ApiConfig
import ru.taldebex.entity.api.ServerEnv
import ru.taldebex.model.data.storage.KeyValueStorage

/**
 * Выбранное окружение хранится в [KeyValueStorage] под [KEY_SERVER_ENV]. Пока ничего не выбрано,
 * действует окружение из системного свойства `taldebex.server` (`PROD` или `DEV`), а без него — PROD.
 */
class ServerConfigImpl(private val storage: KeyValueStorage) : ServerConfig {

    private val env: ServerEnv
        get() = envOf(storage.getValue(KEY_SERVER_ENV) as? String)
            ?: envOf(System.getProperty(DEFAULT_ENV_PROPERTY))
            ?: ServerEnv.PROD

    override fun getServerConfig(): ApiConfig = env.apiConfig

    override fun isProduction(): Boolean = env == ServerEnv.PROD

    override fun setServerConfig(env: ServerEnv) {
        storage.setValue(KEY_SERVER_ENV, env.name)
    }

    private fun envOf(name: String?): ServerEnv? = ServerEnv.entries.firstOrNull { it.name == name }

    companion object {
        const val KEY_SERVER_ENV = "server_env"
        const val DEFAULT_ENV_PROPERTY = "taldebex.server"
    }
}
