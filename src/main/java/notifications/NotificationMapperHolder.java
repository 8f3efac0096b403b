/*
 * Holds one NotificationMapper_Factory, created at class initialisation and shared through a
 * static field.
 */
package notifications;

import ru.taldebex.core.data.notifications.mapper.NotificationMapper_Factory;

public abstract class NotificationMapperHolder {

    public static final NotificationMapper_Factory NOTIFICATION_MAPPER_FACTORY = new NotificationMapper_Factory();
}
