package com.bralerix.plugin.view;

import ui.pager.widget.PagerView;

/**
 * A page listener that is also handed the pager it belongs to.
 */
public interface ViewPagerBinder extends PagerView.PageListener {

    void setViewPager(PagerView viewPager);
}
