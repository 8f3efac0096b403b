/*
 * Three states for loading readings: Loading, Failed and Loaded. Each is a class with a private
 * constructor and a single INSTANCE, so callers compare against or switch over those instances.
 * Each state's equals returns true for any object of the same class. Its hashCode is a fixed
 * constant and its toString is the state name. This lets the states act as plain values in sets,
 * maps, comparisons and logs.
 */
package ru.taldebex.core.model.accounts;

/**
 * Состояние загрузки показаний.
 */
public interface ReadingsLoad {

  public static final class Loading implements ru.taldebex.core.model.accounts.ReadingsLoad {

    @org.jetbrains.annotations.NotNull()
    public static final ru.taldebex.core.model.accounts.ReadingsLoad.Loading INSTANCE = new Loading();

    /**
     * Private constructor keeps INSTANCE the only Loading object.
     */
    private Loading() {
      super();
    }

    @java.lang.Override()
    public boolean equals(@org.jetbrains.annotations.Nullable()
    java.lang.Object other) {
      if (this == other) {
        return true;
      }
      // Any object of this class is equal, so equality does not depend on identity even if a
      // second object were created by reflection.
      if (!(other instanceof ru.taldebex.core.model.accounts.ReadingsLoad.Loading)) {
        return false;
      }
      return true;
    }

    @java.lang.Override()
    public int hashCode() {
      // Constant hash, so equal Loading objects always hash alike, as equals requires.
      return -1867763052;
    }

    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public java.lang.String toString() {
      return "Loading";
    }
  }

  public static final class Failed implements ru.taldebex.core.model.accounts.ReadingsLoad {

    @org.jetbrains.annotations.NotNull()
    public static final ru.taldebex.core.model.accounts.ReadingsLoad.Failed INSTANCE = new Failed();

    /**
     * Private constructor keeps INSTANCE the only Failed object.
     */
    private Failed() {
      super();
    }

    @java.lang.Override()
    public boolean equals(@org.jetbrains.annotations.Nullable()
    java.lang.Object other) {
      if (this == other) {
        return true;
      }
      // Class check alone decides equality, the same rule as Loading.
      if (!(other instanceof ru.taldebex.core.model.accounts.ReadingsLoad.Failed)) {
        return false;
      }
      return true;
    }

    @java.lang.Override()
    public int hashCode() {
      // Fixed value, consistent with the class-only equals above.
      return -937445403;
    }

    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public java.lang.String toString() {
      return "Failed";
    }
  }

  public static final class Loaded implements ru.taldebex.core.model.accounts.ReadingsLoad {

    @org.jetbrains.annotations.NotNull()
    public static final ru.taldebex.core.model.accounts.ReadingsLoad.Loaded INSTANCE = new Loaded();

    /**
     * Private constructor keeps INSTANCE the only Loaded object.
     */
    private Loaded() {
      super();
    }

    @java.lang.Override()
    public boolean equals(@org.jetbrains.annotations.Nullable()
    java.lang.Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof ru.taldebex.core.model.accounts.ReadingsLoad.Loaded)) {
        return false;
      }
      return true;
    }

    @java.lang.Override()
    public int hashCode() {
      // Fixed value, consistent with the class-only equals above.
      return -752987219;
    }

    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public java.lang.String toString() {
      return "Loaded";
    }
  }
}
