/*
 * Implements the JsonNames annotation interface as an ordinary object that holds alternative JSON
 * names. Its equality, hash and string form follow the java.lang.annotation.Annotation contract,
 * so it compares equal to any JsonNames with the same names.
 */
package tech.jalnotor.hetznerkloud.model;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.json.JsonNames;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// Runtime instance of @JsonNames attached to the serial descriptor of LoadBalancer.PublicNetwork.Ip.
public final class LoadBalancer$PublicNetwork$Ip$$serializer$annotationImpl$kotlinx_serialization_json_JsonNames$0
        implements JsonNames {
    /**
     * Holds the caller's array itself, not a copy, and names() hands that same array out.
     */
    private final String[] names;

    public LoadBalancer$PublicNetwork$Ip$$serializer$annotationImpl$kotlinx_serialization_json_JsonNames$0(@NotNull String[] names) {
        Intrinsics.checkNotNullParameter(names, "names");
        this.names = names;
    }

    @Override
    public final String[] names() {
        return names;
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        if (!(other instanceof JsonNames)) {
            return false;
        }
        // Arrays.equals compares element by element, so the names must match in the same order,
        // even when the arrays are different objects.
        if (!Arrays.equals(names(), ((JsonNames) other).names())) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Follows the annotation hash rule: multiplication binds before XOR, giving (127 × hash of
        // "names") XOR the array's content hash.
        return "names".hashCode() * 127 ^ Arrays.hashCode(names);
    }

    @Override
    @NotNull
    public final String toString() {
        return "@kotlinx.serialization.json.JsonNames(names=" + Arrays.toString(names) + ")";
    }

    @Override
    public final Class annotationType() {
        return JsonNames.class;
    }
}
