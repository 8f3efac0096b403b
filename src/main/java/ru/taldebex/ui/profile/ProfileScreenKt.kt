/*
 * Draws the profile screen as a close-able top bar above a scrolling column with the avatar and
 * phone, an editable form card, logout and delete actions, bug-report and rate-app buttons, and
 * the app version, followed by a blocking loader. Every composable here is stateless apart from
 * the remembered scroll position: values are read from ProfileUiState and every user event is
 * forwarded to a ProfileActions callback. Two flags drive availability: state.loading disables the
 * form, logout, delete and report button, while state.reportInProgress also disables logout and
 * delete and switches the report button and its hint into progress mode.
 */
package ru.taldebex.ui.profile

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import ru.taldebex.R
import ru.taldebex.core.designsystem.components.appbar.AppTopBar
import ru.taldebex.core.designsystem.components.appbar.AppTopBarNavigation
import ru.taldebex.core.designsystem.components.avatar.AppAvatar
import ru.taldebex.core.designsystem.components.avatar.AvatarSize
import ru.taldebex.core.designsystem.components.button.AppButton
import ru.taldebex.core.designsystem.components.button.AppButtonColors
import ru.taldebex.core.designsystem.components.button.AppButtonDefaults
import ru.taldebex.core.designsystem.components.button.AppTextButton
import ru.taldebex.core.designsystem.components.card.AppCard
import ru.taldebex.core.designsystem.components.card.AppCardStyle
import ru.taldebex.core.designsystem.components.state.BlockingLoader
import ru.taldebex.core.designsystem.components.input.AppTextField
import ru.taldebex.core.designsystem.icons.AppIcons
import ru.taldebex.core.designsystem.theme.AppSpacing
import ru.taldebex.core.designsystem.theme.AppTheme
import ru.taldebex.core.designsystem.theme.CapsuleShape

// Цвет тени кнопок.
internal val borderColor = Color.White.copy(alpha = 0.1f)

@OptIn(ExperimentalComposeUiApi::class)
@Composable
internal fun ProfileScreen(
    state: ProfileUiState,
    actions: ProfileActions,
) {
    // Setting testTagsAsResourceId on the root makes every testTag below it visible as a resource
    // id to UI automation tools outside Compose.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colors.backgroundBase)
            .semantics { testTagsAsResourceId = true },
    ) {
        // The title is empty, and the trailing actions receive the full state and actions so they
        // can react to both.
        AppTopBar(
            title = "",
            navigation = AppTopBarNavigation.Close,
            onNavigationClick = actions.onClose,
            trailingActions = {
                ProfileAppBarActions(actions = actions, state = state)
            },
        )

        // navigationBarsPadding comes before verticalScroll, so the inset stays fixed outside the
        // scrolling area, while the inner padding after it scrolls with the content.
        Column(
            modifier = Modifier
                .navigationBarsPadding()
                .verticalScroll(rememberScrollState())
                .padding(
                    start = AppSpacing.space16,
                    top = AppSpacing.space8,
                    end = AppSpacing.space16,
                    bottom = AppSpacing.space24,
                ),
        ) {
            // === Шапка с аватаром и телефоном ===
            ProfilePhoneRow(state = state, onPhone = actions.onPhone)

            Spacer(Modifier.height(AppSpacing.space24))

            // === Все текстовые поля помещены в единую карточку ===
            ProfileForm(state = state, actions = actions)

            // Logout below is enabled only when neither flag is set; for example, loading = false
            // with reportInProgress = true still disables it.
            Spacer(Modifier.height(AppSpacing.space24))

            // === Выйти из аккаунта ===
            ProfileLogout(
                enabled = !state.loading && state.reportInProgress.not(),
                onClick = actions.onLogout,
            )

            // The delete button below uses the same guard as logout, so neither account action can
            // start while a load or a report send is running.
            Spacer(Modifier.height(AppSpacing.space8))

            // === Удалить аккаунт ===
            AppTextButton(
                text = stringResource(R.string.profile_delete_account),
                onClick = actions.onDelete,
                color = AppTheme.colors.textSecondary,
                enabled = !state.loading && state.reportInProgress.not(),
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .testTag("deleteProfile"),
            )

            // The report section below is disabled only by loading; while its own send runs, it
            // shows progress through reportInProgress instead.
            Spacer(Modifier.height(AppSpacing.space32))

            // === Отправить заявку об ошибке ===
            ProfileSendReport(
                state = state,
                onSendReport = actions.onSendReport,
            )

            // No enabled flag is passed to the rate-app button, so loading and report sending
            // leave it enabled.
            Spacer(Modifier.height(AppSpacing.space16))

            // === Оценить приложение ===
            ProfileRateApp(onRateApp = actions.onRateApp)

            // The version label is centred by passing align from this ColumnScope down as a plain
            // modifier.
            Spacer(Modifier.height(AppSpacing.space24))

            // === Версия приложения ===
            ProfileVersion(
                state = state,
                actions = actions,
                modifier = Modifier.align(Alignment.CenterHorizontally),
            )
        }

        // The loader is the last child of the outer column, after the scrolling content, and its
        // visibility follows state.loading alone.
        BlockingLoader(visible = state.loading)
    }
}

