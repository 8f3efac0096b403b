/*
 * Packs many unrelated two-argument operations into one function object, chosen by the integer
 * previewId fixed at construction. Ids 0, 2, 6–12, 14–16 and 18–28 render a Compose preview:
 * invoke declares local composable functions, and render calls the chosen one with p1 as the
 * Composer and p2 as the Int change flags. The other ids work directly on their arguments: id 1
 * increments an Int, ids 3, 4 and 5 are fold steps over coroutine context elements that count,
 * find or install thread-local elements, ids 13 and 17 return a list item's key, and any other id
 * turns a Set into a List. The object keeps no state of its own between calls; the only shared
 * state is what callers pass in, such as the ThreadState that id 5 mutates.
 */
package app.actions

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlin.coroutines.CoroutineContext
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.internal.ThreadLocalElement
import kotlinx.coroutines.internal.ThreadState
import ru.taldebex.R
import ru.taldebex.core.analytics.ReceiptType
import ru.taldebex.core.designsystem.catalog.AppControlsPreviewCheckbox
import ru.taldebex.core.designsystem.catalog.AppControlsPreviewSwitches
import ru.taldebex.core.designsystem.catalog.CatalogOverlayPreview
import ru.taldebex.core.designsystem.catalog.`ComposableSingletons$CatalogIconsKt`
import ru.taldebex.core.designsystem.catalog.`ComposableSingletons$MinoTroKt`
import ru.taldebex.core.designsystem.catalog.MinoTro
import ru.taldebex.core.designsystem.catalog.roles
import ru.taldebex.core.designsystem.components.appbar.AppTopBar
import ru.taldebex.core.designsystem.components.appbar.AppTopBarNavigation
import ru.taldebex.core.designsystem.components.avatar.AppAvatar
import ru.taldebex.core.designsystem.components.avatar.AvatarSize
import ru.taldebex.core.designsystem.components.button.AppButton
import ru.taldebex.core.designsystem.components.button.AppButtonDefaults
import ru.taldebex.core.designsystem.components.button.AppIconButton
import ru.taldebex.core.designsystem.components.button.AppTextButton
import ru.taldebex.core.designsystem.components.control.PagerDots
import ru.taldebex.core.designsystem.icons.AppIcons
import ru.taldebex.core.designsystem.theme.AppSpacing
import ru.taldebex.core.designsystem.theme.AppTheme
import ru.taldebex.core.model.pay.PaymentType
import ru.taldebex.core.text.TextResource
import ru.taldebex.ui.addaccount.AddAccountActions
import ru.taldebex.ui.addaccount.AddAccountScreen
import ru.taldebex.ui.addaccount.AddAccountUiState
import ru.taldebex.ui.authlaunch.AuthLaunchActions
import ru.taldebex.ui.authlaunch.AuthLaunchScreen
import ru.taldebex.ui.authlaunch.AuthLaunchUiState
import ru.taldebex.ui.code.CodeInputActions
import ru.taldebex.ui.code.CodeInputScreen
import ru.taldebex.ui.code.CodeInputUiState
import ru.taldebex.ui.main.AccountCard
import ru.taldebex.ui.main.AccountListRowUi
import ru.taldebex.ui.main.AccountsListModalSheet
import ru.taldebex.ui.main.MainLastReadingsCardPreview
import ru.taldebex.ui.main.MainReadingsCardPreview
import ru.taldebex.ui.main.ProfileFailedCard
import ru.taldebex.ui.main.ReceiptRowUi
import ru.taldebex.ui.main.ReceiptsModalSheet
import ru.taldebex.ui.main.ReceiptsUi
import ru.taldebex.ui.main.RefreshFailedCard
import ru.taldebex.ui.main.SectionsStack
import ru.taldebex.ui.main.previewAccountPage
import ru.taldebex.ui.main.previewAccountPageWithAmount
import ru.taldebex.ui.main.previewMainAccountRows
import ru.taldebex.ui.main.previewReceiptRow
import ru.taldebex.ui.main.previewReceiptRows
import ru.taldebex.ui.talranex.OfficeItem
import ru.taldebex.ui.onboarding.OnboardingActions
import ru.taldebex.ui.onboarding.OnboardingScreen
import ru.taldebex.ui.onboarding.OnboardingUiState
import ru.taldebex.ui.password.PasswordActions
import ru.taldebex.ui.password.PasswordScreen
import ru.taldebex.ui.password.PasswordUiState
import ru.taldebex.ui.payment.PaymentActions
import ru.taldebex.ui.payment.PaymentScreen
import ru.taldebex.ui.payment.PaymentStatusTone
import ru.taldebex.ui.payment.PaymentUiState

