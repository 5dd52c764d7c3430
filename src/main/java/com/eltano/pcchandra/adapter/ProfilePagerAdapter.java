/*
 * Supplies the three profile tabs, My Order, My Account and Wishlist, to a ViewPager. getItem
 * builds the fragment for a position, and getPageTitle gives the matching label.
 */
package com.eltano.pcchandra.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.eltano.pcchandra.fragment.MyAccount;
import com.eltano.pcchandra.fragment.MyOrder;
import com.eltano.pcchandra.fragment.Wishlist;

public class ProfilePagerAdapter extends FragmentPagerAdapter {

    int tabCount;

    public ProfilePagerAdapter(FragmentManager fm, int tabCount) {
        super(fm);
        this.tabCount = tabCount;
    }

    @Override
    public int getCount() {
        // The count is fixed at three to match the cases in getItem and getPageTitle, so adding a
        // tab means changing all three.
        return 3;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new MyOrder();
            case 1:
                return new MyAccount();
            case 2:
                return new Wishlist();
        }
        // Positions outside 0 to 2 return null; with a count of three the pager does not request
        // them.
        return null;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return "My Order";
            case 1:
                return "My Account";
            case 2:
                return "Wishlist";
        }
        return null;
    }
}