/**
 * A tap goes to onVersionClick and a long press to onVersionLongClick; clearAndSetSemantics
 * exposes the resolved label as the text's only description.
 */
@Composable
private fun ProfileVersion(
    state: ProfileUiState,
    actions: ProfileActions,
    modifier: Modifier = Modifier,
) {
    // appVersion needs a Context to become a String, so it is resolved during composition from
    // LocalContext.
    val versionLabel = state.appVersion.resolve(
        LocalContext.current,
    )
    Text(
        text = versionLabel,
        style = AppTheme.typography.caption,
        color = AppTheme.colors.textSecondary,
        modifier = modifier
            .clearAndSetSemantics { contentDescription = versionLabel }
            .combinedClickable(
                onClick = actions.onVersionClick,
                onLongClick = actions.onVersionLongClick,
            ),
    )
}

/**
 * Logout is a full-width danger-coloured button with an icon and a translucent red border, its
 * enabled state decided by the caller.
 */
@Composable
private fun ProfileLogout(
    enabled: Boolean,
    onClick: () -> Unit,
) {
    // One shape instance feeds both shadow and the button's shape, so the faint white shadow
    // follows the same rounded corners.
    val s = RoundedCornerShape(AppTheme.shapes.lg)
    AppButton(
        text = stringResource(R.string.profile_logout),
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .testTag("logout")
            .shadow(3.dp, s, ambientColor = borderColor, spotColor = borderColor),
        colors = AppButtonDefaults.danger(),
        icon = AppIcons.logout,
        enabled = enabled,
        textStyle = AppTheme.typography.bodyMedium,
        shape = s,
        border = BorderStroke(1.dp, Color.Red.copy(alpha = 0.2f)),
    )
}

/**
 * Аватар и телефон по центру.
 */
@Composable
private fun ProfilePhoneRow(
    state: ProfileUiState,
    onPhone: () -> Unit,
) {
    // The initials from state are passed to AppAvatar through its firstName parameter.
    val initials = state.initials

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = AppSpacing.space8),
        verticalArrangement = Arrangement.spacedBy(AppSpacing.space12),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        AppAvatar(firstName = initials, size = AvatarSize.Large)

        // A null phoneFormatted shows a fallback string, but the row stays clickable, so onPhone
        // fires whether or not a phone is set.
        val display = state.phoneFormatted ?: stringResource(R.string.profile_no_phone)

        ProfilePhone(
            phone = display,
            onPhone = onPhone,
        )
    }
}

/**
 * Телефон с иконкой редактирования; нажатие вызывает [onPhone].
 */
@Composable
private fun ProfilePhone(
    phone: String,
    onPhone: () -> Unit,
) {
    // minimumInteractiveComponentSize comes first to enlarge the touch target, clip comes before
    // clickable so the ripple stays inside the capsule, and padding comes after clickable so the
    // padded area also takes taps.
    Row(
        modifier = Modifier
            .testTag("phone")
            .minimumInteractiveComponentSize()
            .clip(CapsuleShape)
            .clickable(onClick = onPhone)
            .padding(horizontal = AppSpacing.space12, vertical = AppSpacing.space6),
        horizontalArrangement = Arrangement.spacedBy(AppSpacing.space6),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = phone,
            style = AppTheme.typography.body,
            color = AppTheme.colors.textSecondary,
        )
        // The edit icon carries its own content description, so the row's tap target is labelled
        // for accessibility as well as by the phone text.
        Icon(
            painter = painterResource(AppIcons.edit),
            contentDescription = stringResource(R.string.profile_change_phone),
            tint = AppTheme.colors.accent,
            modifier = Modifier.size(16.dp),
        )
    }
}

