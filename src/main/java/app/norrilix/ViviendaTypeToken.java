package app.norrilix;

import model.ViviendaResponse;

/**
 * Its b field is the Type Gson uses to parse a ViviendaResponse.
 */
public class ViviendaTypeToken extends m5.a_2<ViviendaResponse> {
    public ViviendaTypeToken(NorriLixRepository repository) {}
}
