// Library internals that the decompiler merged into ComprobantesTabConfig.java and that no app code calls.
// Kept aside as they stood in the first commit (line numbers of that file); not in the build (README.md).

// lines 3-5
import eventstore.EventStore;
import eventstore.EventStoreOwner;
import eventstore.ProducerTask;

// lines 24-25
import encoders.DataEncoder;
import encoders.EncodingException;

// line 49
import logging.ViewFinder;

// lines 53-57
import jsonencoding.JsonDataEncoder;
import jsonencoding.JsonEncoderConfig;
import jsonencoding.JsonObjectWriter;

import qr.RequestDeps;

// lines 66-70
import models.LogRequest;
import models.LogResponse;
import models.LogResponseParser;

import runtime.EventContext;

// lines 78-80
        sync.SyncGuard.CriticalSection,
        EventStore.Producer,
        EventStore.Function,

// lines 95-204
    @Override
    public Object apply(Object input) {
        // Dispatches on kind. Kind 0 posts a gzip-compressed JSON log request over HTTP, kind 5
        // runs a statement and then prunes events, and any other kind fills a map from a cursor.
        // Any throwable leaves through rethrowUnchecked.
        try {
            switch (kind) {
                case 0: {
                    TransportBackend backend = (TransportBackend) target;
                    TransportBackend.HttpRequest request = (TransportBackend.HttpRequest) input;
                    Objects.requireNonNull(backend);
                    ViewFinder.debugFormat("CctTransportBackend", "Making request to: %s", request.url);
                    HttpURLConnection connection = (HttpURLConnection) request.url.openConnection();
                    // The connect timeout is fixed at 30 seconds; the read timeout comes from the
                    // backend.
                    connection.setConnectTimeout(30000);
                    connection.setReadTimeout(backend.readTimeout);
                    connection.setDoOutput(true);
                    // Redirects are not followed. A 301, 302 or 307 is returned below with the
                    // Location header turned into a URL.
                    connection.setInstanceFollowRedirects(false);
                    connection.setRequestMethod("POST");
                    connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.0.0"));
                    connection.setRequestProperty("Content-Encoding", "gzip");
                    connection.setRequestProperty("Content-Type", "application/json");
                    connection.setRequestProperty("Accept-Encoding", "gzip");
                    String apiKey = request.apiKey;
                    // The API key header is sent only when the request carries a key.
                    if (apiKey != null) {
                        connection.setRequestProperty("X-Goog-Api-Key", apiKey);
                    }
                    // Both streams close at the end of this block, which completes the gzip output
                    // before the response code is read.
                    try (OutputStream outputStream = connection.getOutputStream();
                         OutputStream stream = new GZIPOutputStream(outputStream)) {
                        DataEncoder encoder = backend.dataEncoder;
                        LogRequest body = request.body;
                        BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(stream));
                        // The backend's encoder must be a JsonDataEncoder; its config supplies the
                        // per-type encoders and the null-value rule.
                        JsonDataEncoder jsonEncoder = (JsonDataEncoder) encoder;
                        JsonEncoderConfig config = jsonEncoder.config;
                        JsonObjectWriter objectWriter = new JsonObjectWriter(writer, config.objectEncoders,
                                config.valueEncoders, config.fallbackEncoder, config.ignoreNullValues);
                        objectWriter.writeValue(body, false);
                        objectWriter.finishNesting();
                        objectWriter.jsonWriter.flush();
                    } catch (ConnectException | UnknownHostException e) {
                        ViewFinder.error("CctTransportBackend", "Couldn't open connection, returning with 500", e);
                        return new TransportBackend.HttpResponse(500, null, 0L);
                    } catch (EncodingException | IOException e) {
                        // Other encoding or write failures become status 400, again with no URL
                        // and a zero delay.
                        ViewFinder.error("CctTransportBackend", "Couldn't encode request, returning with 400", e);
                        return new TransportBackend.HttpResponse(400, null, 0L);
                    }
                    int responseCode = connection.getResponseCode();
                    ViewFinder.debug("CctTransportBackend", "Status Code: " + responseCode);
                    ViewFinder.debug("CctTransportBackend", "Content-Type: " + connection.getHeaderField("Content-Type"));
                    ViewFinder.debug("CctTransportBackend", "Content-Encoding: " + connection.getHeaderField("Content-Encoding"));

                    // Only non-redirect codes enter here. 200 parses the body for the next request
                    // delay; any other code returns that code with a zero delay.
                    if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
                        if (responseCode == 200) {
                            // The body is gunzipped only when the reply's Content-Encoding is
                            // gzip; otherwise it is read raw.
                            try (InputStream inputStream = connection.getInputStream();
                                 InputStream stream = "gzip".equals(connection.getHeaderField("Content-Encoding"))
                                         ? new GZIPInputStream(inputStream) : inputStream) {
                                // Only nextRequestMillis is kept from the parsed reply. For
                                // example, a 200 carrying 60000 returns code 200, no URL and a
                                // 60000 ms delay.
                                long nextRequestMillis = ((LogResponse) LogResponseParser.parse(
                                        new BufferedReader(new InputStreamReader(stream)))).nextRequestMillis;
                                return new TransportBackend.HttpResponse(responseCode, null, nextRequestMillis);
                            }
                        } else {
                            return new TransportBackend.HttpResponse(responseCode, null, 0L);
                        }
                    }
                    String headerField = connection.getHeaderField("Location");
                    return new TransportBackend.HttpResponse(responseCode, new URL(headerField), 0L);
                }

                case 5: {
                    // For kind 5, target is the SQL statement and input the database. The
                    // statement runs first, then all events with 16 or more attempts are deleted.
                    String statement = (String) target;
                    SQLiteDatabase database = (SQLiteDatabase) input;
                    encoding.Encoding query = EventStore.ENCODING;
                    database.compileStatement(statement).execute();
                    database.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
                    return null;
                }

                default: {
                    // Here target is a map from id to a set of metadata entries, and input a
                    // cursor whose column 0 is the id and whose columns 1 and 2 become each
                    // entry's first two fields.
                    Map map = (Map) target;
                    Cursor cursor = (Cursor) input;
                    encoding.Encoding query = EventStore.ENCODING;
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(0);
                        // An id seen for the first time gets a new set, and later rows add to it.
                        // For example, two rows with id 7 both put their entries under key 7.
                        Set set = (Set) map.get(id);
                        if (set == null) {
                            set = new HashSet();
                            map.put(id, set);
                        }
                        set.add(new EventStore.MetadataEntry(cursor.getString(1), cursor.getString(2), null));
                    }
                    return null;
                }
            }
        } catch (Throwable th) {
            // rethrowUnchecked throws itself, so this throw is never reached; it only lets the
            // method end without a return.
            throw rethrowUnchecked(th);
        }
    }

