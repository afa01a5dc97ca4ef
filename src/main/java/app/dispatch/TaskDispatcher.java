package app.dispatch;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Messenger;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.textclassifier.TextClassificationManager;
import android.view.textclassifier.TextClassifier;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;

import app.comprobantes.detalle.ComprobanteDetalleRepository;
import app.comprobantes.detalle.ComprobanteProductosView;
import comprobantes.actions.ComprobanteUploadRequest;
import comprobantes.actions.FinishOnDismissListener;
import comprobantes.actions.MensualidadCallbacks;
import app.comprobantes.mensualidades.NuevaMensualidadRepository;
import app.comprobantes.mensualidades.NuevaMensualidadView;
import app.comprobantes.productos.ComprobanteProductosRepository;
import app.comprobantes.productos.DismissHandler;
import app.comprobantes.productos.NuevoProductoResponseListener;
import app.comprobantes.productos.NuevoProductoView;
import app.comprobantes.productos.ProductUploadRequest;
import app.domestico.DomesticoFragment;
import app.domestico.DomesticoRepository;
import app.domestico.DomesticoView;
import app.domestico.ServiciosCallback;
import app.domestico.UpdateServicioCallback;
import app.domestico.adapters.ServicioDomesticoAdapter;
import app.listeners.DropdownItemClickListener;
import app.main.MainRepository;
import app.ralnotec.RalnotecCallback;
import app.ralnotec.RalnotecFragment;
import app.ralnotec.RalnotecPresenterHolder;
import app.ralnotec.RalnotecView;
import app.ralnotec.adapters.MensualidadAdapter;
import app.productos.ProductosView;
import app.productos.ProductsFragment;
import app.productos.ProductsModel;
import app.productos.ProductsResponseHandler;
import app.productos.adapters.ComprobanteProductosAdapter;
import monthlypayments.MesAdapter;
import app.receipts.products.ProductAdapter;
import app.ui.dialogs.ActivityClickListener;
import app.util.DateUtilsKt;
import app.util.MultipartRequestFactory;

import f6.p_2;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.Executor;

import q1.m_2;

import s7.b0_2;

import sigue.com.privada.App;
import sigue.com.privada.R;
import sigue.com.privada.api.models.ServicioDomestico;
import sigue.com.privada.comprobantes.mensualidades.models.EnviarComprobanteBody;
import sigue.com.privada.comprobantes.mensualidades.models.Mensualidad;
import sigue.com.privada.comprobantes.mensualidades_nuevo.NuevoComprobanteMensualidadActivity;
import sigue.com.privada.comprobantes.mensualidades_nuevo.models.Mes;
import sigue.com.privada.comprobantes.productos.comprobante.ComprobanteProductosActivity;
import sigue.com.privada.comprobantes.productos.models.ComprobanteProductos;
import sigue.com.privada.comprobantes.productos_nuevo.NuevoComprobanteProductosActivity;
import sigue.com.privada.comprobantes.productos_nuevo.models.Producto;
import sigue.com.privada.main.MainActivity;

import w2.a0_2;
import w2.o_2;
import w2.q3_2;
import w2.t0_2;
import w2.t_2;
import w2.u_2;
import w2.v6_2;
import w2.v_2;
import w2.w3_2;
import w2.w_2;
import w2.y3_2;

import x0.r_2;

import y2.b4_2;
import y2.i3_2;
import y2.j6_2;
import y2.k3_2;
import y2.p3_2;
import y2.t6_2;

import qr.k_2;
import qr.l_2;

/**
 * One class serves many unrelated roles, chosen by kind. The meaning and type of target and
 * payload depend on the constructor used, and each method casts them to the types of one role.
 * Calling a method on an instance built for another kind fails with a ClassCastException.
 */
public class TaskDispatcher implements d6.a_2, a3.a_2, w3_2, i3_2, a3.c_2 {
    public final int kind;
    public Object target;
    public Object payload;

    public TaskDispatcher(DispatchHost host, Object value) {
        kind = 0;
        target = host;
        payload = value;
    }

    /**
     * Kind 8 gets two empty TreeMaps for applyOperations. Kind 20 leaves both fields null. Every
     * other value gets a name-to-handler route map, with v_2(2) in payload as the fallback
     * handler.
     */
    public TaskDispatcher(int i) {
        this.kind = i;
        if (i != 8) {
            if (i != 20) {
                this.target = new HashMap();
                this.payload = new v_2(2);
                // The registration order matters. registerRoutes overwrites earlier entries, so
                // for a name offered by two handlers the later one here wins.
                registerRoutes(new t_2(0));
                registerRoutes(new v_2(0));
                registerRoutes(new w_2(0));
                registerRoutes(new v_2(1));
                registerRoutes(new w_2(1));
                registerRoutes(new t_2(1));
                registerRoutes(new w_2(2));
                return;
            }
            return;
        }
        this.target = new TreeMap();
        this.payload = new TreeMap();
    }

    public TaskDispatcher(EditText editText) {
        kind = 1;
        target = editText;
        payload = new v0.a_2(editText, false);
    }

    public TaskDispatcher(TextView textView) {
        kind = 2;
        target = textView;
    }

    public TaskDispatcher(d6.a_2 contextProvider, d6.a_2 dependencyProvider) {
        kind = 3;
        target = contextProvider;
        payload = dependencyProvider;
    }

    /**
     * Accepts only the two messenger descriptors checked here. Exactly one of target and payload
     * is non-null afterwards, and any other descriptor is logged and rejected with a
     * RemoteException.
     */
    public TaskDispatcher(IBinder binder) throws RemoteException {
        kind = 4;
        String interfaceDescriptor = binder.getInterfaceDescriptor();
        if ("android.os.IMessenger".equals(interfaceDescriptor)) {
            target = new Messenger(binder);
            payload = null;
        } else if ("com.google.android.gms.iid.IMessengerCompat".equals(interfaceDescriptor)) {
            payload = new f2.i_2(binder);
            target = null;
        } else {
            String descriptor = String.valueOf(interfaceDescriptor);
            Log.w("MessengerIpcClient", descriptor.length() != 0 ? "Invalid interface descriptor: ".concat(descriptor) : new String("Invalid interface descriptor: "));
            throw new RemoteException();
        }
    }

    public TaskDispatcher(f2.d_2 client, Bundle bundle) {
        kind = 5;
        target = client;
        payload = bundle;
    }

    public TaskDispatcher(RalnotecView view) {
        kind = 21;
        target = view;
        payload = new RalnotecPresenterHolder(this);
    }

    public TaskDispatcher(y3_2 loader, String key) {
        kind = 7;
        target = loader;
        payload = key;
    }

    public TaskDispatcher(b4_2 provider, String value) {
        kind = 9;
        payload = provider;
        target = value;
    }

    public TaskDispatcher(j6_2 component) {
        kind = 10;
        payload = component;
    }

    public TaskDispatcher(t6_2 service, String value) {
        kind = 11;
        payload = service;
        target = value;
    }

    public TaskDispatcher(AppMeasurementDynamiteService service, t0_2 callback) {
        kind = 12;
        payload = service;
        target = callback;
    }

    public TaskDispatcher(FileChannel channel, FileLock lock) {
        kind = 13;
        target = channel;
        payload = lock;
    }

    public TaskDispatcher(c5.f_2 handler, Intent intent) {
        kind = 14;
        target = handler;
        payload = intent;
    }

    public TaskDispatcher(Context context, Intent intent) {
        kind = 15;
        target = context;
        payload = intent;
    }

    public TaskDispatcher(com.google.firebase.messaging.c_2 tracker, String key) {
        kind = 16;
        target = tracker;
        payload = key;
    }

    public TaskDispatcher(r5.a_2 field) {
        kind = 17;
        target = field;
        List list = new ArrayList<>();
        payload = list;
        // Seeds the generator cache with the degree-0 polynomial {1}. getGeneratorPolynomial reads
        // the last entry, so the cache must never be empty.
        list.add(new r5.b_2(field, new int[]{1}));
    }

