package app.norrilix;

import com.google.gson.reflect.TypeToken;

import app.vecinos.models.NeighborsData;

/**
 * Its getType() is the Type Gson uses to parse a NeighborsData.
 */
public class ViviendaTypeToken extends TypeToken<NeighborsData> {
    public ViviendaTypeToken(NorriLixRepository repository) {}
}
