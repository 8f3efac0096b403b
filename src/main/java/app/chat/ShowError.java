/*
 * An attachment effect carrying one int message; two instances are equal exactly when the ints
 * match, and the hash is the int's own hash.
 */
package app.chat;



public final class ShowError implements AttachmentEffect {
    public final int message;

    public ShowError(int message) {
        this.message = message;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ShowError)) return false;
        ShowError showError = (ShowError) o;
        return message == showError.message;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(message);
    }

    @Override
    public String toString() { return "ShowError(message=" + message + ")"; }
}