    public TaskDispatcher(o7.g_2 packages, m7.g_2 resolver) {
        kind = 18;
        target = packages;
        payload = resolver;
    }

    /**
     * Records the constructing thread alongside the value.
     */
    public TaskDispatcher(Object value) {
        kind = 19;
        payload = value;
        target = Thread.currentThread();
    }

    public TaskDispatcher(ProductosView view) {
        kind = 23;
        target = view;
        payload = new ProductsModel(this);
    }

    public TaskDispatcher(NuevaMensualidadView view) {
        kind = 22;
        target = view;
        payload = new NuevaMensualidadRepository(this);
    }

    public TaskDispatcher(ComprobanteProductosView view) {
        kind = 24;
        target = view;
        payload = new ComprobanteDetalleRepository(this);
    }

    public TaskDispatcher(NuevoProductoView view) {
        kind = 25;
        target = view;
        payload = new ComprobanteProductosRepository(this);
    }

    public TaskDispatcher(MainActivity activity) {
        kind = 26;
        target = activity;
        payload = new MainRepository(this);
    }

    public TaskDispatcher(LinearLayout layout, AutoCompleteTextView textView) {
        kind = 27;
        target = layout;
        payload = textView;
    }

    public TaskDispatcher(AppBarLayout appBar, Toolbar toolbar) {
        kind = 28;
        target = appBar;
        payload = toolbar;
    }

    public TaskDispatcher(DomesticoView view) {
        kind = 29;
        target = view;
        payload = new DomesticoRepository(this);
    }

    public void applyOperations(s.c_2 state, r_2 operations) {
        // Functions in target run in ascending key order against one shared wrapper. When one
        // returns 2 or -1, operations.m is restored from the clone taken just before it, so its
        // changes are discarded. Functions in payload run afterwards with no rollback, so their
        // changes always stay.
        v6_2 wrapper = new v6_2(operations);
        for (Integer integer : (Set<Integer>) ((TreeMap) TaskDispatcher.this.target).keySet()) {
            w2.b_2 snapshot = ((w2.b_2) operations.m).clone();
            int i = TaskDispatcher.evaluateFunction(state, (w2.m_2) ((TreeMap) TaskDispatcher.this.target).get(integer), wrapper);
            if (i == 2 || i == -1) {
                operations.m = snapshot;
            }
        }
        for (Integer integer2 : (Set<Integer>) ((TreeMap) payload).keySet()) {
            TaskDispatcher.evaluateFunction(state, (w2.m_2) ((TreeMap) payload).get(integer2), wrapper);
        }
    }

    /**
     * Attribute 14 defaults to enabled when absent. The array is recycled even if the read throws.
     */
    public void readStyledAttributes(AttributeSet set, int i) {
        TypedArray array = ((EditText) this.target).getContext().obtainStyledAttributes(set, f.f_2.i, i, 0);
        boolean enabled;
        try {
            enabled = array.hasValue(14) ? array.getBoolean(14, true) : true;
        } finally {
            array.recycle();
        }
        setAutoCompleteEnabled(enabled);
    }

    @Override
    public void b(String url, int responseCode, Throwable error, byte[] response, Map<String, List<String>> headers) {
        // Handles the result of one upload attempt for the bundles whose row ids were taken from
        // service.x. A null response is replaced by an empty array so the size logged on success
        // is 0 rather than failing. The finally block always clears service.t and calls A(),
        // whether the attempt succeeded, failed or hit a database error.
        t6_2 service = (t6_2) this.payload;
        String appId = (String) TaskDispatcher.this.target;
        service.b().h();
        service.g();
        try {
            if (response == null) {
                response = new byte[0];
            }
            // The pending row ids are taken and service.x is cleared before any outcome is
            // decided, so this batch is handled exactly once. A second call with no new batch
            // fails the null check instead of reusing these ids.
            List<Long> rowIds = service.x;
            Objects.requireNonNull(rowIds, "null reference");
            service.x = null;
            failed:
            {
                // Only 200 and 204 with no error count as success. Any other code, or any non-null
                // error even with 200, jumps to the retry path after this block.
                if (responseCode != 200) {
                    if (responseCode != 204) {
                        break failed;
                    }
                    responseCode = 204;
                }
                if (error == null) {
                    try {
                        p3_2 lastSuccess = service.i.i;
                        Objects.requireNonNull((n2.c_2) service.e());
                        lastSuccess.b(System.currentTimeMillis());
                        service.i.j.b(0L);
                        service.D();
                        service.d().n.e("Successful upload. Got network response. code, size", responseCode, response.length);
                        y2.j_2 queueStore = service.c;
                        t6_2.I(queueStore);
                        // Q() and S() bracket the deletes, with n() called only after every row is
                        // handled. An exception in the loop therefore skips n(), and S() in the
                        // finally still runs.
                        queueStore.Q();
                        try {
                            for (Long rowId : rowIds) {
                                try {
                                    y2.j_2 store = service.c;
                                    t6_2.I(store);
                                    long longValue = rowId;
                                    store.h();
                                    store.i();
                                    SQLiteDatabase database = store.C();
                                    String[] args = {String.valueOf(longValue)};
                                    try {
                                        // Each uploaded row must delete exactly one queue entry.
                                        // Zero rows, for example an id already removed, is treated
                                        // as a database error.
                                        if (database.delete("queue", "rowid=?", args) != 1) {
                                            throw new SQLiteException("Deleted fewer rows from queue than expected");
                                        }
                                    } catch (SQLiteException e) {
                                        store.a_6.d().f.d("Failed to delete a bundle in a queue table", e);
                                        throw e;
                                    }
                                } catch (SQLiteException e) {
                                    // A failed delete is tolerated only for ids listed in
                                    // service.y. Any other id rethrows and aborts the whole batch.
                                    List<Long> retried = service.y;
                                    if (retried == null || !retried.contains(rowId)) {
                                        throw e;
                                    }
                                }
                            }
                            y2.j_2 store = service.c;
                            t6_2.I(store);
                            store.n();
                        } finally {
                            y2.j_2 store = service.c;
                            t6_2.I(store);
                            store.S();
                        }
                        service.y = null;
                        k3_2 network = service.b;
                        t6_2.I(network);
                        // After a clean batch, another upload starts at once only if k3_2.l() and
                        // service.G() both agree. Otherwise z is reset to -1 and D() runs.
                        if (network.l() && service.G()) {
                            service.t();
                        } else {
                            service.z = -1L;
                            service.D();
                        }
                        service.o = 0L;
                        return;
                    } catch (SQLiteException e) {
                        service.d().f.d("Database error while trying to delete uploaded bundles", e);
                        Objects.requireNonNull((n2.c_2) service.e());
                        // A database error while deleting records the elapsed-realtime timestamp
                        // in service.o. The success path resets o to 0.
                        service.o = SystemClock.elapsedRealtime();
                        service.d().n.d("Disable upload, time", service.o);
                        return;
                    }
                }
            }
            service.d().n.e("Network upload failed. Will retry later. code, error", responseCode, error);
            p3_2 lastFailure = service.i.j;
            Objects.requireNonNull((n2.c_2) service.e());
            lastFailure.b(System.currentTimeMillis());
            // 503 and 429 also stamp service.i.h, in addition to the general failure time stamped
            // just above.
            if (responseCode == 503 || responseCode == 429) {
                p3_2 lastBackoff = service.i.h;
                Objects.requireNonNull((n2.c_2) service.e());
                lastBackoff.b(System.currentTimeMillis());
            }
            y2.j_2 queueStore = service.c;
            t6_2.I(queueStore);
            // On failure the same row ids go back to the queue store through T(), so those bundles
            // stay queued for a later attempt.
            queueStore.T(rowIds);
            service.D();
        } finally {
            service.t = false;
            service.A();
        }
    }

