/*
 * Starts SplashActivity through Screen and checks, on the looper clock, that the panel slides in,
 * the emoji page is shown first, and the pager then turns to the stickers and back, with one
 * StatsAgent tab_change log line per turn. events() collects the messages that the StatsAgent stub
 * logs.
 */
package com.bralerix.plugin.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.bralerix.plugin.Screen;
import com.bralerix.plugin.SplashActivity;
import com.ikeyboard.emoji.funny.mushrooms.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PromotionViewTest {

    /**
     * Written as the StatsAgent stub formats a log line: category, " / ", action, a space, then
     * the parameter map, whose keys keep the order they were put in.
     */
    private static final String TO_STICKERS = "splash_install_page / tab_change"
            + " {tab_before=emoji_tab, tab_final=sticker_tab}";
    private static final String TO_EMOJI = "splash_install_page / tab_change"
            + " {tab_before=sticker_tab, tab_final=emoji_tab}";

    private static List<String> events() {
        List<String> events = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("StatsAgent")) {
            events.add(item.msg);
        }
        return events;
    }

    @Test
    public void slidesInThenTurnsBetweenTheDemosAndLogsEachTurn() throws Exception {
        Activity activity = Screen.start(SplashActivity.class, null).get();
        // The PromotionView is the only child that setContentView() put in the content frame.
        PromotionView promotion =
                (PromotionView) ((ViewGroup) activity.findViewById(android.R.id.content))
                        .getChildAt(0);
        ViewPager pager = promotion.findViewById(R.id.pager);

        Screen.run(activity, 1000);
        // A translation of 0 after 1 s means the slide-in has finished.
        assertEquals(0f, promotion.contentPanel.getTranslationX(), 0f);
        assertEquals(promotion.emojiAnimView, pager.getChildAt(0));
        assertEquals(0, pager.getCurrentItem());
        // Showing page 0 at the start logs nothing; only a turn does.
        assertEquals(List.of(), events());

        // The emoji demo ends about 3.2 s in (slide, 0.5 s, three lifts of 0.8 s).
        Screen.run(activity, 2500);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(List.of(TO_STICKERS), events());

        // The sticker demo ends 2.5 s after it starts.
        Screen.run(activity, 2500);
        // The turn back is due at about 3.2 + 2.5 = 5.7 s, inside this window, which ends at 6 s.
        assertEquals(0, pager.getCurrentItem());
        assertEquals(List.of(TO_STICKERS, TO_EMOJI), events());
        // After the two turns, lastTab is back on the emoji tab.
        assertEquals("emoji_tab", promotion.lastTab);
    }
}
