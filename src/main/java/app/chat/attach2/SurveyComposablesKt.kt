/*
 * Compose UI for a chat rating survey. SurveyBody picks one of three views: a summary of a known
 * rating, an editable form in an animated card, or a closed notice. The form path runs
 * AnimatedSurveyContent, then SurveyCard, then SurveyForm. A focus flag is kept in
 * AnimatedSurveyContent and passed down the form path. RatingRow and RatingSummary both draw their
 * items through RatingIcon, which fills stars up to the selection or highlights one face. Ratings
 * here run from 1 to 5: the face lookup uses the rating minus one, so any value outside that range
 * cannot be drawn in Emoji mode.
 */
package app.chat.attach2

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.chat.EmojiMode
import app.chat.SendStatus
import app.chat.Survey
import app.chat.SurveyDraft
import app.ui.theme.RatingItemMinSize
import app.ui.theme.StarOutline
import ru.tmtka.itpc.android.R

/** Faces for ratings 1..5. */
val emojiFaces = listOf("😞", "😑", "😐", "😀", "😍")

/**
 * Size of the icons in the interactive RatingRow; RatingSummary uses the smaller emojiSize.
 */
val starSize = 32.dp
val emojiSize = 20.dp
/**
 * Added to the icon size for the face circle in RatingIcon, so a 20.dp face sits in a 28.dp
 * circle.
 */
val padding = 8.dp

private val unusedSurveyColors = SurveyColors({}, {}, {}, {})

/** Read-only summary of a given rating, announced as a single description. */
@Composable
fun RatingSummary(mode: EmojiMode, rating: Int) {
    // The rating and the fixed maximum of 5 fill the string. clearAndSetSemantics drops the icons'
    // own semantics, so a screen reader reads this one sentence.
    val summary = stringResource(R.string.bridatec_survey_rated, rating, 5)
    Row(
        modifier = Modifier.clearAndSetSemantics { contentDescription = summary },
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Emoji mode shows only the chosen face, highlighted because index equals selected. Star
        // mode draws all five stars: a rating of 3 gives three filled stars and two outlined ones.
        if (mode == EmojiMode.Emoji) {
            RatingIcon(mode = mode, index = rating, selected = rating, size = emojiSize)
        } else {
            for (i in 1 until 6) RatingIcon(mode = mode, index = i, selected = rating, size = emojiSize)
        }
    }
}

/** Comment field; asks for focus on first composition when [requestFocus] is set. */
@Composable
fun SurveyTextInput(
    draft: SurveyDraft,
    rating: Int,
    requestFocus: MutableState<Boolean>,
    onValueChange: (String) -> Unit,
) {
    // remember keeps one FocusRequester across recompositions. The effect is keyed on Unit, so it
    // runs once when the field enters composition, after the focusRequester modifier is attached.
    // Later changes to requestFocus do not refocus a field that is already shown.
    val focusRequester = remember { FocusRequester() }
    LaunchedEffect(Unit) {
        if (requestFocus.value) focusRequester.requestFocus()
    }
    // A rating of 3 or lower, including 0, picks the negative-comment placeholder; 4 and 5 pick
    // the plain one.
    val lowRating = rating <= 3
    OutlinedTextField(
        value = draft.text,
        onValueChange = onValueChange,
        modifier = Modifier.fillMaxWidth().focusRequester(focusRequester),
        enabled = draft.isEditable,
        placeholder = {
            Text(
                stringResource(
                    if (lowRating) R.string.bridatec_survey_comment_negative else R.string.bridatec_survey_comment
                )
            )
        },
        keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Sentences),
        maxLines = 5,
        minLines = 2,
        shape = MaterialTheme.shapes.medium,
    )
}

/** Survey form inside a card whose size changes are animated. */
@Composable
fun AnimatedSurveyContent(survey: Survey, draft: SurveyDraft, colors: SurveyColors) {
    // The starting value is computed once. The effect keyed on isSubmittable rewrites it whenever
    // that flag changes, so focus is wanted only while the draft is not submittable.
    val requestFocus = remember { mutableStateOf(!draft.isSubmittable) }
    LaunchedEffect(draft.isSubmittable) {
        requestFocus.value = !draft.isSubmittable
    }
    // The 200 ms tween smooths the card's height changes as the form content grows or shrinks.
    SurveyCard(Modifier.animateContentSize(animationSpec = tween(durationMillis = 200))) {
        SurveyForm(survey, draft, colors, requestFocus)
    }
}

/**
 * Empty text draws nothing at all, so no blank line takes up space.
 */
@Composable
fun SurveyLabel(text: String, color: Color) {
    if (text.isNotEmpty()) {
        Text(
            text = text,
            color = color,
            style = MaterialTheme.typography.bodyLarge,
        )
    }
}

