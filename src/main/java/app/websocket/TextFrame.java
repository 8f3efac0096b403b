/*
 * Input carrying one text message. It equals another TextFrame holding the same string, hashes as
 * that string and prints as Text(text=...).
 */
package app.websocket;

public final class TextFrame implements SocketInput {
    public final String text;

    public TextFrame(String text) {
        this.text = text;
    }

    public boolean equals(Object other) {
        return this == other || other instanceof TextFrame && this.text.equals(((TextFrame)other).text);
    }

    public int hashCode() {
        return this.text.hashCode();
    }

    public String toString() {
        return "Text(text=" + this.text + ")";
    }
}
