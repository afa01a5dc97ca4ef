package event;

import java.util.List;

import app.model.ResidentFullName;

/**
 * What ApiClientB posts on the bus for the guests screen: kind 0 error, 1 list, 2 position of a
 * deleted row, 3 saved guest and position, 4 refresh.
 */
public class ResultEventB {
    public int kind;
    public String message;
    public List<ResidentFullName> list;
    public ResidentFullName target;
    /**
     * Holds the row position for kinds 2 and 3; target goes with kind 3.
     */
    public int requestCode;
}
