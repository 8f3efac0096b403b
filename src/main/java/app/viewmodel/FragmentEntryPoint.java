/*
 * Entry point whose builder FragmentComponentManager casts to FragmentComponentBuilder.
 */
package app.viewmodel;

public interface FragmentEntryPoint {
    id.c_2 fragmentComponentBuilder();
}
