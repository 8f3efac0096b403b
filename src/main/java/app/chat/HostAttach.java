/*
 * A chat list entry wrapping an attach job under a key; equality and hashing cover both fields,
 * and firstNonHeaderKey in ChatComposables skips these entries.
 */
package app.chat;

public final class HostAttach implements ChatItem {

    public final String key;
    public final AttachJobUi job;

    public HostAttach(String str, AttachJobUi attachJobUi) {
        this.key = str;
        this.job = attachJobUi;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof HostAttach) {
                HostAttach other = (HostAttach) o;
                if (this.key.equals(other.key) && this.job.equals(other.job)) {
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
        // key.hashCode() times 31 plus job.hashCode(), over the fields equals compares; a null key
        // or job throws.
        return this.job.hashCode() + this.key.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "HostAttach(key=" + this.key + ", job=" + this.job + ")";
    }
}
