/*
 * Binds a toolbar's title from two variables and registers no observables. setTitle and
 * setTitleResId store the value, set a dirty bit, notify their variable id and request a rebind.
 * executeBindings then writes a single title to the toolbar, and a nonzero resource id wins over
 * the string.
 */
package app.ui.binding;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.taldavel.jeddah.R;

public class ToolbarTitleBinding extends ToolbarBinding {
	/**
	 * Bits: 1 title, 2 titleResId, 4 full rebind from invalidateAll.
	 */
	public long dirtyFlags = -1L;

	public ToolbarTitleBinding(DataBindingComponent component, View view) {
		// 1 is the size of the bindings array, which holds the root toolbar at index 0; the 0
		// passed to super is the observable slot count.
		super(component, view, 0, (Toolbar) ViewDataBinding.mapBindings(component, view, 1, null, null)[0]);
		toolbar.setTag(null);
		view.setTag(R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public void executeBindings() {
		long flags;
		synchronized(this) {
			flags = dirtyFlags;
			dirtyFlags = 0L;
		}

		String title = this.title;
		Integer titleResId = this.titleResId;
		// Example: titleResId null or 0 with title "News" sets "News"; a nonzero id loads that
		// string resource whatever title holds; an empty title with no id sets an empty string
		// rather than null.
		long tempFlags = 7L & flags;
		if(tempFlags != 0L) {
			int resId = 0;
			if(titleResId != null)
			    resId = titleResId;

			if(tempFlags != 0L) {
				Toolbar toolbarT = toolbar;
				if(toolbarT != null) {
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
	public boolean hasPendingBindings() {
		synchronized(this) {
			if(dirtyFlags != 0L) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			dirtyFlags = 4L;
		}
		requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
		// Nothing is registered through updateRegistration here, so no field change can mark
		// anything dirty.
		return false;
	}

	@Override
	public void setTitle(String title) {
		this.title = title;
		synchronized(this) {
			dirtyFlags = dirtyFlags | 1L;
		}
		notifyPropertyChanged(6);
		requestRebind();
	}

	@Override
	public void setTitleResId(Integer titleResId) {
		this.titleResId = titleResId;
		synchronized(this) {
			dirtyFlags = dirtyFlags | 2L;
		}
		notifyPropertyChanged(7);
		requestRebind();
	}

	/**
	 * Sets a variable by the id its setter notifies; false for an id this layout doesn't have.
	 */
	@Override
	public boolean setVariable(int variableId, Object variable) {
		if (variableId == 6) {
			setTitle((String) variable);
		} else if (variableId == 7) {
			setTitleResId((Integer) variable);
		} else {
			return false;
		}
		return true;
	}
}
