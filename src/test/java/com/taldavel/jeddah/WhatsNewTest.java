/*
 * Tests ActivityWhatsNew against the local ConsulateServer, which starts once per class before any
 * test runs. Each test writes the news body the server will return, builds the activity and waits
 * until the view model's loading flag clears. It then checks the pager of news pages, the previous
 * and next arrows, the messages for failed loads and offline use, and the image screen that a tap
 * opens.
 */
package com.taldavel.jeddah;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.taldavel.jeddah.businnesslogic.pojo.PojoWhatsNew;
import com.taldavel.jeddah.views.activities.ActivityImage;
import com.taldavel.jeddah.views.activities.ActivityWhatsNew;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.Arrays;

import app.ui.adapter.WhatsNewPagerAdapter;
import host.Device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WhatsNewTest {
    /**
     * Three items in the shape the screen reads: a cgiNewsResult array whose entries carry
     * imageurl, news, srno and title1. srno and title1 together make each page's heading.
     */
    private static final String THREE = "{\"cgiNewsResult\":["
            + "{\"imageurl\":\"http://127.0.0.1:1/a.png\",\"news\":\"First news\",\"srno\":\"1\",\"title1\":\"Closed\"},"
            + "{\"imageurl\":\"http://127.0.0.1:1/b.png\",\"news\":\"Second news\",\"srno\":\"2\",\"title1\":\"Online\"},"
            + "{\"imageurl\":\"http://127.0.0.1:1/c.png\",\"news\":\"Third news\",\"srno\":\"3\",\"title1\":\"Camp\"}]}";
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() throws IOException {
        Support.startServer();
    }

    @Before
    public void setUp() {
        Device.setOnline(app, true);
    }

    /**
     * The body is written before the activity is built. waitUntil polls loading for up to five
     * seconds, and a final idle delivers whatever the finished load posted.
     */
    private ActivityWhatsNew open(String news) throws Exception {
        Support.writeNews(news);
        ActivityWhatsNew screen = Robolectric.buildActivity(ActivityWhatsNew.class).setup().get();
        Support.waitUntil(() -> !screen.mVMWhatsNew.loading.get());
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /**
     * Matches the pager child whose left edge is position times the pager width. isViewFromObject
     * is asked with the child as its own key, so this finds pages only when the adapter's items
     * are the page views. A page that is not instantiated or not laid out fails the test.
     */
    private static View page(ViewPager pager, int position) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            if (pager.getAdapter().isViewFromObject(child, child) && child.getLeft() == position * pager.getWidth()) {
                return child;
            }
        }
        throw new AssertionError("no page " + position);
    }

    /**
     * Page 0's heading is srno, a colon and title1, for example "1: Closed". With three items the
     * next arrow is visible.
     */
    @Test
    public void newsFromTheServerShowsOnePageAnItem() throws Exception {
        ActivityWhatsNew screen = open(THREE);
        ViewPager pager = screen.mBinding.viewPager;
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("1: Closed", text(page(pager, 0), R.id.textview_whats_new));
        assertEquals("First news", text(page(pager, 0), R.id.textview_whats_new_description));
        assertEquals(View.VISIBLE, screen.mBinding.nextButton.getVisibility());
        assertEquals(app.getString(R.string.menu_whats_new), screen.mBinding.appBarLayout.toolbar.getTitle().toString());
    }

    /**
     * Drives the adapter directly with four number and title cases: "3" with "Maps" gives "3:
     * Maps", "3" with an empty title gives "3", a null number with "Maps" gives "Maps", and an
     * empty number with a null title gives "". In these cases the separator appears only when both
     * parts are non-empty.
     */
    @Test
    public void titleIsComposedFromNumberAndTitle() {
        WhatsNewPagerAdapter adapter = new WhatsNewPagerAdapter(app, Arrays.asList(
                new PojoWhatsNew(null, "a", "3", "Maps"), new PojoWhatsNew(null, "b", "3", ""),
                new PojoWhatsNew(null, "c", null, "Maps"), new PojoWhatsNew(null, "d", "", null)), null);
        ViewPager pager = new ViewPager(app);
        String[] expected = {"3: Maps", "3", "Maps", ""};
        for (int i = 0; i < expected.length; i++) {
            View page = (View) adapter.instantiateItem(pager, i);
            assertEquals(expected[i], text(page, R.id.textview_whats_new));
        }
    }

    /**
     * The previous arrow is INVISIBLE on page 0, both arrows show on the middle page, and the next
     * arrow is INVISIBLE on the last page. Each click moves exactly one page, and the looper is
     * idled after each click so the arrow update runs before the checks.
     */
    @Test
    public void arrowsFollowThePageAndTheButtonsMoveOnePage() throws Exception {
        ActivityWhatsNew screen = open(THREE);
        ViewPager pager = screen.mBinding.viewPager;
        assertEquals(View.INVISIBLE, screen.mBinding.previousButton.getVisibility());
        screen.mBinding.nextButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.VISIBLE, screen.mBinding.previousButton.getVisibility());
        assertEquals(View.VISIBLE, screen.mBinding.nextButton.getVisibility());
        screen.mBinding.nextButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pager.getCurrentItem());
        assertEquals(View.INVISIBLE, screen.mBinding.nextButton.getVisibility());
        screen.mBinding.previousButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
    }

    /**
     * With one item the next arrow is GONE, not INVISIBLE as on the last of several pages.
     */
    @Test
    public void oneItemHidesTheNextButton() throws Exception {
        ActivityWhatsNew screen = open("{\"cgiNewsResult\":[{\"imageurl\":null,\"news\":\"Only\",\"srno\":\"1\",\"title1\":\"One\"}]}");
        assertEquals(1, screen.mBinding.viewPager.getAdapter().getCount());
        assertEquals(View.GONE, screen.mBinding.nextButton.getVisibility());
    }

    /**
     * Three failing bodies must each end in the same toast: an empty array, a missing array and
     * text that is not JSON. The toast shadow is reset between opens, so each check sees only that
     * open's message.
     */
    @Test
    public void anEmptyResultOrAFailedRequestShowsSomethingWentWrong() throws Exception {
        open("{\"cgiNewsResult\":[]}");
        assertEquals(app.getString(R.string.message_something_wrong), Support.lastMessage());
        org.robolectric.shadows.ShadowToast.reset();
        open("{}");
        assertEquals(app.getString(R.string.message_something_wrong), Support.lastMessage());
        org.robolectric.shadows.ShadowToast.reset();
        open("not json");
        assertEquals(app.getString(R.string.message_something_wrong), Support.lastMessage());
    }

    /**
     * Offline, no request starts: loading stays false, the view model's disposables stay empty,
     * and the no-connection toast shows. No wait on the server is needed.
     */
    @Test
    public void offlineNoRequestIsMadeAndTheMessageShows() {
        Device.setOnline(app, false);
        ActivityWhatsNew screen = Robolectric.buildActivity(ActivityWhatsNew.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(false, screen.mVMWhatsNew.loading.get());
        assertEquals(0, screen.mVMWhatsNew.disposables.size());
        assertEquals(app.getString(R.string.message_noconnection), Support.lastMessage());
    }

    /**
     * Page 0's image URL travels under bundleImageUrl to ActivityImage. That screen holds the URL
     * in its view model and shows the placeholder resource in its image view. Both screens then
     * finish through their toolbars' navigation buttons.
     */
    @Test
    public void aTapOnTheImageOpensTheImageScreenWhichShowsItAndCloses() throws Exception {
        ActivityWhatsNew screen = open(THREE);
        page(screen.mBinding.viewPager, 0).findViewById(R.id.imageview_whats_new).performClick();
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(ActivityImage.class.getName(), intent.getComponent().getClassName());
        assertEquals("http://127.0.0.1:1/a.png", intent.getStringExtra(app.getString(R.string.bundleImageUrl)));
        ActivityImage image = Robolectric.buildActivity(ActivityImage.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("http://127.0.0.1:1/a.png", image.imageViewModel.imageUrl.getText());
        assertEquals(R.drawable.ic_placeholder, shadowOf(image.binding.imageView.getDrawable()).getCreatedFromResId());
        Support.navigateUp(image.binding.appBarBinding.toolbar);
        assertTrue(image.isFinishing());
        Support.navigateUp(screen.mBinding.appBarLayout.toolbar);
        assertTrue(screen.isFinishing());
    }
}
