package attachment

import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector

/** The icon of an attach action in the chat's attach menu. */
sealed interface AttachIcon

/** An icon drawn from a vector. */
data class VectorAttachIcon(val imageVector: ImageVector) : AttachIcon

/** An icon drawn by a painter, e.g. from a bitmap. */
data class PainterAttachIcon(val painter: Painter) : AttachIcon
