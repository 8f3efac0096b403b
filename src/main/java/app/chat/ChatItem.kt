/*
 * Common contract for chat list entries: each exposes a string key.
 */
package app.chat

interface ChatItem {
    val key: String
}
