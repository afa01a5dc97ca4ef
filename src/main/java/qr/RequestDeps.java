/*
 * Holds an executor, an item listener and two further collaborators, each assigned once by the
 * constructor and exposed as a public final field.
 */
package qr;

import java.util.concurrent.Executor;

public class RequestDeps {
    public final Executor executor;
    public final ItemListener listener;
    public final b2.b_2 coordinator;
    public final a2.c_2 valueComparator;

    public RequestDeps(Executor executor, a2.c_2 valueComparator, ItemListener listener, b2.b_2 coordinator) {
        this.executor = executor;
        this.valueComparator = valueComparator;
        this.listener = listener;
        this.coordinator = coordinator;
    }
}
