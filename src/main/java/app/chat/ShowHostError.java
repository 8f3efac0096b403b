/*
 * An attachment effect carrying one int message whose equality, hash and text depend only on that
 * int; it never equals a ShowError holding the same value.
 */
package app.chat;



public final class ShowHostError implements AttachmentEffect {
    public final int message;

    public ShowHostError(int message) {
        this.message = message;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ShowHostError)) return false;
        ShowHostError that = (ShowHostError) o;
        return message == that.message;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(message);
    }

    @Override
    public String toString() { return "ShowHostError(message=" + message + ")"; }
}
