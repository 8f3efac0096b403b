/*
 * Renders an automatic reply as an incoming chat message: a small muted label, a round avatar
 * holding the auto-reply icon, and the message text inside a single-position incoming bubble. Only
 * the bubble is exposed to accessibility. The label and the avatar clear their own semantics, and
 * the bubble's description joins the label, the sender name and the text. Tapping the bubble
 * passes the whole message back through onClick.
 */
package app.chat.attach2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.chat.BubblePosition
import chat.ChatMessage
import chatstyle.ChatDimens
import chatstyle.LocalColorPalette
import chatstyle.autoReplyIcon
import ru.tmtka.itpc.android.R

/**
 * This is the icon size inside the avatar circle, which is ChatDimens.avatarSize across.
 */
val AutoReplyIconSize = 18.dp

@Composable
fun AutoReplyMessage(
    message: ChatMessage,
    senderName: String,
    maxBubbleWidth: Dp,
    onClick: (ChatMessage) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Colours come from the composition local, so the nearest provider above this call decides the
    // palette.
    val colors = LocalColorPalette.current
    val label = stringResource(R.string.bridatec_auto_reply)

    // The top padding of messageSpacing separates this message from the one before it.
    Column(
        modifier
            .fillMaxWidth()
            .padding(top = ChatDimens.messageSpacing),
    ) {
        // The label lines up with the bubble, past the avatar and its gap
        Text(
            text = label,
            modifier = Modifier
                .padding(
                    start = ChatDimens.avatarSize + ChatDimens.avatarSpacing + ChatDimens.horizontalPadding,
                    bottom = 2.dp,
                )
                .clearAndSetSemantics {},
            color = colors.textMuted,
            maxLines = 1,
            style = MaterialTheme.typography.labelMedium,
        )

        // Bottom alignment keeps the avatar level with the last line of a multi-line bubble.
        Row(verticalAlignment = Alignment.Bottom) {
            Box(
                modifier = Modifier
                    .size(ChatDimens.avatarSize)
                    .background(colors.secondary, CircleShape)
                    .clearAndSetSemantics {},
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    imageVector = autoReplyIcon,
                    contentDescription = null,
                    modifier = Modifier.size(AutoReplyIconSize),
                    tint = colors.onSecondary,
                )
            }

            Spacer(Modifier.width(ChatDimens.avatarSpacing))

            // The second argument is the spoken text; with sender "Support" and text "Back soon"
            // it reads the label followed by ", Support: Back soon". The lambda wraps onClick so
            // the message itself is handed back, even though bubbleModifier takes a callback with
            // no arguments.
            Surface(
                modifier = bubbleModifier(
                    Modifier.widthIn(max = maxBubbleWidth),
                    label + ", " + senderName + ": " + message.text,
                    message.text,
                    null,
                    null,
                    { onClick(message) },
                ),
                shape = bubbleShape(false, BubblePosition.Single),
                color = colors.bubbleIncoming,
                contentColor = colors.onBubbleIncoming,
            ) {
                // The Text takes onBubbleIncoming from the Surface's contentColor, so it needs no
                // colour of its own.
                Text(message.text)
            }
        }
    }
}
