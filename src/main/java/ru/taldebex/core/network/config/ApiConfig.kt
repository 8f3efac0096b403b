package ru.taldebex.core.network.config

/**
 * Сетевая конфигурация.
 *
 * @property apiUrl базовый URL backend
 * @property clientId идентификатор клиента
 * @property clientSecret секрет клиента
 */
data class ApiConfig(
    val apiUrl: String,
    val clientId: String,
    val clientSecret: String,
)
