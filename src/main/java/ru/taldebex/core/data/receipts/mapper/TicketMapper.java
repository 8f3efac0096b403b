/*
 * Turns a ticket network response into a Ticket model. The ticket id is required and numeric. The
 * month string is read for a leading year and month, and the amount and kind are converted
 * leniently.
 */
package ru.taldebex.core.data.receipts.mapper;

import java.util.regex.Matcher;

import java.util.List;
import java.util.regex.MatchResult;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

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
     * Anchored at the start, so only a leading four-digit year, a hyphen and a two-digit month
     * match; any trailing text is ignored.
     */
    public static final Regex PERIOD = new Regex("^(\\d{4})-(\\d{2})");

    @Override
    public Ticket map(TicketResponseDto dto) {
        // If the ticket text is not a whole number, toLongOrNull gives null and a
        // MissingFieldException is thrown under the same field name.
        Long ticketId = StringsKt.toLongOrNull(
                RequiredFieldKt.orMissing(dto.getTicket(), "TicketResponseDto.ticket")
        );
        if (ticketId == null) {
            throw new MissingFieldException("TicketResponseDto.ticket");
        }
        BillingMonth month = null;
        String period = dto.getMonth();
        if(period != null) {
            // Leading "yyyy-MM"; a month outside 1..12 leaves the billing month empty
            Matcher matcher = PERIOD.toPattern().matcher(period);
            // find(0) searches from the first character, and the ^ anchor limits any match to the
            // prefix.
            MatchResult result = matcher.find(0) ? matcher.toMatchResult() : null;
            if (result != null) {
                String year = result.group(1);
                // Two digits always parse. A month group of 13 gives monthValue 13, which fails
                // the range check below.
                int monthValue = Integer.parseInt(result.group(2));
                if (1 <= monthValue && monthValue < 13) {
                    month = new BillingMonth(Integer.parseInt(year), monthValue);
                }
            }
        }

        return new Ticket(
                ticketId,
                month,
                dto.isPaid(),
                dto.getAmount() != null ? StringsKt.toDoubleOrNull(dto.getAmount()) : null,
                dto.getKind() == null ? "" : dto.getKind()
        );
    }

}
