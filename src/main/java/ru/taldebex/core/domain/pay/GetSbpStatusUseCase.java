/*
 * Looks up the status of an SBP payment by passing the account id and payment id to the injected
 * PayRepository and returning its Result.
 */
package ru.taldebex.core.domain.pay;

import app.either.Result;

import ru.taldebex.core.data.pay.repository.PayRepository;
import ru.taldebex.core.model.DefaultError;
import ru.taldebex.core.model.pay.SbpStatus;

import kotlin.coroutines.Continuation;

public final class GetSbpStatusUseCase {
    public final PayRepository repository;

    public GetSbpStatusUseCase(PayRepository repository) {
        this.repository = repository;
    }

    /**
     * No check is made on paymentId here; the Result holds either a DefaultError or the SbpStatus.
     */
    public final Object invoke(long accountId, String paymentId, Continuation<? super Result<? extends DefaultError, SbpStatus>> continuation) {
        return this.repository.getSbpStatus(accountId, paymentId, continuation);
    }
}
