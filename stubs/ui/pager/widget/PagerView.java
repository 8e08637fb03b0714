/*
 * Stand-in for the maker's pager library, which is not served: androidx's ViewPager under the name
 * the app uses.
 */
package ui.pager.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class PagerView extends ViewPager {

    public PagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface PageListener extends OnPageChangeListener {
    }

    public static class SimplePageListener extends SimpleOnPageChangeListener
            implements PageListener {
    }
}
