package ru.taldebex.supportchat

/** The mark, 1 to 5, that the user gave a support conversation. */
typealias SupportRating = Int
