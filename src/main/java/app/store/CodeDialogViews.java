package app.store;

import android.util.SparseArray;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

import collection.IndexedMap;
import collection.ObjectMap;
import collection.ObjectStore;

import app.dispatch.TaskDispatcher;

import script.ListValue;
import script.SignalValue;
import script.Value;

/**
 * Holds four untyped slots whose meaning depends on kind. Each constructor fixes the kind, and
 * every method assumes the slot types that kind sets up.
 */
public class CodeDialogViews {
    public final int kind;
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;

    public CodeDialogViews(LinearLayout linearLayout, ImageView imageView, TextView textView, TextView textView2) {
        this.kind = 9;
        this.first = linearLayout;
        this.second = imageView;
        this.third = textView;
        this.fourth = textView2;
    }

    public CodeDialogViews(LinearLayout linearLayout, CardView cardView, ImageView imageView, TextView textView) {
        this.kind = 10;
        this.first = linearLayout;
        this.second = cardView;
        this.third = imageView;
        this.fourth = textView;
    }

    public CodeDialogViews(LinearLayout linearLayout, MaterialButton materialButton, TextInputEditText textInputEditText, TextInputLayout textInputLayout) {
        this.kind = 4;
        this.first = linearLayout;
        this.second = materialButton;
        this.third = textInputEditText;
        this.fourth = textInputLayout;
    }

    public CodeDialogViews(ConstraintLayout constraintLayout, ProgressBar progressBar, TextView textView, TextView textView2) {
        this.kind = 6;
        this.first = constraintLayout;
        this.second = progressBar;
        this.third = textView;
        this.fourth = textView2;
    }

    public CodeDialogViews(CoordinatorLayout coordinatorLayout, BottomNavigationView bottomNavigationView, FrameLayout frameLayout, Toolbar toolbar) {
        this.kind = 7;
        this.first = coordinatorLayout;
        this.second = bottomNavigationView;
        this.third = frameLayout;
        this.fourth = toolbar;
    }

    public CodeDialogViews(DrawerLayout drawerLayout, CodeDialogViews fillDrawerLayout, DrawerLayout drawerLayout2, NavigationView navigationView) {
        this.kind = 5;
        this.first = drawerLayout;
        this.second = fillDrawerLayout;
        this.third = drawerLayout2;
        this.fourth = navigationView;
    }

    /**
     * Scope kind: first is the parent scope (null at the root), second is the dispatcher, third
     * holds the bindings, and fourth holds names that defineLocal and assign never write.
     */
    public CodeDialogViews(CodeDialogViews parent, TaskDispatcher dispatcher) {
        this.kind = 3;
        this.first = parent;
        this.second = dispatcher;
        this.third = new HashMap<String, Value>();
        this.fourth = new HashMap<String, Value>();
    }

    public ArrayList getItems() {
        // A null from the pool means none is free, so a fresh list is made instead.
        ArrayList tArray = (ArrayList)((ObjectPool) this.first).acquire();
        if (null == tArray) {
            tArray = new ArrayList<>();
        }
        return tArray;
    }

    public void fillList(ArrayList h2) {
        // Cleared before release so a later getItems never sees old elements.
        h2.clear();
        ((ObjectPool) this.first).release(h2);
    }

    public CodeDialogViews createChild() {
        return new CodeDialogViews(this,(TaskDispatcher) this.second);
    }

    public Value evaluate(Value proxyPrototype) {
        return ((TaskDispatcher) this.second).resolveNode(this, proxyPrototype);
    }

    /**
     * Returns the first SignalValue and skips the remaining elements. Otherwise it returns the
     * last result, or Value.NONE for an empty list.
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
     * Searches this scope and then each parent in turn. It throws only when no scope up to the
     * root has the name.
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
     * Writes only to this scope, even if a parent has the name. A null value removes the local
     * binding, so lookups then fall through to the parents.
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
        // An existing binding in the nearest enclosing scope is updated in place. A name unknown
        // everywhere becomes a new binding here.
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

    /**
     * Kind 1 is the dependency graph used by addNode and visit. Any kind other than 1 or 2 gets
     * three pools of 256 and 32 variable slots.
     */
    public CodeDialogViews(int kind) {
        this.kind = kind;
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

    public void addNode(Object node) {
        // Adds a node with no dependency list only when it is absent, so an existing list is kept.
        if (((IndexedMap) this.second).indexOfKey(node) < 0) {
            ((IndexedMap) this.second).put(node,null);
        }

    }

    // Depth-first visit: appends a node after everything it depends on and fails on cycles.
    public void visit(Object node, ArrayList toSort, HashSet already) {
        // The node is already placed, so shared dependencies are emitted once. For example, if a
        // uses b, visiting a yields [b, a].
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

                // Taken off the current path so a node reached by two routes is not mistaken for a
                // cycle.
                already.remove(node);
                toSort.add(node);
            }
        }
    }

    public LinearLayout getLayout() {
        // Every kind casts first to LinearLayout, which holds only for kinds 9, 10 and 4.
        switch (this.kind) {
            case 8:
            case 9:
            case 4:
            default:
                return (LinearLayout) this.first;
        }
    }

}
