package ru.taldebex.core.designsystem.components.input

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

object PhoneVisualTransformation : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        val str = text.text
        return TransformedText(AnnotatedString(PhoneInput.format(str)), object : OffsetMapping {
            override fun originalToTransformed(offset: Int): Int {
                return PhoneInput.formattedOffset(offset)
            }

            override fun transformedToOriginal(offset: Int): Int {
                // The reverse mapping is bounded by the length of the text passed to this filter
                // call, captured in str.
                return PhoneInput.nationalOffset(offset, str.length)
            }
        })
    }
}
