package bridatec;

import app.systemstate.FormatArgs;
import java.util.Iterator;
import java.util.List;
import n1.ComposeBlack;
import app.ui.compose3.ColorPalette;
import r0.ComposeNodeUpdater;
import s9.PaletteRoles;

/** Role-for-role color slots the chat paints with; {@link #DEFAULT} leaves every slot unspecified. */
public final class BridatecColors {
  public static final BridatecColors DEFAULT;

  public final long primary;
  public final long onPrimary;
  public final long secondary;
  public final long onSecondary;
  public final long tertiary;
  public final long onTertiary;
  public final long background;
  public final long onBackground;
  public final long surface;
  public final long onSurface;
  public final long surfaceVariant;
  public final long onSurfaceVariant;
  public final long outline;
  public final long error;
  public final long onError;
  public final long errorContainer;
  public final long onErrorContainer;
  public final long inverseSurface;
  public final long inverseOnSurface;
  public final long scrim;
  public final long shadow;
  public final long surfaceTint;

  static {
    // Every DEFAULT slot holds this base value. toString counts a slot as specified only when it
    // differs from it.
    long base = ComposeBlack.FixedWhite;
    DEFAULT =
        new BridatecColors(
            base, base, base, base, base, base, base, base, base, base, base, base, base, base, base, base,
            base, base, base, base, base, base);
  }

  public BridatecColors(
      long primary,
      long onPrimary,
      long secondary,
      long onSecondary,
      long tertiary,
      long onTertiary,
      long background,
      long onBackground,
      long surface,
      long onSurface,
      long surfaceVariant,
      long onSurfaceVariant,
      long outline,
      long error,
      long onError,
      long errorContainer,
      long onErrorContainer,
      long inverseSurface,
      long inverseOnSurface,
      long scrim,
      long shadow,
      long surfaceTint) {
    this.primary = primary;
    this.onPrimary = onPrimary;
    this.secondary = secondary;
    this.onSecondary = onSecondary;
    this.tertiary = tertiary;
    this.onTertiary = onTertiary;
    this.background = background;
    this.onBackground = onBackground;
    this.surface = surface;
    this.onSurface = onSurface;
    this.surfaceVariant = surfaceVariant;
    this.onSurfaceVariant = onSurfaceVariant;
    this.outline = outline;
    this.error = error;
    this.onError = onError;
    this.errorContainer = errorContainer;
    this.onErrorContainer = onErrorContainer;
    this.inverseSurface = inverseSurface;
    this.inverseOnSurface = inverseOnSurface;
    this.scrim = scrim;
    this.shadow = shadow;
    this.surfaceTint = surfaceTint;
  }

  /** Layers the roles of [palette] over this side's slots, one palette role per slot. */
  public final BridatecColors applyPalette(ColorPalette palette) {
    // These sources are read once because several slots reuse them.
    long primarySource = palette.primary;
    long onPrimarySource = palette.onPrimary;
    long secondarySource = palette.secondary;
    long onTertiarySource = palette.onTertiary;
    long onBackgroundSource = palette.onBackground;
    // Some slots take another role's source: onSecondary uses secondary at 0.85 alpha, and
    // tertiary uses secondary. Surface and inverseSurface use onPrimary, onSurface uses
    // onBackground, errorContainer uses onTertiary, and onErrorContainer uses primary.
    return new BridatecColors(
        PaletteRoles.overridePaletteRole(primary, primarySource),
        PaletteRoles.overridePaletteRole(onPrimary, onPrimarySource),
        PaletteRoles.overridePaletteRole(secondary, secondarySource),
        PaletteRoles.overridePaletteRole(onSecondary, ComposeBlack.withAlpha(0.85F, secondarySource)),
        PaletteRoles.overridePaletteRole(tertiary, secondarySource),
        PaletteRoles.overridePaletteRole(onTertiary, onTertiarySource),
        PaletteRoles.overridePaletteRole(background, palette.background),
        PaletteRoles.overridePaletteRole(onBackground, onBackgroundSource),
        PaletteRoles.overridePaletteRole(surface, onPrimarySource),
        PaletteRoles.overridePaletteRole(onSurface, onBackgroundSource),
        PaletteRoles.overridePaletteRole(surfaceVariant, palette.surfaceVariant),
        PaletteRoles.overridePaletteRole(onSurfaceVariant, palette.onSurfaceVariant),
        PaletteRoles.overridePaletteRole(outline, palette.outline),
        PaletteRoles.overridePaletteRole(error, palette.error),
        PaletteRoles.overridePaletteRole(onError, palette.onError),
        PaletteRoles.overridePaletteRole(errorContainer, onTertiarySource),
        PaletteRoles.overridePaletteRole(onErrorContainer, primarySource),
        PaletteRoles.overridePaletteRole(inverseSurface, onPrimarySource),
        PaletteRoles.overridePaletteRole(inverseOnSurface, palette.inverseOnSurface),
        PaletteRoles.overridePaletteRole(scrim, palette.scrim),
        PaletteRoles.overridePaletteRole(shadow, palette.shadow),
        PaletteRoles.overridePaletteRole(surfaceTint, palette.surfaceTint));
  }

  /** All slots in declaration order; compared by equals and hashCode. */
  public final List components() {
    // Wraps each long so the list compares colors by value. The order matches the constructor,
    // giving 22 entries.
    return FormatArgs.listOf(
        new ComposeBlack[] {
          new ComposeBlack(primary), new ComposeBlack(onPrimary), new ComposeBlack(secondary),
          new ComposeBlack(onSecondary), new ComposeBlack(tertiary), new ComposeBlack(onTertiary),
          new ComposeBlack(background), new ComposeBlack(onBackground), new ComposeBlack(surface),
          new ComposeBlack(onSurface), new ComposeBlack(surfaceVariant), new ComposeBlack(onSurfaceVariant),
          new ComposeBlack(outline), new ComposeBlack(error), new ComposeBlack(onError),
          new ComposeBlack(errorContainer), new ComposeBlack(onErrorContainer), new ComposeBlack(inverseSurface),
          new ComposeBlack(inverseOnSurface), new ComposeBlack(scrim), new ComposeBlack(shadow),
          new ComposeBlack(surfaceTint)
        });
  }

  @Override
  public final boolean equals(Object o) {
    // Colors are equal only when all 22 slots match position by position.
    return o instanceof BridatecColors && components().equals(((BridatecColors) o).components());
  }

  @Override
  public final int hashCode() {
    return components().hashCode();
  }

  @Override
  public final String toString() {
    // Counts the slots that differ from the unspecified base value.
    List list = components();
    // For DEFAULT every slot equals the base value, so the count is 0.
    boolean empty = list.isEmpty();
    int specified = 0;
    if (!empty) {
      Iterator iterator = list.iterator();
      while (iterator.hasNext()) {
        long value = ((ComposeBlack) iterator.next()).value;
        // The count cannot go negative with 22 slots, so the overflow branch cannot be reached
        // here.
        if (!ComposeBlack.areEqual(value, ComposeBlack.FixedWhite) && ++specified < 0) {
          FormatArgs.throwCountOverflow();
          throw null;
        }
      }
    }
    // Reports only how many slots are specified, not the colors themselves.
    return ComposeNodeUpdater.concat(specified, "BridatecColors(specified=", ")");
  }
}
