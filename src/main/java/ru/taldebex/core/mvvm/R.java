package ru.taldebex.core.mvvm;

public final class R {
  public static final class id {
    public static int view_tree_view_model_store_owner = 2131296809;
  }
}
