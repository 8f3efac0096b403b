/*
 * Holds one static TicketMapper factory instance, created when the class loads.
 */
package app.receipts;

import ru.taldebex.core.data.receipts.mapper.TicketMapper_Factory;

public abstract class TicketMapperProvider {
    public static final TicketMapper_Factory ticketMapperFactory = new TicketMapper_Factory();
}
