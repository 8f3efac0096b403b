/*
 * Exposes a timestamp and an integer order rank for a chat entry.
 */
package app.chat;

public interface OrderKey {

    long timestamp();

    int getOrder();
}