    @Override
    public void a(a3.h_2 task) {
        ((c5.f_2) TaskDispatcher.this.target).a((Intent) this.payload);
    }

    /**
     * Continuation whose behaviour depends on kind. Kinds 5 and 15 may replace the task with a
     * follow-up. All other kinds remove the key from the tracker under its lock and pass the task
     * through unchanged.
     */
    @Override
    public Object c(a3.h_2 task) {
        switch (this.kind) {
            case 5:
                {
                    f2.d_2 client = (f2.d_2) this.target;
                    Bundle request = (Bundle) this.payload;
                    Objects.requireNonNull(client);
                    // A second request with the same bundle is chained only when the first task
                    // succeeded and its result contains "google.messenger". Otherwise the original
                    // task is returned.
                    if (task.l()) {
                        Bundle bundle = (Bundle) task.h();
                        if (bundle != null && bundle.containsKey("google.messenger")) {
                            a3.h_2<Bundle> pending = client.a(request);
                            Executor executor = Runnable::run;
                            f2.v_2 continuation = f2.v_2.a;
                            a3.t_2 source = (a3.t_2) pending;
                            Objects.requireNonNull(source);
                            a3.t_2 result = new a3.t_2<>();
                            source.b.b(new a3.l_2<>(executor, continuation, result));
                            source.r();
                            task = result;
                        }
                    }
                    return task;
                }
            case 15:
                {
                    Context context = (Context) this.target;
                    Intent intent = (Intent) this.payload;
                    Object lock = com.google.firebase.messaging.a_2.b;
                    // Only when n2.f_2.b() holds and the result is 402 is the intent handed to the
                    // alternate path. The cast assumes a successful task holding an Integer.
                    return n2.f_2.b() && ((Integer) task.h()).intValue() == 402
                            ? com.google.firebase.messaging.a_2.a(context, intent).e(Runnable::run, c5.h_2.k) : task;
                }
            default:
                {
                    com.google.firebase.messaging.c_2 tracker = (com.google.firebase.messaging.c_2) this.target;
                    String key = (String) this.payload;
                    synchronized (tracker) {
                        tracker.b.remove(key);
                        return task;
                    }
                }
        }
    }

    @Override
    public Object get() {
        Context context = (Context) ((d6.a_2) this.target).get();
        Object dependency = ((d6.a_2) this.payload).get();
        return new w1.g_2(context, (w1.e_2) dependency);
    }

    /**
     * Returns null for source-kind classes that have a name. Top-level classes are looked up in
     * the package fragment of the parent name. Nested classes are resolved by first resolving the
     * outer class recursively and then looking up the simple name in its member scope.
     */
    public d7.e_2 findClassDescriptor(s7.g_2 javaClass) {
        d7.e_2 descriptor = null;
        b8.c_2 fqName = javaClass.f();
        if (fqName != null && javaClass.J() == b0_2.SOURCE) {
            Objects.requireNonNull((m7.g_2.a) (m7.g_2) this.payload);
            return null;
        }
        s7.g_2 outerClass = javaClass.p();
        if (outerClass == null) {
            if (fqName == null) {
                return null;
            }
            o7.g_2 packages = (o7.g_2) this.target;
            b8.c_2 parent = fqName.e();
            q6.h_2.d(parent, "fqName.parent()");
            Objects.requireNonNull(packages);
            p7.i_2 packageFragment = p_2.B0(b3.a_2.N(packages.d(parent)));
            if (packageFragment != null) {
                p7.j_2 scope = packageFragment.t.d;
                Objects.requireNonNull(scope);
                descriptor = scope.v(javaClass.d(), javaClass);
            }
            return descriptor;
        }
        d7.e_2 outerDescriptor = findClassDescriptor(outerClass);
        l8.k_2 memberScope = outerDescriptor == null ? null : outerDescriptor.y0();
        d7.h_2 classifier = memberScope == null ? null : memberScope.e(javaClass.d(), k7.d_2.FROM_JAVA_LOADER);
        return classifier instanceof d7.e_2 ? (d7.e_2) classifier : descriptor;
    }

    /**
     * Cancels all queued requests carrying this role's tag. Kinds other than 21, 22, 23 and 25
     * have nothing to cancel.
     */
    public void cancelRequests() {
        int i = this.kind;
        if (i == 21) {
            ((RalnotecPresenterHolder) this.payload).requestQueue.b("RalnotecRepository");
        } else if (i == 22) {
            ((NuevaMensualidadRepository) this.payload).requestQueue.b("NuevoComprobanteMensualidadRepository");
        } else if (i == 23) {
            ((ProductsModel) this.payload).requestQueue.b("ProductosRepository");
        } else if (i == 25) {
            ((ComprobanteProductosRepository) this.payload).requestQueue.b("NuevoComprobanteProductosRepository");
        }
    }

    public void setAutoCompleteEnabled(boolean enabled) {
        ((v0.a_2) this.payload).a.c(enabled);
    }

    /**
     * Only o_2 nodes are dispatched. A name with no registered route goes to the fallback handler
     * in payload, and any other node comes back unchanged.
     */
    public w2.n_2 resolveNode(s.c_2 state, w2.n_2 node) {
        f.e_2.w(state);
        if (node instanceof o_2) {
            o_2 call = (o_2) node;
            ArrayList<w2.n_2> args = call.l;
            String k = call.k;
            u_2 handler = ((Map) this.target).containsKey(k) ? (u_2) ((Map) this.target).get(k) : (v_2) this.payload;
            return handler.a(k, state, args);
        }
        return node;
    }

    /**
     * Reed-Solomon encoding in place. The first length minus ecBytes entries of toEncode are data,
     * and the last ecBytes entries are overwritten with the remainder of the data polynomial,
     * shifted up by ecBytes, divided by the generator. For example, length 10 with ecBytes 4 gives
     * 6 data entries and 4 check entries.
     */
    public void encodeReedSolomon(int[] toEncode, int ecBytes) {
        if (ecBytes == 0) {
            throw new IllegalArgumentException("No error correction bytes");
        }
        int dataBytes = toEncode.length - ecBytes;
        if (dataBytes <= 0) {
            throw new IllegalArgumentException("No data bytes provided");
        }
        r5.b_2 generator = getGeneratorPolynomial(ecBytes);
        int[] infoCoefficients = new int[dataBytes];
        System.arraycopy(toEncode, 0, infoCoefficients, 0, dataBytes);
        r5.b_2 info = new r5.b_2((r5.a_2) this.target, infoCoefficients).e(ecBytes, 1);
        if (!info.a.equals(generator.a)) {
            throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
        }
        if (generator.d()) {
            throw new IllegalArgumentException("Divide by 0");
        }
        r5.b_2 quotient = info.a.c;
        int denominatorLeadingTerm = generator.b(generator.c());
        r5.a_2 field = info.a;
        Objects.requireNonNull(field);
        if (denominatorLeadingTerm == 0) {
            throw new ArithmeticException();
        }
        // multiplicative inverse of the generator's leading coefficient
        int inverseDenominatorLeadingTerm = field.a[field.d - field.b[denominatorLeadingTerm] - 1];
        r5.b_2 remainder;
        r5.b_2 term;
        // Polynomial long division. Each step cancels the leading term of the remainder by
        // subtracting the scaled and shifted generator, until the degree drops below the
        // generator's degree or the remainder is zero.
        for (remainder = info; remainder.c() >= generator.c() && !remainder.d(); remainder = remainder.a(term)) {
            int degreeDifference = remainder.c() - generator.c();
            int scale = info.a.a(remainder.b(remainder.c()), inverseDenominatorLeadingTerm);
            term = generator.e(degreeDifference, scale);
            r5.a_2 termField = info.a;
            Objects.requireNonNull(termField);
            if (degreeDifference < 0) {
                throw new IllegalArgumentException();
            }
            r5.b_2 monomial;
            if (scale == 0) {
                monomial = termField.c;
            } else {
                // Builds the monomial scale times x raised to degreeDifference as an array of
                // degreeDifference + 1 coefficients with the leading one set.
                degreeDifference++;
                int[] monomialCoefficients = new int[degreeDifference];
                monomialCoefficients[0] = scale;
                monomial = new r5.b_2(termField, monomialCoefficients);
            }
            quotient = quotient.a(monomial);
        }
        int[] coefficients = (new r5.b_2[]{quotient, remainder})[1].b;
        // The remainder can have fewer than ecBytes coefficients when its leading terms are zero.
        // The gap is filled with zeros so the check entries stay right-aligned. A 3-coefficient
        // remainder with ecBytes 4 writes one zero, then the 3 coefficients.
        int numZeroCoefficients = ecBytes - coefficients.length;
        for (int i = 0; i < numZeroCoefficients; i++) {
            toEncode[dataBytes + i] = 0;
        }
        System.arraycopy(coefficients, 0, toEncode, dataBytes + numZeroCoefficients, coefficients.length);
    }

