/*
 * Uploads one receipt file as a Volley multipart request. The file bytes go in the part named
 * "file", the accompanying text in the form field "datos", and the headers are built from the
 * owning client's preferences. Each override only builds a map from fields fixed at construction.
 */
package comprobantes.actions;

import java.util.HashMap;
import java.util.Map;

import network.MultipartRequest;
import utils.DateUtilsKt;

import com.android.volley.Response;

public class ComprobanteUploadRequest extends MultipartRequest {
    public final byte[] fileBytes;
    public final String data;
    public final String extension;
    public final String fileName;
    public final ComprobantesApiClient owner;

    public ComprobanteUploadRequest(ComprobantesApiClient owner, int method, String url,
                                    Response.Listener successListener,
                                    Response.ErrorListener errorListener,
                                    String data, String extension, String fileName,
                                    byte[] fileBytes) {

        super(method, url, successListener, errorListener);
        this.owner = owner;
        this.data = data;
        this.extension = extension;
        this.fileName = fileName;
        this.fileBytes = fileBytes;
    }

    @Override
    public Map<String, String> getHeaders() {
        // Header construction is left to buildHeaders, which gets the owning client's preferences.
        return DateUtilsKt.buildHeaders(this.owner.prefs);
    }

    @Override
    public Map<String, DataPart> getByteData() {
        // Compares without case: "JPG" gives image/jpg, "png" image/png and "pdf" application/pdf.
        // Anything else, "jpeg" included, falls to text/plain. A null extension would throw
        // NullPointerException here.
        Map<String, DataPart> params = new HashMap<>();
        String mime;
        if (this.extension.equalsIgnoreCase("jpg"))
            mime = "image/jpg";
        else if (this.extension.equalsIgnoreCase("png"))
            mime = "image/png";
        else if (this.extension.equalsIgnoreCase("pdf"))
            mime = "application/pdf";
        else
            mime = "text/plain";
        params.put("file", new DataPart(this.fileName, this.fileBytes, mime));
        return params;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("datos", this.data);
        return params;
    }
}
