/*
 * Pairs a DecisionResult with a boolean flag, both fixed at construction.
 */
package app.attributes;

import bridatec.DecisionResult;

public final class TaggedEntry {
    public final DecisionResult entry;
    public final boolean flag;

    public TaggedEntry(DecisionResult decisionResult, boolean z) {
        this.entry = decisionResult;
        this.flag = z;
    }
}