/** Карточка с полями профиля. */
@Composable
private fun ProfileForm(
    state: ProfileUiState,
    actions: ProfileActions,
) {
    // Only loading disables the fields; reportInProgress does not, so the form stays editable
    // while a report is being sent.
    val enabled = !state.loading
    AppCard(
        modifier = Modifier.fillMaxWidth(),
        style = AppCardStyle.Form,
    ) {
        // Each field is controlled: its value comes from state and edits go straight to the
        // matching callback, so the text changes only after the state holder emits the new value.
        Column(Modifier.fillMaxWidth()) {
            // The email field uses the email keyboard, and ImeAction.Next, like the last-name
            // field, advances focus toward the first-name field.
            AppTextField(
                value = state.email,
                onValueChange = actions.onEmail,
                placeholder = stringResource(R.string.profile_email),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Next),
                modifier = Modifier.testTag("email"),
                enabled = enabled,
            )

            AppTextField(
                value = state.lastName,
                onValueChange = actions.onLastName,
                placeholder = stringResource(R.string.profile_last_name),
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                modifier = Modifier.testTag("lastName"),
                enabled = enabled,
            )

            // The last field uses ImeAction.Default instead of Next and passes an empty onDone
            // handler.
            AppTextField(
                value = state.firstName,
                onValueChange = actions.onFirstName,
                placeholder = stringResource(R.string.profile_first_name),
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Default),
                keyboardActions = KeyboardActions(onDone = { }),
                modifier = Modifier.testTag("firstName"),
                enabled = enabled,
            )
        }
    }
}

/** Кнопка оценки приложения. */
@Composable
private fun ProfileRateApp(
    onRateApp: () -> Unit,
) {
    // The rate-app button reuses the report button's shape, shadow and colour pair, but it has no
    // icon and no loading state.
    val s = RoundedCornerShape(AppTheme.shapes.lg)
    AppButton(
        text = stringResource(R.string.profile_rate_app),
        onClick = onRateApp,
        modifier = Modifier
            .fillMaxWidth()
            .testTag("profileRateApp")
            .shadow(3.dp, s, ambientColor = borderColor, spotColor = borderColor),
        colors = AppButtonColors(AppTheme.colors.backgroundElevated, AppTheme.colors.accent),
        textStyle = AppTheme.typography.bodyMedium,
        shape = s,
    )
}

/**
 * Кнопка отправки заявки об ошибке и пояснение под ней.
 *
 * Пока идёт отправка ([ProfileUiState.reportInProgress]), кнопка показывает
 * загрузку.
 */
@Composable
private fun ProfileSendReport(
    state: ProfileUiState,
    onSendReport: () -> Unit,
) {
    // The shape is shared by shadow and the button so their outlines match, as in the logout and
    // rate-app buttons.
    val s = RoundedCornerShape(AppTheme.shapes.lg)
    // enabled depends only on loading, while loading = reportInProgress switches the button's
    // visual state during a send.
    AppButton(
        text = stringResource(R.string.profile_send_report),
        onClick = onSendReport,
        modifier = Modifier
            .fillMaxWidth()
            .testTag("sendReport")
            .shadow(3.dp, s, ambientColor = borderColor, spotColor = borderColor),
        colors = AppButtonColors(AppTheme.colors.backgroundElevated, AppTheme.colors.accent),
        icon = AppIcons.share,
        enabled = state.loading.not(),
        loading = state.reportInProgress,
        textStyle = AppTheme.typography.bodyMedium,
        shape = s,
    )

    // The footnote sits under the button and spans the full width with a small side inset.
    Spacer(Modifier.height(AppSpacing.space8))

    // Сноска под кнопкой.
    val hint = if (state.reportInProgress) {
        // The progress text is shown while reportInProgress is true.
        stringResource(R.string.profile_send_report_progress)
    } else {
        // The default hint is shown whenever no report is being sent.
        stringResource(R.string.profile_send_report_hint)
    }
    // A polite live region makes accessibility services announce the footnote when it switches
    // between the hint and progress text, without interrupting current speech.
    Text(
        text = hint,
        style = AppTheme.typography.footnote,
        color = AppTheme.colors.textSecondary,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = AppSpacing.space8)
            .semantics { liveRegion = LiveRegionMode.Polite },
    )
}
