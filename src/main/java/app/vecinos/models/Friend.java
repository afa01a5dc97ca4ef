package app.vecinos.models;

/** A household in the network. */
public class Friend {
    public int id;
    public String tipo;
    /**
     * Same shape as a pending request's requester: profile, then user.
     */
    public PendingRequest.Requester requester;
}
