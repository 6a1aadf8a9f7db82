/*
 * Reacts to a LiveData change on an ActivityMenu's emergency-call dialog, picking its action from
 * the kind given at construction and ignoring the emitted value. Every branch first hides the soft
 * keyboard, swallowing any exception so the action still runs. Kind 0 checks connectivity, then
 * either requests the emergency number through RxJava or shows a no-connection message. The
 * request runs on the io scheduler and delivers to DialCallConsumer and DialErrorConsumer on the
 * main thread. Its subscription is kept in the view model's disposables. Kinds 1 and 2 behave
 * identically.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager
import com.taldavel.jeddah.R
import com.taldavel.jeddah.application.MyApplication
import com.taldavel.jeddah.views.activities.ActivityMenu
import app.viewmodel.DialCallConsumer
import app.viewmodel.DialErrorConsumer
import androidx.lifecycle.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class MenuActionHandler<T>(val kind: Int, val activity: Any?) : Observer<T> {

    // kind picks the action: 0 request the emergency number, 1 and 2 close the dialog
    override fun onChanged(t: T) {
        when (kind) {

            0 -> {
                val owner = activity as ActivityMenu

                // The keyboard is hidden only when some view has focus and that view has a window
                // token; otherwise nothing happens.
                try {
                    (owner as Activity).also { activity -> val inputManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager; activity.currentFocus?.let { focused -> focused.windowToken?.let { inputManager.hideSoftInputFromWindow(it, 0) } } }
                } catch (e: Exception) {
                    e.toString()
                }
                val viewModel = owner.emergencyViewModel
                val countryCodePicker = owner.mBindingEmergencyCall.countryCodePicker
                val countryCode = countryCodePicker.selectedCountryCode
                // With no network, no request is made and only the message state changes.
                if (viewModel.getApplication<MyApplication>().isNetworkAvailable()) {
                    // Before the request, visible is cleared, selectedIndex reset to 0 and loading
                    // set, so any earlier message state is replaced by loading.
                    viewModel.visible.set(false)
                    viewModel.selectedIndex.set(0)
                    viewModel.loading.set(true)
                    // The number is the country code followed directly by title.getText() with no
                    // separator. For example, code "44" and "123" give "44123".
                    val observable = viewModel.getApplication<MyApplication>().apiService.getEmergencyNumber("$countryCode${viewModel.title.getText()}", viewModel.latitude.toString(), viewModel.longitude.toString())
                    // subscribeOn(io) puts the network call on a background thread wherever it
                    // sits in the chain, while observeOn(mainThread) runs both consumers on the UI
                    // thread.
                    val observer = observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(DialCallConsumer<Any>(viewModel), DialErrorConsumer<Any>(viewModel))
                    // Storing the Disposable lets the view model dispose of a pending request
                    // together with its other subscriptions.
                    viewModel.disposables.add(observer)
                } else {
                    viewModel.visible.set(true)
                    // Here selectedIndex holds a string resource id rather than the 0 set before a
                    // request.
                    viewModel.selectedIndex.set(R.string.message_noconnection)
                }
            }

            1 -> {
                val owner = activity as ActivityMenu

                // Same keyboard hiding as kind 0, done before the dialog is dismissed.
                try {
                    (owner as Activity).also { activity -> val inputManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager; activity.currentFocus?.let { focused -> focused.windowToken?.let { inputManager.hideSoftInputFromWindow(it, 0) } } }
                } catch (e: Exception) {
                    e.toString()
                }
                // emergencyDialog may be null, in which case only the keyboard is hidden.
                owner.emergencyDialog?.dismiss()
            }

            2 -> {
                val owner = activity as ActivityMenu

                try {
                    (owner as Activity).also { activity -> val inputManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager; activity.currentFocus?.let { focused -> focused.windowToken?.let { inputManager.hideSoftInputFromWindow(it, 0) } } }
                } catch (e: Exception) {
                    e.toString()
                }
                owner.emergencyDialog?.dismiss()
            }

            else -> throw NullPointerException()
        }
    }
}
