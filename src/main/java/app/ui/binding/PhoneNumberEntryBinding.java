/*
 * Keeps a phone-number form in step with an EmergencyViewModel, and copies edits back into
 * viewModel.title. Four observables on the view model drive the progress bar, button clickability,
 * the input's error and the edit text's text. Setters and observable callbacks only set bits in
 * dirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock, re-registers each observable it reads, and pushes values only to views whose bits were
 * set. Button clicks pass through ItemClickListener into onItemClick, which either fires
 * cancelEvent or validates the number before firing dialEvent.
 */
package app.ui.binding;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.taldavel.jeddah.R;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;

import app.model.ObservableText;
import app.viewmodel.EmergencyViewModel;
import app.ui.events.ItemClickListener;

public class PhoneNumberEntryBinding extends PhoneNumberBinding implements ItemClickListener.ItemClickHandler {
	public final ConstraintLayout rootLayout;
	public final ProgressBar progressBar;
	public final View.OnClickListener clickListenerOne;
	public final View.OnClickListener clickListenerTwo;
	/**
	 * Bits: 1 selectedIndex, 2 loading, 4 title, 8 visible (observable slots 0 to 3), 16 view
	 * model replaced, 32 full rebind. Starting at all ones is harmless because the constructor's
	 * invalidateAll() assigns rather than adds.
	 */
	public long dirtyFlags = -1L;
	/**
	 * Maps ids of views that carry no binding expressions to their indexes in the nine-slot array
	 * that mapBindings fills; the bound views fill the other indexes.
	 */
	public static final SparseIntArray VIEW_IDS = new SparseIntArray();

	/**
	 * Copies the edit text's text into viewModel.title on each change.
	 */
	public InverseBindingListener textWatcherCallback = new InverseBindingListener() {
		@Override
		public void onChange() {
			if (viewModel != null) {
				viewModel.title.setText(TextViewBindingAdapter.getTextString(phoneEditText));
			}
		}
	};

	static {
		VIEW_IDS.put(R.id.textview_forgotpassword_header, 6);
		VIEW_IDS.put(R.id.textview_enter_phonenumber, 7);
		VIEW_IDS.put(R.id.country_code_picker, 8);
	}

	public PhoneNumberEntryBinding(DataBindingComponent component, View view) {
		this(component, view, ViewDataBinding.mapBindings(component, view, 9, null, VIEW_IDS));
	}

	private PhoneNumberEntryBinding(DataBindingComponent component, View view, Object[] bindings) {
		// Array slots are fixed by the layout: 4 is the first button, 3 the second, 8 the country
		// picker, 2 the edit text and 1 the input layout. The 4 after view is the number of
		// observable slots.
		super(component,
				view,
				4,
				(Button) bindings[4],
				(Button) bindings[3],
				(CountryCodePicker) bindings[8],
				(EditText) bindings[2],
				(TextInputLayout) bindings[1],
				(TextView) bindings[7],
				(TextView) bindings[6]);

		firstButton.setTag(null);
		secondButton.setTag(null);
		phoneEditText.setTag(null);
		rootLayout = (ConstraintLayout) bindings[0];
		rootLayout.setTag(null);
		progressBar = (ProgressBar) bindings[5];
		progressBar.setTag(null);
		phoneInputLayout.setTag(null);
		view.setTag(R.id.dataBinding, this);
		clickListenerOne = new ItemClickListener(this, 2);
		clickListenerTwo = new ItemClickListener(this, 1);
		invalidateAll();
	}

