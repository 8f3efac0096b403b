/*
 * Timeout hook for a single Socket. When l runs the socket is closed, which makes blocked reads
 * and writes on it fail. k turns any IOException into a SocketTimeoutException.
 */
package app.net;

import ih.c_2;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.logging.Level;

import app.net.m_2;

public final class TimeoutSocket extends c_2 {
    public final Socket socket;

    // Closes the socket once the timeout fires.
    @Override
    public final void l() {
        Socket socket = this.socket;
        try {
            socket.close();
        } catch (Exception e) {
            m_2.a.log(Level.WARNING, "Failed to close timed out socket " + socket, e);
        } catch (AssertionError ae) {
            // AssertionErrors that m_2.a accepts are logged like other close failures; all other
            // AssertionErrors propagate.
            if (m_2.a(ae)) {
                m_2.a.log(Level.WARNING, "Failed to close timed out socket " + socket, ae);
            } else {
                throw ae;
            }
        }
    }

    // Wraps the cause, if any, in a SocketTimeoutException.
    @Override
    public final IOException k(IOException ioe) {
        SocketTimeoutException ste = new SocketTimeoutException("timeout");
        if (ioe != null) {
            ste.initCause(ioe);
        }
        // A fresh exception with the message timeout is returned even when ioe is null.
        return ste;
    }

    public TimeoutSocket(Socket socket) {
        this.socket = socket;
    }
}
