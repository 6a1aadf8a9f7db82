package unnamed;

import androidx.viewpager.widget.ViewPager;

import com.taldavel.jeddah.views.activities.ActivityWhatsNew;

import g.o.n_2;

public final class WhatsNewPageScroller<T> implements n_2 {
    public final int DIRECTION_FORWARD;
    public final Object DIRECTION_BACKWARD;

    /**
     * index must be 0 or 1, and view must be an ActivityWhatsNew. Neither is checked here, so a
     * bad value only fails later, when a() runs.
     */
    public WhatsNewPageScroller(int index, Object view) {
        this.DIRECTION_FORWARD = index;
        this.DIRECTION_BACKWARD = view;
    }

    // 0 moves the "what's new" pager one page back, 1 moves it one page forward
    @Override
    public final void a(Object value) {
        // The passed value is never read. Only the direction chosen at construction decides the
        // move.
        switch (this.DIRECTION_FORWARD) {
            case 0:
                if (ActivityWhatsNew.getBinding((ActivityWhatsNew) this.DIRECTION_BACKWARD).viewpagerWhatsNew.getCurrentItem() > ActivityWhatsNew.getBinding((ActivityWhatsNew) this.DIRECTION_BACKWARD).viewpagerWhatsNew.getLeft()) {
                    ActivityWhatsNew.getBinding((ActivityWhatsNew) this.DIRECTION_BACKWARD).viewpagerWhatsNew.setCurrentItem(ActivityWhatsNew.getBinding((ActivityWhatsNew) this.DIRECTION_BACKWARD).viewpagerWhatsNew.getCurrentItem() - 1, true);
                    return;
                }
                return;
            case 1:
                if (ActivityWhatsNew.getBinding((ActivityWhatsNew) this.DIRECTION_BACKWARD).viewpagerWhatsNew.getCurrentItem() < ActivityWhatsNew.getBinding((ActivityWhatsNew) this.DIRECTION_BACKWARD).viewpagerWhatsNew.getRight()) {
                    ActivityWhatsNew.getBinding((ActivityWhatsNew) this.DIRECTION_BACKWARD).viewpagerWhatsNew.setCurrentItem(ActivityWhatsNew.getBinding((ActivityWhatsNew) this.DIRECTION_BACKWARD).viewpagerWhatsNew.getCurrentItem() + 1, true);
                    return;
                }
                return;
            default:
                // throw null raises a NullPointerException for any index other than 0 or 1.
                throw null;
        }
    }
}
