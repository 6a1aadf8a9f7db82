/*
 * Drives a paged news screen from a WhatsNewViewModel and a UrlCallback. Five observables on the
 * view model feed the pager, the next button's visibility, the progress bar, a message binding on
 * the root layout and the included toolbar's title. Setters and observable callbacks set bits in
 * dirtyFlags and request a rebind. executeBindings takes and clears the bits, re-registers what it
 * reads, updates only the views whose bits are set and finally runs the included toolbar binding's
 * pending work. Clicks on the previous and next buttons reach onItemClick and fire the view
 * model's click events.
 */
package app.ui.binding;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.taldavel.jeddah.R;
import com.taldavel.jeddah.businnesslogic.pojo.PojoWhatsNew;

import app.listener.UrlCallback;
import app.model.ObservableText;
import app.viewmodel.WhatsNewViewModel;
import app.ui.events.ItemClickListener;
import app.ui.adapter.WhatsNewPagerAdapter;

public class WhatsNewBinding extends PagerLayoutBinding implements ItemClickListener.ItemClickHandler {
	public final ConstraintLayout rootLayout;
	public final ProgressBar progressBar;
	public final View.OnClickListener clickListenerOne;
	public final View.OnClickListener clickListenerTwo;
	/**
	 * Starts with every bit set; the constructor's call to invalidateAll() then narrows it to the full-rebind
	 * bit 512.
	 */
	public long dirtyFlags = -1L;
	/**
	 * Declares that the root at index 0 includes the app_bar layout, whose binding lands at
	 * bindings index 5; the 6 matches the size of the bindings array.
	 */
	public static final ViewDataBinding.IncludedLayouts INCLUDES;

	static {
		INCLUDES = new ViewDataBinding.IncludedLayouts(6);
		INCLUDES.setIncludes(0, new String[]{"app_bar"}, new int[]{5}, new int[]{R.layout.app_bar});
	}
		
	public WhatsNewBinding(DataBindingComponent component, View root) {
		this(component, root, ViewDataBinding.mapBindings(component, root, 6, INCLUDES, null));
	}

