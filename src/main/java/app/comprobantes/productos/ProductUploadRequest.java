/*
 * Builds a multipart request that sends one file part named "file" and one text field named
 * "datos", with headers built from the repository's preferences.
 */
package app.comprobantes.productos;

import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

import network.MultipartRequest;
import utils.DateUtilsKt;

public class ProductUploadRequest extends MultipartRequest
{

    public final byte fileBytes[];
    public final String fileName;
    public final String fileExtension;

    public final String owner;
    public final ComprobanteProductosRepository payload;

    /**
     * The argument order differs from the field order: s1 becomes owner, s2 the extension and s3
     * the file name, while i and s pass unchanged to MultipartRequest.
     */
    public ProductUploadRequest(ComprobanteProductosRepository comprobanteproductosrepository, int i, String s, Response.Listener listener, Response.ErrorListener errorListener, String s1, String s2,
            String s3, byte abyte0[])
    {
        super(i, s, listener, errorListener);
        payload = comprobanteproductosrepository;
        owner = s1;
        fileExtension = s2;
        fileName = s3;
        fileBytes = abyte0;
    }

    @Override
    public Map<String, MultipartRequest.DataPart> getByteData()
    {
        HashMap<String, MultipartRequest.DataPart> hashmap = new HashMap<>();
        String mimeType;
        // The MIME type comes from the extension, ignoring case; anything other than jpg, png or
        // pdf, including jpeg, is sent as text/plain.
        if (fileExtension.equalsIgnoreCase("jpg"))
        {
            mimeType = "image/jpg";
        } else
        if (fileExtension.equalsIgnoreCase("png"))
        {
            mimeType = "image/png";
        } else
        if (fileExtension.equalsIgnoreCase("pdf"))
        {
            mimeType = "application/pdf";
        } else
        {
            mimeType = "text/plain";
        }
        hashmap.put("file", new MultipartRequest.DataPart(fileName, fileBytes, mimeType));
        return hashmap;
    }

    @Override
    public Map<String, String> getHeaders()
    {
        return DateUtilsKt.buildHeaders(payload.preferences);
    }

    @Override
    public Map<String, String> getParams()
    {
        HashMap<String, String> hashmap = new HashMap<>();
        // The owner string is sent as the "datos" form field.
        hashmap.put("datos", owner);
        return hashmap;
    }
}
