/*
 * Value holder pairing a raw OkHttp response with its parsed Result body. Equality and hashing
 * read both fields, so a null in either field throws there.
 */
package app.call.adapter;

import app.either.Result;

import okhttp3.Response;

public final class ResponseWrapper {
    public final Result body;
    public final Response raw;

    public ResponseWrapper(Response response, Result result) {
        this.raw = response;
        this.body = result;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof ResponseWrapper) {
            ResponseWrapper other2 = (ResponseWrapper) other;
            if (this.raw.equals(other2.raw) && this.body.equals(other2.body)) {
                return true;
            }
        }
        return false;
    }

    public int hashCode() {
        // Combines the two hashes as raw times 31 plus body; for example, hashes 2 and 5 give 67.
        return (this.raw.hashCode() * 31) + this.body.hashCode();
    }

    public String toString() {
        return "ResponseE(raw=" + this.raw + ", body=" + this.body + ")";
    }
}
