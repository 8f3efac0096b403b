/*
 * Runs one of three no-argument actions selected by kind. Kinds 0 and 1 forward a stored value to
 * a stored callback. Kind 2 drives a read loop on inbound and always reports an outcome to session
 * before handing inbound to sg.e_2.b.
 */
package app.main;

import java.io.IOException;

import ru.taldebex.ui.main.ReceiptRowUi;
import ru.taldebex.ui.meters.MeterItem;
import ru.taldebex.ui.meters.MetersActions;

public final class ConnectionReaderTask implements gf.a_2 {

    /**
     * 0: passes the receipt row to the callback,
     * 1: reports a click on the meter,
     * 2: reads frames until the stream ends or fails, then closes the connection
     */
    public final int kind;

    public final Object first;

    public final Object second;

    /**
     * Stores session in second and inbound in first, the slots the default branch reads them from.
     */
    public ConnectionReaderTask(yg.o_2 session, yg.s_2 inbound) {
        this.kind = 2;
        this.second = session;
        this.first = inbound;
    }

/**
 * kind is taken from scope as passed; kind 0 expects a gf.c_2 and a ReceiptRowUi, kind 1 a
 * MetersActions and a MeterItem.
 */
public ConnectionReaderTask(Object sub, int scope, Object reader) {
    this.kind = scope;
    this.first = sub;
    this.second = reader;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((gf.c_2) this.first).invoke((ReceiptRowUi) this.second);
                return se.z_2.a;
            case 1:
                ((MetersActions) this.first).getOnCounterClick().invoke(((MeterItem) this.second).getOid());
                return se.z_2.a;
            default:
                yg.o_2 session = (yg.o_2) this.second;
                yg.s_2 inbound = (yg.s_2) this.first;

                // Both codes start at INTERNAL_ERROR, so an unchecked exception out of inbound.a
                // reaches the finally block with those codes and a null exception.
                yg.b_2 statusCode = yg.b_2.INTERNAL_ERROR;
                yg.b_2 streamStatusCode = yg.b_2.INTERNAL_ERROR;
                IOException ioException = null;
                try {
                    // The first read is made with true and must return true; if it returns false
                    // an IOException is thrown and both codes become PROTOCOL_ERROR.
                    if (inbound.a(true, this)) {
                        while (inbound.a(false, this)) {
                        }
                        // Reached only once a later read returns false: the session then gets
                        // NO_ERROR and CANCEL with no exception.
                        statusCode = yg.b_2.NO_ERROR;
                        streamStatusCode = yg.b_2.CANCEL;
                    } else {
                        throw new IOException("Required SETTINGS preface not received");
                    }
                } catch (IOException e) {
                    ioException = e;
                    statusCode = yg.b_2.PROTOCOL_ERROR;
                    streamStatusCode = yg.b_2.PROTOCOL_ERROR;
                } finally {
                    session.a(statusCode, streamStatusCode, ioException);
                    sg.e_2.b(inbound);
                }
                return se.z_2.a;
        }
    }
}
