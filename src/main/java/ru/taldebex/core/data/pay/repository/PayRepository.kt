/*
 * Each of the four suspend methods calls one PayApi endpoint. It converts an API error through
 * DefaultErrorMapper and maps a successful DTO to a domain model with the matching mapper. An
 * exception thrown while mapping is logged with Timber and returned as DefaultError.BadResponse.
 * CancellationException is rethrown so coroutine cancellation still reaches the caller. The two
 * URL methods first build a DebtRequest from the debt and the optional correction, both rounded to
 * two decimals. Calls share no state beyond the injected dependencies.
 */
package ru.taldebex.core.data.pay.repository

import app.either.Left
import app.either.Result
import app.either.Success
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.concurrent.CancellationException
import timber.log.Timber
import ru.taldebex.core.data.ResponseMappingKt.detail
import ru.taldebex.core.data.pay.mapper.AccountDebtMapper
import ru.taldebex.core.data.pay.mapper.PaymentUrlMapper
import ru.taldebex.core.data.pay.mapper.SbpPaymentMapper
import ru.taldebex.core.data.pay.mapper.SbpStatusMapper
import ru.taldebex.core.model.DefaultError
import ru.taldebex.core.model.pay.AccountDebt
import ru.taldebex.core.model.pay.PaymentUrl
import ru.taldebex.core.model.pay.SbpPayment
import ru.taldebex.core.model.pay.SbpStatus
import ru.taldebex.core.network.error.DefaultErrorMapper
import ru.taldebex.core.network.model.request.AmountRequest
import ru.taldebex.core.network.model.request.DebtRequest
import ru.taldebex.core.network.pay.PayApi
import ru.taldebex.core.network.pay.PaymentResponseDto
import ru.taldebex.core.network.pay.SbpPaymentDto
import ru.taldebex.core.network.pay.SbpStatusDto
import ru.taldebex.core.network.pay.UserDebtDto

class PayRepository(
    private val api: PayApi,
    private val accountDebtMapper: AccountDebtMapper,
    private val paymentUrlMapper: PaymentUrlMapper,
    private val sbpPaymentMapper: SbpPaymentMapper,
    private val sbpStatusMapper: SbpStatusMapper,
    private val defaultErrorMapper: DefaultErrorMapper,
) {

    suspend fun getDebt(
        oid: Long,
    ): Result<DefaultError, AccountDebt> {
        // The API's error side becomes a DefaultError here, so the mapping step below deals with a
        // single error type.
        val result: Result<DefaultError, UserDebtDto> = when (val response = api.getDebt(oid)) {
            is Left -> Left(defaultErrorMapper.map(response.value))
            is Success -> Success(response.value)
        }
        return when (result) {
            is Success -> try {
                // The mapper can throw on a DTO it cannot convert, which is why this call sits
                // inside try rather than the API call above.
                Success(accountDebtMapper.map(result.value))
            } catch (e: CancellationException) {
                // This must come before the generic catch: CancellationException is an Exception
                // and would otherwise turn into BadResponse, leaving the cancelled coroutine
                // running on with a Left.
                throw e
            } catch (e: Exception) {
                Timber.e(e, "response mapping failed")
                // A mapping failure reaches the caller as a Left carrying detail(e) instead of an
                // exception escaping the repository.
                Left(DefaultError.BadResponse(detail(e)))
            }

            is Left -> Left(result.value)
        }
    }

    suspend fun getSbpStatus(
        oid: Long,
        purpose: String,
    ): Result<DefaultError, SbpStatus> {
        // purpose is passed to the API unchanged; only the oid and that string select the status.
        val result: Result<DefaultError, SbpStatusDto> = when (val response = api.getSbpStatus(oid, purpose)) {
            is Left -> Left(defaultErrorMapper.map(response.value))
            is Success -> Success(response.value)
        }
        return when (result) {
            is Success -> try {
                Success(sbpStatusMapper.map(result.value))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Timber.e(e, "response mapping failed")
                Left(DefaultError.BadResponse(detail(e)))
            }

            is Left -> Left(result.value)
        }
    }

    suspend fun getDebtUrl(
        oid: Long,
        debtMr: BigDecimal,
        correction: BigDecimal,
        canShowDebtCorrection: Boolean,
    ): Result<DefaultError, PaymentUrl> {
        // Суммы уходят строкой с двумя знаками после запятой; корректировка — только если её показывают.
        val roundedDebt = debtMr.setScale(2, RoundingMode.HALF_UP).toPlainString()
        // Example: debtMr 1234.565 is sent as "1234.57" (HALF_UP). With canShowDebtCorrection
        // false, the correction is sent as null whatever its value, even a non-zero one.
        val correctionCop = if (canShowDebtCorrection) {
            correction.setScale(2, RoundingMode.HALF_UP).toPlainString()
        } else {
            null
        }
        // The amounts go into AmountRequest in the order debt, then correction. The first
        // DebtRequest argument is null in both URL requests.
        val requestData = DebtRequest(
            null,
            AmountRequest(
                roundedDebt,
                correctionCop,
            ),
        )
        // The same error and mapping handling as getDebt, but the success is a PaymentResponseDto
        // mapped to PaymentUrl.
        val result: Result<DefaultError, PaymentResponseDto> = when (val response = api.getDebtUrl(oid, requestData)) {
            is Left -> Left(defaultErrorMapper.map(response.value))
            is Success -> Success(response.value)
        }
        return when (result) {
            is Success -> try {
                Success(paymentUrlMapper.map(result.value))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Timber.e(e, "response mapping failed")
                Left(DefaultError.BadResponse(detail(e)))
            }

            is Left -> Left(result.value)
        }
    }

    suspend fun getSbpUrl(
        oid: Long,
        debtMr: BigDecimal,
        correction: BigDecimal,
        canShowDebtCorrection: Boolean,
    ): Result<DefaultError, SbpPayment> {
        // Суммы уходят строкой с двумя знаками после запятой; корректировка — только если её показывают.
        val roundedDebt = debtMr.setScale(2, RoundingMode.HALF_UP).toPlainString()
        // The rounding and request shape match getDebtUrl exactly; only the endpoint and the
        // mapper, which yields SbpPayment, differ.
        val correctionCop = if (canShowDebtCorrection) {
            correction.setScale(2, RoundingMode.HALF_UP).toPlainString()
        } else {
            null
        }
        val requestData = DebtRequest(
            null,
            AmountRequest(
                roundedDebt,
                correctionCop,
            ),
        )
        val result: Result<DefaultError, SbpPaymentDto> = when (val response = api.getSbpUrl(oid, requestData)) {
            is Left -> Left(defaultErrorMapper.map(response.value))
            is Success -> Success(response.value)
        }
        return when (result) {
            is Success -> try {
                Success(sbpPaymentMapper.map(result.value))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Timber.e(e, "response mapping failed")
                Left(DefaultError.BadResponse(detail(e)))
            }

            is Left -> Left(result.value)
        }
    }
}
