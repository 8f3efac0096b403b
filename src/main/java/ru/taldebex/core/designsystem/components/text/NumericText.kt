/*
 * Renders a string one character at a time, each in its own animated slot, so changing one digit
 * animates only that glyph. Screen readers get the whole string as a single description.
 */
package ru.taldebex.core.designsystem.components.text

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import ru.taldebex.core.designsystem.theme.AppMotion

@Composable
fun NumericText(
    text: String,
    style: TextStyle,
    color: Color,
    modifier: Modifier = Modifier,
) {
    // clearAndSetSemantics replaces the children's semantics. A value like "1,250" is then
    // announced once instead of character by character.
    Row(
        modifier = modifier.clearAndSetSemantics { contentDescription = text },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // key(index) binds each slot to its position. Going from "12" to "13", only index 1
        // changes state and animates. Extra trailing characters get new slots, which show their
        // first character without the swap transition.
        text.forEachIndexed { index, char ->
            key(index) {
                // The incoming character fades in and scales up from 0.8 while the outgoing one
                // fades and shrinks to 0.8, both on the overlay motion spec. animateContentSize
                // lets the slot width ease when a narrow glyph replaces a wide one.
                AnimatedContent(
                    targetState = char,
                    transitionSpec = {
                        fadeIn(AppMotion.overlay()) + scaleIn(AppMotion.overlay(), initialScale = 0.8f) togetherWith
                            fadeOut(AppMotion.overlay()) + scaleOut(AppMotion.overlay(), targetScale = 0.8f)
                    },
                    label = "numericText",
                ) { displayedChar ->
                    Text(
                        text = displayedChar.toString(),
                        style = style,
                        color = color,
                        textAlign = TextAlign.Center,
                        modifier = Modifier
                            .animateContentSize(),
                    )
                }
            }
        }
    }
}
