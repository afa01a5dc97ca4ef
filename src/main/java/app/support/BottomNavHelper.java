/*
 * Sets the checked state of the bottom navigation menu item at the given position, then returns
 * the given activity's support action bar for the caller to use.
 */
package app.support;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import sigue.com.privada.main.MainActivity;

public final class BottomNavHelper {

    public static androidx.appcompat.app.ActionBar selectTab(BottomNavigationView bottomNavigationView,
                                      int index,
                                      boolean checked,
                                      MainActivity mainActivity) {
        bottomNavigationView.getMenu().getItem(index).setChecked(checked);
        return mainActivity.getSupportActionBar();
    }
}
