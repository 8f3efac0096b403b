/*
 * Packs 30 unrelated single-argument bodies into one function class: kind picks the body, captured
 * is the value that body was built with, and args is the call's argument, cast to whatever type
 * that body expects. Most bodies copy a UI state with one field replaced, send a message side
 * effect, build a view model from a fragment's bundle through a factory, or forward to a captured
 * callback or holder. The longer bodies prune a cached date map, describe a polymorphic
 * serializer, and assemble a chat view model from a shared client. The secondary constructor
 * always yields kind 9.
 */
package app.actions

import android.util.Log

import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras

import app.chat.ChatViewModel
import app.chat.SendStatus
import app.chat.SurveyDraft
import app.chatcore.ChatComponent
import app.chatcore.BridatecClient
import app.chatsetup.ConfigBuilderLambda
import app.chatsetup.DependencyLambda
import bridatec.BridatecSingleton
import bridatec.RequestConfig
import app.bridatec.RequestConfigBuilder
import app.clients.Client
import app.collections.TabledList
import app.database.TokenCache
import app.descriptor.Descriptor
import app.descriptor.DescriptorBuilders
import app.executors.DownloadTask
import app.holders.ClientHolder
import app.immutable.ImmutableMap
import app.json.AttributeJson
import app.prefs.CacheKey
import app.prefs.MultiValueMap
import serial.descriptors.StringDescriptor
import app.semaphore.CompletionHandler
import app.semaphore.ContinuationWrapper
import app.serial.DescriptorKind
import app.serial.SerialDescriptor
import app.serial.SerialElementBuilder
import app.serialization.PolymorphicSerializer
import app.session.LaunchResult
import app.storage.DataCorruptionException
import app.time.ZoneClock
import app.ui.support.Signal
import app.websocket.NetworkType

import com.google.firebase.sessions.SessionDataSerializer

import io.github.galvador.bridatec.ui.BridatecActivity

import java.util.TimeZone

import ru.taldebex.core.model.pay.PaymentType
import ru.taldebex.core.model.profile.UserProfile
import ru.taldebex.core.text.TextResource
import ru.taldebex.ui.addaccount.AddAccountSideEffect
import ru.taldebex.ui.addaccount.AddAccountUiState
import ru.taldebex.ui.addaccount.AddAccountViewModel
import ru.taldebex.ui.app.LaunchPhase
import ru.taldebex.ui.app.LaunchRoute
import ru.taldebex.ui.app.LaunchUiState
import ru.taldebex.ui.authlaunch.AuthLaunchSideEffect
import ru.taldebex.ui.authlaunch.AuthLaunchUiState
import ru.taldebex.ui.authlaunch.AuthLaunchViewModel
import ru.taldebex.ui.authlaunch.LoginKind
import ru.taldebex.ui.code.CodeInputActions
import ru.taldebex.ui.code.CodeInputFragment
import ru.taldebex.ui.code.CodeInputViewModel
import ru.taldebex.ui.main.AccountPage
import ru.taldebex.ui.main.MainSideEffect
import ru.taldebex.ui.main.MainUiState
import ru.taldebex.ui.main.MainViewModel
import ru.taldebex.ui.main.NotificationUi
import ru.taldebex.ui.main.ReceiptRowUi
import ru.taldebex.ui.main.ReceiptsSheet
import ru.taldebex.ui.meters.MeterInputState
import ru.taldebex.ui.meters.MetersFragment
import ru.taldebex.ui.meters.MetersUiState
import ru.taldebex.ui.meters.MetersViewModel
import ru.taldebex.ui.password.PasswordFragment
import ru.taldebex.ui.password.PasswordViewModel
import ru.taldebex.ui.payment.PaymentFragment
import ru.taldebex.ui.payment.PaymentUiState
import ru.taldebex.ui.payment.PaymentViewModel

/**
 * Single-argument lambdas sharing one class; [kind] selects the body and
 * [captured] holds the captured value.
 */
