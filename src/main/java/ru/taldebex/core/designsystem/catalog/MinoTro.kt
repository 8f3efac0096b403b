/*
 * Renders a debug screen that previews theme tokens and opens component demos on top of it.
 * MinoTro keeps a single nullable overlay value in Compose state. Its scrolling list draws
 * corner-radius samples and typography previews from the private radii and roles lookups. Each
 * demo button writes one overlay value into that state. CatalogOverlayHost receives that value
 * plus a callback that clears it and is drawn above the list, while CatalogSection wraps every
 * group in the same titled, elevated card.
 */
package ru.taldebex.core.designsystem.catalog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.taldebex.core.designsystem.theme.AppShapes
import ru.taldebex.core.designsystem.theme.AppSpacing
import ru.taldebex.core.designsystem.theme.AppTheme
import ru.taldebex.core.designsystem.theme.AppTypography

/**
 * Debug design catalog: design tokens (radii, typography roles) and component entries.
 * The selected entry is shown over the list by [CatalogOverlayHost].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MinoTro(
    onBack: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Read once per composition so every section below uses the same theme color set.
    val c = AppTheme.colors
    // Null means no demo is selected. Because this uses remember rather than rememberSaveable, the
    // selection is kept across recompositions but lost when the activity is recreated.
    var overlay by remember { mutableStateOf<CatalogOverlay?>(null) }

    // The Box stacks its children, so the overlay host declared after the list is drawn over it
    // rather than beside it.
    Box(modifier.fillMaxSize()) {
        // Only the list is padded for safeDrawing insets, and each section is a separate lazy item
        // spaced 12 apart by AppSpacing.Space12.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .background(c.backgroundBase)
                .windowInsetsPadding(WindowInsets.safeDrawing),
            verticalArrangement = Arrangement.spacedBy(AppSpacing.Space12)
        ) {
            // The app bar is a list item, so it scrolls away with the content instead of staying
            // pinned.
            item {
                // The bar gets zero window insets because the LazyColumn already pads for
                // safeDrawing; leaving the default insets would pad the status bar area twice.
                TopAppBar(
                    title = {
                        Text(
                            "Дизайн-каталог (только DEBUG)",
                            style = AppTheme.typography.title3,
                            modifier = Modifier.testTag("catalog_title")
                        )
                    },
                    navigationIcon = {
                        IconButton(onClick = onBack, modifier = Modifier.testTag("catalog_back")) {
                            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Назад", tint = c.textPrimary)
                        }
                    },
                    windowInsets = WindowInsets(0.dp),
                    colors = TopAppBarDefaults.topAppBarColors(
                        containerColor = c.backgroundElevated,
                        titleContentColor = c.textPrimary,
                        navigationIconContentColor = c.textPrimary
                    )
                )
            }

            item {
                CatalogSection("Радиусы") {
                    // Pairs are destructured in the fixed order that radii lists them, giving one
                    // row per token.
                    radii(AppTheme.shapes).forEach { (name, radius) ->
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.spacedBy(AppSpacing.Space8)
                        ) {
                            // The 40dp swatch uses the page base color so that it stands out
                            // against the elevated card background of CatalogSection.
                            Box(Modifier.size(40.dp).background(c.backgroundBase, RoundedCornerShape(radius)))
                            // The label prints the raw Dp through its toString, so a 12.dp token
                            // shows as "12.0.dp" after the name.
                            Text("$name · $radius", style = AppTheme.typography.footnote, color = c.textPrimary)
                        }
                    }
                }
            }

            item {
                CatalogSection("Типографика") {
                    // Each role name is drawn in its own style, so the label itself is the preview
                    // and needs no sample text.
                    roles(AppTheme.typography).forEach { (name, style) ->
                        Text(name, style = style, color = c.textPrimary)
                    }
                }
            }

            item {
                CatalogSection("Обои Home") {
                    // Setting the state to a non-null value is what opens the demo; the host reads
                    // it on the next recomposition.
                    Button(onClick = { overlay = CatalogOverlay.Wallpaper }, modifier = Modifier.fillMaxWidth()) {
                        Text("Открыть фон главной (WallpaperSurface)")
                    }
                }
            }

            item {
                CatalogSection("Компонент-лаборатория (стресс)") {
                    // All the buttons below write to the same variable. Pressing another one
                    // replaces the current demo, so only one overlay exists at a time.
                    Button(onClick = { overlay = CatalogOverlay.MpClassic }, modifier = Modifier.fillMaxWidth()) { Text("Отметки Apr 2026 — классика (эмуляция WEB)") }
                    Button(onClick = { overlay = CatalogOverlay.MpVivid },   modifier = Modifier.fillMaxWidth()) { Text("Отметки Apr 2026 — яркие метки") }
                    Button(onClick = { overlay = CatalogOverlay.MpNoir },    modifier = Modifier.fillMaxWidth()) { Text("Отметки Apr 2026 — нуар") }
                    Button(onClick = { overlay = CatalogOverlay.Stencil },   modifier = Modifier.fillMaxWidth()) { Text("Стенсиль / сэмплер шрифта") }
                    Button(onClick = { overlay = CatalogOverlay.StarBurst }, modifier = Modifier.fillMaxWidth()) { Text("StarBurst") }
                    Button(onClick = { overlay = CatalogOverlay.VideoHeader }, modifier = Modifier.fillMaxWidth()) { Text("VideoEventHeader (адаптив. FAB)") }
                }
            }

            item {
                CatalogSection("Итоги") {
                    // Same pattern as the buttons above: each button only picks which
                    // CatalogOverlay value the host receives.
                    Button(onClick = { overlay = CatalogOverlay.FullGrid }, modifier = Modifier.fillMaxWidth()) { Text("Сетка за год (год × месяц)") }
                    Button(onClick = { overlay = CatalogOverlay.Exif }, modifier = Modifier.fillMaxWidth()) { Text("Обычный день + EXIF-паспорт") }
                }
            }

            item {
                CatalogSection("MonthPicker композиты (пикеры)") {
                    // This is the only entry in the picker section and it follows the same overlay
                    // mechanism.
                    Button(onClick = { overlay = CatalogOverlay.SheetPicker }, modifier = Modifier.fillMaxWidth()) {
                        Text("LiquidStencilMonthPicker (fullscreen)")
                    }
                }
            }
        }
        // The second argument is how a demo closes itself: calling it sets the state back to null,
        // and the list underneath stays in place.
        CatalogOverlayHost(overlay, { overlay = null })
    }
}

/**
 * Draws a titled card in the theme's elevated color with the xl corner radius and 16dp inner
 * padding. Its content lambda is placed directly in a Column with 8dp spacing, so callers can emit
 * several children, such as the rows or buttons above, without adding their own layout.
 */
