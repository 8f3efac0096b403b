/*
 * A chat list entry marking a day, with value equality over key, epochDay and relation.
 */
package app.chat;

public final class DateHeader implements ChatItem {

    public final String key;
    public final long epochDay;

    public final DateRelation relation;

    public DateHeader(String str, long j, DateRelation dateRelation) {
        this.key = str;
        this.epochDay = j;
        this.relation = dateRelation;
    }

    @Override
    public final boolean equals(Object o) {

        if (this != o) {
            if (o instanceof DateHeader) {
                DateHeader dateHeader = (DateHeader) o;
                // key is dereferenced directly, so a null key throws here; relation, an enum, is
                // compared by identity.
                if (this.key.equals(dateHeader.key) && this.epochDay == dateHeader.epochDay && this.relation == dateHeader.relation) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final String getKey() {
        return this.key;
    }

    @Override
    public final int hashCode() {
        int iHashCode = this.key.hashCode();
        long j = this.epochDay;
        // A 31-multiplier hash over the same three fields as equals; epochDay is folded by XOR of
        // its high and low 32 bits, so epochDay 1 contributes 1.
        int j2 = (((iHashCode * 31) + ((int) ((j >>> 32) ^ j))) * 31) + this.relation.hashCode();
        return j2;
    }

    @Override
    public final String toString() {
        return "DateHeader(key=" + this.key + ", epochDay=" + this.epochDay + ", relation=" + this.relation + ")";
    }
}
