package app.chat

/** A row the chat list is built from: a stored message ([MessageRecord]) or a ready item ([KeyedItemWrapper]). */
interface ChatRecord
