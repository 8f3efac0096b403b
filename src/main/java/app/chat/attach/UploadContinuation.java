/*
 * Saves the locals of UploadWorker.upload across a suspension: the name, the timestamp, the retry
 * and attempt counters, and the label. Each resume stores the result, sets label's sign bit, and
 * calls upload again with itself.
 */
package app.chat.attach;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UploadContinuation extends ContinuationImpl {

    public final UploadWorker owner;
    public String name;
    public Long timestamp;
    public int retries;
    public int attempts;
    public Object result;
    public int label;

    public UploadContinuation(UploadWorker uploadWorker, ContinuationImpl continuation) {
        super(continuation);
        owner = uploadWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        result = obj;
        label |= Integer.MIN_VALUE;
        return owner.upload(this);
    }
}
