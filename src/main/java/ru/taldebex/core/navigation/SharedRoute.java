/*
 * Navigation screen whose key defaults, through DefaultImpls, to the full class name of the
 * implementing object. Each route class therefore gets a distinct key, while two objects of one
 * class share it.
 */
package ru.taldebex.core.navigation;

import com.github.terrakok.cicerone.Screen;

public interface SharedRoute extends Screen {
  
  /**
   * Implementations can return DefaultImpls.getScreenKey(this).
   */
  @org.jetbrains.annotations.NotNull()
  @java.lang.Override()
  public java.lang.String getScreenKey();
  
  public final class DefaultImpls {
    
    /**
     * Ключ экрана — полное имя класса реализации.
     */
    @org.jetbrains.annotations.NotNull()
    public static java.lang.String getScreenKey(ru.taldebex.core.navigation.SharedRoute $this) {
      return $this.getClass().getName();
    }
  }
}
