package bridatec;

/**
 * Declaration order fixes ordinal(). BridatecSetup always uses WhileForeground.
 */
public enum PushVisibility {
  WhileForeground,

  WhileChatOpen;

  PushVisibility() {}
}
