package ru.taldebex.core.designsystem.theme

import androidx.compose.material3.Typography
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import ru.taldebex.core.designsystem.R

// Six Roboto resources, one per weight from light to extrabold. A weight used below must be one
// of these six to get its own file.
// This must be built before DefaultTypography, because createTextStyle reads Roboto. A later
// assignment would leave every style with a null family.
val Roboto = FontFamily(
    Font(R.font.roboto_light, FontWeight.Light),
    Font(R.font.roboto_regular, FontWeight.Normal),
    Font(R.font.roboto_medium, FontWeight.Medium),
    Font(R.font.roboto_semibold, FontWeight.SemiBold),
    Font(R.font.roboto_bold, FontWeight.Bold),
    Font(R.font.roboto_extrabold, FontWeight.ExtraBold),
)

// Assigned before DefaultTypography for the same reason as Roboto.
private val lineHeightStyle = LineHeightStyle(LineHeightStyle.Alignment.Center, LineHeightStyle.Trim.None)

/**
 * fontSize and lineHeight go through the same conversion, so both share one unit. Every style
 * gets the Roboto family and the shared line height style.
 */
fun createTextStyle(fontSize: Int, lineHeight: Int, fontWeight: FontWeight, letterSpacing: TextUnit): TextStyle {
    return TextStyle(fontSize = fontSize.sp, fontWeight = fontWeight, fontFamily = Roboto, letterSpacing = letterSpacing, lineHeight = lineHeight.sp, lineHeightStyle = lineHeightStyle)
}

/**
 * Passes zero letter spacing through the same conversion that the sizes use.
 */
fun createTextStyleWithoutSpacing(fontSize: Int, lineHeight: Int, fontWeight: FontWeight): TextStyle {
    return createTextStyle(fontSize, lineHeight, fontWeight, 0.sp)
}

// Arguments follow the order of the AppTypography fields. Sizes come paired with line heights,
// for example 42/50, 28/34 and 17/22. Only two styles set letter spacing: the first one (size 42,
// spacing -3) and the 15/20 medium style (spacing 0.05). Every other style passes zero.
val DefaultTypography = AppTypography(createTextStyle(42, 50, FontWeight.SemiBold, (-3).sp), createTextStyleWithoutSpacing(28, 34, FontWeight.Bold), createTextStyleWithoutSpacing(34, 41, FontWeight.SemiBold), createTextStyleWithoutSpacing(34, 41, FontWeight.Medium), createTextStyleWithoutSpacing(34, 41, FontWeight.Normal), createTextStyleWithoutSpacing(28, 34, FontWeight.Bold), createTextStyleWithoutSpacing(28, 34, FontWeight.SemiBold), createTextStyleWithoutSpacing(22, 28, FontWeight.Bold), createTextStyleWithoutSpacing(22, 28, FontWeight.Medium), createTextStyleWithoutSpacing(20, 25, FontWeight.Bold), createTextStyleWithoutSpacing(20, 25, FontWeight.SemiBold), createTextStyleWithoutSpacing(20, 25, FontWeight.Medium), createTextStyleWithoutSpacing(17, 22, FontWeight.Bold), createTextStyleWithoutSpacing(17, 22, FontWeight.SemiBold), createTextStyleWithoutSpacing(17, 22, FontWeight.Medium), createTextStyleWithoutSpacing(17, 22, FontWeight.Normal), createTextStyle(15, 20, FontWeight.Medium, 0.05.sp), createTextStyleWithoutSpacing(15, 20, FontWeight.Normal), createTextStyleWithoutSpacing(13, 18, FontWeight.Bold), createTextStyleWithoutSpacing(13, 18, FontWeight.SemiBold), createTextStyleWithoutSpacing(13, 18, FontWeight.Medium), createTextStyleWithoutSpacing(13, 18, FontWeight.Normal), createTextStyleWithoutSpacing(12, 16, FontWeight.SemiBold), createTextStyleWithoutSpacing(12, 16, FontWeight.Normal), createTextStyleWithoutSpacing(11, 13, FontWeight.Bold), createTextStyleWithoutSpacing(11, 13, FontWeight.Medium), createTextStyleWithoutSpacing(16, 21, FontWeight.Medium))

val LocalTypography = staticCompositionLocalOf { DefaultTypography }

// the Material styles with the Roboto family swapped in
val materialTypography = Typography().let { m ->
    Typography(
        displayLarge = m.displayLarge.copy(fontFamily = Roboto),
        displayMedium = m.displayMedium.copy(fontFamily = Roboto),
        displaySmall = m.displaySmall.copy(fontFamily = Roboto),
        headlineLarge = m.headlineLarge.copy(fontFamily = Roboto),
        headlineMedium = m.headlineMedium.copy(fontFamily = Roboto),
        headlineSmall = m.headlineSmall.copy(fontFamily = Roboto),
        titleLarge = m.titleLarge.copy(fontFamily = Roboto),
        titleMedium = m.titleMedium.copy(fontFamily = Roboto),
        titleSmall = m.titleSmall.copy(fontFamily = Roboto),
        bodyLarge = m.bodyLarge.copy(fontFamily = Roboto),
        bodyMedium = m.bodyMedium.copy(fontFamily = Roboto),
        bodySmall = m.bodySmall.copy(fontFamily = Roboto),
        labelLarge = m.labelLarge.copy(fontFamily = Roboto),
        labelMedium = m.labelMedium.copy(fontFamily = Roboto),
        labelSmall = m.labelSmall.copy(fontFamily = Roboto),
    )
}
