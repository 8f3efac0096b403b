package app.meters

/** Where the photo card may rest, in px relative to the root view: the limits of its offset. */
class CardBounds(val left: Float, val top: Float, val right: Float, val bottom: Float)
