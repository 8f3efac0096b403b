/*
 * Sending state of a message: sent, still sending, or failed.
 */
package app.chat;

public enum DeliveryStatus {

    Sent, Sending, Failed;
}