/**
 * Two-argument function whose behaviour is chosen by [previewId]: preview and catalog
 * bodies (invoked with a composer and change flags), list item keys, coroutine context
 * folds and a set-to-list conversion.
 */
class ComposePreviews(
    val previewId: Int
) : (Any?, Any?) -> Any? {

    /**
     * The first argument is discarded, so only previewId decides what invoke does.
     */
    constructor(unused: Int, previewId: Int) : this(previewId)

    /**
     * FlowRow, used by the icon and corner previews below, needs the experimental layout API
     * opt-in.
     */
    @OptIn(ExperimentalLayoutApi::class)
    override fun invoke(p1: Any?, p2: Any?): Any? {
        @Composable
        fun renderAddAccountScreen() {
            // The three empty lambdas make every action a no-op, so the preview only shows layout
            // for the given state.
            AddAccountScreen(
                AddAccountUiState("1234567", true),
                AddAccountActions({}, {}, {}),
            )
        }

        @Composable
        fun renderAuthLaunch() {
            // Named arguments keep the version label and phone digits distinct, since both are
            // plain strings.
            val state = AuthLaunchUiState(
                phoneDigits = "1234567",
                appVersionLabel = "v2.9.20",
            )
            // Each of the eight AuthLaunchActions callbacks is an empty lambda, so taps in the
            // preview do nothing.
            AuthLaunchScreen(
                state,
                AuthLaunchActions(
                    onRequestSmsPin = {},
                    onPayBySbp = {},
                    onAppVersionClick = {},
                    onForgotCredentials = {},
                    onContactSupport = {},
                    onContactOffice = {},
                    onTermsConsum = {},
                    onTermsConfid = {},
                ),
            )
        }

        @Composable
        fun renderCodeInputScreen() {
            // The title is wrapped as a raw TextResource, so CodeInputUiState gets literal text
            // instead of a resource id.
            val title = TextResource.Raw("Проверка телефона")
            CodeInputScreen(
                CodeInputUiState(title, false, "12", 42),
                CodeInputActions({}, {}, {}, {}),
            )
        }

        @Composable
        fun renderMainAccountCard() {
            // The column stacks several card variants with the standard main-screen gap, so they
            // can be compared side by side.
            Column(
                modifier = Modifier.background(AppTheme.colors.backgroundBase),
                verticalArrangement = Arrangement.spacedBy(AppSpacing.mainStackGap),
            ) {
                // The seven pages vary the first amount across positive, zero, negative and null,
                // and the second across positive, zero and null. This shows how AccountCard
                // handles each case, including the two variants that take an extra string resource
                // and a formatted amount.
                val pages = listOf(
                    previewAccountPageWithAmount(1234.5, 45.67, R.string.main_balance_penalties_included, "45,67"),
                    previewAccountPage(1234.5, 0.0),
                    previewAccountPage(0.0, 12.4),
                    previewAccountPageWithAmount(-500.0, 3.1, R.string.main_balance_overpaid_line, "500,00"),
                    previewAccountPage(0.0, 0.0),
                    previewAccountPage(-820.0, 0.0, R.string.main_balance_nothing_to_pay),
                    previewAccountPage(null, null),
                )
                // One AccountCard is emitted per page, in list order, each with no-op callbacks.
                for (page in pages) {
                    AccountCard(page, {}, {}, {})
                }
            }
        }

        @Composable
        fun renderMainAccountsSheet() {
            // Uses the shared previewMainAccountRows fixture with a background modifier, so the
            // sheet is drawn on the app's base colour.
            AccountsListModalSheet(
                previewMainAccountRows,
                1,
                {},
                Modifier.background(AppTheme.colors.backgroundBase),
            )
        }

        @Composable
        fun renderMainLoadStatus() {
            // Shows both failure cards together; their retry callbacks are empty.
            Column(
                modifier = Modifier.background(AppTheme.colors.backgroundBase),
                verticalArrangement = Arrangement.spacedBy(AppSpacing.mainStackGap),
            ) {
                RefreshFailedCard({})
                ProfileFailedCard({})
            }
        }

        @Composable
        fun renderReceiptsModalSheet() {
            // The third list is empty and the fourth holds the fixture rows; the success variant
            // below swaps this, with one row in the third list and an empty fourth.
            val ui = ReceiptsUi(6, previewReceiptRow, persistentListOf(), previewReceiptRows)
            ReceiptsModalSheet(ui, null, 123456L, {}, {})
        }

        @Composable
        fun renderReceiptsSheetSuccess() {
            // A single ReceiptRowUi with id 555, a raw title, two null fields and
            // ReceiptType.UNLISTED fills the third list.
            val ui = ReceiptsUi(
                1,
                previewReceiptRow,
                persistentListOf(
                    ReceiptRowUi(
                        555L,
                        TextResource.Raw("Квитанция № 555"),
                        null,
                        ReceiptType.UNLISTED,
                        null,
                    )
                ),
                persistentListOf(),
            )
            ReceiptsModalSheet(ui, null, 123456L, {}, {})
        }

        @Composable
        fun renderReceiptsSections() {
            // Reuses the same previewReceiptRows fixture as the modal sheet, so both previews show
            // the same data.
            SectionsStack(previewReceiptRows, 102L, {}, {})
        }

        @Composable
        fun renderMainLastReadingsCardPreview() {
            MainLastReadingsCardPreview()
        }

        @Composable
        fun renderMainReadingsCardPreview() {
            MainReadingsCardPreview()
        }

        @Composable
        fun renderMeterPhotoOverlay() {
            // The 14 dp close icon is centred in the box, and its content description comes from a
            // string resource.
            Box(contentAlignment = Alignment.Center) {
                Icon(
                    painterResource(AppIcons.close),
                    stringResource(R.string.meters_photo_hide),
                    Modifier.size(14.dp),
                )
            }
        }

        @Composable
        fun renderCatalogOverlayPreview() {
            CatalogOverlayPreview()
        }

        @Composable
        fun renderCatalogButtonsPreview() {
            // The four full-width buttons cover the states in turn: leading icon, disabled,
            // secondary, and danger colours with an icon.
            AppButton(
                text = "Оплатить",
                onClick = {},
                modifier = Modifier.fillMaxWidth(),
                leadingIcon = AppIcons.plus,
            )
            AppButton(
                text = "Вход",
                onClick = {},
                modifier = Modifier.fillMaxWidth(),
                enabled = false,
            )
            AppButton(
                text = "Передать показания",
                onClick = {},
                modifier = Modifier.fillMaxWidth(),
                secondary = true,
            )
            AppButton(
                text = "Выйти",
                onClick = {},
                modifier = Modifier.fillMaxWidth(),
                buttonColors = AppButtonDefaults.danger(),
                leadingIcon = AppIcons.logout,
            )
            // A wrap-width button next to an icon button, both centred vertically with a 12-step
            // gap.
            Row(
                horizontalArrangement = Arrangement.spacedBy(AppSpacing.space12),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                AppButton(
                    text = "Добавить счет",
                    onClick = {},
                    leadingIcon = AppIcons.plus,
                )
                // The icon button is given a null content description.
                AppIconButton(AppIcons.gear, null, {})
            }
            // The first text button keeps its default style; the other two override it with title3
            // and footnoteSemibold.
            Row(verticalAlignment = Alignment.CenterVertically) {
                AppTextButton(text = "Забыли пароль?", onClick = {})
                val typo = AppTheme.typography
                AppTextButton(
                    text = "Передать",
                    onClick = {},
                    style = typo.title3,
                )
                AppTextButton(
                    text = "Обновить",
                    onClick = {},
                    style = AppTheme.typography.footnoteSemibold,
                )
            }
        }

        @Composable
        fun renderCatalogControlsPreview() {
            Row(
                horizontalArrangement = Arrangement.spacedBy(AppSpacing.space12),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The three avatars cover each AvatarSize; the small one gets empty initials, so
                // it shows how an avatar renders with no text.
                AppAvatar(initials = "АА", size = AvatarSize.Large)
                AppAvatar(initials = "CX", size = AvatarSize.Middle)
                AppAvatar(initials = "", size = AvatarSize.Small)
            }
            AppControlsPreviewSwitches()
            AppControlsPreviewCheckbox()
            PagerDots(3, 1)
        }

        @Composable
        fun renderCatalogIconsPreview() {
            // The row content is a prebuilt composable lambda held by the singleton object;
            // FlowRow wraps the icons onto new lines as width runs out.
            FlowRow(
                horizontalArrangement = Arrangement.spacedBy(AppSpacing.space4),
                verticalArrangement = Arrangement.spacedBy(AppSpacing.space12),
                content = `ComposableSingletons$CatalogIconsKt`.iconsContent,
            )
            // The tint is a copy of the accent colour at 30 % alpha; copy leaves the theme's own
            // colour unchanged.
            Icon(
                painterResource(AppIcons.emptyService),
                "EmptyService",
                Modifier.size(80.dp, 60.dp),
                AppTheme.colors.accent.copy(alpha = 0.3f),
            )
        }

        @Composable
        fun renderMinoTroTypography() {
            // Each role/style pair from roles produces a two-line column: the role name in a small
            // secondary caption, then a fixed sample string drawn in that role's style.
            for ((role, style) in roles(AppTheme.typography)) {
                Column {
                    Text(
                        text = role,
                        color = AppTheme.colors.textSecondary,
                        style = AppTheme.typography.caption2Medium,
                    )
                    Text(
                        text = "Лицевой счёт 1 234,56 ₽",
                        color = AppTheme.colors.textPrimary,
                        style = style,
                    )
                }
            }
        }

        @Composable
        fun renderMinoTroCorners() {
            // The corner cards come from a prebuilt composable lambda held by the singleton
            // object, laid out with equal 12-step gaps both ways.
            FlowRow(
                horizontalArrangement = Arrangement.spacedBy(AppSpacing.space12),
                verticalArrangement = Arrangement.spacedBy(AppSpacing.space12),
                content = `ComposableSingletons$MinoTroKt`.cornerCards,
            )
        }

        @Composable
        fun renderMinoTro() {
            MinoTro({})
        }

        @Composable
        fun renderOnboarding() {
            // Uses the default OnboardingUiState, so the preview shows the screen's starting
            // state.
            OnboardingScreen(
                OnboardingUiState(),
                OnboardingActions({}),
            )
        }

        @Composable
        fun renderMainAccountTopBar() {
            // The first bar uses the default navigation with no subtitle; the second sets a
            // subtitle and the Close navigation, covering both layouts.
            Column {
                AppTopBar(
                    title = "Лицевой счёт",
                    onBackClick = {},
                )
                AppTopBar(
                    title = "Оплата",
                    onBackClick = {},
                    subtitle = "г. Москва, ул. Ленина, д. 1",
                    navigation = AppTopBarNavigation.Close,
                )
            }
        }

        @Composable
        fun renderForgotCredentialsScreen() {
            // The first two state fields get the same value, so the preview shows the matching
            // case.
            PasswordScreen(
                PasswordUiState("secret", "secret", true),
                PasswordActions(
                    onBack = {},
                    onPhoneDigitsChange = {},
                    onConfirmedPhoneDigitsChange = {},
                    onRestorePassword = {},
                ),
            )
        }

        @Composable
        fun renderPaymentScreenWarningPreview() {
            // Pairs a Warning-tone message with an Ok-tone message, with SBP as the payment type,
            // so both status tones appear on one screen.
            val state = PaymentUiState(
                TextResource.Raw("г. Тюмень, ул. Ленина, д. 1, кв. 5"),
                "1000,00",
                "12,50",
                true,
                TextResource.Raw("Задолженность после оплаты составит 234,56 ₽"),
                PaymentStatusTone.Warning,
                TextResource.Raw("Пени будут оплачены полностью"),
                PaymentStatusTone.Ok,
                PaymentType.SBP,
                "1 012,50 ₽",
                true,
            )
            PaymentScreen(
                state,
                PaymentActions({}, {}, {}, {}, {}, {}),
            )
        }

        // Render ids and plain-data ids are interleaved, so the caller must match the argument
        // types to the id: a Composer and an Int for render ids, and other types elsewhere. A
        // mismatch throws ClassCastException.
        when (previewId) {
            0 -> return render(p1, p2) { renderAddAccountScreen() }
            // p2 is ignored; for example p1 = 4 returns 5.
            1 -> return (p1 as Int) + 1
            2 -> return render(p1, p2) { renderAuthLaunch() }
            3 -> {
                // Counts thread context elements; a count of zero yields the element itself.
                val element = p2 as CoroutineContext.Element
                if (element is ThreadLocalElement<*>) {
                    // Any non-Int accumulator, including an element returned by an earlier step,
                    // counts as 1. Starting from 0, the first thread-local element returns itself,
                    // the second gives 2 and the third gives 3.
                    val count = p1 as? Int ?: 1
                    return if (count == 0) element else count + 1
                }
                // Elements that are not ThreadLocalElement leave the accumulator unchanged.
                return p1
            }
            4 -> {
                // Once an element has been found it is kept, so the result is the first
                // ThreadLocalElement in fold order, or null if there is none.
                val found = p1 as ThreadLocalElement<*>?
                val element = p2 as CoroutineContext.Element
                // For an element that is not thread-local, as? gives null, so the accumulator
                // stays null until a match appears.
                return found ?: (element as? ThreadLocalElement<*>)
            }
            5 -> {
                // Installs the element's value in its thread local and records the previous value.
                val state = p1 as ThreadState
                val element = p2 as CoroutineContext.Element
                // Non-thread-local elements leave the state untouched; the same ThreadState is
                // returned either way, so the fold keeps mutating one object.
                if (element is ThreadLocalElement<*>) {
                    @Suppress("UNCHECKED_CAST")
                    val threadLocal = element.threadLocal as ThreadLocal<Any?>
                    // The previous value is read before set overwrites it, so it can be stored in
                    // state.values.
                    val oldValue = threadLocal.get()
                    threadLocal.set(element.value)
                    // The index is read once before the increment, so the old value and its
                    // element share the same slot. The arrays must have room for every
                    // thread-local element in the context.
                    val index = state.i
                    state.values[index] = oldValue
                    state.i = index + 1
                    state.elements[index] = element
                }
                return state
            }
            6 -> return render(p1, p2) { renderCodeInputScreen() }
            7 -> return render(p1, p2) { renderMainAccountCard() }
            8 -> return render(p1, p2) { renderMainAccountsSheet() }
            9 -> return render(p1, p2) { renderMainLoadStatus() }
            10 -> return render(p1, p2) { renderReceiptsModalSheet() }
            11 -> return render(p1, p2) { renderReceiptsSheetSuccess() }
            12 -> return render(p1, p2) { renderReceiptsSections() }
            // p1 is ignored; the key is the row's oid.
            13 -> return (p2 as AccountListRowUi).oid
            14 -> return render(p1, p2) { renderMainLastReadingsCardPreview() }
            15 -> return render(p1, p2) { renderMainReadingsCardPreview() }
            16 -> return render(p1, p2) { renderMeterPhotoOverlay() }
            // p1 is ignored; the key is the office item's id.
            17 -> return (p2 as OfficeItem).id
            18 -> return render(p1, p2) { renderCatalogOverlayPreview() }
            19 -> return render(p1, p2) { renderCatalogButtonsPreview() }
            20 -> return render(p1, p2) { renderCatalogControlsPreview() }
            21 -> return render(p1, p2) { renderCatalogIconsPreview() }
            22 -> return render(p1, p2) { renderMinoTroTypography() }
            23 -> return render(p1, p2) { renderMinoTroCorners() }
            24 -> return render(p1, p2) { renderMinoTro() }
            25 -> return render(p1, p2) { renderOnboarding() }
            26 -> return render(p1, p2) { renderMainAccountTopBar() }
            27 -> return render(p1, p2) { renderForgotCredentialsScreen() }
            28 -> return render(p1, p2) { renderPaymentScreenWarningPreview() }
            else -> return (p2 as Set<*>).toList()
        }
    }

    /** Runs [content] with the composer and change flags this function was invoked with. */
    @Suppress("UNCHECKED_CAST")
    private fun render(composer: Any?, changed: Any?, content: @Composable () -> Unit): Unit =
        (content as (Composer, Int) -> Unit)(composer as Composer, changed as Int)
}
