/*
 * Three kinds of network connection: WIFI, CELLULAR and OTHER.
 */
package app.websocket;

public enum NetworkType {
    WIFI,
    CELLULAR,
    OTHER;
}
