/*
 * Supplies a fixed list of fragments to a view pager, together with optional page titles.
 */
package tai.mengzhu.circle.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

import tai.mengzhu.circle.base.BaseFragment;

public class MainPagerAdapter extends FragmentPagerAdapter {
    private ArrayList<BaseFragment> fragments;
    private ArrayList<String> titles;
    public MainPagerAdapter(FragmentManager fm,
                            ArrayList<BaseFragment> fragmentsList,
                            ArrayList<String> titlesList) {
        super(fm);
        fragments = fragmentsList;
        // A null list is replaced by an empty one, so getCount returns 0 instead of failing.
        if (fragmentsList == null) {
            fragments = new ArrayList<>();
        }
        titles = titlesList;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // position must be from 0 to getCount() - 1; ArrayList.get throws otherwise.
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are used only when there is one per fragment; with 3 fragments and 2 titles,
        // every page falls back to the superclass title.
        if (titles != null && titles.size() == fragments.size()){
            return titles.get(position);
        }
        return super.getPageTitle(position);
    }
}
