/*
 * Layout helper that stores a progress value and two boolean flags read from its XML attributes.
 * setProgress records the value. When l is positive, it fills the array q with the views returned
 * by the parent's e for each entry of k and shares that array as v. Otherwise it walks the
 * parent's children. The e_2.d_2 callbacks a and b are empty.
 */
package w;

import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

public class d_2 extends androidx.constraintlayout.widget.b_2 implements e_2.d_2 {
    public float u;
    public boolean s;
    public boolean t;
    public View[] v;

    public float getProgress() {
        return this.u;
    }

    public void setProgress(float progress) {
        this.u = progress;
        int count = this.l;
        int index = 0;
        if (count > 0) {
            // Resolve the referenced ids to views of the parent layout.
            ConstraintLayout parent = (ConstraintLayout) this.getParent();
            View[] views = this.q;
            // The array is reallocated only when it is absent or its length differs from l, so
            // repeated calls reuse it.
            if (views == null || views.length != this.l) {
                this.q = new View[this.l];
            }
            for (int i = 0; i < this.l; i++) {
                int id = this.k[i];
                this.q[i] = parent.e(id);
            }
            this.v = this.q;

            for (; index < this.l; index++) {
                View view = this.v[index];
            }
        } else {
            ViewGroup parent = (ViewGroup) this.getParent();
            int childCount = parent.getChildCount();

            for (; index < childCount; index++) {
                boolean isHelper = parent.getChildAt(index) instanceof d_2;
            }
        }

    }

    protected d_2() {
        super(null);
    }

    @Override
    public void b(e_2 layout, int first, int second, float progress) {
    }

    @Override
    public void a(e_2 layout, int first, int second) {
    }

    /**
     * Reads attributes after the superclass does: index 1 sets s and index 0 sets t, each
     * defaulting to its current value; other indices are ignored.
     */
    @Override
    public void i(AttributeSet attrs) {
        super.i(attrs);
        if (attrs != null) {
            TypedArray array = this.getContext().obtainStyledAttributes(attrs, x.d_2.h);
            int indexCount = array.getIndexCount();

            for (int i = 0; i < indexCount; i++) {
                int index = array.getIndex(i);
                if (index == 1) {
                    this.s = array.getBoolean(index, this.s);
                } else if (index == 0) {
                    this.t = array.getBoolean(index, this.t);
                }
            }

            // Recycled once all indices are read; the array must not be used after this call.
            array.recycle();
        }

    }
}