	private WhatsNewBinding(DataBindingComponent component, View root, Object[] bindings) {
		// Fixed slots: 2 is the previous button, 3 the next button, 5 the included toolbar binding
		// and 1 the pager; the 6 is the number of observable slots, 0 to 5.
		super(component, root, 6, (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[3], (ToolbarBinding) bindings[5], (ViewPager) bindings[1]);
		previousButton.setTag(null);
		nextButton.setTag(null);
		rootLayout = (ConstraintLayout) bindings[0];
		rootLayout.setTag(null);
		progressBar = (ProgressBar) bindings[4];
		progressBar.setTag(null);
		if(appBarLayout != null) {
			// Makes the toolbar binding route its rebind requests through this binding.
			setContainedBinding(appBarLayout);
		}

		viewPager.setTag(null);
		root.setTag(R.id.dataBinding, this);
		// Position 1 sends previous-button clicks to previousClickEvent, and position 2 sends
		// next-button clicks to nextClickEvent.
		clickListenerOne = new ItemClickListener(this, 1);
		clickListenerTwo = new ItemClickListener(this, 2);
		invalidateAll();
	}

	@Override
	public final void onItemClick(int position, View view) {
		if(position != 1) {
			if(position == 2) {
				boolean dataTwo = false;
				dataTwo = viewModel != null? true:false;
				if(dataTwo) {
					viewModel.nextClickEvent.setValue(null);
				}
			}
		} else {
			boolean dataOne = false;
			dataOne = viewModel != null? true:false;
			if(dataOne) {
				viewModel.previousClickEvent.setValue(null);
			}
		}

	}

	@Override
	public void executeBindings() {
		int visibility;
		int progressVisibility;
		long dirtyFlags;
		// Snapshot and clear under the lock, so bits set during this pass survive for the next
		// one.
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}

		WhatsNewViewModel viewModel = this.viewModel;
		UrlCallback clickHandler = this.clickHandler;
		ObservableArrayList<PojoWhatsNew> dataNews;
		ObservableInt dataMessageId;
		String appBarLayoutTitle;
		ObservableText dataTitle;
		int dataSelectedIndex0;
		// Bits: 1 selectedIndex, 2 news, 4 toolbar binding, 8 loading, 16 messageId, 32 title
		// (slots 0 to 5), 64 view model, 256 click handler, 512 full rebind. 0x37b is every bit
		// except 4, and each inner mask pairs one observable's bit with 64 and 512.
		if((0x37bL & dirtyFlags) != 0L) {
			if((dirtyFlags & 0x241L) != 0L) {
				ObservableInt dataSelectedIndex;
				if(viewModel != null) {
					dataSelectedIndex = viewModel.selectedIndex;
				} else {
					dataSelectedIndex = null;
				}

				// The slot numbers passed here must match the cases in onFieldChange().
				updateRegistration(0, dataSelectedIndex);

				int temp = 0;
				if (dataSelectedIndex != null)
				    temp = dataSelectedIndex.get();
				dataSelectedIndex0 = temp;
			} else {
				dataSelectedIndex0 = 0;
			}
			if((dirtyFlags & 0x342L) != 0L) {
				if(viewModel != null) {
					dataNews = viewModel.news;
				} else {
					dataNews = null;
				}

				updateRegistration(1, dataNews);
				boolean newsDataSizeGreaterThanOne = false;
				long dataNewsTemp = dirtyFlags & 0x242L;
				if(dataNewsTemp != 0L) {
					int temp = 0;
					if (dataNews != null)
					    temp = dataNews.size();
					// Example: a single news item gives size 1, which is not greater than 1, so
					// the next button is GONE (8). Two or more items make it VISIBLE (0), and a
					// null list counts as size 0.
					newsDataSizeGreaterThanOne = (temp > 1);
					if(dataNewsTemp != 0L) {
						if(newsDataSizeGreaterThanOne) {
							dirtyFlags |= 2048L;
						} else {
							dirtyFlags |= 1024L;
						}
					}
					if(!newsDataSizeGreaterThanOne) {
						visibility = 8;
					} else {
						visibility = 0;
					}
				} else {
					visibility = 0;
				}
			} else {
				dataNews = null;
				visibility = 0;
			}

			long dirtyFlags1 = dirtyFlags & 0x248L;
			if(dirtyFlags1 != 0L) {
				ObservableBoolean dataLoading;
				if(viewModel == null) {
					dataLoading = null;
				} else {
					dataLoading = viewModel.loading;
				}

				updateRegistration(3, dataLoading);
				boolean dataLoading0 = false;
				if(dataLoading != null) {
					dataLoading0 = dataLoading.get();
				}
				if(dirtyFlags1 != 0L) {
					if(dataLoading0) {
						dirtyFlags |= 8192L;
					} else {
						dirtyFlags |= 4096L;
					}
				}
				// Loading true shows the progress bar with 0; false hides it with 8.
				if(!dataLoading0) {
					progressVisibility = 8;
				} else {
					progressVisibility = 0;
				}
			} else {
				progressVisibility = 0;
			}

			if((dirtyFlags & 0x250L) != 0L) {
				if(viewModel == null) {
					dataMessageId = null;
				} else {
					dataMessageId = viewModel.messageId;
				}

				// The value is not read here; the observable itself goes to
				// LayoutBindingAdapters.bindMessageId below.
				updateRegistration(4, dataMessageId);
			} else {
				dataMessageId = null;
			}

			if((dirtyFlags & 0x260L) != 0L) {
				if (viewModel == null)
				    dataTitle = null;
				else
					dataTitle = viewModel.title;
				updateRegistration(5, dataTitle);

				appBarLayoutTitle = null;
				if(dataTitle != null) {
					appBarLayoutTitle = dataTitle.getText();
				}
			} else {
				appBarLayoutTitle = null;
			}
		} else {
			appBarLayoutTitle = null;
			dataNews = null;
			dataMessageId = null;
			progressVisibility = 0;
			visibility = 0;
			dataSelectedIndex0 = 0;
		}
		// Listeners are attached only on a full rebind; both are final fields set in the
		// constructor.
		if((dirtyFlags & 0x200L) != 0L) {
			previousButton.setOnClickListener(clickListenerOne);
			nextButton.setOnClickListener(clickListenerTwo);
		}
		if((dirtyFlags & 0x242L) != 0L) {
			nextButton.setVisibility(visibility);
		}
		if((dirtyFlags & 0x250L) != 0L) {
			LayoutBindingAdapters.bindMessageId(rootLayout, dataMessageId, null);
		}
		if((dirtyFlags & 0x248L) != 0L) {
			progressBar.setVisibility(progressVisibility);
		}
		if((dirtyFlags & 0x260L) != 0L) {
			// Sets the title first, then the resource id; the toolbar binding gives a nonzero id
			// precedence over this text.
			appBarLayout.setTitle(appBarLayoutTitle);
		}
		if((dirtyFlags & 0x241L) != 0L) {
			// selectedIndex is passed as the toolbar's title resource id, and 0 lets the text
			// title apply.
			appBarLayout.setTitleResId(dataSelectedIndex0);
		}
			
		// Runs for a news change, a new view model, a new click handler or a full rebind.
		if((dirtyFlags & 0x342L) != 0L) {
			ViewPager viewPagerNews = viewPager;
			{
				ViewPager aViewPager = viewPagerNews;
				l.m.b.d.e(aViewPager, "viewPager");
				l.m.b.d.e(dataNews, "listData");
				l.m.b.d.e(clickHandler, "onClick");
				// The first pass builds the adapter from the current list and handler, and sets
				// the offscreen limit to the list size so every page is kept. Later passes only
				// call notifyDataSetChanged, so the adapter keeps the list and handler it was
				// built with.
				if(aViewPager.getAdapter() == null) {
					Context aViewPagerContext = aViewPager.getContext();
					l.m.b.d.d(aViewPagerContext, "viewPager.context");
					aViewPager.setAdapter(new WhatsNewPagerAdapter(aViewPagerContext, dataNews, clickHandler));
					aViewPager.setOffscreenPageLimit(dataNews.size());
				} else {
					// Notify the existing adapter's observers that the data changed
					PagerAdapter adapter = aViewPager.getAdapter();
					l.m.b.d.c(adapter);
					adapter.notifyDataSetChanged();
				}

			}
		}

		// Pushes this pass's setTitle and setTitleResId values through the included toolbar
		// binding within this same pass.
		executeBindingsOn(appBarLayout);
	}