	@Override
	public final void onItemClick(int position, View view) {
		if(position != 1) {
			boolean dataDataBinding = false;
			if(position == 2) {

				dataDataBinding =  viewModel != null? true:false;
				if(dataDataBinding) {
					viewModel.cancelEvent.setValue(null);
				}
			}
		} else {
			boolean dataDataBinding1 = false;
			dataDataBinding1 =  viewModel != null? true:false;
			if(dataDataBinding1) {
				ObservableInt dataselectedIndex = viewModel.selectedIndex;
				ObservableBoolean dataVisible = viewModel.visible;
				// Example: a title of only spaces trims to empty, so visible becomes true,
				// selectedIndex becomes the blank-number message id, and dialEvent is not fired.
				// Any non-blank text sets visible false and index 0, then fires dialEvent.
				boolean TrimmedText =  !TextUtils.isEmpty(viewModel.title.getTrimmedText())? true:false;
				dataVisible.set(!TrimmedText);
				int isEmptyFlag = 0;
				if(TrimmedText) {
					isEmptyFlag = 0;
				} else {
					isEmptyFlag = R.string.error_blank_mobilenumber;
				}
				dataselectedIndex.set(isEmptyFlag);
				if(TrimmedText) {
					viewModel.dialEvent.setValue(null);
				}
			}
		}
	}

	@Override
	public void executeBindings() {
		boolean viewDataVisible = false;
		boolean isDataloadingFirst = false;
		int visible = 0;
		long dataDirtyFlags;
		// Snapshot and clear under the lock, so changes that arrive during this pass set fresh
		// bits for the next pass instead of being lost.
		synchronized(this) {
			dataDirtyFlags = dirtyFlags;
			dirtyFlags = 0L;
		}

		EmergencyViewModel viewModel = this.viewModel;
		long viewDataDirtyFlags = 0L;
		ObservableBoolean dataloading = null;
		int dataSelectedIndex = 0;
		String dataTitle = null;
		// 0x3f covers bits 1 to 32. Each block below reads one observable when its own bit, the
		// view-model bit 16 or the full-rebind bit 32 is set; 0x31, for example, is the mask for
		// selectedIndex.
		if((dataDirtyFlags & 0x3fL) != 0L) {
			viewDataDirtyFlags = dataDirtyFlags & 0x31L;
			if(viewDataDirtyFlags != 0L) {
				ObservableInt dataSelectedIndex1 = null;
				if(viewModel != null) {
					dataSelectedIndex1 = viewModel.selectedIndex;
				}
 
				// Re-registering on each read moves the listener to the current view model's
				// observable, or drops it when the view model is null.
				updateRegistration(0, dataSelectedIndex1);

				if(dataSelectedIndex1 != null) {
					dataSelectedIndex = dataSelectedIndex1.get();
				}
			}
			viewDataDirtyFlags = dataDirtyFlags & 0x32L;
			if(viewDataDirtyFlags != 0L) {
				if(viewModel == null) {
					 dataloading = null;
				} else {
					dataloading = viewModel.loading;
				}
				updateRegistration(1, dataloading);
				boolean datalazy = false;
				if(dataloading != null) {
					datalazy = dataloading.get();
				}
				if(viewDataDirtyFlags != 0L) {
					if(datalazy) {
						dataDirtyFlags |= 128L;
					} else {
						dataDirtyFlags |= 64L;
					}
				}
				// Example: loading true gives visible 0 (View.VISIBLE) and isDataloadingFirst
				// false, so the progress bar shows while both buttons and the input are disabled.
				// Loading false hides the bar with 8 (View.GONE) and re-enables them.
				isDataloadingFirst = !datalazy;
				if(!datalazy) {
					visible = 8;
				} else {
					visible = 0;
				}
			}

			if((dataDirtyFlags & 0x34L) != 0L) {
				ObservableText datalazy = null;
				if (viewModel != null)
					datalazy = viewModel.title;
				updateRegistration(2, datalazy);
				if (datalazy != null)
					dataTitle = datalazy.getText();
			}

			if((dataDirtyFlags & 0x38L) != 0L) {
				 if (viewModel == null)
				 	dataloading = null;
				 else
				 	dataloading = viewModel.visible;

				updateRegistration(3, dataloading);
				boolean isDataloadingThird = dataloading != null? dataloading.get():false;
				viewDataVisible = isDataloadingThird;
			}
		} else {
			dataTitle = null;
			visible = 0;
			dataSelectedIndex = 0;
		}
		// Uses the same mask as the loading block above, so the defaults false and 0 are never
		// pushed to the views because of an unrelated change.
		if((dataDirtyFlags & 0x32L) != 0L) {
			firstButton.setOnClickListener(clickListenerOne);
			firstButton.setClickable(isDataloadingFirst);
			secondButton.setOnClickListener(clickListenerTwo);
			secondButton.setClickable(isDataloadingFirst);
			progressBar.setVisibility(visible);
			phoneInputLayout.setEnabled(isDataloadingFirst);
		}

		if((dataDirtyFlags & 0x34L) != 0L) {
			TextViewBindingAdapter.setText(phoneEditText, dataTitle);
		}

		// Only a full rebind from invalidateAll attaches the watcher; title and view-model changes
		// leave it in place.
		if((dataDirtyFlags & 0x20L) != 0L) {
			// Replace the text watcher previously attached to the edit text
			TextViewBindingAdapter.setTextWatcher(phoneEditText, null, null, null, textWatcherCallback);
		}
		if ((dataDirtyFlags & 0x38L) != 0L) {
			phoneInputLayout.setErrorEnabled(viewDataVisible);
		}

		if ((dataDirtyFlags & 0x31L) != 0L) {
			int addressErrorViewSelectedIndex = dataSelectedIndex;
			TextInputLayout textInputLayout = phoneInputLayout;
			l.m.b.d.e(textInputLayout, "textInputLayout");
			// A nonzero index is read as a string resource id, such as
			// R.string.error_blank_mobilenumber set by onItemClick; zero leaves the layout's
			// current error text as it is.
			if (addressErrorViewSelectedIndex != 0) {
				Context context = textInputLayout.getContext();
				l.m.b.d.d(context, "textInputLayout.context");
				textInputLayout.setError(context.getResources().getString(addressErrorViewSelectedIndex));
			}
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if(dirtyFlags != 0L) {
				return true;
			}
			return false;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// Assigns rather than ORs: bit 32 alone selects every block below, since each mask
			// includes it.
			dirtyFlags = 32L;
		}
		requestRebind();
	}

