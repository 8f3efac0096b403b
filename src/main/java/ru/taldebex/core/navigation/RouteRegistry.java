package ru.taldebex.core.navigation;

/**
 * A singleton with no members; the private constructor keeps INSTANCE the only instance.
 */
public final class RouteRegistry {
  @org.jetbrains.annotations.NotNull()
  public static final ru.taldebex.core.navigation.RouteRegistry INSTANCE = new RouteRegistry();
  
  private RouteRegistry() {
    super();
  }
}
