package ru.taldebex.core.designsystem.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.staticCompositionLocalOf

// All four corners share the same corner size of 50 percent, which gives the capsule outline.
val CapsuleShape = RoundedCornerShape(50)

// Every shape takes its default value.
val LocalShapes = staticCompositionLocalOf { AppShapes() }
