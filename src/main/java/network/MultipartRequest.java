/*
 * Sends a multipart/form-data request and hands the reply to the listener without parsing it. A
 * subclass supplies the text fields by overriding getParams and the files by overriding
 * getByteData. getBody writes every field part first, then every file part, then the closing
 * boundary. getBodyContentType and getBody must use the same boundary, which is why it is one
 * static value.
 */
package network;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Volley multipart/form-data request: the form fields of getParams() and the files of
 * getByteData(); the listener gets the raw reply.
 */
public class MultipartRequest extends Request<NetworkResponse> {

    /**
     * Computed once, when the class loads, from the current time. Every request in the process
     * shares it, and the Content-Type header and the body always agree on it.
     */
    private static final String BOUNDARY = "apiclient-" + System.currentTimeMillis();

    private final Response.Listener<NetworkResponse> listener;

    public MultipartRequest(int method, String url, Response.Listener<NetworkResponse> listener,
                            Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
    }

    /** The files to send, by part name. */
    public Map<String, DataPart> getByteData() throws AuthFailureError {
        // Returns null by default, so a request that does not override this sends no file parts.
        return null;
    }

    @Override
    public String getBodyContentType() {
        return "multipart/form-data;boundary=" + BOUNDARY;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Volley's default getParams returns null, which skips the field section entirely.
        Map<String, String> params = getParams();
        if (params != null) {
            for (Map.Entry<String, String> param : params.entrySet()) {
                // For example, the field id with the value 5 becomes the boundary line, then
                // Content-Disposition: form-data; name="id", then a blank line, then 5 and CRLF.
                // The key and the value are inserted as they are.
                write(out, "--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + param.getKey()
                        + "\"\r\n\r\n" + param.getValue() + "\r\n");
            }
        }
        Map<String, DataPart> files = getByteData();
        if (files != null) {
            for (Map.Entry<String, DataPart> file : files.entrySet()) {
                DataPart part = file.getValue();
                write(out, "--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + file.getKey()
                        + "\"; filename=\"" + part.fileName + "\"\r\nContent-Type: " + part.type + "\r\n\r\n");
                // The file bytes are copied raw after the part headers, so content must not be
                // null.
                out.write(part.content, 0, part.content.length);
                // A CRLF ends the binary data before the next boundary line begins.
                write(out, "\r\n");
            }
        }
        // The closing delimiter ends with "--". With no fields and no files, this line is the
        // whole body.
        write(out, "--" + BOUNDARY + "--\r\n");
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String text) {
        // UTF-8 encodes all header text and field values. File bytes bypass this helper.
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        out.write(bytes, 0, bytes.length);
    }

    @Override
    protected Response<NetworkResponse> parseNetworkResponse(NetworkResponse response) {
        // No parsing happens: the whole NetworkResponse, with status, headers and bytes, goes
        // through as the result.
        return Response.success(response, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(NetworkResponse response) {
        // Called by Volley on delivery. The listener given to the constructor must not be null.
        listener.onResponse(response);
    }

    /** A file part: its name, bytes and MIME type. */
    public static class DataPart {
        public final String fileName;
        public final byte[] content;
        public final String type;

        public DataPart(String fileName, byte[] content, String type) {
            this.fileName = fileName;
            this.content = content;
            this.type = type;
        }
    }

}
