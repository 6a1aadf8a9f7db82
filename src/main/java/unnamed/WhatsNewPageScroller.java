package unnamed;

import androidx.viewpager.widget.ViewPager;

import com.taldavel.jeddah.views.activities.ActivityWhatsNew;

import androidx.lifecycle.Observer;

public final class WhatsNewPageScroller<T> implements Observer {
    public final int direction;
    public final Object activity;

    /**
     * index must be 0 or 1, and view must be an ActivityWhatsNew. Neither is checked here, so a
     * bad value only fails later, when onChanged runs.
     */
    public WhatsNewPageScroller(int index, Object view) {
        this.direction = index;
        this.activity = view;
    }

    // 0 moves the "what's new" pager one page back, 1 moves it one page forward
    @Override
    public final void onChanged(Object value) {
        // The passed value is never read. Only the direction chosen at construction decides the
        // move.
        switch (this.direction) {
            case 0:
                if (ActivityWhatsNew.getBinding((ActivityWhatsNew) this.activity).viewPager.getCurrentItem() > 0) {
                    ActivityWhatsNew.getBinding((ActivityWhatsNew) this.activity).viewPager.setCurrentItem(ActivityWhatsNew.getBinding((ActivityWhatsNew) this.activity).viewPager.getCurrentItem() - 1, true);
                    return;
                }
                return;
            case 1:
                if (ActivityWhatsNew.getBinding((ActivityWhatsNew) this.activity).viewPager.getCurrentItem() < ActivityWhatsNew.getBinding((ActivityWhatsNew) this.activity).viewPager.getAdapter().getCount() - 1) {
                    ActivityWhatsNew.getBinding((ActivityWhatsNew) this.activity).viewPager.setCurrentItem(ActivityWhatsNew.getBinding((ActivityWhatsNew) this.activity).viewPager.getCurrentItem() + 1, true);
                    return;
                }
                return;
            default:
                // throw null raises a NullPointerException for any index other than 0 or 1.
                throw null;
        }
    }
}
