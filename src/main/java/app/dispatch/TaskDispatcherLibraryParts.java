// Library internals that the decompiler merged into TaskDispatcher.java and that no app code calls.
// Kept aside as they stood in the first commit (line numbers of that file); not in the build (README.md).

// line 38
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

// line 78
import f6.p_2;

// line 98
import s7.b0_2;

// lines 113-132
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

// line 142
public class TaskDispatcher implements d6.a_2, a3.a_2, w3_2, i3_2, a3.c_2 {

// lines 147-223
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

// lines 231-307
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

// lines 357-617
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

// lines 636-638
    public void setAutoCompleteEnabled(boolean enabled) {
        ((v0.a_2) this.payload).a.c(enabled);
    }

// lines 640-835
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

// lines 850-947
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

// lines 1504-1570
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

// lines 1590-1597
    /**
     * A null connection stays null instead of being wrapped.
     */
    public InputConnection createInputConnection(InputConnection connection, EditorInfo info) {
        v0.a_2 helper = (v0.a_2) this.payload;
        Objects.requireNonNull(helper);
        return connection == null ? null : helper.a.b(connection, info);
    }
