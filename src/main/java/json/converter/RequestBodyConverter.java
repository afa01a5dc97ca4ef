/*
 * Serialises a value to JSON in an in-memory buffer and wraps the buffer's contents as a request
 * body with a fixed UTF-8 JSON media type.
 */
package json.converter;

import b6.l_2;
import b6.s_2;

import d9.d0_2;
import d9.y_2;

import java.io.IOException;

import q9.e_2;

import u9.f_2;

public final class RequestBodyConverter<T> implements f_2 {

  public static final y_2 MEDIA_TYPE
      = y_2.b("application/json; charset=UTF-8");

  public final l_2<T> jsonAdapter;

  public RequestBodyConverter(l_2<T> jsonAdapter) {
    this.jsonAdapter = jsonAdapter;
  }

  @Override public Object a(Object value) throws IOException {
    final e_2 buffer = new e_2();
    s_2 jsonWriter = new s_2(buffer);
    // The cast is unchecked, so a value of the wrong type fails inside the adapter, not at the
    // cast.
    jsonAdapter.toJson(jsonWriter, (T) value);
    return new d0_2(buffer.d0(), MEDIA_TYPE);
  }
}
