/*
 * Requests an SBP payment for an account. It first calls markStale on the AccountDebtRepository
 * for that account. It then passes accountId, amount, fee and flag to the PayRepository's
 * getSbpUrl and returns that Result, which holds an SbpPayment or a DefaultError.
 */
package ru.taldebex.core.domain.pay;

import app.either.Result;

import java.math.BigDecimal;

import ru.taldebex.core.data.pay.repository.AccountDebtRepository;
import ru.taldebex.core.data.pay.repository.PayRepository;
import ru.taldebex.core.model.DefaultError;
import ru.taldebex.core.model.pay.SbpPayment;

import kotlin.coroutines.Continuation;

public final class GetSbpUrlUseCase {
    public final PayRepository payRepository;
    public final AccountDebtRepository accountDebtRepository;

    public GetSbpUrlUseCase(PayRepository payRepository, AccountDebtRepository accountDebtRepository) {
        this.payRepository = payRepository;
        this.accountDebtRepository = accountDebtRepository;
    }

    /**
     * The steps match GetDebtUrlUseCase except for the repository method called and the success
     * type.
     */
    public final Object invoke(long accountId, BigDecimal amount, BigDecimal fee, boolean flag, Continuation<? super Result<? extends DefaultError, SbpPayment>> continuation) {
        // The call comes before the request and runs regardless of its result, so it still applies
        // if getSbpUrl fails or suspends.
        this.accountDebtRepository.markStale(accountId);
        return this.payRepository.getSbpUrl(accountId, amount, fee, flag, continuation);
    }
}
