/*
 * Wraps the receipt API calls so that each public method returns a Result with a DefaultError on
 * the left. A failed call is first turned into a domain error by errorMapper. For receipts and
 * ticket lists, a successful DTO is then mapped inside a try block. There a thrown exception
 * becomes a BadResponse, but cancellation is rethrown. The ticket list is also filtered by kind
 * and sorted by billing period. Calls share no state apart from the collaborators passed to the
 * constructor.
 */
package ru.taldebex.core.data.receipts.repository

import app.either.Left
import app.either.Result
import app.either.Success
import okhttp3.ResponseBody
import java.util.concurrent.CancellationException
import timber.log.Timber
import ru.taldebex.core.data.MissingFieldException
import ru.taldebex.core.data.ResponseMappingKt.detail
import ru.taldebex.core.data.receipts.mapper.ReceiptMapper
import ru.taldebex.core.data.receipts.mapper.TicketMapper
import ru.taldebex.core.model.DefaultError
import ru.taldebex.core.model.receipts.Receipt
import ru.taldebex.core.model.receipts.Ticket
import ru.taldebex.core.network.error.DefaultErrorMapper
import ru.taldebex.core.network.receipts.ReceiptApi
import ru.taldebex.core.network.receipts.ReceiptDto
import ru.taldebex.core.network.receipts.TicketsResponseDto

/**
 * Receipts facade over [ReceiptApi]. Maps DTOs to domain models and transport errors to
 * domain [DefaultError] via [DefaultErrorMapper]. Tickets the mapper rejects with
 * [MissingFieldException] are skipped; any other mapping failure becomes
 * [DefaultError.BadResponse].
 */
class ReceiptRepository(
    private val api: ReceiptApi,
    private val receiptMapper: ReceiptMapper,
    private val ticketMapper: TicketMapper,
    private val errorMapper: DefaultErrorMapper,
) {

    /**
     * The PDF body is passed through as it arrives, and only the failure side is translated,
     * because no DTO mapping is needed.
     */
    suspend fun downloadPdf(
        correction: Long,
        id: Long,
    ): Result<DefaultError, ResponseBody> =
        when (val result = api.downloadFile(correction, id)) {
            is Left -> Left(errorMapper.map(result.value))
            is Success -> Success(result.value)
        }

    suspend fun getReceipt(ticketCode: String): Result<DefaultError, Receipt> {
        // The transport error is translated first, so the second step below deals with one Result
        // type carrying DefaultError.
        val response: Result<DefaultError, ReceiptDto> =
            when (val result = api.getReceipt(ticketCode)) {
                is Left -> Left(errorMapper.map(result.value))
                is Success -> Success(result.value)
            }
        return when (response) {
            is Success -> try {
                Success(receiptMapper.map(response.value))
            } catch (e: CancellationException) {
                // The exception is rethrown so that coroutine cancellation keeps propagating;
                // otherwise the generic catch below would report it as BadResponse.
                throw e
            } catch (e: Exception) {
                Timber.e(e, "response mapping failed")
                Left(DefaultError.BadResponse(detail(e)))
            }
            is Left -> Left(response.value)
        }
    }

    suspend fun getReceipts(correction: Long): Result<DefaultError, List<Ticket>> {
        val response: Result<DefaultError, TicketsResponseDto> =
            when (val result = api.getReceipts(correction)) {
                is Left -> Left(errorMapper.map(result.value))
                is Success -> Success(result.value)
            }
        return when (response) {
            is Success -> try {
                // A null tickets field counts as an empty list, so the call returns Success with
                // no tickets rather than an error.
                val data = response.value.tickets.orEmpty()
                // The tickets are sorted by the key month + year * 12, largest first. For example,
                // year 2024 month 3 gives 24291 and comes before year 2023 month 12 at 24288. A
                // ticket without a period gets a null key; compareValues puts null lowest, so
                // these tickets sort last.
                val tickets = data.mapNotNull { dto ->
                    try {
                        // Only MissingFieldException is caught per ticket, which drops that one
                        // ticket. Any other exception escapes to the outer catch and fails the
                        // whole list.
                        ticketMapper.map(dto)
                    } catch (e: MissingFieldException) {
                        Timber.w(e, "receipt skipped")
                        null
                    }
                }.filter { it.kind == MAIN_KIND }.sortedWith(
                    // Newest billing period first
                    compareByDescending(Comparator<Int?> { a, b -> compareValues(a, b) }) { ticket: Ticket ->
                        ticket.period?.let { it.month + it.year * MONTHS }
                    },
                )
                Success(tickets)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Timber.e(e, "response mapping failed")
                Left(DefaultError.BadResponse(detail(e)))
            }
            is Left -> Left(response.value)
        }
    }

    private companion object {
        /**
         * The kind filter keeps tickets whose kind equals this string exactly, with case taken
         * into account.
         */
        const val MAIN_KIND = "main"
        const val MONTHS = 12
    }
}
