// Stand-in for the app's backend, for tests and the start command only; not shipped in the app.
// The endpoints the app calls, written from its callers: paths, methods, the fields the app sends and the fields
// (with their types) it reads back. Lists are filtered by the ids in the path; added items are stored, edits
// change them, deletes remove them. Sign-in accepts any user.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import static server.StubServer.*;

final class Endpoints {
    private Endpoints() {}

    private static final String ISO = "yyyy-MM-dd'T'HH:mm:ss", QR = "yyyy-MM-dd HH:mm";
    private static final String F = "fracc/([^/]+)", V = "/viv/([^/]+)";
    /** Key the visit requests' replies are read with: App.getStatusKey()/statusKey()/messageKey(), empty here. */
    private static final String HIDDEN_STATUS_KEY = "";
    private static final SecureRandom RND = new SecureRandom();

    static void install(StubServer s) {
        // ---- session: LoginClickListener, AccountManager, ActionClickListener 4, MyFirebaseMessagingService, CheckInApi
        s.on("POST", "usuarios/login", r -> {
            String u = s(r.body, "usuario");
            JsonObject user = user(s, u, s(r.body, "lang"));
            user.addProperty("contrasena", s(r.body, "contrasena"));
            device(s, r.body, u);
            return ok(vivienda(s, s(user, "idFraccionamiento"), s(user, "idVivienda")));
        });
        // Open while a device of the user is signed in (login registers it, logout removes it).
        s.on("GET", "usuarios/checksession", r -> s.where("dispositivos", "usuario", r.headers.get("idusuario")).isEmpty()
                ? fail(401, "Sesión cerrada") : ok(null));
        s.on("POST", "usuarios/logout", r -> {
            s.remove("dispositivos", String.valueOf(s(r.body, "serieCel")));
            return ok(null);
        });
        s.on("POST", "usuarios/refreshtoken", r -> {
            JsonObject d = r.body.deepCopy();
            d.add("token", d.has("tokenNew") ? d.remove("tokenNew") : d.get("token"));
            s.add("dispositivos", d);
            return ok(null);
        });
        s.on("POST", "usuarios/device/checkin", r -> { s.add("dispositivos", r.body.deepCopy()); return ok(null); });
        s.on("POST", "usuarios/v2/cambiapassword", r -> {
            JsonObject user = user(s, s(r.body, "idUsuario"), null);
            String p = s(r.body, "password");
            if (p == null || !p.equals(s(r.body, "confirmPassword"))) return fail(400, "Las contraseñas no coinciden");
            user.addProperty("contrasena", p);
            return ok(null);
        });
        s.on("GET", "tools/check", r -> ok(null));
        s.on("GET", "fraccionamientos/([^/]+)/fechahora", r -> ok(obj("fechaHoraActual", date(ISO, 0))));

        // ---- settings and main screen: ConfigRepository, UsuarioApi, AutoApi.leerNotificacion
        s.on("GET", "usuarios/v2/([^/]+)", r -> {
            JsonObject user = user(s, r.g(1), null);
            String f = s(user, "idFraccionamiento"), v = s(user, "idVivienda");
            JsonObject fr = fracc(s, f), u = user.deepCopy();
            u.remove("contrasena");
            JsonArray msgs = new JsonArray();
            for (JsonObject m : s.where("mensajes", "idFraccionamiento", f, "idVivienda", v)) if (i(m, "leido", 0) != 1) msgs.add(m);
            return ok(obj("mensajesPrioritarios", msgs, "usuario", u, "fraccQR", i(fr, "fraccQR", 0), "guardias", i(fr, "guardias", 0),
                    "editaPerfil", i(fr, "editaPerfil", 0), "pedirCodigoResidente", i(fr, "pedirCodigoResidente", 0)));
        });
        s.on("PUT", "usuarios", r -> {
            JsonObject user = user(s, s(r.body, "idUsuario"), null);
            mergeDeep(user, r.body);
            return ok(null);
        });
        s.on("GET", "viviendas/codigo/qr/verifica/activo/([^/]+)/" + F + V, r -> {
            boolean taken = false;
            for (JsonObject u : s.where("usuarios", "idFraccionamiento", r.g(2), "configuracion.codigoAcceso", r.g(1)))
                taken |= !r.g(3).equals(s(u, "idVivienda"));
            return ok(obj("codigoExiste", taken ? 1 : 0));
        });
        s.on("POST", "ws_leer_notif", r -> {
            JsonObject m = s.get("mensajes", r.q("id_notif"));
            if (m != null) m.addProperty("leido", 1);
            return oldResult(m != null);
        });

        // ---- help pages (the R.string.ayuda_url_* values point here): a short page naming the section
        s.on("GET", "ayuda/(domesticos|autos|residentes|historial_pagos|configuracion|eventos|visitas|red-vecinal|panico)", r -> new Reply(200,
                "<html><body><h1>Ayuda: " + r.g(1).replace('_', ' ') + "</h1></body></html>", "text/html; charset=utf-8"));

        // ---- cars and domestic workers, old API (AutoApi): @Query fields, scoped by id_usuario
        oldCrud(s, "autos", "id_auto", "DatosAutHogarList", "ws_mostrar_autos_hogarV2", "ws_agregar_autos_hogar",
                "ws_modificar_autos_hogarV2", "ws_eliminar_autos_hogar", obj("pin", null, "tarjeta", null));
        oldCrud(s, "serviciosDomesticos", "id_serviciodom", "DatosServicioDomesticoList", "ws_mostrar_servicio_domestico",
                "ws_agregar_servicio_domestico", "ws_modificar_servicio_domestico", "ws_eliminar_servicio_domestico", obj("status", "A"));

        // ---- visits, old API built by hand (SubmitClickListener, ScreenPresenter.updateVisit); the list's URL is hidden pieces only: no route
        s.on("POST", "ws_agregar_visitantes_tmp", r -> {
            JsonObject o = params(r, "id_visita");
            o.addProperty("status", "A");
            s.add("visitantes", o);
            return obj(HIDDEN_STATUS_KEY, 1);
        });
        s.on("POST", "ws_modificar_visitantes_tmp", r -> {
            JsonObject o = s.get("visitantes", r.q("id_visita"));
            if (o == null || !String.valueOf(r.q("id_usuario")).equals(String.valueOf(s(o, "id_usuario")))) return obj(HIDDEN_STATUS_KEY, 0);
            merge(o, params(r, "id_visita"));
            return obj(HIDDEN_STATUS_KEY, 1);
        });
        s.on("POST", "ws_eliminar_visitantes_tmp", r -> {
            JsonObject o = s.get("visitantes", r.q("id_visita"));
            if (o == null || !String.valueOf(r.q("id_usuario")).equals(String.valueOf(s(o, "id_usuario")))) return obj(HIDDEN_STATUS_KEY, 0);
            s.remove("visitantes", r.q("id_visita"));
            return obj(HIDDEN_STATUS_KEY, 1);
        });
        s.on("GET", "fraccionamientos/([^/]+)" + V + "/check/finan/moroso/cajuela", r -> {
            JsonObject fr = fracc(s, r.g(1));
            return ok(obj("revisaCajuelaEntrada", i(fr, "revisaCajuelaEntrada", 0), "revisaCajuelaSalida", i(fr, "revisaCajuelaSalida", 0)));
        });

        // ---- QR codes (Volley): QrTicketRenderer, QrActionClickListener, privivio ActionClickListener 0
        s.on("GET", "viviendas/codigo/qr/activos/" + F + V, r -> {
            JsonArray out = new JsonArray();
            for (JsonObject q : s.where("qr", "idFraccionamiento", r.g(1), "idVivienda", r.g(2))) {
                Date exp = parse(QR, s(q, "fechaExpiracion"));
                if (exp != null && exp.after(new Date())) { JsonObject c = q.deepCopy(); c.addProperty("restan", restan(exp)); out.add(c); }
            }
            return ok(out);
        });
        s.on("POST", "viviendas/codigo/qr", r -> {
            int h = i(r.body, "horasCaptura", 0);
            String alias = s(r.body, "alias"), tipo = s(r.body, "tipo");
            if (alias == null || alias.trim().isEmpty() || tipo == null || h <= 0) return fail(400, "Datos incompletos");
            return ok(s.add("qr", obj("qr", token(16), "alias", alias, "tipo", tipo, "fechaCaptura", date(QR, 0),
                    "fechaExpiracion", date(QR, h * 3600000L), "idFraccionamiento", num(s(r.body, "idFraccionamiento")),
                    "idVivienda", num(s(r.body, "idVivienda")), "codigoManual", 100000 + RND.nextInt(900000), "horasCaptura", h)));
        });
        s.on("DELETE", "viviendas/codigo/qr/([^/]+)", r -> s.remove("qr", r.g(1)) ? ok(null) : fail(404, "No existe"));

        // ---- codes without a guard (CodigoApi) and their catalogues
        s.on("GET", "viviendas/singuardias/codigos/activos/" + F + V, r -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : s.where("codigos", "idFraccionamiento", r.g(1), "idVivienda", r.g(2))) {
                if (c.has("borrado")) continue;
                boolean u = "U".equals(s(c, "tipoVigencia"));
                Date exp = u ? parse(ISO, s(c, "fechaExpiracion")) : parse("yyyy-MM-dd", s(c, "fechaFin"));
                if (exp != null && !u) exp = new Date(exp.getTime() + 86400000L);
                if (exp != null && exp.before(new Date())) continue;
                JsonObject o = c.deepCopy();
                o.addProperty("restan", exp == null || !u ? null : restan(exp));
                out.add(o);
            }
            return ok(out);
        });
        s.on("POST", "viviendas/singuardias/codigo", r -> {
            JsonObject c = r.body.deepCopy();
            if (s(c, "tipoCodigo") == null) c.addProperty("tipoCodigo", "Q");
            for (String k : new String[]{"tipoAcceso", "tipoVisita", "tipoVigencia"})
                if (s(c, k) == null) return fail(400, "Falta " + k);
            for (String k : new String[]{"horaIni", "horaFin"}) // the form sends the hour, the list reads "HH:mm"
                if (s(c, k) != null && !s(c, k).contains(":")) c.addProperty(k, String.format("%02d:00", i(c, k, 0)));
            for (String k : new String[]{"fechaIni", "fechaFin"})
                if (s(c, k) != null && !s(c, k).contains("T")) c.addProperty(k, s(c, k) + "T00:00");
            c.add("idFraccionamiento", num(s(c, "idFraccionamiento")));
            c.add("idVivienda", num(s(c, "idVivienda")));
            JsonObject mo = s.get("modelos", s(c, "idModelo")), co = s.get("colores", s(c, "idColor"));
            String idMarca = mo == null ? null : s(mo, mo.has("marca") ? "marca.idMarca" : "idMarca");
            JsonObject ma = s.get("marcas", idMarca);
            c.add("idMarca", num(idMarca));
            c.add("modelo", num(mo == null ? null : s(mo, "nombre")));
            c.add("marca", num(mo != null && mo.has("marca") ? s(mo, "marca.nombre") : ma == null ? null : s(ma, "nombre")));
            c.add("color", num(co == null ? null : s(co, "nombre")));
            JsonObject pr = s.get("P".equals(s(c, "tipoAcceso")) ? "proveedoresPeaton" : "proveedores", s(c, "claveProveedor"));
            c.add("proveedor", num(pr == null ? null : s(pr, "descr")));
            c.addProperty("fechaCreacion", date(ISO, 0));
            if ("U".equals(s(c, "tipoVigencia"))) c.addProperty("fechaExpiracion", date(ISO, i(c, "horasCaptura", 0) * 3600000L));
            c.addProperty("codigo", "M".equals(s(c, "tipoCodigo")) ? String.valueOf(100000 + RND.nextInt(900000)) : token(16));
            JsonObject reply = s.add("codigos", c).deepCopy();
            for (String k : new String[]{"horaIni", "horaFin"}) if (r.body.has(k)) reply.add(k, r.body.get(k));
            return ok(reply);
        });
        s.on("DELETE", "viviendas/singuardias/codigo/id/([^/]+)", r -> {
            JsonObject c = s.get("codigos", r.g(1));
            if (c == null || c.has("borrado")) return fail(404, "No existe");
            c.addProperty("borrado", true);
            return ok(null);
        });
        // the empty search (".../busq/", its "/" stripped) matches every code
        s.on("GET", "viviendas/singuardias/codigos/historicos/" + F + V + "/busq/?([^/]*)", r -> {
            String q = r.g(3).toLowerCase();
            List<JsonObject> l = filter(s.where("codigos", "idFraccionamiento", r.g(1), "idVivienda", r.g(2)), c -> {
                for (String k : new String[]{"nombre", "paterno", "materno", "placa"})
                    if (String.valueOf(s(c, k)).toLowerCase().contains(q)) return true;
                return false;
            });
            java.util.Collections.reverse(l);
            return ok(arr(l));
        });
        s.on("GET", "catalogos/marcas", r -> ok(arr(s.store("marcas"))));
        s.on("GET", "catalogos/colores", r -> ok(arr(s.store("colores"))));
        s.on("GET", "catalogos/modelos/marca/([^/]+)", r -> ok(arr(filter(s.store("modelos"),
                m -> r.g(1).equals(s(m, m.has("marca") ? "marca.idMarca" : "idMarca"))))));
        s.on("GET", "fraccionamientos/([^/]+)/proveedores", r -> ok(arr(s.where("proveedores", "idFraccionamiento", r.g(1)))));
        s.on("GET", "fraccionamientos/([^/]+)/proveedores/peaton", r -> ok(arr(s.where("proveedoresPeaton", "idFraccionamiento", r.g(1)))));

        // ---- receipts (TaskDispatcher kinds 21-25, privivio ActionClickListener 2/3): multipart "file" + "datos"
        s.on("GET", "comprobantes/cuota/" + F + V, r -> ok(arr(s.where("comprobantesCuota", "idFraccionamiento", r.g(1), "idVivienda", r.g(2)))));
        s.on("GET", "comprobantes/venta/" + F + V, r -> ok(arr(s.where("comprobantesVenta", "idFraccionamiento", r.g(1), "idVivienda", r.g(2)))));
        s.on("GET", "comprobantes/venta/productos/" + F, r -> ok(arr(s.where("productos", "idFraccionamiento", r.g(1)))));
        s.on("GET", "comprobantes/cuota/meses/xpagar/" + F + V, r -> {
            Set<String> paid = new HashSet<>();
            for (JsonObject c : s.where("comprobantesCuota", "idFraccionamiento", r.g(1), "idVivienda", r.g(2)))
                if (!"R".equals(s(c, "status"))) for (JsonObject m : items(c, "mes")) paid.add(s(m, "anio") + "-" + s(m, "mes"));
            List<JsonObject> l = filter(s.where("meses", "idFraccionamiento", r.g(1), "idVivienda", r.g(2)),
                    m -> !paid.contains(s(m, "anio") + "-" + s(m, "mes")));
            l.sort((a, b) -> i(a, "anio", 0) * 12 + i(a, "mes", 0) - i(b, "anio", 0) * 12 - i(b, "mes", 0));
            return ok(arr(l));
        });
        s.on("POST", "comprobantes/cuota/registrar", r -> receipt(s, r, "comprobantesCuota", "meses", "mes"));
        s.on("POST", "comprobantes/venta/registrar", r -> receipt(s, r, "comprobantesVenta", "productos", "idProducto"));
        s.on("DELETE", "comprobantes/cuota/([^/]+)", r -> s.remove("comprobantesCuota", r.g(1)) ? ok(null) : fail(404, "No existe"));
        s.on("DELETE", "comprobantes/venta/([^/]+)", r -> s.remove("comprobantesVenta", r.g(1)) ? ok(null) : fail(404, "No existe"));

        // ---- finance (ScreenPresenter, CuotasFragment, RalnotecCallback): fees and purchases are put in by tests
        s.on("GET", "cuotas/" + F + V, r -> ok(arr(s.where("cuotas", "idFraccionamiento", r.g(1), "idVivienda", r.g(2)))));
        s.on("GET", "ventas/" + F + V, r -> ok(arr(s.where("ventas", "idFraccionamiento", r.g(1), "idVivienda", r.g(2)))));
        s.on("GET", "fraccionamientos/([^/]+)/checkfinanzas", r ->
                i(fracc(s, r.g(1)), "sistemaFinanzas", 0) == 1 ? ok(null) : fail(404, "Sin sistema de finanzas"));
        s.on("GET", "fraccionamientos/([^/]+)" + V + "/check/finan/mor", r -> ok(obj("sistemaFinanzas", i(fracc(s, r.g(1)), "sistemaFinanzas", 0),
                "viviendaMorosa", i(viv(s, r.g(1), r.g(2)), "viviendaMorosa", 0))));

        // ---- panic button (PanicFragment, comprobantes ActionClickListener 4)
        s.on("GET", "botonemergencias/" + F + V, r -> ok(new JsonPrimitive(i(fracc(s, r.g(1)), "botonEmergencias", 1) == 1)));
        s.on("POST", "botonemergencias/" + F + V, r -> i(fracc(s, r.g(1)), "botonEmergencias", 1) != 1 ? fail(403, "Botón de pánico deshabilitado") :
                ok(s.add("botonemergencias", obj("idFraccionamiento", num(r.g(1)), "idVivienda", num(r.g(2)), "fecha", date(ISO, 0)))));

        // ---- neighbour network (norrilix, ScreenPresenter, privivio ActionClickListener 5-7, clicks ActionClickListener 8)
        s.on("GET", "redvecinal/v2/" + F + V, r -> {
            String v = r.g(2);
            JsonArray pending = new JsonArray(), sent = new JsonArray(), friends = new JsonArray();
            for (JsonObject x : s.store("redvecinal")) {
                boolean em = v.equals(s(x, "viviendaEmite.idVivienda")), re = v.equals(s(x, "viviendaRecibe.idVivienda"));
                int st = i(x, "status.idStatus", 0);
                if (!em && !re) continue;
                JsonObject o = x.deepCopy();
                String other = em ? s(x, "viviendaRecibe.idVivienda") : s(x, "viviendaEmite.idVivienda");
                String otherF = s(x, em ? "viviendaRecibe.fraccionamiento.idFraccionamiento" : "viviendaEmite.fraccionamiento.idFraccionamiento");
                o.add("vivienda", vivienda(s, otherF, other));
                o.addProperty("tipo", em ? "E" : "R");
                // the fields the app's rows read (app.vecinos.models): id, the other household's owner and residential
                JsonObject ov = viv(s, otherF, other), ofr = fracc(s, s(ov, "idFraccionamiento"));
                String owner = s(ov, "propietario") != null ? s(ov, "propietario") : s(ov, "direccion");
                o.add("id", x.get("idRedVecinal"));
                o.add("requester", obj("profile", obj("user", obj("name", owner))));
                o.add("solicitud", obj("viviendaEmite", obj("fraccionamiento", obj("nombre", ofr.get("nombre")))));
                o.addProperty("recipient", owner);
                if (st == 12) (em ? sent : pending).add(o);
                else if (st == 13) friends.add(o);
            }
            return ok(obj("pending", pending, "sent", sent, "friends", friends, "status", obj("message", viv(s, r.g(1), v).get("codigo"))));
        });
        s.on("POST", "redvecinal", r -> {
            JsonObject o = r.body.deepCopy();
            o.addProperty("fecha", date(ISO, 0));
            return ok(s.add("redvecinal", o));
        });
        s.on("PUT", "redvecinal", r -> {
            JsonObject o = s.get("redvecinal", s(r.body, "idRedVecinal"));
            if (o == null) return fail(404, "No existe");
            o.add("status", obj("idStatus", num(s(r.body, "idStatusNew"))));
            return ok(null);
        });
        s.on("GET", "viviendas/calles/" + F, r -> {
            Set<String> calles = new TreeSet<>();
            for (JsonObject v : s.where("viviendas", "idFraccionamiento", r.g(1))) if (s(v, "calle") != null) calles.add(s(v, "calle"));
            return ok(strings(calles));
        });
        s.on("GET", "viviendas/numeros/" + F + "/calle/([^/]+)", r -> {
            List<String> n = new ArrayList<>();
            for (JsonObject v : s.where("viviendas", "idFraccionamiento", r.g(1), "calle", r.g(2))) if (s(v, "numero") != null) n.add(s(v, "numero"));
            return ok(strings(n));
        });
        s.on("GET", "viviendas/" + F + "/calle/([^/]+)/numero/([^/]+)", r -> {
            List<JsonObject> l = s.where("viviendas", "idFraccionamiento", r.g(1), "calle", r.g(2), "numero", r.g(3));
            return l.isEmpty() ? fail(404, "Vivienda no encontrada") : ok(obj("codigo", l.get(0).get("codigo"),
                    "vivienda", vivienda(s, r.g(1), s(l.get(0), "idVivienda"))));
        });
        s.on("GET", "viviendas/codigo/([^/]+)", r -> {
            List<JsonObject> l = s.where("viviendas", "codigo", r.g(1));
            return l.isEmpty() ? fail(404, "Código no encontrado") : ok(obj("codigo", r.g(1),
                    "vivienda", vivienda(s, s(l.get(0), "idFraccionamiento"), s(l.get(0), "idVivienda"))));
        });
        s.on("POST", "viviendas/codigo/generar/" + F + V, r -> {
            String c = token(8);
            viv(s, r.g(1), r.g(2)).addProperty("codigo", c);
            return ok(obj("codigo", c));
        });
    }

    // ---- helpers -------------------------------------------------------------------------------------------

    /** Old-API list / add / edit / delete of one resource, all owned by the id_usuario of the query. */
    private static void oldCrud(StubServer s, String res, String id, String listKey, String list, String add, String edit, String del,
                                JsonObject defaults) {
        s.on("GET", list, r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : s.store(res)) if (owned(o, r)) out.add(o);
            return obj("exito", 1, listKey, arr(out));
        });
        s.on("POST", add, r -> {
            JsonObject o = params(r, id);
            for (String k : defaults.keySet()) if (!o.has(k)) o.add(k, defaults.get(k));
            s.add(res, o);
            return oldResult(true);
        });
        s.on("POST", edit, r -> {
            JsonObject o = s.get(res, r.q(id));
            boolean mine = o != null && owned(o, r);
            if (mine) merge(o, params(r, id));
            return mine ? oldResult(true) : fail(404, "No encontrado");
        });
        s.on("POST", del, r -> {
            JsonObject o = s.get(res, r.q(id));
            boolean mine = o != null && owned(o, r);
            if (mine) s.remove(res, r.q(id));
            return mine ? oldResult(true) : fail(404, "No encontrado");
        });
    }

    /** An old-API item belongs to the id_usuario of the query; absent on both sides is the same (hidden keys). */
    private static boolean owned(JsonObject o, StubServer.Req r) {
        return String.valueOf(r.q("id_usuario")).equals(String.valueOf(s(o, "id_usuario")));
    }

    private static JsonObject oldResult(boolean done) { return obj("exito", done ? 1 : 0, "msg", done ? null : "No encontrado"); }

    /** The query parameters as item fields (digits as numbers, "null" as null), less the password and the id. */
    private static JsonObject params(StubServer.Req r, String id) {
        JsonObject o = new JsonObject();
        for (String k : r.q.keySet()) {
            if (k.equals(id) || k.equals("contrasena")) continue;
            String v = r.q(k);
            o.add(k, "null".equals(v) ? num(null) : v.matches("0|-?[1-9]\\d{0,8}") ? num(v)
                    : v.equals("true") || v.equals("false") ? new JsonPrimitive(Boolean.parseBoolean(v)) : new JsonPrimitive(v));
        }
        return o;
    }

    /** A receipt upload: "datos" (JSON) is stored with the file; months or products are gathered under one key. */
    private static Object receipt(StubServer s, StubServer.Req r, String res, String listKey, String itemField) {
        if (r.q("datos") == null || !r.parts.containsKey("file")) return fail(400, "Faltan datos o archivo");
        JsonObject c = com.google.gson.JsonParser.parseString(r.q("datos")).getAsJsonObject();
        List<JsonObject> l = items(c, itemField);
        if (l.isEmpty()) return fail(400, "Sin " + listKey);
        if (listKey.equals("productos")) for (JsonObject p : l) {
            JsonObject cat = s.get("productos", s(p, "idProducto"));
            if (cat != null) p.add("producto", cat.deepCopy());
        }
        c.add(listKey, arr(l));
        c.add("idFraccionamiento", num(s(c, "idFraccionamiento")));
        c.add("idVivienda", num(s(c, "idVivienda")));
        String file = String.valueOf(s.nextId());
        s.files.put(file, r.parts.get("file"));
        s.add("archivos", obj("id", num(file), "nombre", r.partFile.get("file"), "tipo", r.partType.get("file"), "tamano", r.parts.get("file").length, "recurso", res));
        c.addProperty("docto", "http://" + r.host + "/stub/archivos/" + file);
        c.addProperty("fecha", date(ISO, 0));
        c.addProperty("status", "E");
        c.add("comentario", num(null));
        return ok(s.add(res, c));
    }

    /** The objects having the given field, in any array of the object (the key of the array is the app's). */
    private static List<JsonObject> items(JsonObject o, String field) {
        List<JsonObject> out = new ArrayList<>();
        for (java.util.Map.Entry<String, JsonElement> e : o.entrySet())
            if (e.getValue().isJsonArray()) for (JsonElement x : e.getValue().getAsJsonArray())
                if (x.isJsonObject() && x.getAsJsonObject().has(field)) out.add(x.getAsJsonObject());
        return out;
    }

    /** The user, created (with a new vivienda in the first fraccionamiento) the first time it is named. */
    private static JsonObject user(StubServer s, String u, String lang) {
        if (u == null || u.isEmpty()) throw new IllegalArgumentException("Usuario requerido");
        JsonObject known = s.get("usuarios", u);
        if (known != null) return known;
        List<JsonObject> frs = s.store("fraccionamientos");
        JsonObject fr = frs.isEmpty() ? s.add("fraccionamientos", new JsonObject()) : frs.get(0);
        JsonObject v = s.add("viviendas", obj("idFraccionamiento", fr.get("idFraccionamiento")));
        return s.add("usuarios", obj("idUsuario", u, "nombre", "", "paterno", "", "materno", "", "status", "A", "sexo", "", "correo", "",
                "configuracion", obj("idUsuario", u, "codigoAcceso", 0, "disponible", 0, "misAccesos", 0,
                        "notifLanguage", lang == null ? "" : lang, "pedirCodigoResidente", 0),
                "idFraccionamiento", fr.get("idFraccionamiento"), "idVivienda", v.get("idVivienda")));
    }

    private static void device(StubServer s, JsonObject body, String u) {
        JsonObject d = body.deepCopy();
        d.remove("contrasena");
        d.addProperty("usuario", u);
        if (s(d, "serieCel") != null) s.add("dispositivos", d);
    }

    static JsonObject fracc(StubServer s, String f) {
        JsonObject o = s.get("fraccionamientos", f);
        return o != null ? o : s.add("fraccionamientos", obj("idFraccionamiento", num(f)));
    }

    static JsonObject viv(StubServer s, String f, String v) {
        JsonObject o = s.get("viviendas", v);
        return o != null ? o : s.add("viviendas", obj("idVivienda", num(v), "idFraccionamiento", num(f)));
    }

    /** The vivienda as the app reads it (vivienda.model.Vivienda): fraccionamiento and main user nested. */
    static JsonObject vivienda(StubServer s, String f, String v) {
        JsonObject o = viv(s, f, v).deepCopy(), fr = fracc(s, s(o, "idFraccionamiento"));
        o.add("fraccionamiento", obj("idFraccionamiento", fr.get("idFraccionamiento"), "nombre", fr.get("nombre")));
        for (String k : new String[]{"calle", "numero", "direccion"}) if (!o.has(k)) o.add(k, num(null));
        for (JsonObject u : s.where("usuarios", "idVivienda", v)) {
            JsonObject seg = new JsonObject();
            for (String k : new String[]{"idUsuario", "nombre", "paterno", "materno", "correo", "status"}) seg.add(k, u.get(k));
            o.add("usrPrincipal", obj("id", u.get("idUsuario"), "usuarioSeguser", seg));
            break;
        }
        return o;
    }

    private static void mergeDeep(JsonObject into, JsonObject from) {
        for (java.util.Map.Entry<String, JsonElement> e : from.entrySet()) {
            JsonElement old = into.get(e.getKey());
            if (old != null && old.isJsonObject() && e.getValue().isJsonObject()) mergeDeep(old.getAsJsonObject(), e.getValue().getAsJsonObject());
            else into.add(e.getKey(), e.getValue());
        }
    }

    private static String restan(Date exp) {
        long m = Math.max(0, (exp.getTime() - System.currentTimeMillis()) / 60000);
        return (m / 60) + ":" + (m % 60);
    }

    private static String token(int n) {
        String abc = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder b = new StringBuilder();
        for (int k = 0; k < n; k++) b.append(abc.charAt(RND.nextInt(abc.length())));
        return b.toString();
    }

    private static JsonArray strings(Iterable<String> l) { JsonArray a = new JsonArray(); for (String x : l) a.add(x); return a; }
}
