/*
 * Draws a themed context menu in a focusable popup. ThemedMenu reads background and text colors
 * from the platform PopupMenu styles, falling back to DefaultMenuColors, and hands them to
 * MenuContent. MenuContent opens a Popup placed by the given PopupPositionProvider. Inside the
 * popup, MenuContainer supplies a shadowed, padded, scrollable column, and the items builder runs
 * against a fresh MenuItemsScope before render() is called. MenuTextItem draws one clickable
 * single-line text row in the menu's sizes and colors.
 */
package contextmenu

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupPositionProvider
import androidx.compose.ui.window.PopupProperties

/**
 * Focusable, so the popup takes key input and is dismissed through onDismissRequest, for example
 * by back or an outside tap.
 */
private val MenuPopupProperties = PopupProperties(focusable = true)

@Composable
internal fun MenuContainer(
    colors: ContextMenuColors,
    content: @Composable ColumnScope.() -> Unit
) {
    // IntrinsicSize.Max sizes the column to its widest item, and verticalScroll lets a long list
    // scroll once it exceeds the available height.
    Column(
        modifier = Modifier
            .shadow(
                elevation = ContextMenuDefaults.menuContainerElevation,
                shape = RoundedCornerShape(ContextMenuDefaults.cornerRadius)
            )
            .background(color = colors.backgroundColor, shape = RectangleShape)
            .width(IntrinsicSize.Max)
            .padding(vertical = ContextMenuDefaults.verticalPadding)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        content()
    }
}

@Composable
internal fun MenuTextItem(
    text: String,
    enabled: Boolean,
    colors: ContextMenuColors,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val textColor = if (enabled) colors.textColor else colors.disabledTextColor

    Row(
        modifier = modifier
            .clickable(
                enabled = enabled,
                onClickLabel = text,
                onClick = { if (enabled) onClick() }
            )
            .fillMaxWidth()
            .sizeIn(
                minWidth = ContextMenuDefaults.containerWidthMin,
                minHeight = ContextMenuDefaults.listItemHeight,
                maxWidth = ContextMenuDefaults.containerWidthMax,
                maxHeight = ContextMenuDefaults.listItemHeight
            )
            .padding(horizontal = ContextMenuDefaults.horizontalPadding),
        horizontalArrangement = Arrangement.spacedBy(ContextMenuDefaults.horizontalPadding),
        verticalAlignment = ContextMenuDefaults.labelVerticalAlignment,
    ) {
        BasicText(
            text = text,
            modifier = Modifier.weight(1f),
            style = TextStyle(
                color = textColor,
                fontSize = ContextMenuDefaults.fontSize,
                fontWeight = ContextMenuDefaults.fontWeight,
                letterSpacing = ContextMenuDefaults.letterSpacing,
                textAlign = ContextMenuDefaults.labelTextAlign,
                lineHeight = ContextMenuDefaults.lineHeight
            ),
            maxLines = 1
        )
    }
}

@Composable
fun ThemedMenu(
    state: PopupPositionProvider,
    onDismiss: () -> Unit,
    items: MenuItemsBuilder
) {
    val context = LocalContext.current
    val configuration = LocalConfiguration.current

    // Colors come from the platform popup menu theme; unchanged values keep the defaults.
    val colors = remember(context, configuration) {
        val default = DefaultMenuColors

        // Index 0 of the result refers to colorBackground; if the style lacks it, getColor returns
        // the default white.
        val typedArray = context.obtainStyledAttributes(
            android.R.style.Widget_PopupMenu,
            intArrayOf(android.R.attr.colorBackground)
        )
        val backgroundColor = Color(typedArray.getColor(0, default.backgroundColor.toArgb()))
        // Typed arrays must be recycled once read; the values already pulled out stay valid.
        typedArray.recycle()

        val textTypedArray = context.obtainStyledAttributes(
            android.R.style.TextAppearance_Widget_PopupMenu_Large,
            intArrayOf(android.R.attr.textColorPrimary)
        )
        // getColorStateList may return null, and the chains below then fall back to the defaults.
        val textColorStateList = textTypedArray.getColorStateList(0)
        textTypedArray.recycle()

        // Looks up the color for the enabled state; a value equal to the default's ARGB keeps the
        // existing default Color object.
        val themeTextColor = textColorStateList
            ?.getColorForState(intArrayOf(android.R.attr.state_enabled), default.textColor.toArgb())
            ?.let { if (it != default.textColor.toArgb()) Color(it) else default.textColor }
            ?: default.textColor

        // A negated attribute asks for the state where enabled is not set, so this yields the
        // disabled color.
        val themeDisabledColor = textColorStateList
            ?.getColorForState(intArrayOf(-android.R.attr.state_enabled), default.disabledTextColor.toArgb())
            ?.let { if (it != default.disabledTextColor.toArgb()) Color(it) else default.disabledTextColor }
            ?: default.disabledTextColor

        // Icon colors mirror the resolved text colors, so icons and labels always match.
        ContextMenuColors(
            backgroundColor = if (backgroundColor != default.backgroundColor) backgroundColor else default.backgroundColor,
            textColor = themeTextColor,
            iconColor = themeTextColor,
            disabledTextColor = themeDisabledColor,
            disabledIconColor = themeDisabledColor
        )
    }

    MenuContent(
        state = state,
        onDismiss = onDismiss,
        colors = colors,
        items = items
    )
}

@Composable
internal fun MenuContent(
    state: PopupPositionProvider,
    onDismiss: () -> Unit,
    colors: ContextMenuColors,
    items: MenuItemsBuilder
) {
    Popup(
        popupPositionProvider = state,
        onDismissRequest = onDismiss,
        properties = MenuPopupProperties,
        content = {
            MenuContainer(colors = colors) {
                // items is applied as an extension on a new MenuItemsScope built with the same
                // colors, and render() is called only after the builder has run.
                MenuItemsScope(colors = colors).apply {
                    items()
                }.render()
            }
        }
    )
}

/**
 * White background with black text and icons; the disabled variants are black at 38 percent alpha.
 */
internal val DefaultMenuColors = ContextMenuColors(
    backgroundColor = Color.White,
    textColor = Color.Black,
    iconColor = Color.Black,
    disabledTextColor = Color.Black.copy(alpha = 0.38f),
    disabledIconColor = Color.Black.copy(alpha = 0.38f)
)
