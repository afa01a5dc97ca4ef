package app.vecinos.models;

/** A request this household sent, not answered yet. */
public class SentRequest {
    public int id;
    public String tipo;
    /**
     * A plain string, unlike the nested requester of a received request.
     */
    public String recipient;
}
