package bridatec;

/** Dark-mode choice for the chat. */
public enum ThemeMode {
  /**
   * FollowSystem is the mode used by BridatecTheme.DEFAULT.
   */
  FollowSystem,
  Light,
  Dark;

  ThemeMode() {}
}
