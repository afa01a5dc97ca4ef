package app.event;

import java.util.List;

import models.ContratoModel;

/** Outcome of a residents request, posted on the app's EventBus. */
public class ResultEvent {
    /**
     * Kind of outcome; which of the other fields are filled depends on it.
     */
    public int type;
    public String message;
    public List<ContratoModel> items;
    public ContratoModel item;
    public int position;
}
