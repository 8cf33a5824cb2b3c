package com.apps.zayn.hafalquran;

import android.support.v4.b.q;
import android.support.v4.b.v;
import android.support.v4.b.z;

import java.util.List;

public class FragmentListPagerAdapter extends z {
	
	private List<q> fragments;

public FragmentListPagerAdapter(v fm, List<q> fragments) {
		super(fm);
		// The caller's list is stored as given, so later changes to it show here.
		this.fragments = fragments;
	}

	@Override
	public q a(int position) {
		return this.fragments.get(position);
	}
	
	@Override
	public int b() {
		return this.fragments.size();
	}
	
}
