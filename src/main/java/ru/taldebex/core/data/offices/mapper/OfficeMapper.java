/*
 * Converts an office DTO into an Office and turns its JSON work schedule into display text. map
 * defaults a null address to empty text and null coordinates to an empty list, and passes the
 * description through as is. The schedule goes to formatWorkTime$data_release, which keeps only
 * array-valued day entries, sorts them by key and joins them into lines.
 */
package ru.taldebex.core.data.offices.mapper;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ru.taldebex.core.common.Mapper;
import ru.taldebex.core.model.offices.Office;
import ru.taldebex.core.network.offices.OfficeDto;

/**
 * Офис обслуживания
 */
public final class OfficeMapper
        implements Mapper<OfficeDto, Office> {

    @Override
    public Office map(OfficeDto from) {
        String address = from.getAddress();
        if (address == null) {
            address = "";
        }

        String description = from.getDescription();

        List<Double> coordinates = from.getCoordinates();
        if (coordinates == null) {
            coordinates = Collections.emptyList();
        }

        JsonObject time = from.getTime();
        String workTime = formatWorkTime$data_release(time);

        return new Office(
                address,
                description,
                coordinates,
                workTime
        );
    }

    /**
     * Сконвертировать график работы в строку
     */
    public final String formatWorkTime$data_release(JsonObject time) {
        // With no schedule object the result is empty text instead of a failure.
        if (time == null) {
            return "";
        }

        Set<Map.Entry<String, JsonElement>> entries = time.entrySet();
        Iterable<Map.Entry<String, JsonElement>> values = entries;

        List<Map.Entry<String, List<String>>> result = new ArrayList<>();
        for (Map.Entry<String, JsonElement> entry : values) {
            String k = entry.getKey();
            JsonElement value = entry.getValue();
            Map.Entry<String, List<String>> v = null;

            // Only array values are kept. An entry whose value is an object, a primitive or JSON
            // null leaves v null and is skipped below.
            JsonArray particular = value instanceof JsonArray
                    ? (JsonArray) value
                    : null;
            if (particular != null) {
                Iterable<JsonElement> particularValues = particular;
                List<String> list = new ArrayList<>();
                for (JsonElement o : particularValues) {
                    // Array items that are not primitives turn into null, and String.join later
                    // writes such items as the text null.
                    JsonPrimitive primitive = o.isJsonPrimitive()
                            ? o.getAsJsonPrimitive()
                            : null;
                    String time1 = primitive != null ? primitive.getAsString() : null;

                    list.add(time1);
                }
                v = new AbstractMap.SimpleEntry<>(k, list);
            }

            if (v != null) result.add(v);
        }

        // Сортировка по убыванию ключа
        List<Map.Entry<String, List<String>>> sorted = new ArrayList<>(result);
        Comparator<String> keyOrder = Comparator.nullsFirst(Comparator.<String>naturalOrder());
        // The arguments are swapped so keys come out in descending string order; for example, keys
        // mon, fri, sat give sat, mon, fri.
        sorted.sort((first, second) -> keyOrder.compare(second.getKey(), first.getKey()));

        StringBuilder builder = new StringBuilder();
        int count = 0;
        for (Map.Entry<String, List<String>> el : sorted) {
            // The counter puts a newline before every line except the first, so no separator is
            // left at the end.
            if (++count > 1) {
                builder.append("\n");
            }
            String day = el.getKey();
            List<String> workingHours = el.getValue();
            // Each line is the key, a dash, then the hours joined by a comma. For example, sat
            // with 10:00 and 16:00 plus mon with 9-18 yields sat - 10:00, 16:00, then a line
            // break, then mon - 9-18.
            builder.append(day).append(" - ").append(String.join(", ", workingHours));
        }
        return builder.toString();
    }
}
