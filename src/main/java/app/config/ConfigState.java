/*
 * Plain mutable holder that pairs a status code and a message with a Config.
 */
package app.config;

import sigue.com.privada.configuracion.model.Config;

public class ConfigState {

    public int code;
    public String message;
    public Config config;
}
