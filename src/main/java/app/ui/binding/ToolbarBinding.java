/*
 * Declares a toolbar view and two title variables, a plain string and a resource id, and leaves
 * their setters to a subclass.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBinding extends ViewDataBinding {
	public final Toolbar toolbar;
	public String title;
	public Integer titleResId;

	public ToolbarBinding(Object component, View view, int number, Toolbar toolbar) {
		super(component, view, number);
		this.toolbar = toolbar;
	}

	public abstract void setTitle(String s);

	public abstract void setTitleResId(Integer integer);

}
