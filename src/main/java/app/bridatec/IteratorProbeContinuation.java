/*
 * Saves processCommands' iterator, current MessageEntity and start time so the iteration position
 * survives a suspension; on resume it records the result, marks label's sign bit and calls
 * processCommands again.
 */
package app.bridatec;

import app.db.entity.MessageEntity;

import java.util.Iterator;

/** suspend state of [DiagCommandHandler.processCommands] */
public final class IteratorProbeContinuation extends ye.c_2 {
    public Object result;
    public int label;
    public long startTime;
    public MessageEntity current;
    public Iterator iterator;
    public final DiagCommandHandler owner;

    public IteratorProbeContinuation(DiagCommandHandler owner, ye.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.processCommands(null, this);
    }
}
