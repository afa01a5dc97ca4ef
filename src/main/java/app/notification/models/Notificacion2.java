package app.notification.models;

import java.io.Serializable;

/** One notification or message of the list; status 0 is unread. */
public class Notificacion2 implements Serializable {
    public int id;
    public int tipMensaje;
    public String titulo;
    public String mensaje;
    public String fecha;
    public int imagen;
    public String link;
    /**
     * 0 shows the title bold; any other value shows it normal.
     */
    public int status;
}