@Composable
fun CatalogSection(
    title: String,
    content: @Composable () -> Unit
) {
    Column(
        Modifier
            .fillMaxWidth()
            .background(AppTheme.colors.backgroundElevated, RoundedCornerShape(AppTheme.shapes.xl))
            .padding(AppSpacing.Space16),
        verticalArrangement = Arrangement.spacedBy(AppSpacing.Space8)
    ) {
        // The title is always the first child, so the 8dp spacing also separates it from the
        // content below.
        Text(title, style = AppTheme.typography.title3, color = AppTheme.colors.textPrimary)
        // Content emitted here becomes direct children of this Column and stacks vertically with
        // the shared spacing.
        content()
    }
}

/** Corner radius tokens, by name. */
private fun radii(shapes: AppShapes): List<Pair<String, Dp>> = listOf(
    "xs" to shapes.xs,
    "sm" to shapes.sm,
    "md" to shapes.md,
    "lg" to shapes.lg,
    "xl" to shapes.xl,
    "chip" to shapes.chip,
    "accountCard" to shapes.accountCard
)

/** Typography roles, by name. */
private fun roles(typography: AppTypography): List<Pair<String, TextStyle>> = listOf(
    "displayAmount" to typography.displayAmount,
    "displayCurrency" to typography.displayCurrency,
    "largeTitle" to typography.largeTitle,
    "largeTitleMedium" to typography.largeTitleMedium,
    "largeTitleRegular" to typography.largeTitleRegular,
    "title1Bold" to typography.title1Bold,
    "title1" to typography.title1,
    "title2Bold" to typography.title2Bold,
    "title2" to typography.title2,
    "title3Bold" to typography.title3Bold,
    "title3Semibold" to typography.title3Semibold,
    "title3" to typography.title3,
    "bodyBold" to typography.bodyBold,
    "bodySemibold" to typography.bodySemibold,
    "bodyMedium" to typography.bodyMedium,
    "body" to typography.body,
    "subheadlineMedium" to typography.subheadlineMedium,
    "subheadline" to typography.subheadline,
    "footnoteBold" to typography.footnoteBold,
    "footnoteSemibold" to typography.footnoteSemibold,
    "footnoteMedium" to typography.footnoteMedium,
    "footnote" to typography.footnote,
    "captionSemibold" to typography.captionSemibold,
    "caption" to typography.caption,
    "caption2Bold" to typography.caption2Bold,
    "caption2Medium" to typography.caption2Medium,
    "navTitle" to typography.navTitle
)
