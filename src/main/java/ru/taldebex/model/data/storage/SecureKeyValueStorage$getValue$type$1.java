/*
 * Gson TypeToken subclass that captures List<? extends OfficeCity>, so the element type survives
 * erasure when Gson parses the stored list.
 */
package ru.taldebex.model.data.storage;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import ru.taldebex.core.model.offices.OfficeCity;

public final class SecureKeyValueStorage$getValue$type$1 extends TypeToken<List<? extends OfficeCity>> {
}
