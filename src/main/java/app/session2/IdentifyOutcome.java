/*
 * Value type pairing a Session with whether a payload was sent, with equality, hashing and
 * toString over both fields.
 */
package app.session2;

public final class IdentifyOutcome {
    public final Session session;
    public final boolean payloadSent;

    public IdentifyOutcome(app.session2.Session session, boolean payloadSent) {
        this.session = session;
        this.payloadSent = payloadSent;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // session must be non-null, since its equals is called directly.
        return !(other instanceof IdentifyOutcome identifyOutcome) ? false : this.session.equals(identifyOutcome.session) && this.payloadSent == identifyOutcome.payloadSent;
    }

    @Override
    public int hashCode() {
        // Uses Boolean.hashCode's 1231/1237 for true/false, combined with the session hash by a
        // multiplier of 31.
        return this.session.hashCode() * 31 + (this.payloadSent ? 1231 : 1237);
    }

    public String toString() {
        return "IdentifyOutcome(session=" + this.session + ", payloadSent=" + this.payloadSent + ")";
    }
}
