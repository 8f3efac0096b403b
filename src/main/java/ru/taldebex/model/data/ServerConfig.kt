package ru.taldebex.model.data

import ru.taldebex.entity.api.ServerEnv

/**
 * Конфигурация сервера со стороны UI: то же, что читает сеть, плюс выбор окружения.
 */
interface ServerConfig : ru.taldebex.core.network.config.ServerConfig {

    /** Запоминает выбранное окружение; сетевые клиенты подхватят его после перезапуска. */
    fun setServerConfig(env: ServerEnv)
}
