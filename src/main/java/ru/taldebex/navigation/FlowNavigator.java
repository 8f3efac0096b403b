/*
 * A runtime-retained marker annotation with no members, readable by reflection.
 */
package ru.taldebex.navigation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface FlowNavigator { }
