package ru.taldebex.core.network.observability;

/**
 * Получатель сетевых событий: ошибок API и неудачных обновлений.
 */
public interface NetworkEventListener {

    /**
     * Сервер ответил кодом вне диапазона 200–399.
     */
    void onApiError(String client, String instance, int code, String detail);

    /**
     * Обновление завершилось ошибкой.
     */
    void onRefreshFailed(Integer code);
}
