/*
 * Pairs an OkHttp WebSocket with a generation number; the pair is a value type compared on both
 * fields, generation first and then the socket.
 */
package app.websocket;

public final class GenerationSocket {
    public final long generation;
    public final okhttp3.WebSocket socket;
    public GenerationSocket(long generation, okhttp3.WebSocket socket) {
        this.generation = generation;
        this.socket = socket;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof GenerationSocket)) {
            return false;
        } else {
            GenerationSocket entry = (GenerationSocket)other;
            if (this.generation != entry.generation) {
                return false;
            } else {
                return this.socket.equals(entry.socket);
            }
        }
    }

    public int hashCode() {
        long generation = this.generation;
        // Folds the 64-bit generation into 32 bits by XOR-ing its high half into its low half, as
        // Long.hashCode does. For example, generation 1 gives 1, so the hash is 31 plus the
        // socket's hash.
        int generationHash = (int)(generation ^ generation >>> 32);
        return generationHash * 31 + this.socket.hashCode();
    }

    public String toString() {
        return "GenerationSocket(generation=" + this.generation + ", socket=" + this.socket + ")";
    }
}
