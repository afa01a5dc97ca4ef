package app.vecinos.models;

import java.util.List;

/** The household's neighbour network: requests received and sent, friends, and its code. */
public class NeighborsData {
    public List<PendingRequest> pending;
    public List<SentRequest> sent;
    public List<Friend> friends;
    /**
     * status.message holds the household's code, not an error text.
     */
    public Status status;

    public static class Status {
        /** The household's code. */
        public String message;
    }
}
