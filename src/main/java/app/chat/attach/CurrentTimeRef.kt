/*
 * Exposes the system wall-clock time in milliseconds as a callable value.
 */
package app.chat.attach

val CURRENT_TIME_MILLIS: () -> Long = System::currentTimeMillis
