/*
 * Converts a notification DTO into the Notification model. A null id, message or level is replaced
 * with an empty string, so the model never receives null for any of these three fields.
 */
package ru.taldebex.core.data.notifications.mapper;

import ru.taldebex.core.common.Mapper;
import ru.taldebex.core.model.notifications.Notification;
import ru.taldebex.core.network.profile.NotificationDto;

/**
 * Уведомление
 */
public final class NotificationMapper
        implements Mapper<NotificationDto, Notification> {

    @Override
    public Notification map(NotificationDto from) {
        String id = from.getId();
        if (id == null) {
            id = "";
        }

        String message = from.getMessage();
        if (message == null) {
            message = "";
        }

        String level = from.getLevel();
        if (level == null) {
            level = "";
        }

        return new Notification(id, message, level);
    }
}
