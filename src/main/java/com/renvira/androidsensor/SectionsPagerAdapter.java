/*
 * Supplies the pager with two SectionFragments, numbered 1 and 2 from the 0-based page positions.
 * Page titles come from string resources, upper-cased in the default locale.
 */
package com.renvira.androidsensor;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentManager;

import java.util.Locale;

public class SectionsPagerAdapter extends FragmentPagerAdapter {
    /**
     * Static, so each new adapter replaces the context for every instance, and getPageTitle reads
     * whichever was set last.
     */
    private static Context context;
    public SectionsPagerAdapter(FragmentManager fm, Context applicationContext) {
        super(fm);
        context = applicationContext;
    }


    @Override
    public Fragment getItem(int position) {
        return SectionFragment.newInstance(position + 1);
    }

    @Override
    public int getCount() {
        // Fixes the pager at two pages, so getItem and getPageTitle receive positions 0 and 1.
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        Locale l = Locale.getDefault();
        switch (position) {
            case 0:
                return context.getString(R.string.title_section1).toUpperCase(l);
            case 1:
                return context.getString(R.string.title_section2).toUpperCase(l);
            case 2:
                return context.getString(R.string.title_section3).toUpperCase(l);
        }
        return null;
    }

}