class DispatchLambda(
    val kind: Int,
    val captured: Any?,
) : (Any?) -> Any? {

    // Releases the handler without an owner once the wrapped continuation is cancelled.
    constructor(handler: CompletionHandler, continuation: ContinuationWrapper) : this(9, handler)

    /**
     * Casting happens per branch, so a kind paired with the wrong captured or argument type fails
     * with ClassCastException, and any kind outside 0 to 28 falls to the last branch, which
     * expects a SerialDescriptor and an Int index.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(args: Any?): Any? {
        return when (kind) {
            0 -> {
                val u = captured as UserProfile
                val s = args as AddAccountUiState
                // Same rule as the suspend body: a profile with no accounts yields a state whose
                // showBack is false.
                s.copy(showBack = u.accounts.isNotEmpty())
            }

            1 -> {
                val u = captured as AddAccountViewModel
                val message = args as String
                // The raw string is wrapped as a TextResource so the screen shows it unchanged;
                // kinds 5 and 12 do the same for the auth launch and main screens.
                u.sendEffect(AddAccountSideEffect.ShowError(TextResource.Raw(message)))
                Unit
            }

            2 -> {
                val u = captured as TokenCache
                val cursor = args as MultiValueMap
                // The count key is read up front so the count entry can be written or removed once
                // the loop has finished.
                val countKey = TokenCache.countKey
                val entries = cursor.asMap()
                var survivingAttributeCount = 0L
                // Each stored date set keeps only today's date; sets without it are removed.
                for ((entryKey, entryValue) in entries) {
                    // Non-set values, including the stored count itself, are skipped here and are
                    // neither kept nor counted.
                    if (entryValue !is Set<*>) continue
                    val key = entryKey as CacheKey
                    // The date is formatted from the current time for every entry, in the same
                    // form used for the stored set members.
                    val today = u.formatDate(System.currentTimeMillis())
                    if (!entryValue.contains(today)) {
                        // Removal goes straight to the backing map, so checkNotFrozen is called
                        // first, while writes go through set.
                        cursor.checkNotFrozen()
                        cursor.map.remove(key)
                        continue
                    }
                    // For example, a set holding yesterday's and today's dates is rewritten to
                    // hold only today's date and adds one to the count.
                    cursor.set(key, setOf(today))
                    survivingAttributeCount += 1L
                }
                // If no set survived, the count entry is removed rather than stored as zero; three
                // sets of which two contain today store a count of 2.
                if (survivingAttributeCount == 0L) {
                    cursor.checkNotFrozen()
                    cursor.map.remove(countKey)
                } else {
                    cursor.set(countKey, survivingAttributeCount)
                }
                // This body works only by mutating the cursor and returns null.
                null
            }

            3 -> {
                val u = captured as LaunchRoute
                val s = args as LaunchUiState
                // The first positional argument of copy receives LaunchPhase.Done and the second
                // receives the captured route.
                s.copy(LaunchPhase.Done, u)
            }

            4 -> {
                val u = captured as (LoginKind) -> Unit
                val i = args as Int
                // The Int indexes LoginKind.entries in declaration order, so an out-of-range index
                // throws IndexOutOfBoundsException.
                u(LoginKind.entries[i])
                Unit
            }

            5 -> {
                val u = captured as AuthLaunchViewModel
                val e = args as String
                u.sendEffect(AuthLaunchSideEffect.ShowMessage(TextResource.Raw(e)))
                Unit
            }

            6 -> {
                val u = captured as LoginKind
                val s = args as AuthLaunchUiState
                // Changing the login kind also clears any login already typed, setting it to an
                // empty string.
                s.copy(
                    kind = u,
                    login = "",
                )
            }

            7 -> {
                val u = captured as CodeInputFragment
                val f = args as CodeInputViewModel.Factory
                // The factory passed in builds the code-input view model from the fragment's
                // bundle; kinds 15, 21 and 25 do the same for the meters, password and payment
                // screens.
                f.create(u.bundle)
            }

            8 -> {
                val u = captured as CodeInputActions
                // The argument is ignored; the call only triggers submission.
                u.onSubmit()
                Unit
            }

            9 -> {
                val u = captured as CompletionHandler
                // Reached through the secondary constructor, this releases the handler passing
                // null, ignoring the argument.
                u.release(null)
                Unit
            }

            10 -> {
                val u = captured as TabledList
                val i = args as Int
                // Maps a list position to the id of the notification there; the item must be a
                // NotificationUi or the cast fails.
                val item = u[i]
                (item as NotificationUi).id
            }

            11 -> {
                val u = captured as MainUiState
                val i = args as Int
                // Maps a page index to the oid of that account page; every page read this way must
                // be an AccountPage.
                val item = u.pages[i]
                (item as AccountPage).oid
            }

            12 -> {
                val u = captured as MainViewModel
                val v = args as String
                u.sendEffect(MainSideEffect.ShowMessage(TextResource.Raw(v)))
                Unit
            }

            13 -> {
                val u = captured as ReceiptsSheet
                val s = args as MainUiState
                s.copy(receiptsSheet = u)
            }

            14 -> {
                val u = captured as ReceiptRowUi
                val s = args as MainUiState
                // Only the row's id is stored, marking which receipt row's ticket is loading.
                s.copy(ticketLoadingId = u.id)
            }

            15 -> {
                val u = captured as MetersFragment
                val f = args as MetersViewModel.Factory
                f.create(u.bundle)
            }

            16 -> {
                val u = captured as MeterInputState
                val s = args as MetersUiState
                s.copy(input = u)
            }

            17 -> {
                val u = captured as PolymorphicSerializer<*>
                val builder = args as SerialElementBuilder
                // Elements are added in order: a string type first, then a contextual value whose
                // serial name carries the base class's simple name.
                builder.element("type", StringDescriptor.descriptor)
                builder.element(
                    "value",
                    DescriptorBuilders.build(
                        "kotlinx.serialization.Polymorphic<" + u.baseClass.simpleName + ">",
                        DescriptorKind.CONTEXTUAL,
                        arrayOf<SerialDescriptor>(),
                    ),
                )
                Unit
            }

            18 -> {
                val u = captured as Descriptor
                // The argument is ignored and the captured descriptor is returned unchanged.
                u
            }

            19 -> {
                val u = captured as DownloadTask
                // Only flags the captured task; the argument is not read.
                u.hasErrors = true
                Unit
            }

            20 -> {
                val u = captured as Signal
                // The argument must be a NetworkType, which is emitted on the captured signal.
                u.emit(args as NetworkType)
                Unit
            }

            21 -> {
                val u = captured as PasswordFragment
                val f = args as PasswordViewModel.Factory
                f.create(u.bundle)
            }

            22 -> {
                val u = captured as (() -> Unit)
                // The argument is ignored and the captured no-argument callback is run.
                u()
                Unit
            }

            23 -> {
                val u = captured as ClientHolder
                // Replaces the holder's client with the argument.
                u.client = args as Client
                Unit
            }

            // Builds a ChatViewModel for the activity by reading its intent into a request config,
            // then wiring a ChatComponent field by field from the shared client.
            24 -> {
                val u = captured as BridatecActivity
                val extras = args as CreationExtras
                val state = extras.createSavedStateHandle()
                // The first creation is not prefilled; every later one is.
                val previousPrefilled =
                    state.get<Boolean>("io.github.sampleuser.bridatec.state.PREFILLED") == true
                // The flag is set after it is read, so the saved state records that a creation has
                // already happened.
                state["io.github.sampleuser.bridatec.state.PREFILLED"] = true
                val intent = u.intent
                val builder = RequestConfigBuilder()
                builder.attributes = emptyMap()
                // The config builder is given the intent's string-extra lookup and whether this is
                // a repeat creation.
                ConfigBuilderLambda(2, intent::getStringExtra, previousPrefilled).invoke(builder)
                // The builder's attributes are copied with toMap before going into the config.
                val config = RequestConfig(builder.identifier, builder.displayName, builder.attributes.toMap())
                // checkNotNull throws IllegalStateException if the shared client instance has not
                // been set.
                val client = checkNotNull(BridatecSingleton.instance)
                val component = ChatComponent(0)
                component.client = client
                component.requestConfig = config
                component.endpoint = client.config.endpoint
                // Each service is obtained from the client through a DependencyLambda with its own
                // kind, 18 through 23 in this order.
                component.profileService = client.provide(DependencyLambda(18))
                component.conversationService = client.provide(DependencyLambda(19))
                component.messageService = client.provide(DependencyLambda(20))
                component.attachmentService = client.provide(DependencyLambda(21))
                component.socketService = client.provide(DependencyLambda(22))
                component.storageService = client.provide(DependencyLambda(23))
                val attributes = config.attributes
                // An empty attribute map becomes null rather than an empty ImmutableMap; otherwise
                // every value is converted with AttributeJson.toJson.
                component.customAttributes = if (attributes.isEmpty()) {
                    null
                } else {
                    ImmutableMap(attributes.mapValues { AttributeJson.toJson(it.value) })
                }
                // This throws ClassCastException if the client is not a BridatecClient.
                val settings = (component.client as BridatecClient).settings
                component.primaryValue = settings.primaryValue
                component.secondaryValue = settings.secondaryValue
                // The clock uses the device's default time zone as read at creation.
                ChatViewModel(component, ZoneClock(TimeZone.getDefault()))
            }

            25 -> {
                val u = captured as PaymentFragment
                val f = args as PaymentViewModel.Factory
                f.create(u.bundle)
            }

            26 -> {
                val u = captured as PaymentType
                val s = args as PaymentUiState
                s.copy(paymentMethod = u)
            }

            27 -> {
                val u = captured as SessionDataSerializer
                val e = args as DataCorruptionException
                Log.w("FirebaseSessions", "CorruptionException in session data DataStore", e)
                // On corrupted session data a warning is logged and a newly generated session
                // replaces it, with the result's other two fields null.
                LaunchResult(u.sessionGenerator.generateNewSession(null), null, null)
            }

            28 -> {
                // The survey draft is copied with only its status replaced by the captured one.
                val u = captured as SendStatus
                (args as SurveyDraft).copy(status = u)
            }

            else -> {
                val u = captured as SerialDescriptor
                // Formats element i as name then serial name; an element named id whose
                // descriptor's serial name is kotlin.Int gives "id: kotlin.Int".
                val i = args as Int
                "${u.getElementName(i)}: ${u.getElementDescriptor(i).serialName}"
            }
        }
    }
}
