/*
 * Pages a list of fragments through FragmentStatePagerAdapter, where getItem and getCount read the
 * list given at construction or by setList. getItemPosition keeps pages whose fragment is still in
 * the list and reports the others as gone.
 */
package cn.com.garvozo.c9gui.ui.adapter;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

public class MainActivityAdapter extends FragmentStatePagerAdapter {

    private ArrayList<Fragment> mFragments;
    private FragmentManager fm;

    public MainActivityAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);
        this.mFragments = fragments;
        this.fm = fm;
    }

    public void setList(ArrayList<Fragment> mFragments) {
        this.mFragments = mFragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    /**
     * Left empty, and saveState returns null, so the adapter stores no page state for restore.
     */
    @Override
    public void restoreState(Parcelable arg0, ClassLoader arg1) {

    }

    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public int getItemPosition(Object object) {
        // Fragments missing after setList return POSITION_NONE, so a data-set change removes their
        // pages.
        if (mFragments.contains(object)) {
            return PagerAdapter.POSITION_UNCHANGED;
        } else {
            return PagerAdapter.POSITION_NONE;
        }
    }

}
