/*
 * Suspension frame for AccountSummaryRepository.refreshAccountInfo; account, scheduler and flag
 * keep values between suspensions, and invokeSuspend re-enters refreshAccountInfo with this frame
 * after recording the resumed value.
 */
package app.accounts.summary;

import ru.taldebex.core.data.profile.repository.AccountSummaryRepository;
import ru.taldebex.core.model.accounts.Account;

import zf.r1_2;

public final class RefreshAccountInfoContinuation extends ye.c_2 {
    public Object result;
    public int resultState;
    public Account account;
    public r1_2 scheduler;
    public boolean flag;
    public final AccountSummaryRepository repository;

    public RefreshAccountInfoContinuation(AccountSummaryRepository repository, we.d_2 continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only bit 31 is added, so a state of 4 becomes -2147483644.
        this.resultState |= Integer.MIN_VALUE;
        return this.repository.refreshAccountInfo(null, this);
    }
}
