package app.converter;

import ad.reward.BodyConverter;
import ad.reward.ConverterConfig;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import javax.annotation.Nullable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * A {@linkplain BodyConverter.ConverterFactory converter} that converts strings and primitives using a
 * {@linkplain ToRequestBodyConverter stringified representation}.
 * <p>
 * Types are matched by picking the first non-null value in the following chain:
 *
 * <ol>
 * <li>{@link String}</li>
 * <li>{@code boolean} and {@link Boolean}</li>
 * <li>{@code byte} and {@link Byte}</li>
 * <li>{@code char} and {@link Character}</li>
 * <li>{@code double} and {@link Double}</li>
 * <li>{@code float} and {@link Float}</li>
 * <li>{@code int} and {@link Integer}</li>
 * <li>{@code long} and {@link Long}</li>
 * <li>{@code short} and {@link Short}</li>
 * </ol>
 *
 * For remaining types the returned converter is always {@code null}.
 */
public final class ScalarConverterFactory extends BodyConverter.ConverterFactory {

    /**
     * Picks one shared converter per scalar type; the annotations and converterConfig are ignored.
     */
    @Override
    @Nullable
    public BodyConverter<ResponseBody, ?> responseBodyConverter(Type type,
                                                               Annotation[] annotations,
                                                               ConverterConfig converterConfig) {
        // String is tested first and returns straight away, ahead of the primitive chain.
        if (type == String.class) {
            return StringConverter.INSTANCE;
        }

        final BodyConverter<ResponseBody, ?> converter;

        // Uses == on Type, so only these exact Class objects match; parameterized or wildcard
        // types never match. Each boxed and primitive pair maps to the same converter.
        if (type == Boolean.class || type == boolean.class) {
            converter = BooleanConverter.INSTANCE;
        } else if (type == Byte.class || type == byte.class) {
            converter = ByteConverter.INSTANCE;
        } else if (type == Character.class || type == char.class) {
            converter = CharacterConverter.INSTANCE;
        } else if (type == Double.class || type == double.class) {
            converter = DoubleConverter.INSTANCE;
        } else if (type == Float.class || type == float.class) {
            converter = FloatConverter.INSTANCE;
        } else if (type == Integer.class || type == int.class) {
            converter = IntegerConverter.INSTANCE;
        } else if (type == Long.class || type == long.class) {
            converter = LongConverter.INSTANCE;
        } else if (type == Short.class || type == short.class) {
            converter = ShortConverter.INSTANCE;
        } else {
            // Null means this factory declines the type.
            converter = null;
        }

        return converter;
    }

    /**
     * Unlike the response side, every accepted type shares one ToRequestBodyConverter instance.
     */
    @Override
    @Nullable
    public BodyConverter<?, RequestBody> requestBodyConverter(Type type,
                                                             Annotation[] parameterAnnotations,
                                                             Annotation[] methodAnnotations,
                                                             ConverterConfig converterConfig) {
        // Accepts exactly the same types as responseBodyConverter, so each supported scalar can be
        // both sent and received.
        if (type == String.class
            || type == Boolean.class
            || type == boolean.class
            || type == Byte.class
            || type == byte.class
            || type == Character.class
            || type == char.class
            || type == Double.class
            || type == double.class
            || type == Float.class
            || type == float.class
            || type == Integer.class
            || type == int.class
            || type == Long.class
            || type == long.class
            || type == Short.class
            || type == short.class) {
            return ToRequestBodyConverter.INSTANCE;
        }
        return null;
    }
}