// lines 253-270
    @Override
    public Object produce() {
        // Kind 1 hands off to the ProducerTask. Every other kind casts target to RequestDeps,
        // schedules each loaded context with 1, and returns null.
        switch (kind) {
            case 1: {
                ProducerTask callbackGroup = (ProducerTask) target;
                return callbackGroup.produce();
            }
            default: {
                RequestDeps interceptor = (RequestDeps) target;
                for (EventContext pending : interceptor.client.loadContexts()) {
                    interceptor.listener.schedule(pending, 1);
                }
                return null;
            }
        }
    }

// lines 298-331
    public ComprobantesTabConfig(TransportBackend transportBackend) {
        // Each constructor fixes kind from the type it receives, and apply and produce cast target
        // back by kind. A kind reaching a branch meant for another type fails at that cast.
        kind = 0;
        target = transportBackend;
    }

    public ComprobantesTabConfig(ProducerTask producerTask) {
        kind = 1;
        target = producerTask;
    }

    public ComprobantesTabConfig(RequestDeps requestDeps) {
        kind = 2;
        target = requestDeps;
    }

    public ComprobantesTabConfig(EventStoreOwner eventStoreOwner) {
        kind = 3;
        target = eventStoreOwner;
    }

    public ComprobantesTabConfig(SQLiteDatabase sqLiteDatabase) {
        kind = 4;
        target = sqLiteDatabase;
    }

    public ComprobantesTabConfig(String string) {
        kind = 5;
        target = string;
    }

    public ComprobantesTabConfig(Map map) {
        kind = 6;
        target = map;
    }

// lines 378-381
    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at run time, so any throwable, checked ones included, propagates
        // without being wrapped or declared.
        throw (T) thrown;
    }
