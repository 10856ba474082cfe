/*
 * Implements the JsonNames annotation interface as a plain object over a names array, with
 * equality, hashing and text that follow the java.lang.annotation.Annotation rules.
 */
package tech.jalnotor.hetznerkloud.response;

import java.lang.annotation.Annotation;
import java.util.Arrays;

import kotlinx.serialization.json.JsonNames;

// Runtime instance of the @JsonNames annotation, used by the Items serializer.
public final class Items$$serializer$annotationImpl$kotlinx_serialization_json_JsonNames$0 implements JsonNames {
    private final String[] nameValues;

    public Items$$serializer$annotationImpl$kotlinx_serialization_json_JsonNames$0(String[] names) {
        this.nameValues = names;
    }

    @Override
    public String[] names() { return nameValues; }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof JsonNames)) return false;
        // Compares element by element, so any JsonNames with equal names matches, whatever its
        // class.
        if (!Arrays.equals(names(), ((JsonNames) other).names())) return false;
        return true;
    }

    @Override
    public int hashCode() { return "names".hashCode() * 127 ^ Arrays.hashCode(nameValues); }

    @Override
    public String toString() { return "@kotlinx.serialization.json.JsonNames(names=" + Arrays.toString(nameValues) + ")"; }

    @Override
    public Class<? extends Annotation> annotationType() { return JsonNames.class; }
}
