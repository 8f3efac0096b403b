package ru.taldebex.core.data.receipts.mapper;

import java.util.regex.Matcher;

import qf.f_2;
import qf.h_2;
import qf.k_2;
import qf.s_2;
import qf.t_2;

import ru.taldebex.core.common.Mapper;
import ru.taldebex.core.data.MissingFieldException;
import ru.taldebex.core.data.RequiredFieldKt;
import ru.taldebex.core.model.receipts.BillingMonth;
import ru.taldebex.core.model.receipts.Ticket;
import ru.taldebex.core.network.receipts.TicketResponseDto;

public final class TicketMapper implements Mapper<TicketResponseDto, Ticket> {

    @Deprecated
    public static final int MONTHS = 12;

    /**
     * The pattern is anchored at the start: a four-digit year, a dash, then a two-digit month.
     * Anything after them is ignored.
     */
    public static final k_2 PERIOD = new k_2("^(\\d{4})-(\\d{2})");

    @Override
    public Ticket map(TicketResponseDto dto) {
        Long ticketId = t_2.o0(
                RequiredFieldKt.orMissing(dto.getTicket(), "TicketResponseDto.ticket")
        );
        // A ticket value that yields no id is reported as missing rather than passed on as null.
        if (ticketId == null) {
            throw new MissingFieldException("TicketResponseDto.ticket");
        }
        // The month stays null when the period is absent, does not match, or is out of range.
        BillingMonth month = null;
        String period = dto.getMonth();
        if(period != null) {
            // Leading "yyyy-MM"; a month outside 1..12 leaves the billing month empty
            Matcher matcher = PERIOD.t.matcher(period);
            h_2 result = matcher.find(0) ? new h_2(matcher, period) : null;
            if (result != null) {
                String year = (String) ((f_2) result.a()).get(1);
                // Both groups hold only digits, so parsing cannot fail, and the month is at most
                // 99.
                int monthValue = Integer.parseInt((String) ((f_2) result.a()).get(2));
                if (1 <= monthValue && monthValue < 13) {
                    month = new BillingMonth(Integer.parseInt(year), monthValue);
                }
            }
        }

        // Amount stays null when absent, and a missing kind becomes an empty string.
        return new Ticket(
                ticketId,
                month,
                dto.isPaid(),
                dto.getAmount() != null ? s_2.e0(dto.getAmount()) : null,
                dto.getKind() == null ? "" : dto.getKind()
        );
    }

}
