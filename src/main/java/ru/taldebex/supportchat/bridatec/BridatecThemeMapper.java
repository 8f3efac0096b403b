/*
 * Builds one BridatecTheme when the class loads, using the app's light and dark AppColors.
 * colorScheme starts from a base scheme chosen by isLight and overrides its slots with palette
 * colors. chatColors fills a 22-slot BridatecColors through a builder block. The static block
 * calls each method once for light and once for dark, and getTheme then hands out that same
 * object. Both methods derive onPrimary and secondary by identical rules, so a change to one must
 * be repeated in the other to keep them consistent.
 */
package ru.taldebex.supportchat.bridatec;

import bridatec.BridatecColors;
import bridatec.BridatecColorsBuilder;
import bridatec.BridatecTheme;
import bridatec.ThemeMode;

import lambdas.ColorsBuilderLambda;

import n1.w_2;

import app.ui.compose3.p0_2;
import app.ui.compose3.r0_2;

import ru.taldebex.R;
import ru.taldebex.core.designsystem.theme.AppColors;
import ru.taldebex.core.designsystem.theme.ColorKt;

/**
 * Maps the app's light and dark palettes onto the Bridatec chat theme.
 */
public final class BridatecThemeMapper {
  public static final int $stable = 0;

  /**
   * Must stay declared above the static block: static fields initialize in textual order, and the
   * block calls methods through INSTANCE, which would still be null if it came later.
   */
  public static final BridatecThemeMapper INSTANCE = new BridatecThemeMapper();

  public static final BridatecTheme theme;

  public final BridatecTheme getTheme() {
    return theme;
  }

  public final p0_2 colorScheme(AppColors colors) {
    // Light palettes put onAccent on the accent and dark ones put the base background there; the
    // same onPrimary value is passed to two slots below.
    long onPrimary = colors.isLight() ? colors.getOnAccent_0d7_KjU() : colors.getBackgroundBase_0d7_KjU();
    p0_2 baseScheme = colors.isLight() ? r0_2.f(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, -1, 15) : r0_2.c(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, -1, 15);
    long primary = colors.getAccent_0d7_KjU();
    long primaryContainer = colors.getAccentContainer_0d7_KjU();
    long primary_$_overrides = colors.getAccent_0d7_KjU();
    long primary_$_overrides_$_overrides = colors.getAccent_0d7_KjU();
    long surface = colors.getAccentContainer_0d7_KjU();
    long surface_$_overrides = colors.getAccent_0d7_KjU();
    long secondaryContainer = colors.getBackgroundBase_0d7_KjU();
    long onSecondaryContainer = colors.getTextPrimary_0d7_KjU();
    long secondaryContainer_$_overrides = colors.getBackgroundBase_0d7_KjU();
    long secondaryContainer_$_overrides_$_overrides = colors.getTextPrimary_0d7_KjU();
    long error = colors.getBackgroundSubtle_0d7_KjU();
    // In light mode the secondary is derived from textPrimary with the factor 0.65f, while in dark
    // mode textSecondary is used as is.
    long secondary = colors.isLight() ? w_2.b(0.65f, colors.getTextPrimary_0d7_KjU()) : colors.getTextSecondary_0d7_KjU();
    long tertiary = colors.getBackgroundElevated_0d7_KjU();
    long tertiary_$_overrides = colors.getBackgroundElevated_0d7_KjU();
    long surfaceVariant = colors.getBackgroundElevated_0d7_KjU();
    long surfaceContainerLowest = colors.getBackgroundElevated_0d7_KjU();
    long surfaceContainerLow = colors.getBackgroundElevated_0d7_KjU();
    long surfaceContainer = colors.getBackgroundElevated_0d7_KjU();
    long onSurface = colors.getBorder_0d7_KjU();
    long onSurfaceVariant = colors.getSeparator_0d7_KjU();
    long outline = colors.getDanger_0d7_KjU();
    long onTertiary = w_2.c;
    long surfaceBright = colors.getDangerContainer_0d7_KjU();
    long surfaceDim = colors.getDanger_0d7_KjU();
    // Arguments are positional and most share the long type, so reordering them still compiles but
    // moves colors into the wrong slots.
    return p0_2.a(baseScheme, primary, onPrimary, primaryContainer, primary_$_overrides, primary_$_overrides_$_overrides, onPrimary, surface, surface_$_overrides, colors.getWarningContainer_0d7_KjU(), colors.getTextPrimary_0d7_KjU(), secondaryContainer, onSecondaryContainer, secondaryContainer_$_overrides, secondaryContainer_$_overrides_$_overrides, error, secondary, tertiary, outline, onTertiary, surfaceBright, surfaceDim, onSurface, onSurfaceVariant, colors.getScrim_0d7_KjU(), surfaceContainerLowest, surfaceContainerLow, surfaceContainer, surfaceVariant, tertiary_$_overrides, 1613760016);
  }