/** One rating item: a star filled up to the selection, or a face highlighted when selected. */
@Composable
fun RatingIcon(mode: EmojiMode, index: Int, selected: Int?, size: Dp) {
    val palette = MaterialTheme.colorScheme
    when (mode) {
        EmojiMode.Star -> {
            // Stars fill up to and including the selection: with selected 3, indexes 1 to 3 are
            // filled. A null selection leaves all five outlined.
            val isSelected = selected != null && index <= selected
            val icon = if (isSelected) Icons.Filled.Star else StarOutline
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier.size(size),
                tint = if (isSelected) palette.primary else palette.outline,
            )
        }
        EmojiMode.Emoji -> {
            // A face is selected only on an exact match. The alpha below dims the other faces only
            // once some choice exists; with null every face stays fully opaque.
            val isSelected = selected != null && index == selected
            Box(
                modifier = Modifier
                    .size(padding + size)
                    .background(if (isSelected) palette.primaryContainer else Color.Transparent, CircleShape)
                    // Faces other than the chosen one are dimmed once a choice exists.
                    .alpha(if (selected != null && !isSelected) 0.45f else 1f),
                contentAlignment = Alignment.Center,
            ) {
                // An index outside 1..5 throws here. Dp.toSp divides by the font scale, so the
                // face stays at 0.8 of the box (25.6.dp for a 32.dp item) whatever the user's text
                // size.
                Text(
                    text = emojiFaces[index - 1],
                    fontSize = with(LocalDensity.current) { (size * 0.8f).toSp() },
                )
            }
        }
    }
}

/** Selectable row of five rating items. */
@Composable
fun RatingRow(mode: EmojiMode, selected: Int?, enabled: Boolean, onSelect: (Int) -> Unit) {
    // selectableGroup plus Role.RadioButton on each item lets accessibility services treat the row
    // as one radio group. sizeIn keeps every touch target at least RatingItemMinSize.
    Row(
        modifier = Modifier.fillMaxWidth().selectableGroup(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        for (i in 1 until 6) {
            // The icons have null content descriptions, so this label is the only spoken name of
            // each item. Clicking calls onSelect with 1..5. When enabled is false, clicks are
            // ignored but the selection still shows.
            val label = stringResource(R.string.bridatec_survey_rate, i, 5)
            Box(
                modifier = Modifier
                    .sizeIn(minWidth = RatingItemMinSize, minHeight = RatingItemMinSize)
                    .selectable(
                        selected = selected != null && i == selected,
                        enabled = enabled,
                        role = Role.RadioButton,
                        onClick = { onSelect(i) },
                    )
                    .semantics { contentDescription = label },
                contentAlignment = Alignment.Center,
            ) {
                RatingIcon(mode = mode, index = i, selected = selected, size = starSize)
            }
        }
    }
}

/** Submit button, disabled while sending. */
@Composable
fun SurveyToggle(isSending: Boolean, onClick: () -> Unit) {
    // While isSending is true, the button is disabled, so onClick cannot fire twice. A spinner
    // also replaces the send icon.
    val palette = MaterialTheme.colorScheme
    Button(
        onClick = onClick,
        enabled = !isSending,
        colors = ButtonDefaults.buttonColors(
            containerColor = palette.primaryContainer,
            contentColor = palette.onPrimaryContainer,
        ),
    ) {
        if (isSending) {
            CircularProgressIndicator()
        } else {
            Icon(Icons.AutoMirrored.Filled.Send, contentDescription = null)
        }
    }
}

/** Full-width outlined surface holding survey content. */
@Composable
fun SurveyCard(modifier: Modifier, content: @Composable () -> Unit) {
    // The caller's modifier is applied first, so an animateContentSize from AnimatedSurveyContent
    // wraps the width and the vertical padding too.
    val palette = MaterialTheme.colorScheme
    Surface(
        modifier = modifier.fillMaxWidth().padding(vertical = 8.dp),
        shape = MaterialTheme.shapes.large,
        color = palette.surface,
        border = BorderStroke(1.dp, palette.outlineVariant),
    ) {
        content()
    }
}

/** Shows the given rating, the survey form, or the closed notice. */
@Composable
fun SurveyBody(survey: Survey, draft: SurveyDraft?, colors: SurveyColors, modifier: Modifier = Modifier) {
    // A rating already on the survey wins over one just sent from the draft.
    val rating = survey.answeredRating
        ?: if (draft != null && draft.phase == SendStatus.Sent) draft.rating else null
    // Example: answeredRating is null and the draft phase is Sent with rating 5, so the summary
    // shows 5. A summary needs no draft.
    if (rating != null) {
        SurveyCard(modifier) {
            RatingSummary(survey.mode, rating)
        }
    } else if (!survey.closedHint && draft?.phase != SendStatus.Closed) {
        // With no draft, a default SurveyDraft is passed, so the form still shows for an open
        // survey.
        AnimatedSurveyContent(survey, draft ?: SurveyDraft(), colors)
    } else {
        // Reached with no rating when survey.closedHint is set or the draft's phase is Closed.
        SurveyInfoText(stringResource(R.string.bridatec_survey_closed), modifier)
    }
}
