/*
 * Serializes a Kotlin Regex by turning it into a RegexSurrogate that holds the pattern and the
 * option names, then letting the surrogate's serializer do the encoding. The descriptor is the
 * surrogate's, so the encoded form has the surrogate's shape.
 */
package alt.foss.brunothg.tacl.data.local.db.misc.serializers;

import java.util.stream.Collectors;

import kotlin.text.Regex;
import kotlin.text.RegexOption;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class RegexSerializer implements KSerializer<Regex> {
    public static final KSerializer surrogateSerializer;
    public static final SerialDescriptor descriptor;
    public static final RegexSerializer INSTANCE = new RegexSerializer();

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(
            Encoder encoder,
            Regex value
    ) {
        // Options are written as enum constant names such as IGNORE_CASE, so the stored form
        // depends on the RegexOption constant names.
        encoder.encodeSerializableValue(surrogateSerializer,
                new RegexSurrogate(value.getPattern(), value.getOptions().stream().map(RegexOption::name).toList()));
    }

    @Override
    public Regex deserialize(Decoder decoder) {
        RegexSurrogate surrogate = (RegexSurrogate) decoder.decodeSerializableValue(surrogateSerializer);
        // valueOf throws IllegalArgumentException for any name that matches no RegexOption
        // constant, and collecting into a set merges repeated names.
        return new Regex(surrogate.getPattern(), surrogate.getOptions().stream().map(RegexOption::valueOf).collect(Collectors.toSet()));
    }

    static {
        surrogateSerializer = RegexSurrogate.Companion.serializer();
        descriptor = surrogateSerializer.getDescriptor();
    }
}
