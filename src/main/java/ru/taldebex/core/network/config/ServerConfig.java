package ru.taldebex.core.network.config;

/**
 * Интерфейс для получения конфигурации сервера.
 * Используется провайдерами API для конфигурации запросов.
 */
public interface ServerConfig {

    /**
     * @return конфигурация API сервера
     */
    ApiConfig getServerConfig();

    /**
     * @return признак продакшен-окружения
     */
    boolean isProduction();
}