  public final BridatecColors chatColors(AppColors colors) {
    long onPrimary = colors.isLight() ? colors.getOnAccent_0d7_KjU() : colors.getBackgroundBase_0d7_KjU();
    long secondary = colors.isLight() ? w_2.b(0.65f, colors.getTextPrimary_0d7_KjU()) : colors.getTextSecondary_0d7_KjU();
    // The block receives the palette plus the onPrimary and secondary computed above, so the chat
    // colors follow the same light and dark rules as colorScheme.
    ColorsBuilderLambda builderBlock = new ColorsBuilderLambda(colors, onPrimary, secondary, 2);
    // Every slot starts unspecified; the builder block fills in the themed ones.
    BridatecColorsBuilder builder = new BridatecColorsBuilder();
    long unspecified = w_2.g;
    builder.color1 = unspecified;
    builder.color2 = unspecified;
    builder.color3 = unspecified;
    builder.color4 = unspecified;
    builder.color5 = unspecified;
    builder.color6 = unspecified;
    builder.color7 = unspecified;
    builder.color8 = unspecified;
    builder.color9 = unspecified;
    builder.color10 = unspecified;
    builder.color11 = unspecified;
    builder.color12 = unspecified;
    builder.color13 = unspecified;
    builder.color14 = unspecified;
    builder.color15 = unspecified;
    builder.color16 = unspecified;
    builder.color17 = unspecified;
    builder.color18 = unspecified;
    builder.color19 = unspecified;
    builder.color20 = unspecified;
    builder.color21 = unspecified;
    builder.color22 = unspecified;
    // Runs after the defaults so its assignments win; any slot the block leaves alone reaches
    // BridatecColors with the default value.
    builderBlock.invoke(builder);
    // Slots are copied by position, color1 through color22, into the constructor.
    return new BridatecColors(builder.color1, builder.color2, builder.color3, builder.color4, builder.color5, builder.color6, builder.color7, builder.color8, builder.color9, builder.color10, builder.color11, builder.color12, builder.color13, builder.color14, builder.color15, builder.color16, builder.color17, builder.color18, builder.color19, builder.color20, builder.color21, builder.color22);
  }

  static {
    BridatecColors chatColors = BridatecColors.DEFAULT;
    BridatecThemeMapper bridatecThemeMapper = INSTANCE;
    p0_2 colorScheme = bridatecThemeMapper.colorScheme(ColorKt.getLightColors());
    AppColors colors = ColorKt.getDarkColors();
    // Light and dark schemes and chat colors are paired by constructor position, followed by
    // FollowSystem mode and the launcher icon resource.
    theme = new BridatecTheme(colorScheme, BridatecThemeMapper.INSTANCE.colorScheme(colors), bridatecThemeMapper.chatColors(ColorKt.getLightColors()), bridatecThemeMapper.chatColors(ColorKt.getDarkColors()), ThemeMode.FollowSystem, R.mipmap.ic_launcher);
  }
}
