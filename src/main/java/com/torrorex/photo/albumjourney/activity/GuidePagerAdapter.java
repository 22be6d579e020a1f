/*
 * Feeds the caller's fragment list to a ViewPager, one page per entry in list order. The list is
 * stored by reference rather than copied, so the caller should finish filling it before the
 * adapter is created.
 */
package com.torrorex.photo.albumjourney.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

class GuidePagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;

    public GuidePagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null or empty list yields zero pages, so the pager shows nothing instead of failing.
        return fragments == null || fragments.isEmpty() ? 0 : fragments.size() ;
    }


    @Override
    public CharSequence getPageTitle(int position) {
        String title = null;
        // Only positions 0 to 2 get a fixed label, for example position 1 gives "PAGE 2"; any
        // later position returns a null title.
        switch (position) {
            case 0:
                title = "PAGE 1";
                break;
            case 1:
                title = "PAGE 2";
                break;
            case 2:
                title = "PAGE 3";
                break;
            default:
                break;
        }

        return title;
    }
}
