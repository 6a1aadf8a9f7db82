/*
 * Robolectric tests for the main menu. They cover each row's title and icon, routing of taps by
 * entry title, the message binding adapter, location error handling and the two chat images. setUp
 * builds the activity fully and drains the main looper, so the list has laid out and bound its
 * rows before row() looks them up.
 */
package com.taldavel.jeddah;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ObservableInt;
import androidx.recyclerview.widget.RecyclerView;

import com.taldavel.jeddah.businnesslogic.pojo.PojoMenu;
import com.taldavel.jeddah.views.activities.ActivityMenu;
import com.taldavel.jeddah.views.activities.ActivitySubMenu;
import com.taldavel.jeddah.views.activities.ActivityWhatsNew;
import com.taldavel.jeddah.views.activities.webview_activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.location.LocationActivity;
import app.ui.binding.LayoutBindingAdapters;
import app.ui.binding.MenuRowBinding;
import host.Device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    private ActivityMenu menu;

    @Before
    public void setUp() {
        menu = Robolectric.buildActivity(ActivityMenu.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View row(int position) {
        RecyclerView list = menu.binding.recyclerMenu;
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so the loop
        // below needs all nine rows laid out on the test screen.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void rowsShowTitleAndIconAndATapReachesTheMenuWithItsEntry() {
        // Titles and icons pair by index, menus with menuIcons, so both must keep the same order
        // and length.
        String[] titles = menu.getResources().getStringArray(R.array.menus);
        RecyclerView list = menu.binding.recyclerMenu;
        for (int i = 0; i < titles.length; i++) {
            MenuRowBinding binding = androidx.databinding.DataBindingUtil.getBinding(row(i));
            assertEquals(titles[i], binding.titleView.getText().toString());
            // getCreatedFromResId gives the resource the drawable was loaded from, so icons are
            // compared by id.
            assertEquals(menu.menuViewModel.menuIcons[i], shadowOf(binding.imageView.getDrawable()).getCreatedFromResId());
        }
        MenuRowBinding whatsNew = androidx.databinding.DataBindingUtil.getBinding(row(7));
        // Clicking the card of row 7 goes through the binding's listener, the same path a user's
        // tap takes.
        whatsNew.cardView.performClick();
        assertEquals(ActivityWhatsNew.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        assertEquals(9, list.getAdapter().getItemCount());
    }

    @Test
    public void aTapIsRoutedByTitle() {
        menu.onMenuClick(null, 1, new PojoMenu(0, menu.getString(R.string.menu_passport)));
        Intent subMenu = shadowOf(menu).getNextStartedActivity();
        assertEquals(ActivitySubMenu.class.getName(), subMenu.getComponent().getClassName());
        // The sub-menu receives the title text itself as its extra.
        assertEquals(menu.getString(R.string.menu_passport), subMenu.getStringExtra(menu.getString(R.string.bundleMenu)));

        menu.onMenuClick(null, 7, new PojoMenu(0, menu.getString(R.string.menu_whats_new)));
        assertEquals(ActivityWhatsNew.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());

        menu.onMenuClick(null, 6, new PojoMenu(0, menu.getString(R.string.menu_emergency_call)));
        shadowOf(Looper.getMainLooper()).idle();
        // At this point the emergency entry only turns loading on and requests fine location.
        assertTrue(menu.menuViewModel.loading.get());
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(menu).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void messageShowsForAStringIdAndNotForZero() {
        ObservableInt messageId = new ObservableInt(0);
        // Any view serves, since the adapter uses only its context for the toast.
        LayoutBindingAdapters.bindMessageId(new FrameLayout(menu), messageId, null);
        assertEquals(0, ShadowToast.shownToastCount());
        messageId.set(R.string.message_noconnection);
        // The adapter is called again after the change, as a binding would be on a field change.
        LayoutBindingAdapters.bindMessageId(new FrameLayout(menu), messageId, null);
        assertEquals(menu.getString(R.string.message_noconnection), Support.lastMessage());
    }

    @Test
    public void locationErrorStopsLoadingAndShowsItsMessage() {
        menu.menuViewModel.loading.set(true);
        LocationActivity.postErrorMessage(menu, R.string.error_unablelocation);
        // The error is applied through the main looper, so the checks wait for the idle.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(menu.menuViewModel.loading.get());
        assertEquals(menu.getString(R.string.error_unablelocation), Support.lastMessage());
    }

    @Test
    public void appImageOpensTheChatBotOutsideOnlyWhenSomethingCanHandleIt() {
        menu.binding.imageApp.performClick();
        // With nothing installed to handle it, the tap starts nothing rather than failing. After
        // installApps, it starts a VIEW intent for an https address.
        assertNull(shadowOf(menu).getNextStartedActivity());
        Device.installApps(RuntimeEnvironment.getApplication());
        menu.binding.imageApp.performClick();
        Intent intent = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https", intent.getData().getScheme());
    }

    @Test
    public void chatImageOpensTheChatBotPageInTheAppAndBackWalksItsHistoryFirst() {
        ((ImageView) menu.binding.imageChat).performClick();
        Intent intent = shadowOf(menu).getNextStartedActivity();
        assertEquals(webview_activity.class.getName(), intent.getComponent().getClassName());
        webview_activity chat = Robolectric.buildActivity(webview_activity.class, intent).setup().get();
        WebView web = chat.findViewById(R.id.webView);
        // Only the host of the loaded address is checked, along with JavaScript being enabled.
        assertEquals("chatbot.page", Uri.parse(shadowOf(web).getLastLoadedUrl()).getHost());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        // Two history entries are pushed by hand. The first Back then goes back inside the web
        // view and keeps the screen open; the second, with no history left behind, finishes it.
        shadowOf(web).pushEntryToHistory(shadowOf(web).getLastLoadedUrl());
        shadowOf(web).pushEntryToHistory("https://chatbot.page/next");
        chat.onBackPressed();
        assertFalse(chat.isFinishing());
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        chat.onBackPressed();
        assertTrue(chat.isFinishing());
    }
}
