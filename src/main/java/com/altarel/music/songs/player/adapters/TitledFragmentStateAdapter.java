/*
 * Feeds a pager with fragments and matching tab titles from two parallel lists. They must line up
 * by index, and titles must be at least as long as fragments, since getCount uses the fragments
 * list alone. Returning POSITION_NONE from getItemPosition makes every notifyDataSetChanged
 * discard and rebuild all pages, so edits to the fragments list show up.
 */
package com.altarel.music.songs.player.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class TitledFragmentStateAdapter extends FragmentStatePagerAdapter {

    private ArrayList<Fragment> fragments;
    private ArrayList<String> titles;
    private FragmentManager fragmentManager;
    public TitledFragmentStateAdapter(FragmentManager fm, ArrayList<Fragment> fragments, ArrayList<String> titles){
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
        this.fragmentManager = fm;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }


    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }


 @Override
 public void setPrimaryItem(ViewGroup container, int position, Object object) {
     super.setPrimaryItem(container, 0, object);
 }

    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    @Override
    public void destroyItem(View container, int position, Object object){
        // Runs pending fragment transactions first so the fragment's state is current, then saves
        // its instance state; the returned saved state is not stored, and the fragment is not
        // removed here.
        fragmentManager.executePendingTransactions();
        fragmentManager.saveFragmentInstanceState(fragments.get(position));
    }


}
