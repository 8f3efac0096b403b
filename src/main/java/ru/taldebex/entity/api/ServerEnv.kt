package ru.taldebex.entity.api

import ru.taldebex.core.network.config.ApiConfig

/**
 * Серверное окружение приложения. Адрес API, идентификатор и секрет клиента каждого окружения
 * берутся из настроек процесса, а не из кода: системные свойства `taldebex.<env>.api_url`,
 * `taldebex.<env>.client_id` и `taldebex.<env>.client_secret`, где `<env>` — `prod` или `dev`.
 * Свойства читаются при каждом обращении, поэтому их можно задать до первого запроса.
 */
enum class ServerEnv(private val settingsKey: String) {
    PROD("prod"),
    DEV("dev");

    val apiConfig: ApiConfig
        get() = ApiConfig(
            apiUrl = setting("api_url"),
            clientId = setting("client_id"),
            clientSecret = setting("client_secret"),
        )

    // A setting that is not given reads as an empty string.
    private fun setting(name: String): String = System.getProperty("taldebex.$settingsKey.$name").orEmpty()
}
