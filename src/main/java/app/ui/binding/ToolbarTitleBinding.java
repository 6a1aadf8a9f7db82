package app.ui.binding;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.taldavel.jeddah.R;

public class ToolbarTitleBinding extends ToolbarBinding {
	/**
	 * Bits: 1 title, 2 title resource id, 4 full rebind. Any one of them redoes the whole title.
	 */
	public long dirtyFlags = -1L;

	public ToolbarTitleBinding(g.k.e component, View view) {
		super(component, view, 0, (Toolbar) ViewDataBinding.t(component, view, 1, null, null)[0]);
		toolbar.setTag(null);
		view.setTag(R.id.dataBinding, this);
		q();
	}

	@Override
	public void m() {
		long flags;
		synchronized(this) {
			flags = dirtyFlags;
			dirtyFlags = 0L;
		}

		String title = this.title;
		Integer titleResId = this.titleResId;
		long tempFlags = 7L & flags;
		if(tempFlags != 0L) {
			int resId = 0;
			if(titleResId != null)
			    resId = titleResId;

			if(tempFlags != 0L) {
				Toolbar toolbarT = toolbar;
				if(toolbarT != null) {
					// A nonzero resource id wins over the text. With id 0 and null or empty text,
					// the toolbar shows an empty title.
					String ss = "";
					if(resId != 0) {
						Context toolbarTContext = toolbarT.getContext();
						l.m.b.d.d(toolbarTContext, "toolbar.context");
						ss = toolbarTContext.getResources().getString(resId);
					} else if(!TextUtils.isEmpty(title)){
						ss = title;
					}
					toolbarT.setTitle(ss);
				}
			}
			return;
		} else {
			return;
		}
	}

	@Override
	public boolean p() {
		synchronized(this) {
			if(dirtyFlags != 0L) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void q() {
		synchronized(this) {
			dirtyFlags = 4L;
		}
		x();
	}

	/**
	 * Observes nothing itself; changes arrive only through the setters.
	 */
	@Override
	public boolean u(int localFieldId, Object obj, int fieldId) {
		return false;
	}

	@Override
	public void setTitle(String title) {
		this.title = title;
		synchronized(this) {
			dirtyFlags = dirtyFlags | 1L;
		}
		l(6);
		x();
	}

	@Override
	public void setTitleResId(Integer titleResId) {
		this.titleResId = titleResId;
		synchronized(this) {
			dirtyFlags = dirtyFlags | 2L;
		}
		l(7);
		x();
	}
}
