/*
 * Holds the settings for one chat inbox. The full constructor takes every compared value, while
 * the shorter one takes server, inbox, storage, HTTP hook and actions. It fills diagnostics,
 * theme, realtime mode, tags and start mode with the defaults BridatecSetup also sets, uses the
 * Timber log sink, and leaves custom attributes and notifications null. equals and hashCode both
 * go through components(), a flat list of the compared values plus fixed placeholders, so the two
 * methods stay consistent.
 */
package bridatec;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import java.util.List;
import java.util.Set;
import kotlin.Unit;
import kotlin.collections.SetsKt;
import okhttp3.OkHttpClient;
import ru.taldebex.supportchat.bridatec.BridatecTimberLogSink;
import kotlin.text.Regex;

/** Per-inbox config. */
public final class BridatecConfig {
  // Allowed forms of configured names and identifiers.
  public static final Regex INBOX_ID_PATTERN = new Regex("^[A-Za-z0-9_]{1,64}$");

  /**
   * Same length limit as INBOX_ID_PATTERN but also allows dots and hyphens; for example "a.b-c"
   * matches this pattern and not the inbox one.
   */
  public static final Regex IDENTIFIER_PATTERN = new Regex("^[A-Za-z0-9_.-]{1,64}$");

  public final String baseUrl;
  public final String inboxIdentifier;
  public final long inboxId;
  public final DiagnosticsConfig diagnosticsConfig;
  public final BridatecLogger logSink;
  public final Function1 customAttributes;
  public final BridatecTheme theme;
  public final PushVisibility realtime;
  public final Set conversationTags;
  public final List actionProviders;
  public final ActionProvider actionProvider;
  public final BridatecNotifications notificationSettings;
  public final ConversationStartMode startMode;
  /** Where the SDK keeps its own small values; null keeps them in memory only. */
  public final BridatecStorage storage;
  /** Applied to the SDK's HTTP client builder before it is built; null leaves the defaults. */
  public final Function1<OkHttpClient.Builder, Unit> okHttpConfig;

  /**
   * Takes every compared value directly; this path has no storage or HTTP hook, so both of those
   * fields stay null.
   */
  public BridatecConfig(
      String baseUrl,
      String inboxIdentifier,
      long inboxId,
      DiagnosticsConfig diagnosticsConfig,
      BridatecLogger logSink,
      Function1 customAttributes,
      BridatecTheme theme,
      PushVisibility realtime,
      Set conversationTags,
      List actionProviders,
      ActionProvider actionProvider,
      BridatecNotifications notificationSettings,
      ConversationStartMode startMode) {
    this.baseUrl = baseUrl;
    this.inboxIdentifier = inboxIdentifier;
    this.inboxId = inboxId;
    this.diagnosticsConfig = diagnosticsConfig;
    this.logSink = logSink;
    this.customAttributes = customAttributes;
    this.theme = theme;
    this.realtime = realtime;
    this.conversationTags = conversationTags;
    this.actionProviders = actionProviders;
    this.actionProvider = actionProvider;
    this.notificationSettings = notificationSettings;
    this.startMode = startMode;
    this.storage = null;
    this.okHttpConfig = null;
  }

  /**
   * The config the app builds: the server, the inbox, the storage, the HTTP client hook and the
   * attach actions with their provider. The rest keeps its defaults, as in BridatecSetup.
   */
  public BridatecConfig(
      String baseUrl,
      String inboxIdentifier,
      long inboxId,
      BridatecStorage storage,
      Function1<OkHttpClient.Builder, Unit> okHttpConfig,
      List actionProviders,
      ActionProvider actionProvider) {
    this.baseUrl = baseUrl;
    this.inboxIdentifier = inboxIdentifier;
    this.inboxId = inboxId;
    this.diagnosticsConfig = DiagnosticsConfig.INSTANCE;
    this.logSink = BridatecTimberLogSink.INSTANCE;
    this.customAttributes = null;
    this.theme = BridatecTheme.DEFAULT;
    this.realtime = PushVisibility.WhileForeground;
    this.conversationTags = SetsKt.emptySet();
    this.actionProviders = actionProviders;
    this.actionProvider = actionProvider;
    this.notificationSettings = null;
    this.startMode = ConversationStartMode.START_NEW;
    this.storage = storage;
    this.okHttpConfig = okHttpConfig;
  }

  /** All values compared by equals and hashCode, including the fixed ones. */
  public final List components() {
    // Boxed to a Long so the id compares by value inside the list.
    Long id = inboxId;
    // Order matters: two configs are equal only if every position matches, so inserting or
    // reordering entries changes both equals and hashCode. The null and FALSE slots are the same
    // in every instance and never make two configs differ.
    return CollectionsKt.listOf(
        baseUrl,
        inboxIdentifier,
        id,
        diagnosticsConfig,
        logSink,
        null,
        Boolean.FALSE,
        null,
        customAttributes,
        theme,
        realtime,
        conversationTags,
        actionProviders,
        actionProvider,
        notificationSettings,
        startMode);
  }

  @Override
  public final boolean equals(Object o) {
    // List.equals checks each element's equals in order, null slots included; storage and
    // okHttpConfig are not in the list, so configs that differ only in them compare equal.
    return o instanceof BridatecConfig && components().equals(((BridatecConfig) o).components());
  }

  @Override
  public final int hashCode() {
    // List.hashCode combines elements as 31 times the running hash plus each element's hash, with
    // 0 for null slots, so equal configs hash alike.
    return components().hashCode();
  }

  @Override
  public final String toString() {
    // Prints only the inbox id and realtime mode; debugLogcat=false is fixed text.
    return "BridatecConfig(inboxId=" + inboxId + ", realtime=" + realtime + ", debugLogcat=false)";
  }
}
