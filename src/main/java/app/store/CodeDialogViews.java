/*
 * Bundles four Android views under an integer kind tag. Each constructor overload fixes the kind
 * and the order in which its views fill the slots first through fourth. Callers read the slots
 * back as Object and cast them themselves. getLayout uses the kind to return the view stored in
 * first with a matching cast.
 */
package app.store;

import android.view.View;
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

public class CodeDialogViews {
    /**
     * Set once per constructor to 9, 10, 4, 6, 7 or 5; getLayout switches on it to decide how
     * first is cast.
     */
    public final int kind;
    /**
     * The slots are public and mutable, so reassigning first to a non-LinearLayout for kinds 4, 9
     * or 10 makes getLayout throw ClassCastException.
     */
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

    /**
     * Here the second slot holds another CodeDialogViews rather than a view, and two separate
     * DrawerLayout arguments fill first and third.
     */
    public CodeDialogViews(DrawerLayout drawerLayout, CodeDialogViews fillDrawerLayout, DrawerLayout drawerLayout2, NavigationView navigationView) {
        this.kind = 5;
        this.first = drawerLayout;
        this.second = fillDrawerLayout;
        this.third = drawerLayout2;
        this.fourth = navigationView;
    }

    public View getLayout() {
        // first is a LinearLayout only for kinds 9, 10 and 4; the other kinds return their own layout.
        switch (this.kind) {
            case 5:
            case 6:
            case 7:
                // Kinds 5, 6 and 7 store a DrawerLayout, ConstraintLayout or CoordinatorLayout in
                // first, so only the wider View cast holds for them.
                return (View) this.first;
            case 8:
            case 9:
            case 4:
            // Kind 10 reaches this branch through default, which works because its constructor
            // also stores a LinearLayout in first.
            default:
                return (LinearLayout) this.first;
        }
    }

}
