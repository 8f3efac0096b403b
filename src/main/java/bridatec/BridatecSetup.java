/*
 * Gathers chat settings with their defaults. The server URL, inbox token, inbox id, diagnostics
 * and push visibility are fixed at construction, and the other fields stay assignable. The
 * constructor fills theme, tags, action providers and start mode; log sink, custom attributes,
 * action provider and notification settings start null until set.
 */
package bridatec;

import kotlin.jvm.functions.Function1;
import java.util.List;
import java.util.Set;
import ru.taldebex.supportchat.bridatec.BridatecTimberLogSink;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

/** Builder-side settings for a BridatecConfig, with their defaults. */
public final class BridatecSetup {
  public BridatecTimberLogSink logSink;

  public Function1 customAttributes;

  public ActionProvider actionProvider;

  public BridatecNotifications notificationSettings;

  public final String baseUrl;

  public final String inboxToken;

  public final long inboxId;

  public final DiagnosticsConfig diagnosticsConfig;

  public BridatecTheme theme;

  public final PushVisibility pushVisibility;

  public Set conversationTags;

  public List actionProviders;

  public ConversationStartMode startMode;

  public BridatecSetup(String baseUrl, String inboxToken, long inboxId) {
    this.baseUrl = baseUrl;
    this.inboxToken = inboxToken;
    this.inboxId = inboxId;
    diagnosticsConfig = DiagnosticsConfig.INSTANCE;
    theme = BridatecTheme.DEFAULT;
    pushVisibility = PushVisibility.WhileForeground;
    conversationTags = SetsKt.emptySet();
    actionProviders = CollectionsKt.emptyList();
    startMode = ConversationStartMode.START_NEW;
  }
}
