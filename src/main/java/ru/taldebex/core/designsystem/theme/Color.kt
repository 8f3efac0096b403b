package ru.taldebex.core.designsystem.theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

// The light and dark sets pass their arguments in the same order. The boolean at the end is true
// for light and false for dark.
val LightColors = AppColors(Color(4281938309L), Color(4294967295L), Color(4293124345L), Color(4294045944L), Color(4294967295L), Color(4294440699L), Color(4293255923L), Color(1245461571), Color(4280427042L), Color(4288059041L), Color(1295793219), Color(4292493638L), Color(4294831340L), Color(4280002652L), Color(4293194986L), Color(4279466563L), Color(4285427322L), Color(4288309766L), Color(4293173523L), Color(4294899171L), Color(637534208), true)
val DarkColors = AppColors(Color(4289109493L), Color(4281938309L), Color(4281873257L), Color(4279440154L), Color(4280623927L), Color(4281281605L), Color(4282268502L), Color(2572440664L), Color(4293717228L), Color(4288059041L), Color(1307306997), Color(4292765546L), Color(4281672232L), Color(4286307496L), Color(4280628525L), Color(4286307496L), Color(4288059041L), Color(4293637961L), Color(4293637961L), Color(4282201376L), Color(637534208), false)

// The local starts with the light colours.
val LocalColors = staticCompositionLocalOf { LightColors }
