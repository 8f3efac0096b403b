package ru.taldebex.supportchat;

import android.content.Context;
import android.content.Intent;

import cd.a_2;

import app.chat.flow.i;

import jc.r_2;

import ru.taldebex.core.analytics.AnalyticsEvent;
import ru.taldebex.core.analytics.AnalyticsTracker;
import ru.taldebex.supportchat.bridatec.BridatecSupportChat;

import se.z_2;

import we.d_2;

/**
 * Support chat decorator that tracks an analytics event whenever the
 * underlying [BridatecSupportChat] is opened.
 */
public final class TrackedSupportChat implements SupportChat {
  public static final int $stable = 8;

  public final BridatecSupportChat chat;

  public final a_2 trackerProvider;

  public TrackedSupportChat(BridatecSupportChat chat, a_2 trackerProvider) {
    this.chat = chat;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public i getUnreadCount() {
    return chat.getUnreadCount();
  }

  @Override
  public i getSupportRatings() {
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
    chat.open(context, topic);
    ((AnalyticsTracker) trackerProvider.get()).track(AnalyticsEvent.SupportOpened.INSTANCE);
  }

  @Override
  public boolean openFromNotification(Context context, Intent intent) {
    boolean result = chat.openFromNotification(context, intent);
    if (result) {
      ((AnalyticsTracker) trackerProvider.get()).track(AnalyticsEvent.SupportOpened.INSTANCE);
    }
    return result;
  }

  @Override
  public boolean handlePush(Context context, r_2 remoteMessage) {
    return chat.handlePush(context, remoteMessage);
  }

  @Override
  public Object reset(d_2<? super z_2> $completion) {
    return chat.reset($completion);
  }
}
