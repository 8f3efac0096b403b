/*
 * Forwards every SupportChat call straight to one BridatecSupportChat and adds a single side
 * effect: after an open, it resolves the AnalyticsTracker from the Lazy and records SupportOpened.
 * Every direct open that returns normally is tracked, while an open from a notification is tracked
 * only when the wrapped chat returns true. Unread counts, ratings, push handling and reset pass
 * through untouched, and reset also passes along its coroutine continuation.
 */
package ru.taldebex.supportchat;

import android.content.Context;
import android.content.Intent;

import dagger.Lazy;

import kotlinx.coroutines.flow.Flow;

import com.google.firebase.messaging.RemoteMessage;

import ru.taldebex.core.analytics.AnalyticsEvent;
import ru.taldebex.core.analytics.AnalyticsTracker;
import ru.taldebex.supportchat.bridatec.BridatecSupportChat;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

/**
 * Support chat decorator that tracks an analytics event whenever the
 * underlying [BridatecSupportChat] is opened.
 */
public final class TrackedSupportChat implements SupportChat {
  public static final int $stable = 8;

  public final BridatecSupportChat chat;

  /**
   * Resolved through Lazy.get only at tracking time, so building this wrapper does not create the
   * tracker.
   */
  public final Lazy trackerProvider;

  public TrackedSupportChat(BridatecSupportChat chat, Lazy trackerProvider) {
    this.chat = chat;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public Flow getUnreadCount() {
    return chat.getUnreadCount();
  }

  @Override
  public Flow getSupportRatings() {
    return chat.getSupportRatings();
  }

  @Override
  public void init() {
    chat.init();
  }

  @Override
  public void start() {
    chat.start();
  }

  @Override
  public void refreshUnreadCount() {
    chat.refreshUnreadCount();
  }

  @Override
  public void open(Context context, SupportChatTopic topic) {
    // Tracking comes after the delegate call, so if open throws, no event is recorded.
    chat.open(context, topic);
    ((AnalyticsTracker) trackerProvider.get()).track(AnalyticsEvent.SupportOpened.INSTANCE);
  }

  @Override
  public boolean openFromNotification(Context context, Intent intent) {
    boolean result = chat.openFromNotification(context, intent);
    // A false result is returned unchanged and records nothing.
    if (result) {
      ((AnalyticsTracker) trackerProvider.get()).track(AnalyticsEvent.SupportOpened.INSTANCE);
    }
    return result;
  }

  @Override
  public boolean handlePush(Context context, RemoteMessage remoteMessage) {
    return chat.handlePush(context, remoteMessage);
  }

  @Override
  public Object reset(Continuation<? super Unit> $completion) {
    return chat.reset($completion);
  }
}
