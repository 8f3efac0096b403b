/*
 * Suspension frame for ReceiptRepository.getReceipts. invokeSuspend saves the resumed result,
 * flags label, and re-enters getReceipts with this object as its continuation.
 */
package app.receipts2;

import ru.taldebex.core.data.receipts.repository.ReceiptRepository;

import we.d_2;

public final class GetReceiptsContinuation extends ye.c_2 {
    public Object result;
    public final ReceiptRepository repository;
    public int label;

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // the sign bit marks this call as a resumption
        this.label |= Integer.MIN_VALUE;
        // With the flag set above, a label of 2 becomes 2 | MIN_VALUE, which is -2147483646.
        return this.repository.getReceipts(0L, this);
    }

    public GetReceiptsContinuation(ReceiptRepository receiptRepository, d_2 continuation) {
        super(continuation);
        this.repository = receiptRepository;
    }
}