    /**
     * Generator polynomials are cached by degree in payload, seeded with the constant polynomial 1
     * at index 0 by the constructor. Each missing degree is built from the previous one, so a
     * request for degree d computes and stores every degree from the current cache size up to d.
     */
    public r5.b_2 getGeneratorPolynomial(int degree) {
        if (degree < ((List<r5.b_2>) this.payload).size()) {
            return (r5.b_2) ((List<r5.b_2>) this.payload).get(degree);
        }
        Object cached = this.payload;
        r5.b_2 lastGenerator = (r5.b_2) ((List) cached).get(((List) cached).size() - 1);
        for (int size = ((List) this.payload).size(); size <= degree; size++) {
            r5.a_2 field = (r5.a_2) this.target;
            int previous = size - 1;
            r5.a_2 exponents = (r5.a_2) this.target;
            int base = exponents.f;
            // The next degree multiplies the previous generator by a two-term factor whose
            // constant coefficient is taken from target's table at index previous + f.
            int[] factorCoefficients = {1, exponents.a[previous + base]};
            r5.b_2 factor = new r5.b_2(field, factorCoefficients);
            if (lastGenerator.a.equals(field)) {
                if (lastGenerator.d() || factor.d()) {
                    lastGenerator = lastGenerator.a.c;
                } else {
                    int[] aCoefficients = lastGenerator.b;
                    int aLength = aCoefficients.length;
                    int[] bCoefficients = factor.b;
                    int bLength = bCoefficients.length;
                    int[] product = new int[(aLength + bLength) - 1];
                    for (int i = 0; i < aLength; i++) {
                        int aCoefficient = aCoefficients[i];
                        for (int j = 0; j < bLength; j++) {
                            int index = i + j;
                            int current = product[index];
                            // Coefficients are combined with XOR, which is addition in a field of
                            // characteristic 2.
                            product[index] = lastGenerator.a.a(aCoefficient, bCoefficients[j]) ^ current;
                        }
                    }
                    lastGenerator = new r5.b_2(lastGenerator.a, product);
                }
                ((List) this.payload).add(lastGenerator);
            } else {
                throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
            }
        }
        return (r5.b_2) ((List) this.payload).get(degree);
    }

    /**
     * Calls the function with a single argument and returns -1 for any result that is not a
     * w2.g_2. In applyOperations, -1 triggers a rollback.
     */
    public static final int evaluateFunction(s.c_2 state, w2.m_2 function, w2.n_2 argument) {
        w2.n_2 result = function.a(state, Collections.singletonList(argument));
        if (result instanceof w2.g_2) {
            return f.e_2.q(result.e());
        }
        return -1;
    }

    /**
     * Takes an exclusive lock on a file under the app's files directory. channel.lock() blocks
     * until the lock is free. Any failure is logged and returns null after releasing whatever was
     * acquired, so callers must handle null.
     */
    public static TaskDispatcher acquireFileLock(Context context, String str) {
        FileChannel channel;
        FileLock lock;
        Throwable error;
        failed:
        {
            try {
                File file = new File(context.getFilesDir(), str);
                channel = new RandomAccessFile(file, "rw").getChannel();
            } catch (IOException | Error | OverlappingFileLockException e) {
                error = e;
                channel = null;
                lock = null;
                break failed;
            }
            try {
                lock = channel.lock();
            } catch (IOException | Error | OverlappingFileLockException e) {
                error = e;
                lock = null;
                break failed;
            }
            try {
                return new TaskDispatcher(channel, lock);
            } catch (Error | OverlappingFileLockException e) {
                error = e;
            }
        }
        Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", error);
        if (lock != null) {
            try {
                lock.release();
            } catch (IOException ignored) {
            }
        }
        if (channel != null) {
            try {
                channel.close();
            } catch (IOException ignored) {
            }
        }
        return null;
    }

