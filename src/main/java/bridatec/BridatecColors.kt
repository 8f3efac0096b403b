package bridatec

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color

/** Role-for-role color slots the chat paints with; [DEFAULT] leaves every slot unspecified. */
class BridatecColors(
    @JvmField val primary: Long,
    @JvmField val onPrimary: Long,
    @JvmField val secondary: Long,
    @JvmField val onSecondary: Long,
    @JvmField val tertiary: Long,
    @JvmField val onTertiary: Long,
    @JvmField val background: Long,
    @JvmField val onBackground: Long,
    @JvmField val surface: Long,
    @JvmField val onSurface: Long,
    @JvmField val surfaceVariant: Long,
    @JvmField val onSurfaceVariant: Long,
    @JvmField val outline: Long,
    @JvmField val error: Long,
    @JvmField val onError: Long,
    @JvmField val errorContainer: Long,
    @JvmField val onErrorContainer: Long,
    @JvmField val inverseSurface: Long,
    @JvmField val inverseOnSurface: Long,
    @JvmField val scrim: Long,
    @JvmField val shadow: Long,
    @JvmField val surfaceTint: Long,
) {

    /** Layers the roles of [palette] over this side's slots, one palette role per slot. */
    fun applyPalette(palette: ColorScheme): BridatecColors {
        // These sources are read once up front.
        val primarySource = palette.primary
        val onPrimarySource = palette.onPrimary
        val secondarySource = palette.secondary
        val onTertiarySource = palette.onTertiary
        val onBackgroundSource = palette.onBackground
        // Every slot takes the palette role of the same name.
        return BridatecColors(
            overridePaletteRole(primary, primarySource),
            overridePaletteRole(onPrimary, onPrimarySource),
            overridePaletteRole(secondary, secondarySource),
            overridePaletteRole(onSecondary, palette.onSecondary),
            overridePaletteRole(tertiary, palette.tertiary),
            overridePaletteRole(onTertiary, onTertiarySource),
            overridePaletteRole(background, palette.background),
            overridePaletteRole(onBackground, onBackgroundSource),
            overridePaletteRole(surface, palette.surface),
            overridePaletteRole(onSurface, palette.onSurface),
            overridePaletteRole(surfaceVariant, palette.surfaceVariant),
            overridePaletteRole(onSurfaceVariant, palette.onSurfaceVariant),
            overridePaletteRole(outline, palette.outline),
            overridePaletteRole(error, palette.error),
            overridePaletteRole(onError, palette.onError),
            overridePaletteRole(errorContainer, palette.errorContainer),
            overridePaletteRole(onErrorContainer, palette.onErrorContainer),
            overridePaletteRole(inverseSurface, palette.inverseSurface),
            overridePaletteRole(inverseOnSurface, palette.inverseOnSurface),
            overridePaletteRole(scrim, palette.scrim),
            // ColorScheme has no shadow role; Compose draws shadows black.
            overridePaletteRole(shadow, Color.Black),
            overridePaletteRole(surfaceTint, palette.surfaceTint),
        )
    }

    /** All slots in declaration order; compared by equals and hashCode. */
    fun components(): List<Color> =
        // Wraps each long so the list compares colors by value. The order matches the constructor,
        // giving 22 entries.
        listOf(
            primary, onPrimary, secondary, onSecondary, tertiary, onTertiary,
            background, onBackground, surface, onSurface, surfaceVariant, onSurfaceVariant,
            outline, error, onError, errorContainer, onErrorContainer, inverseSurface,
            inverseOnSurface, scrim, shadow, surfaceTint,
        ).map { Color(it.toULong()) }

    // Colors are equal only when all 22 slots match position by position.
    override fun equals(other: Any?): Boolean = other is BridatecColors && components() == other.components()

    override fun hashCode(): Int = components().hashCode()

    // Counts the slots that differ from the unspecified base value, not the colors themselves. For
    // DEFAULT every slot equals the base value, so the count is 0.
    override fun toString(): String =
        "BridatecColors(specified=" + components().count { it != Color.Unspecified } + ")"

    companion object {
        /** Every slot holds the unspecified color. */
        @JvmField
        val DEFAULT: BridatecColors = Color.Unspecified.value.toLong().let { base ->
            BridatecColors(
                base, base, base, base, base, base, base, base, base, base, base, base, base, base, base, base,
                base, base, base, base, base, base,
            )
        }

        /** A slot set by the host wins over the palette's role. */
        private fun overridePaletteRole(slot: Long, source: Color): Long {
            val color = Color(slot.toULong())
            return (if (color != Color.Unspecified) color else source).value.toLong()
        }
    }
}
