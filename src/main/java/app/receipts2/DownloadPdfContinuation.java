/*
 * Suspension frame for ReceiptRepository.downloadPdf. invokeSuspend saves the resumed result,
 * flags label, and re-enters downloadPdf with this object as its continuation.
 */
package app.receipts2;

import ru.taldebex.core.data.receipts.repository.ReceiptRepository;

import we.d_2;

public final class DownloadPdfContinuation extends ye.c_2 {
    public Object result;
    public final ReceiptRepository repository;
    public int label;

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // the sign bit marks this call as a resumption
        this.label |= Integer.MIN_VALUE;
        // With the flag set above, a label of 1 becomes 1 | MIN_VALUE, which is -2147483647.
        return this.repository.downloadPdf(0L, 0L, this);
    }

    public DownloadPdfContinuation(ReceiptRepository receiptRepository, d_2 continuation) {
        super(continuation);
        this.repository = receiptRepository;
    }
}
