/*
 * A page-change listener that can also be given the ViewPager it should follow.
 */
package com.bralerix.plugin.view;

import androidx.viewpager.widget.ViewPager;

public interface ViewPagerBinder extends ViewPager.OnPageChangeListener {

    void setViewPager(ViewPager viewPager);
}
