package ru.taldebex.ui.talranex;

public final class TalraNexViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must match TalraNexViewModel's fully qualified name. Update it if the class moves.
   */
  public static String lazyClassKeyName = "ru.taldebex.ui.talranex.TalraNexViewModel";
}
