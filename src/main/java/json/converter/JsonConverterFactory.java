/*
 * Builds JSON converters from the moshi field. Method a produces a RequestBodyConverter and b a
 * ResponseBodyConverter, each wrapping an adapter obtained for the target type and the qualifier
 * annotations picked out by jsonQualifiers.
 */
package json.converter;

import b6.l_2;
import b6.p_2;
import b6.y_2;

import d9.f0_2;
import d9.i0_2;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import u9.f_2;
import u9.v_2;

public final class JsonConverterFactory extends f_2.a_2 {
  public final y_2 moshi;

  // The three flags are accepted but not used.
  public JsonConverterFactory(y_2 moshi, boolean lenient, boolean failOnUnknown, boolean serializeNulls) {
    this.moshi = moshi;
  }

  /**
   * Only the first annotation array is searched for qualifiers; the second one is ignored.
   */
  @Override public f_2<?, f0_2> a(Type type, Annotation[] annotations, Annotation[] annotations1, v_2 retrofit) {
    l_2<Object> adapter = moshi.d(type, jsonQualifiers(annotations), null);
    return new RequestBodyConverter<>(adapter);
  }

  @Override
  public f_2<i0_2, ?> b(Type type,
      Annotation[] annotations, v_2 retrofit) {
    l_2<Object> adapter = moshi.d(type, jsonQualifiers(annotations), null);
    return new ResponseBodyConverter<>(adapter);
  }

  /**
   * Keeps the annotations whose own type carries p_2, in declaration order and without duplicates.
   * With none it returns the shared empty set, and in either case the result cannot be modified.
   */
  public static Set<? extends Annotation> jsonQualifiers(Annotation[] annotations) {
    Set<Annotation> result = null;
    for (Annotation annotation : annotations) {
      if (annotation.annotationType().isAnnotationPresent(p_2.class)) {
        if (result == null) result = new LinkedHashSet<>();
        result.add(annotation);
      }
    }
    return result != null ? Collections.unmodifiableSet(result) : Collections.<Annotation>emptySet();
  }
}
