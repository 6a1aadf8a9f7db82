/*
 * Drives ActivitySubMenu under Robolectric by opening it with an intent whose menu extra is the
 * text of a string resource. The tests then check the toolbar title, the row count against the
 * matching names array, and what each tap starts. setUp runs before each test and makes the device
 * online with a handler for every outgoing kind of intent. open builds the activity and drains the
 * main looper. tap finds an entry by title in the view model's list and returns the next intent
 * the activity started, or null when it started none. Tests that change connectivity or remove a
 * handler do so after open, so only the tap sees the change.
 */
package com.taldavel.jeddah;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.taldavel.jeddah.businnesslogic.pojo.PojoSubMenu;
import com.taldavel.jeddah.views.activities.ActivityAddressLocation;
import com.taldavel.jeddah.views.activities.ActivitySocial;
import com.taldavel.jeddah.views.activities.ActivitySubMenu;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.ui.binding.SubMenuRowBinding;
import app.viewmodel.SubMenuViewModel;
import host.Device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SubMenuTest {
    /**
     * Resources of the Robolectric application, used to turn resource ids into the exact strings
     * the activity receives and shows.
     */
    private final Resources resources = RuntimeEnvironment.getApplication().getResources();

    @Before
    public void setUp() {
        // Each test starts online. Without installApps, a link tap would have no activity to
        // resolve to, as the PDF test shows when it removes the browser.
        Device.setOnline(RuntimeEnvironment.getApplication(), true);
        Device.installApps(RuntimeEnvironment.getApplication());
    }

    /**
     * Puts the resource's text, not its id, under the key named by R.string.bundleMenu. setup runs
     * the activity through create, start and resume, and idling the main looper then runs whatever
     * was posted during setup, so the list is populated before the caller looks.
     */
    private ActivityController<ActivitySubMenu> open(int key) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivitySubMenu.class)
                .putExtra(resources.getString(R.string.bundleMenu), resources.getString(key));
        ActivityController<ActivitySubMenu> controller = Robolectric.buildActivity(ActivitySubMenu.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /**
     * Returns the intent recorded by the activity's shadow after onSubMenuClick is called with a
     * null view, the entry's index and the entry. The result is null when the tap started nothing,
     * and a title with no entry fails the test.
     */
    private static Intent tap(ActivitySubMenu screen, String title) {
        for (PojoSubMenu entry : screen.mVMMenu.subMenus) {
            if (entry.getTitle().equals(title)) {
                screen.onSubMenuClick(null, screen.mVMMenu.subMenus.indexOf(entry), entry);
                return shadowOf(screen).getNextStartedActivity();
            }
        }
        throw new AssertionError("no entry " + title);
    }

    /**
     * Position 2 ties three values to one index: the row's bound title, names[2], and
     * menu_passport_urls[2] as the data of the intent that the card's click starts.
     * findViewHolderForAdapterPosition returns null for a row that is not laid out, so this relies
     * on open having drained the looper.
     */
    @Test
    public void showsTheKeyAsTitleAndItsEntriesAndATapReachesTheScreen() {
        ActivitySubMenu screen = open(R.string.menu_passport).get();
        assertEquals(resources.getString(R.string.menu_passport), screen.mBinding.appBarLayout.toolbar.getTitle().toString());
        RecyclerView list = screen.mBinding.recyclerView;
        String[] names = resources.getStringArray(R.array.menu_passport);
        assertEquals(names.length, list.getAdapter().getItemCount());
        SubMenuRowBinding row = DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(2).itemView);
        assertEquals(names[2], row.mSubMenu.getTitle());
        row.cardView.performClick();
        Intent link = shadowOf(screen).getNextStartedActivity();
        assertEquals(resources.getStringArray(R.array.menu_passport_urls)[2], link.getData().toString());
    }

    /**
     * Replacing the binding's view model and forcing executePendingBindings must rebuild the list
     * from the new key. Afterwards the count is that of menu_community_welfare, not that of the
     * passport array the screen was opened with.
     */
    @Test
    public void aViewModelSetAfterTheFirstPassShowsItsEntries() {
        ActivitySubMenu screen = open(R.string.menu_passport).get();
        screen.mBinding.setViewModel(new SubMenuViewModel(screen.getMyApplication(), resources.getString(R.string.menu_community_welfare)));
        screen.mBinding.executePendingBindings();
        assertEquals(resources.getStringArray(R.array.menu_community_welfare).length, screen.mBinding.recyclerView.getAdapter().getItemCount());
    }

    /**
     * Only lengths are compared. Position i of a names array pairs with position i of its URL
     * array, as the first test shows for position 2, so the two arrays must be the same size;
     * their contents are not checked here.
     */
    @Test
    public void everyNamesArrayHasItsLinks() {
        int[][] pairs = {{R.array.menu_about_us, R.array.menu_about_us_urls}, {R.array.menu_passport, R.array.menu_passport_urls},
                {R.array.menu_visa, R.array.menu_visa_urls}, {R.array.menu_community_welfare, R.array.menu_community_welfare_urls},
                {R.array.menu_commercial_relations, R.array.menu_commercial_relations_urls},
                {R.array.menu_passport_service, R.array.menu_passport_service_urls},
                {R.array.menu_address_location, R.array.menu_address_location_urls},
                {R.array.menu_social_media, R.array.menu_social_media_urls}};
        for (int[] pair : pairs) {
            assertEquals(resources.getStringArray(pair[0]).length, resources.getStringArray(pair[1]).length);
        }
    }

    /**
     * Some entries reopen this same activity with a deeper key in the bundleMenu extra. The key
     * need not equal the tapped title: visa's visa_center_application entry carries
     * menu_address_location, while in the other two cases the key and the title are equal.
     */
    @Test
    public void nestedKeysReopenThisScreenWithTheDeeperKey() {
        ActivitySubMenu passport = open(R.string.menu_passport).get();
        assertEquals(resources.getString(R.string.menu_passport_services),
                tap(passport, resources.getString(R.string.menu_passport_services)).getStringExtra(resources.getString(R.string.bundleMenu)));
        ActivitySubMenu visa = open(R.string.menu_visa).get();
        assertEquals(resources.getString(R.string.menu_address_location),
                tap(visa, resources.getString(R.string.visa_center_application)).getStringExtra(resources.getString(R.string.bundleMenu)));
        ActivitySubMenu social = open(R.string.menu_social_media).get();
        assertEquals(resources.getString(R.string.menu_social_media_new),
                tap(social, resources.getString(R.string.menu_social_media_new)).getStringExtra(resources.getString(R.string.bundleMenu)));
    }

    /**
     * Address entries start ActivityAddressLocation, both from the top address list and from the
     * nested passport-office list, and the consulate entry also carries its title under
     * bundleAddressTitle. In the social list, one network's entry starts ActivitySocial with that
     * name under bundleSocialType, while the instagram entry leaves the app as a plain ACTION_VIEW
     * intent.
     */
    @Test
    public void addressAndSocialEntriesOpenTheirScreens() {
        ActivitySubMenu addresses = open(R.string.menu_address_location).get();
        Intent consulate = tap(addresses, resources.getString(R.string.menu_address_location_consulate));
        assertEquals(ActivityAddressLocation.class.getName(), consulate.getComponent().getClassName());
        assertEquals(resources.getString(R.string.menu_address_location_consulate), consulate.getStringExtra(resources.getString(R.string.bundleAddressTitle)));
        ActivitySubMenu offices = open(R.string.menu_address_location_passport).get();
        Intent tabuk = tap(offices, resources.getString(R.string.address_location_tabuk));
        assertEquals(ActivityAddressLocation.class.getName(), tabuk.getComponent().getClassName());
        ActivitySubMenu networks = open(R.string.menu_social_media_new).get();
        Intent facebook = tap(networks, "Facebook");
        assertEquals(ActivitySocial.class.getName(), facebook.getComponent().getClassName());
        assertEquals("Facebook", facebook.getStringExtra(resources.getString(R.string.bundleSocialType)));
        assertEquals(Intent.ACTION_VIEW, tap(networks, resources.getString(R.string.social_instagram)).getAction());
    }

    /**
     * Entry 1 of the passport service list yields an intent typed application/pdf with its URL as
     * data, and entry 0 yields an untyped one. Once the browser component is removed, entry 0
     * starts nothing. The PDF viewer also accepts http, but its filter declares a data type, so an
     * untyped intent does not resolve to it.
     */
    @Test
    public void pdfLinksAreTypedAndLinksWithoutAHandlerOpenNothing() {
        ActivitySubMenu services = open(R.string.menu_passport_services).get();
        String[] urls = resources.getStringArray(R.array.menu_passport_service_urls);
        Intent pdf = tap(services, resources.getStringArray(R.array.menu_passport_service)[1]);
        assertEquals("application/pdf", pdf.getType());
        assertEquals(urls[1], pdf.getData().toString());
        Intent page = tap(services, resources.getStringArray(R.array.menu_passport_service)[0]);
        assertNull(page.getType());
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).removeActivity(new android.content.ComponentName("outside.browser", "outside.browser.Main"));
        assertNull(tap(services, resources.getStringArray(R.array.menu_passport_service)[0]));
    }

    /**
     * Connectivity goes off only after open, so the screen loads normally and only the tap sees
     * the device offline. The looper is drained before the latest toast is read.
     */
    @Test
    public void offlineATapOpensNothingAndTheMessageShows() {
        ActivitySubMenu screen = open(R.string.menu_passport).get();
        Device.setOnline(RuntimeEnvironment.getApplication(), false);
        assertNull(tap(screen, resources.getString(R.string.menu_passport_services)));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(resources.getString(R.string.message_noconnection), Support.lastMessage());
    }

    /**
     * The about-us screen shows the video view, loaded with the activity's videoUrl and playing,
     * and pausing the controller stops playback. A visa screen opened afterwards has the view
     * GONE.
     */
    @Test
    public void aboutUsPlaysTheVideoAndPausesItWhenTheScreenPauses() {
        ActivityController<ActivitySubMenu> controller = open(R.string.menu_about_us);
        ActivitySubMenu screen = controller.get();
        assertEquals(View.VISIBLE, screen.mBinding.videoView.getVisibility());
        assertEquals(screen.videoUrl, screen.mBinding.videoView.getMediaSource().url());
        assertTrue(screen.mBinding.videoView.isPlaying());
        controller.pause();
        assertFalse(screen.mBinding.videoView.isPlaying());
        assertEquals(View.GONE, open(R.string.menu_visa).get().mBinding.videoView.getVisibility());
    }

    /**
     * Support.navigateUp clicks the toolbar's navigation ImageButton, and the screen must finish
     * in response.
     */
    @Test
    public void navigationButtonClosesTheScreen() {
        ActivitySubMenu screen = open(R.string.menu_visa).get();
        Support.navigateUp(screen.mBinding.appBarLayout.toolbar);
        assertTrue(screen.isFinishing());
    }
}
