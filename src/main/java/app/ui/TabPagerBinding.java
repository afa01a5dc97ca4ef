/*
 * Holds a tab strip and its ViewPager2 under a LinearLayout root, along with the variant number
 * passed in. Both branches of the kind check assign the same three views, so kind is recorded but
 * changes no field.
 */
package app.ui;

import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class TabPagerBinding {
    public final LinearLayout root;

    public final TabLayout tabLayout;

    public final ViewPager2 pager;

    // Layout variant this binding was created for.
    public final int kind;

    public TabPagerBinding(
        LinearLayout root,
        TabLayout tabLayout,
        ViewPager2 pager,
        int kind) {
        this.kind = kind;
        if (kind != 1) {
            this.root = root;
            this.tabLayout = tabLayout;
            this.pager = pager;
            return;
        }
        this.root = root;
        this.tabLayout = tabLayout;
        this.pager = pager;
    }

}
