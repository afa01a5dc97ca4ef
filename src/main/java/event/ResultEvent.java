package event;

import java.util.List;

import app.model.Resident;

/**
 * What ApiClient posts on the bus for the events screens: kind 0 error message, 1 list,
 * 2 position of a deleted row, 3 saved event and position, 4 refresh.
 */
public class ResultEvent {
    public int kind;
    public String message;
    public List<Resident> list;
    public Resident target;
    /**
     * Holds the row position for kinds 2 and 3; target goes with kind 3.
     */
    public int requestCode;
}
