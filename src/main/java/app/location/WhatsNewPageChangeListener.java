/*
 * Keeps the what's-new pager's previous and next arrows in step with the selected page. Only page
 * selection is handled; both scroll callbacks do nothing. Each call reads the binding from the
 * activity and the page count from the pager's adapter.
 */
package app.location;

import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.taldavel.jeddah.views.activities.ActivityWhatsNew;

public final class WhatsNewPageChangeListener implements ViewPager.OnPageChangeListener {
    public final ActivityWhatsNew activity;

    public WhatsNewPageChangeListener(ActivityWhatsNew activityWhatsNew) {
        this.activity = activityWhatsNew;
    }

    @Override
    public void onPageScrolled(int i, float f2, int i2) {
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    // Hides the left arrow on the first page and the right arrow on the last page.
    @Override
    public void onPageSelected(int i) {
        ImageView imageLeft = ActivityWhatsNew.getBinding(this.activity).previousButton;
        l.m.b.d.d(imageLeft, "mBinding.imageviewLeftWhatsNew");
        if (i == 0) {
            imageLeft.setVisibility(4);
        } else {
            imageLeft.setVisibility(0);
        }
        ViewPager viewPager = ActivityWhatsNew.getBinding(this.activity).viewPager;
        l.m.b.d.d(viewPager, "mBinding.viewpagerWhatsNew");
        PagerAdapter adapter = viewPager.getAdapter();
        // With no adapter the count is 0, so the test below becomes i < -1, which is false, and
        // the next arrow is hidden.
        int count = adapter != null ? adapter.getCount() : 0;
        // Example: with 3 pages, pages 0 and 1 show the next arrow and page 2 hides it.
        if (i < count - 1) {
            ImageView imageRight = ActivityWhatsNew.getBinding(this.activity).nextButton;
            l.m.b.d.d(imageRight, "mBinding.imageviewRightWhatsNew");
            imageRight.setVisibility(0);
            return;
        }
        ImageView imageRight2 = ActivityWhatsNew.getBinding(this.activity).nextButton;
        l.m.b.d.d(imageRight2, "mBinding.imageviewRightWhatsNew");
        imageRight2.setVisibility(4);
    }
}
