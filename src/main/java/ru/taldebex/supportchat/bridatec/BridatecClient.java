package ru.taldebex.supportchat.bridatec;

import android.content.Context;
import android.content.Intent;

import app.chat.flow.h1_2;
import app.chat.flow.i;

import java.util.Map;

import bridatec.DecisionResult;
import bridatec.Fetcher;
import bridatec.RequestConfig;
import bridatec.Traits;

import se.z_2;

import we.d_2;

/**
 * Abstraction over the Bridatec SDK client.
 */
public interface BridatecClient {
  void init();

  void open(Context context, RequestConfig config);

  h1_2 unreadCount();

  i surveyResponses();

  boolean handlePush(Map<String, String> data);

  boolean isPush(Map<String, String> data);

  boolean isNotificationTap(Intent intent);

  void updateAttributes(Map<String, String> attributes);

  Object identify(Traits traits, Fetcher identity, d_2<? super DecisionResult> $completion);

  Object reset(d_2<? super z_2> $completion);

  void refresh();
}
