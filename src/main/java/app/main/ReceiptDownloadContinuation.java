/*
 * Carries the state used to resume ReceiptDownloader.download. invokeSuspend saves the incoming
 * result, sets the sign bit of label, and calls download again with this object, passing 0L and
 * null in place of the other arguments.
 */
package app.main;

import ru.taldebex.ui.main.ReceiptDownloader;
import ru.taldebex.ui.main.ReceiptRowUi;

/** Continuation of {@link ReceiptDownloader#download}. */
public final class ReceiptDownloadContinuation extends ye.c_2 {
    public final ReceiptDownloader downloader;
    public ReceiptRowUi row;
    public int label;
    public Object result;

    public ReceiptDownloadContinuation(ReceiptDownloader receiptDownloader, we.d_2 continuation) {
        super(continuation);
        this.downloader = receiptDownloader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.downloader.download(0L, null, this);
    }
}
