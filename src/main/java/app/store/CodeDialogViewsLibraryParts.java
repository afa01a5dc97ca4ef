// Library internals that the decompiler merged into CodeDialogViews.java and that no app code calls.
// Kept aside as they stood in the first commit (line numbers of that file); not in the build (README.md).

// lines 97-107
    public CodeDialogViews(CodeDialogViews parent, TaskDispatcher dispatcher) {
        // Kind 3 is a child scope. first links to the parent scope, second to the dispatcher that
        // resolves nodes, third holds the bindings, and fourth lists names that defineLocal and
        // assign leave untouched.
        this.kind = 3;
        this.first = parent;
        this.second = dispatcher;
        this.third = new HashMap<String, Value>();
        this.fourth = new HashMap<String, Value>();
    }

// lines 109-122
    public ArrayList getItems() {
        // For kind 1, first is an ObjectPool; when acquire returns null, a fresh list is made
        // instead.
        ArrayList tArray = (ArrayList)((ObjectPool) this.first).acquire();
        if (null == tArray) {
            tArray = new ArrayList<>();
        }
        return tArray;
    }

    public void fillList(ArrayList h2) {
        // The list is cleared before going back to the pool, so the next getItems caller receives
        // it empty.
        h2.clear();
        ((ObjectPool) this.first).release(h2);
    }

// lines 124-206
    public CodeDialogViews createChild() {
        return new CodeDialogViews(this,(TaskDispatcher) this.second);
    }

    public Value evaluate(Value proxyPrototype) {
        return ((TaskDispatcher) this.second).resolveNode(this, proxyPrototype);
    }

    /**
     * Evaluates each element in index order and returns the last result. A SignalValue stops the
     * loop and is returned as is, and an empty list gives Value.NONE.
     */
    public Value evaluateAll(ListValue s1) {
        Value res = Value.NONE;
        int i;
        Value arg;
        Iterator iterator = s1.indices();

        while(iterator.hasNext()) {
            i = (Integer)iterator.next();
            arg = s1.elementAt(i);
            res = ((TaskDispatcher) this.second).resolveNode(this, arg);
            if (res instanceof SignalValue) {
                break;
            }
        }

        return res;
    }

    /**
     * Walks outward through parent scopes. A name found in none of them throws; for example, x
     * missing from both child and root gives "x is not defined".
     */
    public Value lookup(String name) {
        if (((Map) this.third).containsKey(name)) {
            return (Value) ((Map) this.third).get(name);
        } else if (this.first == null) {
            throw new IllegalArgumentException(String.format("%s is not defined", new Object[]{name}));
        } else {
            return ((CodeDialogViews) this.first).lookup(name);
        }
    }

    /**
     * Binds only in this scope, never in a parent. A null value removes the name, and names listed
     * in fourth are skipped.
     */
    public void defineLocal(String name, Value res) {
        if (!((Map) this.fourth).containsKey(name)) {
            if (res == null) {
                ((Map) this.third).remove(name);
            } else {
                ((Map) this.third).put(name, res);
            }
        }

    }

    public void assign(String name, Value res) {
        // A name not bound here but bound in an ancestor is updated where it lives; otherwise it
        // is bound here, under the same rules as defineLocal.
        if (!((Map) this.third).containsKey(name) && this.first != null && ((CodeDialogViews) this.first).isDefined(name)) {
            ((CodeDialogViews) this.first).assign(name, res);
        } else {
            if (!((Map) this.fourth).containsKey(name)) {
                if (res == null) {
                    ((Map) this.third).remove(name);
                } else {
                    ((Map) this.third).put(name, res);
                }
            }

        }
    }

    public boolean isDefined(String name) {
        if (((Map) this.third).containsKey(name)) {
            return true;
        } else {
            return this.first != null ? ((CodeDialogViews) this.first).isDefined(name) : false;
        }
    }

// lines 212-234
    public CodeDialogViews(int kind) {
        this.kind = kind;
        // Kind picks the roles of the four slots. Kind 1 gives the pool, dependency map, list and
        // set used by getItems, addNode and visit. Any kind other than 1 or 2 gets three pools of
        // 256 and a 32-slot array.
        switch(kind) {
            case 2:
                this.first = new ObjectMap<>();
                this.second = new SparseArray();
                this.third = new ObjectStore<>();
                this.fourth = new ObjectMap<>();
                break;
            case 1:
                this.first = new ObjectPool(10,1);
                this.second = new IndexedMap<>();
                this.third = new ArrayList<>();
                this.fourth = new HashSet();
                break;
            default:
                this.first = new ObjectPool(256,0);
                this.second = new ObjectPool(256,0);
                this.third = new ObjectPool(256,0);
                this.fourth = new IndexedVariable[32];
        }

    }

// lines 236-268
    public void addNode(Object node) {
        // A node is put only when absent, so a repeated addNode keeps its existing dependency
        // entry.
        if (((IndexedMap) this.second).indexOfKey(node) < 0) {
            ((IndexedMap) this.second).put(node,null);
        }

    }

    // Depth-first visit: appends a node after everything it depends on and fails on cycles.
    public void visit(Object node, ArrayList toSort, HashSet already) {
        // An already sorted node is skipped, so shared dependencies appear once. Meeting a node
        // again while it is still on the current path means a cycle.
        if (!toSort.contains(node)) {
            if (already.contains(node)) {
                throw new RuntimeException("This graph contains cyclic dependencies");
            } else {
                already.add(node);
                ArrayList<Object> uses = (ArrayList)((IndexedMap) this.second).getOrDefault(node, null);
                if (uses != null) {
                    int i = 0;

                    for(int usesSize = uses.size(); i < usesSize; ++i) {
                        this.visit(uses.get(i), toSort, already);
                    }
                }

                // Leaving the path after the children lets another branch reach the same node
                // without a false cycle. For example, with A and B both using C, the order comes
                // out C, A, B.
                already.remove(node);
                toSort.add(node);
            }
        }
    }