	@Override
	public boolean onFieldChange(int fieldId, Object object, int enableChange) {
		switch(fieldId) {
			case 0: 
				return textField((ObservableInt)object, enableChange);
			case 1:
				return textLoading((ObservableBoolean)object, enableChange);
			case 2:
				return viewTitle((ObservableText)object, enableChange);
			case 3:
				return viewVisible((ObservableBoolean)object, enableChange);
		}
		return false;
	}

	private boolean textField(ObservableInt selectedIndex, int localFieldId) {
		if(localFieldId == 0) {
			synchronized(this) {
				dirtyFlags = dirtyFlags | 1L;
			}
			return true;
		}
		return false;
	}

	private boolean textLoading(ObservableBoolean loading, int localFieldId) {
		if(localFieldId == 0) {
			synchronized(this) {
				dirtyFlags = dirtyFlags | 2L;
			}
			return true;
		}
		return false;
	}

	private boolean viewTitle(ObservableText title, int localFieldId) {
		if(localFieldId == 0) {
			synchronized(this) {
				dirtyFlags = dirtyFlags | 4L;
			}
			return true;
		}
		return false;
	}

	private boolean viewVisible(ObservableBoolean visible, int localFieldId) {
		if(localFieldId == 0) {
			synchronized(this) {
				dirtyFlags = dirtyFlags | 8L;
			}
			return true;
		}
		return false;
	}

	@Override
	public void setViewModel(EmergencyViewModel viewModel) {
		this.viewModel = viewModel;
		synchronized(this) {
			// Bit 16 makes every observable block re-read from the new view model, and
			// updateRegistration then moves the listeners off the old one.
			dirtyFlags = dirtyFlags | 0x10L;
		}
		notifyPropertyChanged(8);
		requestRebind();
	}

	/**
	 * Sets a variable by the id its setter notifies; false for an id this layout doesn't have.
	 */
	@Override
	public boolean setVariable(int variableId, Object variable) {
		if (variableId == 8) {
			setViewModel((EmergencyViewModel) variable);
		} else {
			return false;
		}
		return true;
	}
}
