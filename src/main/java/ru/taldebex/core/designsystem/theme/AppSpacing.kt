package ru.taldebex.core.designsystem.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * A spacing scale plus values named by role.
 */
object AppSpacing {
    val space2: Dp = 2.dp
    val space4: Dp = 4.dp
    val space6: Dp = 6.dp
    val space8: Dp = 8.dp
    val space10: Dp = 10.dp
    val space12: Dp = 12.dp
    val space16: Dp = 16.dp
    val space18: Dp = 18.dp
    val space20: Dp = 20.dp
    val space24: Dp = 24.dp
    val space32: Dp = 32.dp

    // Role values are copied from the scale, so they must be assigned after it. For example,
    // changing space16 also changes screenHorizontal, which is 16 today. authHorizontal is 32,
    // mainHorizontal is 12 and mainStackGap is 2.
    val screenHorizontal: Dp = space16
    val authHorizontal: Dp = space32
    val mainHorizontal: Dp = space12
    val mainStackGap: Dp = space2

    // These two are fixed numbers, not taken from the scale: 52 and 68.
    val buttonHeight: Dp = 52.dp
    val formRowMinHeight: Dp = 68.dp
}
