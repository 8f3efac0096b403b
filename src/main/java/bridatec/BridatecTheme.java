/*
 * Describes the chat's coloring: optional Material 3 color schemes and a color set for each of the
 * light and dark sides, a dark-mode choice and an int seed. DEFAULT uses no host palettes,
 * BridatecColors.DEFAULT on both sides, FollowSystem and seed 0. equals and hashCode go through
 * components(), and toString shows only the dark mode.
 */
package bridatec;

import kotlin.collections.CollectionsKt;
import java.util.List;
import androidx.compose.material3.ColorScheme;

/**
 * Chat theme: optional host palettes for the light and dark side, per-side color sets and the
 * dark-mode choice.
 */
public final class BridatecTheme {
  public static final BridatecTheme DEFAULT;

  public final ColorScheme lightPalette;
  public final ColorScheme darkPalette;
  public final BridatecColors lightColors;
  public final BridatecColors darkColors;
  public final ThemeMode darkMode;
  public final int dynamicColorSeed;

  static {
    BridatecColors baseColors = BridatecColors.DEFAULT;
    // Built in the static block so DEFAULT is set when the class loads; both sides share the same
    // color object.
    DEFAULT = new BridatecTheme(null, null, baseColors, baseColors, ThemeMode.FollowSystem, 0);
  }

  public BridatecTheme(
      ColorScheme lightPalette,
      ColorScheme darkPalette,
      BridatecColors lightColors,
      BridatecColors darkColors,
      ThemeMode darkMode,
      int dynamicColorSeed) {
    this.lightPalette = lightPalette;
    this.darkPalette = darkPalette;
    this.lightColors = lightColors;
    this.darkColors = darkColors;
    this.darkMode = darkMode;
    this.dynamicColorSeed = dynamicColorSeed;
  }

  /** All values compared by equals and hashCode, including the fixed ones. */
  public final List components() {
    Integer seed = dynamicColorSeed;
    // The null and FALSE entries are constant in every instance, so only the six fields decide
    // equality; the seed is boxed to compare by value.
    return CollectionsKt.listOf(lightPalette, darkPalette, null, null, lightColors, darkColors, darkMode, Boolean.FALSE, seed);
  }

  @Override
  public final boolean equals(Object o) {
    return o instanceof BridatecTheme && components().equals(((BridatecTheme) o).components());
  }

  @Override
  public final int hashCode() {
    return components().hashCode();
  }

  @Override
  public final String toString() {
    return "BridatecTheme(darkMode=" + darkMode + ", dynamicColor=false)";
  }
}