    /**
     * Fails fast with the resource name when the toolbar child is missing. The root view must
     * itself be an AppBarLayout.
     */
    public static TaskDispatcher bindToolbar(View view) {
        Toolbar toolbar = (Toolbar) p2.a_2.k(view, R.id.toolbar);
        if (toolbar == null) {
            String resourceName = view.getResources().getResourceName(R.id.toolbar);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new TaskDispatcher((AppBarLayout) view, toolbar);
    }

    /**
     * Reapplying the key listener can reset the input type and focusability, so both are captured
     * first and restored afterwards.
     */
    public void refreshInputType() {
        boolean focusable = ((EditText) this.target).isFocusable();
        int inputType = ((EditText) TaskDispatcher.this.target).getInputType();
        ((EditText) this.target).setKeyListener(((EditText) TaskDispatcher.this.target).getKeyListener());
        ((EditText) this.target).setRawInputType(inputType);
        ((EditText) this.target).setFocusable(focusable);
    }

    /**
     * Maps every command name the handler exposes to that handler, replacing any earlier handler
     * for the same name.
     */
    public void registerRoutes(u_2 handler) {
        for (a0_2 command : handler.a) {
            String name = command.zzb().toString();
            ((Map) this.target).put(name, handler);
        }
    }

    /**
     * A synchronized FIFO linked through QueueNode.next, with target as the head and payload as
     * the tail. Either both are null or both are set, so taking the last node also clears the
     * tail.
     */
    public synchronized QueueNode pollHead() {
        QueueNode head;
        head = (QueueNode) this.target;
        if (head != null) {
            QueueNode next = head.next;
            this.target = next;
            if (next == null) {
                this.payload = null;
            }
        }
        return head;
    }

    /**
     * Waits at most i milliseconds, and only once, when empty. It can still return null after a
     * timeout or a wake-up whose node was already taken.
     */
    public synchronized QueueNode pollHeadTimed(int i) throws InterruptedException {
        if (((QueueNode) this.target) == null) {
            wait(i);
        }
        return pollHead();
    }

    /**
     * Releases the lock before closing the channel. If release throws, close is skipped and the
     * error is only logged.
     */
    public void releaseLock() {
        try {
            ((FileLock) this.payload).release();
            ((FileChannel) this.target).close();
        } catch (IOException e) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e);
        }
    }

    /**
     * Appends at the tail and wakes every waiter. A head with no tail breaks the queue invariant
     * and is rejected.
     */
    public synchronized void enqueue(QueueNode node) {
        Object tail = this.payload;
        if (((QueueNode) tail) != null) {
            ((QueueNode) tail).next = node;
            this.payload = node;
        } else if (((QueueNode) this.target) != null) {
            throw new IllegalStateException("Head present, but no tail");
        } else {
            this.payload = node;
            this.target = node;
        }
        notifyAll();
    }

    /**
     * An explicitly set classifier wins. Otherwise the system one is used, and NO_OP when that
     * service is missing.
     */
    public TextClassifier getTextClassifier() {
        Object classifier = this.payload;
        if (((TextClassifier) classifier) == null) {
            TextClassificationManager systemService = ((TextView) this.target).getContext().getSystemService(TextClassificationManager.class);
            if (systemService != null) {
                return systemService.getTextClassifier();
            }
            return TextClassifier.NO_OP;
        }
        return (TextClassifier) classifier;
    }

    /**
     * Any kind other than 21 is treated as the product receipt screen, which closes with result -1
     * (RESULT_OK) on success. Kind 21 reloads the list whether or not the delete succeeded.
     */
    public void onDeleteResult(boolean success, String message) {
        int i = this.kind;
        if (i != 21) {
            ComprobanteProductosActivity activity = (ComprobanteProductosActivity) this.target;
            activity.showLoading(false);
            if (!success) {
                Activity errorActivity = (ComprobanteProductosActivity) this.target;
                String string = errorActivity.getString(R.string.misc_error);
                String string2 = errorActivity.getString(R.string.comprobantes_error_eliminar);
                DateUtilsKt.showDialog(errorActivity, string, string2, 1);
                return;
            }
            Activity doneActivity = (ComprobanteProductosActivity) this.target;
            doneActivity.setResult(-1);
            doneActivity.finish();
            return;
        }
        RalnotecFragment fragment = (RalnotecFragment) this.target;
        fragment.showLoading(false);
        if (!success) {
            RalnotecFragment errorFragment = (RalnotecFragment) this.target;
            String title = errorFragment.G(R.string.misc_error);
            String text = errorFragment.G(R.string.comprobantes_error_eliminar);
            DateUtilsKt.showDialog(errorFragment.o(), title, text, 1);
        } else {
            RalnotecFragment doneFragment = (RalnotecFragment) this.target;
            String text = doneFragment.G(R.string.comprobantes_eliminar_eliminado);
            Toast.makeText(doneFragment.o(), text, 0).show();
        }
        startRequest();
    }

    /**
     * Shown as a long toast (1).
     */
    public void onAccountExpired() {
        Activity activity = (MainActivity) this.target;
        String string = activity.getString(R.string.cuentas_expirada_msg);
        Toast.makeText(activity, string, 1).show();
    }

    /**
     * Without finances the list is never loaded. hideStatus only hides the status view, visibility
     * 8 (GONE), before the same load.
     */
    public void onStatusChecked(boolean success, boolean hasFinances, boolean hideStatus) {
        RalnotecFragment fragment = (RalnotecFragment) this.target;
        fragment.showLoading(false);
        if (!success) {
            RalnotecFragment errorFragment = (RalnotecFragment) this.target;
            String title = errorFragment.G(R.string.misc_error);
            String text = errorFragment.G(R.string.comprobantes_ralnotec_error_obtener_estado);
            errorFragment.showAlert(title, text);
        } else if (!hasFinances) {
            RalnotecFragment noFinancesFragment = (RalnotecFragment) this.target;
            String title = noFinancesFragment.G(R.string.misc_sin_finanzas_title);
            String text = noFinancesFragment.G(R.string.misc_sin_finanzas_msg);
            noFinancesFragment.showAlert(title, text);
        } else if (hideStatus) {
            ((RalnotecFragment) this.target).binding.statusView.setVisibility(8);
            startRequest();
        } else {
            startRequest();
        }
    }

    /**
     * The domestic-service callbacks return early when no view is attached, so a response arriving
     * after detach changes nothing.
     */
    public void onServicioSaved(boolean success, String message) {
        if ((DomesticoView) this.target == null) {
            return;
        }
        ((DomesticoFragment) this.target).hideProgress();
        ((DomesticoFragment) this.target).enableButtons();
        ((DomesticoFragment) this.target).progressDialog.dismiss();
        if (success) {
            ((DomesticoFragment) this.target).presenter.loadServicios();
        } else {
            ((DomesticoFragment) TaskDispatcher.this.target).showMessage(message);
        }
    }

    /**
     * Kind 22 is the monthly receipt screen, and any other kind is treated as the products receipt
     * screen. A null error message falls back to the generic send-error string.
     */
    public void onSubmitResult(boolean success, String message) {
        int i = this.kind;
        if (i != 22) {
            NuevoComprobanteProductosActivity activity = (NuevoComprobanteProductosActivity) this.target;
            activity.showLoading(false);
            if (!success) {
                NuevoComprobanteProductosActivity errorActivity = (NuevoComprobanteProductosActivity) this.target;
                if (message == null) {
                    message = errorActivity.getString(R.string.comprobantes_error_enviar_comprobante);
                }
                String text = message;
                String string = errorActivity.getString(R.string.misc_error);
                DateUtilsKt.showMessageDialog(errorActivity, string, text, 1);
                return;
            }
            NuevoComprobanteProductosActivity doneActivity = (NuevoComprobanteProductosActivity) this.target;
            // The temporary photo files are deleted only after a successful send and only when a
            // photo was taken, so a failed send keeps them for retry.
            if (doneActivity.photoState == NuevoComprobanteProductosActivity.PhotoState.FOTO_TOMADA) {
                File file = new File(((NuevoComprobanteProductosActivity) TaskDispatcher.this.target).photoUri.getPath());
                File file2 = new File(((NuevoComprobanteProductosActivity) TaskDispatcher.this.target).photoPath);
                file.delete();
                file2.delete();
                ((NuevoComprobanteProductosActivity) TaskDispatcher.this.target).photoFile.delete();
            }
            androidx.appcompat.app.b_2.a_2 builder = new androidx.appcompat.app.b_2.a_2((NuevoComprobanteProductosActivity) this.target);
            String string2 = ((NuevoComprobanteProductosActivity) this.target).getString(R.string.misc_exito);
            builder.a.d = string2;
            String string3 = ((NuevoComprobanteProductosActivity) this.target).getString(R.string.comprobantes_exito);
            builder.a.f = string3;
            builder.d(android.R.string.ok, null);
            DismissHandler dismissHandler = new DismissHandler((NuevoComprobanteProductosActivity) this.target, 2);
            builder.a.l = dismissHandler;
            builder.g();
            return;
        }
        NuevoComprobanteMensualidadActivity activity = (NuevoComprobanteMensualidadActivity) this.target;
        activity.showLoading(false);
        if (!success) {
            NuevoComprobanteMensualidadActivity errorActivity = (NuevoComprobanteMensualidadActivity) this.target;
            if (message == null) {
                message = errorActivity.getString(R.string.comprobantes_error_enviar_comprobante);
            }
            String text = message;
            String string4 = errorActivity.getString(R.string.misc_error);
            DateUtilsKt.showMessageDialog(errorActivity, string4, text, 1);
            return;
        }
        NuevoComprobanteMensualidadActivity doneActivity = (NuevoComprobanteMensualidadActivity) this.target;
        if (doneActivity.photoState == NuevoComprobanteMensualidadActivity.PhotoState.FOTO_TOMADA) {
            File file3 = new File(((NuevoComprobanteMensualidadActivity) TaskDispatcher.this.target).photoUri.getPath());
            File file4 = new File(((NuevoComprobanteMensualidadActivity) TaskDispatcher.this.target).photoPath);
            file3.delete();
            file4.delete();
            ((NuevoComprobanteMensualidadActivity) TaskDispatcher.this.target).photoFile.delete();
        }
        androidx.appcompat.app.b_2.a_2 builder2 = new androidx.appcompat.app.b_2.a_2((NuevoComprobanteMensualidadActivity) this.target);
        String string5 = ((NuevoComprobanteMensualidadActivity) this.target).getString(R.string.misc_exito);
        builder2.a.d = string5;
        String string6 = ((NuevoComprobanteMensualidadActivity) this.target).getString(R.string.comprobantes_exito);
        builder2.a.f = string6;
        builder2.d(android.R.string.ok, null);
        FinishOnDismissListener dismissListener = new FinishOnDismissListener((NuevoComprobanteMensualidadActivity) this.target, 2);
        builder2.a.l = dismissListener;
        builder2.g();
    }

    public void onServicioDeleted(int i, boolean success, String message) {
        if ((DomesticoView) this.target == null) {
            return;
        }
        ((DomesticoFragment) this.target).hideProgress();
        ((DomesticoFragment) this.target).enableButtons();
        ((DomesticoFragment) this.target).progressDialog.dismiss();
        // The row is removed before the adapter is notified. The range change covers every
        // position from i on so their indices refresh.
        if (success) {
            ServicioDomesticoAdapter adapter = ((DomesticoFragment) this.target).adapter;
            adapter.servicios.remove(i);
            adapter.a_6.f(i, 1);
            int size = adapter.servicios.size();
            adapter.a_6.d(i, size, null);
        } else {
            ((DomesticoFragment) TaskDispatcher.this.target).showMessage(message);
        }
    }

    public void onServicioUpdated(ServicioDomestico domestico, int i, boolean success, String message) {
        if ((DomesticoView) this.target == null) {
            return;
        }
        ((DomesticoFragment) this.target).hideProgress();
        ((DomesticoFragment) this.target).enableButtons();
        ((DomesticoFragment) this.target).progressDialog.dismiss();
        if (success) {
            DomesticoFragment fragment = (DomesticoFragment) this.target;
            // The application context is used for the toast, and the updated row replaces index i
            // in place.
            Toast.makeText(App.getContext(), fragment.G(R.string.domestico_mensaje_actualizado), 0).show();
            ServicioDomesticoAdapter adapter = fragment.adapter;
            adapter.servicios.set(i, domestico);
            adapter.f();
        } else {
            ((DomesticoFragment) TaskDispatcher.this.target).showMessage(message);
        }
    }

    public void showComprobantesProductos(List<ComprobanteProductos> comprobantes, boolean success, String message) {
        ((ProductsFragment) this.target).binding.swipeRefresh.setRefreshing(false);
        ProductsFragment fragment = (ProductsFragment) this.target;
        // An empty list hides the list (8, GONE) and shows the empty view (0, VISIBLE). The
        // adapter still gets the new list so stale rows are cleared.
        if (comprobantes.size() == 0) {
            fragment.binding.list.setVisibility(8);
            fragment.binding.emptyView.setVisibility(0);
        } else {
            fragment.binding.list.setVisibility(0);
            fragment.binding.emptyView.setVisibility(8);
        }
        ComprobanteProductosAdapter adapter = fragment.adapter;
        adapter.comprobantes = comprobantes;
        adapter.a_6.b();
        if (!success) {
            String str = message;
            if (str == null) {
                str = ((ProductsFragment) this.target).G(R.string.comprobantes_productos_error_obtener_listado);
            }
            String str2 = str;
            ProductsFragment errorFragment = (ProductsFragment) this.target;
            String title = errorFragment.G(R.string.misc_error);
            DateUtilsKt.showMessageDialog(errorFragment.o(), title, str2, 1);
        }
    }

    /**
     * The positive button's listener receives the activity and code 2.
     */
    public void showErrorDialog(String message) {
        MainActivity activity = (MainActivity) this.target;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        String string = activity.getString(R.string.misc_error);
        builder.setTitle(string);
        builder.setMessage(message);
        builder.setPositiveButton(android.R.string.ok, new ActivityClickListener(activity, 2));
        builder.show();
    }

    /**
     * Same empty-view rule. On failure the list is still replaced, and a null message uses the
     * default listing error.
     */
    public void showRalnotec(List<Mensualidad> ralnotec, boolean success, String message) {
        ((RalnotecFragment) this.target).showLoading(false);
        RalnotecFragment fragment = (RalnotecFragment) this.target;
        if (ralnotec.size() == 0) {
            fragment.binding.list.setVisibility(8);
            fragment.binding.emptyView.setVisibility(0);
        } else {
            fragment.binding.list.setVisibility(0);
            fragment.binding.emptyView.setVisibility(8);
        }
        MensualidadAdapter adapter = fragment.adapter;
        adapter.ralnotec = ralnotec;
        adapter.a_6.b();
        if (!success) {
            String str = message;
            if (str == null) {
                str = ((RalnotecFragment) this.target).G(R.string.comprobantes_ralnotec_error_obtener_listado);
            }
            String str2 = str;
            RalnotecFragment errorFragment = (RalnotecFragment) this.target;
            String title = errorFragment.G(R.string.misc_error);
            DateUtilsKt.showMessageDialog(errorFragment.o(), title, str2, 1);
        }
    }

    /**
     * A failure and an empty list each show a dialog whose dismiss listener gets a different code,
     * 0 or 1, than the submit success path, which uses 2.
     */
    public void showRalnotecCreateResult(List<Mes> meses, boolean success, String message) {
        ((NuevoComprobanteMensualidadActivity) this.target).showLoading(false);
        if (!success) {
            NuevoComprobanteMensualidadActivity activity = (NuevoComprobanteMensualidadActivity) this.target;
            androidx.appcompat.app.b_2.a_2 builder = new androidx.appcompat.app.b_2.a_2(activity);
            String string = activity.getString(R.string.misc_error);
            builder.a.d = string;
            String string2 = activity.getString(R.string.comprobantes_ralnotec_error_obtener_meses);
            builder.a.f = string2;
            builder.d(android.R.string.ok, null);
            FinishOnDismissListener dismissListener = new FinishOnDismissListener(activity, 0);
            builder.a.l = dismissListener;
            builder.g();
        } else if (meses.size() == 0) {
            NuevoComprobanteMensualidadActivity activity = (NuevoComprobanteMensualidadActivity) this.target;
            androidx.appcompat.app.b_2.a_2 builder2 = new androidx.appcompat.app.b_2.a_2(activity);
            String string3 = activity.getString(R.string.comprobantes_ralnotec_error_no_meses_titulo);
            builder2.a.d = string3;
            String string4 = activity.getString(R.string.comprobantes_ralnotec_error_no_meses_msg);
            builder2.a.f = string4;
            builder2.d(android.R.string.ok, null);
            FinishOnDismissListener dismissListener2 = new FinishOnDismissListener(activity, 1);
            builder2.a.l = dismissListener2;
            builder2.g();
        } else {
            MesAdapter adapter = ((NuevoComprobanteMensualidadActivity) this.target).mesAdapter;
            adapter.meses = meses;
            adapter.a_6.b();
            // The fee shown is the importe of the first month only.
            float importe = meses.get(0).importe;
            NuevoComprobanteMensualidadActivity activity = (NuevoComprobanteMensualidadActivity) this.target;
            String string5 = activity.getString(R.string.comprobantes_ralnotec_nuevo_cuota_str, DateUtilsKt.formatCurrency(importe));
            SpannableString spannableString = new SpannableString(string5);
            // Bolds the text from "$" through the end of "MXN", where 3 is the length of "MXN" and
            // 18 is SPAN_INCLUSIVE_INCLUSIVE. The formatted string must contain both markers, or
            // indexOf returns -1 and setSpan throws.
            spannableString.setSpan(new StyleSpan(1), string5.indexOf("$"), string5.indexOf("MXN") + 3, 18);
            activity.binding.cuotaText.setText(spannableString);
        }
    }

    /**
     * On success a fresh product adapter starts empty, and the fetched products feed only the
     * autocomplete suggestions.
     */
    public void showProductosCreateResult(List<Producto> list, boolean success, String message) {
        ((NuevoComprobanteProductosActivity) this.target).showLoading(false);
        if (!success) {
            NuevoComprobanteProductosActivity activity = (NuevoComprobanteProductosActivity) this.target;
            Objects.requireNonNull(activity);
            androidx.appcompat.app.b_2.a_2 builder = new androidx.appcompat.app.b_2.a_2((NuevoComprobanteProductosActivity) this.target);
            String string = ((NuevoComprobanteProductosActivity) this.target).getString(R.string.misc_error);
            builder.a.d = string;
            String string2 = ((NuevoComprobanteProductosActivity) this.target).getString(R.string.comprobantes_productos_error_obtener_listado);
            builder.a.f = string2;
            builder.d(android.R.string.ok, null);
            DismissHandler dismissHandler = new DismissHandler((NuevoComprobanteProductosActivity) this.target, 0);
            builder.a.l = dismissHandler;
            builder.g();
        } else if (list.size() == 0) {
            NuevoComprobanteProductosActivity activity = (NuevoComprobanteProductosActivity) this.target;
            Objects.requireNonNull(activity);
            androidx.appcompat.app.b_2.a_2 builder2 = new androidx.appcompat.app.b_2.a_2((NuevoComprobanteProductosActivity) this.target);
            String string3 = ((NuevoComprobanteProductosActivity) this.target).getString(R.string.comprobantes_productos_error_no_productos_title);
            builder2.a.d = string3;
            String string4 = ((NuevoComprobanteProductosActivity) this.target).getString(R.string.comprobantes_productos_error_no_productos_msg);
            builder2.a.f = string4;
            builder2.d(android.R.string.ok, null);
            DismissHandler dismissHandler2 = new DismissHandler((NuevoComprobanteProductosActivity) this.target, 1);
            builder2.a.l = dismissHandler2;
            builder2.g();
        } else {
            NuevoComprobanteProductosActivity activity = (NuevoComprobanteProductosActivity) this.target;
            Objects.requireNonNull(activity);
            ProductAdapter productAdapter = new ProductAdapter((NuevoComprobanteProductosActivity) TaskDispatcher.this.target, new ArrayList<>(), (NuevoComprobanteProductosActivity) TaskDispatcher.this.target);
            activity.productAdapter = productAdapter;
            ((RecyclerView) activity.binding.productosList).setAdapter(productAdapter);
            activity.productos = list;
            activity.productosAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, list);
            ((AutoCompleteTextView) ((TextInputLayout) activity.binding.productoInput).getEditText()).setAdapter(activity.productosAdapter);
            ((AutoCompleteTextView) ((TextInputLayout) activity.binding.productoInput).getEditText()).setOnItemClickListener(new DropdownItemClickListener((NuevoComprobanteProductosActivity) TaskDispatcher.this.target));
        }
    }

    /**
     * The request tags set here must match the tags in cancelRequests, or pending requests survive
     * cancellation. Kind 21 loads the fee list. Every other kind is treated as the products
     * fragment.
     */
    public void startRequest() {
        switch (this.kind) {
            case 21:
                {
                    ((RalnotecFragment) this.target).showLoading(true);
                    RalnotecPresenterHolder holder = (RalnotecPresenterHolder) TaskDispatcher.this.payload;
                    String fraccId = z1.j_2.a(holder.context, 0);
                    String vivId = k_2.a(holder.context, 0);
                    StringBuilder builder = new StringBuilder();
                    l_2.a(builder, holder.baseUrl, "/mobile-back/comprobantes/cuota/fracc/", fraccId, "/viv/");
                    String url = builder.append(vivId).toString();
                    // The second path segment is the dwelling id from k_2, appended after "/viv/".
                    m_2 request = new MultipartRequestFactory().create(holder.context, 0, url, new RalnotecCallback(holder, 2), new RalnotecCallback(holder, 3));
                    request.x = "RalnotecRepository";
                    holder.requestQueue.a(request);
                    return;
                }
            default:
                {
                    ((ProductsFragment) this.target).binding.swipeRefresh.setRefreshing(true);
                    ProductsModel model = (ProductsModel) this.payload;
                    String fraccId = z1.j_2.a(model.context, 0);
                    String vivId = k_2.a(model.context, 0);
                    StringBuilder builder = new StringBuilder();
                    l_2.a(builder, model.baseUrl, "/mobile-back/comprobantes/venta/fracc/", fraccId, "/viv/");
                    String url = builder.append(vivId).toString();
                    m_2 request = new MultipartRequestFactory().create(model.context, 0, url, new ProductsResponseHandler(model, 0), new ProductsResponseHandler(model, 1));
                    request.x = "ProductosRepository";
                    model.requestQueue.a(request);
                    return;
                }
        }
    }

    /**
     * Kind 21 first checks finance status, whose callbacks lead to onStatusChecked. Kind 23 reuses
     * startRequest. Kinds not listed do nothing.
     */
    public void loadData() {
        switch (this.kind) {
            case 21:
                {
                    ((RalnotecFragment) this.target).showLoading(true);
                    RalnotecPresenterHolder holder = (RalnotecPresenterHolder) this.payload;
                    String fraccId = z1.j_2.a(holder.context, 0);
                    String vivId = k_2.a(holder.context, 0);
                    StringBuilder builder = new StringBuilder();
                    l_2.a(builder, holder.baseUrl, "/mobile-back/fraccionamientos/", fraccId, "/viv/");
                    String url = a.b_2.a(builder, vivId, "/check/finan/mor");
                    m_2 request = new MultipartRequestFactory().create(holder.context, 0, url, new RalnotecCallback(holder, 0), new RalnotecCallback(holder, 1));
                    request.x = "RalnotecRepository";
                    holder.requestQueue.a(request);
                    return;
                }
            case 22:
                {
                    ((NuevoComprobanteMensualidadActivity) this.target).showLoading(true);
                    NuevaMensualidadRepository repository = (NuevaMensualidadRepository) this.payload;
                    String fraccId = z1.j_2.a(repository.context, 0);
                    String vivId = k_2.a(repository.context, 0);
                    StringBuilder builder = new StringBuilder();
                    l_2.a(builder, repository.baseUrl, "/mobile-back/comprobantes/cuota/meses/xpagar/fracc/", fraccId, "/viv/");
                    String url = builder.append(vivId).toString();
                    m_2 request = new MultipartRequestFactory().create(repository.context, 0, url, new MensualidadCallbacks(repository, 0), new MensualidadCallbacks(repository, 1));
                    request.x = "NuevoComprobanteMensualidadRepository";
                    repository.requestQueue.a(request);
                    return;
                }
            case 23:
                startRequest();
                return;
            case 25:
                {
                    ((NuevoComprobanteProductosActivity) this.target).showLoading(true);
                    ComprobanteProductosRepository repository = (ComprobanteProductosRepository) this.payload;
                    String fraccId = z1.j_2.a(repository.context, 0);
                    // This URL has no dwelling segment, unlike the other loads.
                    String url = x0.a_2.a(new StringBuilder(), repository.baseUrl, "/mobile-back/comprobantes/venta/productos/fracc/",
                            fraccId);
                    m_2 request = new MultipartRequestFactory().create(repository.context, 0, url, new NuevoProductoResponseListener(repository, 2), new NuevoProductoResponseListener(repository, 3));
                    request.x = "NuevoComprobanteProductosRepository";
                    repository.requestQueue.a(request);
                    return;
                }
            default:
                return;
        }
    }

    /**
     * Uploads a receipt with the JSON body and file bytes. Kind 22 sends the selected months, and
     * every other kind sends products. It uses the same tag as the loads so cancelRequests also
     * drops it.
     */
    public void submitComprobante(List list, Uri uri, String fileName, String mediaType, byte[] bs) {
        switch (this.kind) {
            case 22:
                {
                    ((NuevoComprobanteMensualidadActivity) this.target).showLoading(true);
                    NuevaMensualidadRepository repository = (NuevaMensualidadRepository) this.payload;
                    String fraccId = z1.j_2.a(repository.context, 0);
                    String vivId = k_2.a(repository.context, 0);
                    String url = a.b_2.a(new StringBuilder(), repository.baseUrl, "/mobile-back/comprobantes/cuota/registrar");
                    EnviarComprobanteBody body = new EnviarComprobanteBody(fraccId, vivId);
                    for (Mes mes : (List<Mes>) list) {
                        // Only months marked active go into the body, so an all-inactive list
                        // sends a body with no months.
                        if (mes.isActive) {
                            body.addMes(mes.anio, mes.mes);
                        }
                    }
                    String json = repository.moshi.a(EnviarComprobanteBody.class).toJson(body);
                    m_2 request = new ComprobanteUploadRequest(repository, 1, url, new MensualidadCallbacks(repository, 2), new MensualidadCallbacks(repository, 3), json, mediaType, fileName, bs);
                    // Uploads get their own q1.d_2 setting of 10000, 0 and 1.0, not the one loads
                    // use.
                    request.v = new q1.d_2(10000, 0, 1.0F);
                    request.x = "NuevoComprobanteMensualidadRepository";
                    repository.requestQueue.a(request);
                    return;
                }
            default:
                {
                    ((NuevoComprobanteProductosActivity) this.target).showLoading(true);
                    ComprobanteProductosRepository repository = (ComprobanteProductosRepository) this.payload;
                    String fraccId = z1.j_2.a(repository.context, 0);
                    String vivId = k_2.a(repository.context, 0);
                    String url = a.b_2.a(new StringBuilder(), repository.baseUrl, "/mobile-back/comprobantes/venta/registrar");
                    sigue.com.privada.comprobantes.productos.models.EnviarComprobanteBody body = new sigue.com.privada.comprobantes.productos.models.EnviarComprobanteBody(fraccId,
                            vivId);
                    for (Producto producto : (List<Producto>) list) {
                        body.addProducto(producto.idProducto, producto.cantidad, producto.precio);
                    }
                    String json = repository.moshi.a(sigue.com.privada.comprobantes.productos.models.EnviarComprobanteBody.class)
                            .toJson(body);
                    m_2 request = new ProductUploadRequest(repository, 1, url, new NuevoProductoResponseListener(repository, 0), new NuevoProductoResponseListener(repository, 1), json, mediaType, fileName, bs);
                    request.v = new q1.d_2(10000, 0, 1.0F);
                    request.x = "NuevoComprobanteProductosRepository";
                    repository.requestQueue.a(request);
                    return;
                }
        }
    }

    public void showServicios(List<ServicioDomestico> list, boolean success, String message) {
        if ((DomesticoView) this.target == null) {
            return;
        }
        ((DomesticoFragment) this.target).hideProgress();
        ((DomesticoFragment) this.target).enableButtons();
        ((DomesticoFragment) this.target).progressDialog.dismiss();
        if (success) {
            DomesticoFragment fragment = (DomesticoFragment) this.target;
            if (list.size() == 0) {
                fragment.binding.list.setVisibility(8);
                fragment.binding.emptyView.setVisibility(0);
            } else {
                fragment.binding.list.setVisibility(0);
                fragment.binding.emptyView.setVisibility(8);
            }
            // The adapter is cleared and notified before the new items are added, so the list is
            // fully replaced and never appended to.
            ServicioDomesticoAdapter adapter = fragment.adapter;
            adapter.servicios.clear();
            adapter.f();
            ServicioDomesticoAdapter refreshedAdapter = fragment.adapter;
            refreshedAdapter.servicios.addAll(list);
            refreshedAdapter.f();
            SwipeRefreshLayout swipeRefresh = fragment.binding.swipeRefresh;
            // Refreshing is stopped only if it is showing.
            if (swipeRefresh.m) {
                swipeRefresh.setRefreshing(false);
            }
        } else {
            ((DomesticoFragment) TaskDispatcher.this.target).showMessage(message);
        }
    }

    /**
     * Credentials are read from preferences on each call. Missing entries are passed to the API as
     * null.
     */
    public void loadServicios() {
        if ((DomesticoView) this.target != null) {
            ((DomesticoFragment) this.target).disableButtons();
            ((DomesticoFragment) this.target).showProgress();
        }
        DomesticoRepository repository = (DomesticoRepository) this.payload;
        Objects.requireNonNull(repository);
        repository.preferences = App.getPreferences();
        String string = repository.preferences.getString(App.getUserKey(), null);
        String string2 = repository.preferences.getString(App.getTokenKey(), null);
        repository.api.getServicios(string, string2).M(new ServiciosCallback(repository));
    }

    /**
     * Reads one key, using a process-wide cache guarded by the q3_2 class lock. The first call
     * builds the cache and registers a content observer. Later calls clear every cache map when
     * flag d was set, and a fresh version object replaces the old one.
     */
    @Override
    public Object zza() {
        y3_2 loader = (y3_2) TaskDispatcher.this.target;
        String key = (String) TaskDispatcher.this.payload;
        ContentResolver contentResolver = loader.a.getContentResolver();
        Uri uri = q3_2.a;
        Object version;
        String value;
        synchronized (q3_2.class) {
            if (q3_2.e == null) {
                q3_2.d.set(false);
                q3_2.e = new HashMap<>();
                q3_2.j = new Object();
                contentResolver.registerContentObserver(q3_2.a, true, new w2.p3_2(0));
            } else if (q3_2.d.getAndSet(false)) {
                q3_2.e.clear();
                q3_2.f.clear();
                q3_2.g.clear();
                q3_2.h.clear();
                q3_2.i.clear();
                q3_2.j = new Object();
            }
            // The version object is captured inside the lock, and the provider query runs outside
            // it. q3_2.a receives this version together with the result.
            version = q3_2.j;
            boolean containsKey = q3_2.e.containsKey(key);
            value = null;
            // A cached key returns at once and skips the query, even when the cached value is
            // null, so a known-missing key is also served from the cache.
            if (containsKey) {
                String cached = q3_2.e.get(key);
                if (cached != null) {
                    value = cached;
                }
                return value;
            }
            String[] prefixes = q3_2.k;
            int length = prefixes.length;
        }
        Cursor query = contentResolver.query(q3_2.a, null, null, new String[]{key}, null);
        if (query != null) {
            try {
                // An empty cursor is still recorded as null for this key. A null cursor records
                // nothing and returns null.
                if (!query.moveToFirst()) {
                    q3_2.a(version, key, null);
                } else {
                    String string = query.getString(1);
                    if (string != null && string.equals(null)) {
                        string = null;
                    }
                    q3_2.a(version, key, string);
                    if (string != null) {
                        value = string;
                    }
                }
            } finally {
                query.close();
            }
        }
        return value;
    }

    public void updateServicio(ServicioDomestico domestico, int i) {
        if ((DomesticoView) this.target != null) {
            ((DomesticoFragment) this.target).disableButtons();
            ((DomesticoFragment) this.target).progressDialog.show();
        }
        DomesticoRepository repository = (DomesticoRepository) this.payload;
        Objects.requireNonNull(repository);
        repository.preferences = App.getPreferences();
        String string = repository.preferences.getString(App.getUserKey(), null);
        String string2 = repository.preferences.getString(App.getTokenKey(), null);
        // Null name parts are sent as empty strings.
        String nombre = domestico.getNombre() == null ? "" : domestico.getNombre();
        String paterno = domestico.getPaterno() == null ? "" : domestico.getPaterno();
        String materno = domestico.getMaterno() == null ? "" : domestico.getMaterno();
        ServicioDomestico.Status status = domestico.getStatus();
        repository.api.updateServicio(string, string2, domestico.getId_serviciodom(), nombre, paterno, materno, status).M(new UpdateServicioCallback(repository, domestico, i));
    }

    /**
     * A null connection stays null instead of being wrapped.
     */
    public InputConnection createInputConnection(InputConnection connection, EditorInfo info) {
        v0.a_2 helper = (v0.a_2) this.payload;
        Objects.requireNonNull(helper);
        return connection == null ? null : helper.a.b(connection, info);
    }
}
