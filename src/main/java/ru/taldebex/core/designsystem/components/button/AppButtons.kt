package ru.taldebex.core.designsystem.components.button

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import ru.taldebex.core.designsystem.R
import ru.taldebex.core.designsystem.theme.AppSpacing
import ru.taldebex.core.designsystem.theme.AppTheme
import ru.taldebex.core.designsystem.theme.CapsuleShape

/**
 * Resolves a fallback for every parameter left out, then hands drawing to AppButtonBody. Fallbacks
 * here are primary colours, bodySemibold text, capsule shape, no icon, no border, enabled, and not
 * loading.
 */
@Composable
fun AppButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    colors: AppButtonColors = AppButtonDefaults.primary(),
    @DrawableRes icon: Int? = null,
    enabled: Boolean = true,
    loading: Boolean = false,
    textStyle: TextStyle = AppTheme.typography.bodySemibold,
    shape: Shape = CapsuleShape,
    border: BorderStroke? = null,
) {
    val loadingLabel = stringResource(R.string.ds_loading)
    // While loading, the modifier carries the localized loading label
    val buttonModifier = if (loading) {
        modifier.semantics { contentDescription = loadingLabel }
    } else {
        modifier
    }
    AppButtonBody(
        onClick = onClick,
        modifier = buttonModifier,
        colors = colors,
        enabled = enabled,
        loading = loading,
        contentPadding = PaddingValues(horizontal = AppSpacing.space24),
        shape = shape,
        border = border,
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(AppSpacing.space8),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (icon != null) {
                Icon(
                    painter = painterResource(icon),
                    contentDescription = null,
                    modifier = Modifier.size(AppButtonDefaults.iconSize),
                )
            }
            Text(text = text, style = textStyle)
        }
    }
}

/**
 * Icon-only variant. Its default colours are secondary, it is never loading, and its padding
 * comes from space16.
 */
@Composable
fun AppIconButton(
    @DrawableRes icon: Int,
    contentDescription: String?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    colors: AppButtonColors = AppButtonDefaults.secondary(),
    enabled: Boolean = true,
) {
    // The null shape and border of the compiled form become the capsule shape and no border.
    AppButtonBody(
        onClick = onClick,
        modifier = modifier,
        colors = colors,
        enabled = enabled,
        loading = false,
        contentPadding = PaddingValues(horizontal = AppSpacing.space16),
    ) {
        Icon(
            painter = painterResource(icon),
            contentDescription = contentDescription,
            modifier = Modifier.size(AppButtonDefaults.iconOnlySize),
        )
    }
}

/**
 * Calls Surface directly instead of AppButtonBody. It has no fixed height and no loading state,
 * uses a transparent container, and uses a factor of 0.5 when disabled instead of 0.4.
 */
@Composable
fun AppTextButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = AppTheme.typography.body,
    color: Color = AppTheme.colors.accent,
    enabled: Boolean = true,
    // The default padding alternates space8 and space12 over its four values.
    contentPadding: PaddingValues = PaddingValues(AppSpacing.space8, AppSpacing.space12, AppSpacing.space8, AppSpacing.space12),
) {
    Surface(
        onClick = onClick,
        modifier = modifier.alpha(if (enabled) 1.0f else 0.5f),
        enabled = enabled,
        shape = CapsuleShape,
        color = Color.Transparent,
        contentColor = color,
    ) {
        Text(text = text, modifier = Modifier.padding(contentPadding), style = textStyle)
    }
}

/**
 * Shared body for AppButton and AppIconButton. It uses a fixed buttonHeight, a factor of 0.4
 * when disabled, and the colours from AppButtonColors. Only shape and border have fallbacks here.
 */
@Composable
fun AppButtonBody(
    onClick: () -> Unit,
    modifier: Modifier,
    colors: AppButtonColors,
    enabled: Boolean,
    loading: Boolean,
    contentPadding: PaddingValues,
    shape: Shape = CapsuleShape,
    border: BorderStroke? = null,
    content: @Composable () -> Unit,
) {
    val sizedModifier = modifier.height(AppSpacing.buttonHeight).alpha(if (enabled) 1.0f else 0.4f)
    // A loading button stays visible but does not accept clicks
    val clickable = enabled && !loading
    Surface(
        onClick = onClick,
        modifier = sizedModifier,
        enabled = clickable,
        shape = shape,
        color = colors.container,
        contentColor = colors.content,
        border = border,
    ) {
        Box(modifier = Modifier.padding(contentPadding), contentAlignment = Alignment.Center) {
            // Hide the content while the progress indicator is shown
            Box(modifier = Modifier.alpha(if (loading) 0.0f else 1.0f), contentAlignment = Alignment.Center) {
                content()
            }
            if (loading) {
                CircularProgressIndicator(
                    modifier = Modifier.size(22.dp),
                    color = colors.content,
                    strokeWidth = 2.dp,
                )
            }
        }
    }
}