	@Override
	public boolean hasPendingBindings() {
		boolean flag;
		boolean flag1;
		synchronized(this) {
			flag = dirtyFlags != 0L;
		}
		if(flag) {
			return true;
		}

		// Pending work in the included toolbar binding also counts.
		flag1 = appBarLayout.hasPendingBindings();
		if(flag1) {
			return true;
		}

		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// Assigns bit 512, which every update mask includes, and also invalidates the toolbar
			// binding so its title is rewritten.
			dirtyFlags = 512L;
		}
		appBarLayout.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
		// localFieldId is the updateRegistration slot. Each helper marks its bit only when fieldId
		// is 0, the id for a whole-object change.
		switch(localFieldId) {
			case 0: 
				return textField((ObservableInt)obj, fieldId);
			case 1:
				return viewNews((ObservableArrayList)obj, fieldId);
			case 2:
				return appBarLayout((ToolbarBinding)obj, fieldId);
			case 3:
				return viewLoading((ObservableBoolean)obj, fieldId);
			case 4:
				return viewMessageId((ObservableInt)obj, fieldId);
			case 5:
				return viewTitle((ObservableText)obj, fieldId);
			
		}
		return false;
	}

	private boolean appBarLayout(ToolbarBinding toolbarbinding, int position) {
		if(position == 0) {
			synchronized(this) {
				dirtyFlags = dirtyFlags | 4L;
			}
			return true;
		}
		return false;
	}

	private boolean viewLoading(ObservableBoolean loading, int position) {
		if(position == 0) {
			synchronized(this) {
				dirtyFlags = dirtyFlags | 8L;
			}
			return true;
		}
		return false;
	}

	private boolean viewMessageId(ObservableInt messageId, int position) {
		if(position == 0) {
			synchronized(this) {
				dirtyFlags = dirtyFlags | 16L;
			}
			return true;
		}
		return false;
	}

	private boolean viewNews(ObservableArrayList news, int position) {
		if(position == 0) {
			synchronized(this) {
				dirtyFlags = dirtyFlags | 2L;
			}
			return true;
		}
		return false;
	}

	private boolean viewTitle(ObservableText title, int position) {
		if(position == 0) {
			synchronized(this) {
				dirtyFlags = dirtyFlags | 32L;
			}
			return true;
		}
		return false;
	}

	private boolean textField(ObservableInt selectedIndex, int position) {
		if(position == 0) {
			synchronized(this) {
				dirtyFlags = dirtyFlags | 1L;
			}
			return true;
		}
		return false;
	}

	@Override
	public void setClickHandler(UrlCallback clickHandler) {
		this.clickHandler = clickHandler;
		synchronized(this) {
			// Bit 256 re-runs the pager block through mask 0x342; 4 is the id setVariable maps to
			// this setter.
			dirtyFlags = dirtyFlags | 256L;
		}
		notifyPropertyChanged(4);
		requestRebind();
	}

	@Override
	public void setViewModel(WhatsNewViewModel viewModel) {
		this.viewModel = viewModel;
		synchronized(this) {
			// Bit 64 makes every observable block re-read and re-register from the new view model;
			// 8 is the id setVariable maps to this setter.
			dirtyFlags = dirtyFlags | 64L;
		}
		notifyPropertyChanged(8);
		requestRebind();
	}

	/**
	 * Sets a variable by the id its setter notifies; false for an id this layout doesn't have.
	 */
	@Override
	public boolean setVariable(int variableId, Object variable) {
		if (variableId == 4) {
			setClickHandler((UrlCallback) variable);
		} else if (variableId == 8) {
			setViewModel((WhatsNewViewModel) variable);
		} else {
			return false;
		}
		return true;
	}
}
