/*
 * Empty class with no members, carrying only unchecked and rawtypes warning suppressions.
 */
package ru.taldebex.core.coroutines.di;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HiltWrapper_CoroutineModule {
}
