/*
 * Reads one JSON value from a response body with the given adapter, rejects trailing content, and
 * closes the body whether or not reading succeeds.
 */
package json.converter;

import b6.l_2;
import b6.n_2;
import b6.q_2;
import b6.r_2;

import d9.i0_2;

import java.io.IOException;

import q9.g_2;
import q9.h_2;

import u9.f_2;

public final class ResponseBodyConverter<T> implements f_2<i0_2, T> {
  public static final h_2 UTF8_BOM = h_2.o.a("EFBBBF");

  public final l_2<T> jsonAdapter;

  public ResponseBodyConverter(l_2<T> jsonAdapter) {
    this.jsonAdapter = jsonAdapter;
  }

  @Override
  public T a(i0_2 value) throws IOException {
    g_2 source = value.g();
    try {
      // Skip a leading UTF-8 byte order mark.
      if (source.o(0L, UTF8_BOM)) {
        source.n(UTF8_BOM.k());
      }
      r_2 jsonReader = new r_2(source);
      T result = jsonAdapter.fromJson(jsonReader);
      // A body that holds a second value after the first, such as {} {}, is rejected here instead
      // of being silently cut off.
      if (jsonReader.b0() != q_2.b_2.END_DOCUMENT) {
        throw new n_2("JSON document was not fully consumed.");
      }
      return result;
    } finally {
        value.close();
    }
  }
}
