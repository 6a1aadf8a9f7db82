package unnamed

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager
import com.taldavel.jeddah.R
import com.taldavel.jeddah.views.activities.ActivityMenu
import app.viewmodel.DialCallConsumer
import app.viewmodel.DialErrorConsumer
import g.o.n_2
import java.util.Objects

class MenuActionHandler<T>(val kind: Int, val activity: Any?) : n_2<T> {

    // kind picks the action: 0 request the emergency number, 1 and 2 close the dialog
    override fun a(t: T) {
        // Any kind outside 0 to 2 throws NullPointerException. Kinds 1 and 2 do the same thing.
        when (kind) {

            0 -> {
                val owner = activity as ActivityMenu

                // Hiding the keyboard is best-effort. Any exception is caught and dropped so the
                // rest of the action still runs.
                try {
                    (owner as Activity).also { activity -> val inputManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager; activity.currentFocus?.let { focused -> focused.windowToken?.let { inputManager.hideSoftInputFromWindow(it, 0) } } }
                } catch (e: Exception) {
                    e.toString()
                }
                val viewModel = owner.emergencyViewModel
                val countryCodePicker = owner.mBindingEmergencyCall.countryCodePicker
                val countryCode = countryCodePicker.selectedCountryCode
                // A request is sent only when connected. Offline, selectedIndex gets the
                // no-connection string resource id instead of 0 and nothing is sent.
                if (viewModel.application.isConnected()) {
                    viewModel.visible.m(false)
                    viewModel.selectedIndex.m(0)
                    viewModel.loading.m(true)
                    // The number is the country code followed directly by title.n() with no
                    // separator. For example, code "44" and "123" give "44123".
                    val observable = viewModel.application.mRetrofitInterface.getEmergencyNumber("$countryCode${viewModel.title.n()}", viewModel.latitude.toString(), viewModel.longitude.toString())
                    val mainScheduler = j.b.i.a.a.a_4
                    // Fails fast with "scheduler == null" before any subscription is made.
                    Objects.requireNonNull(mainScheduler, "scheduler == null")
                    val bufferSize = j.b.b.a
                    j.b.m.b.b.a(bufferSize, "bufferSize")
                    val observer = j.b.m.d.b(DialCallConsumer(viewModel), DialErrorConsumer(viewModel), j.b.m.b.a.b, j.b.m.b.a.c)
                    j.b.m.e.b.c(observable, mainScheduler, false, bufferSize).c(j.b.n.a.a_4).a(observer)
                    viewModel.disposables.d(observer)
                } else {
                    viewModel.visible.m(true)
                    viewModel.selectedIndex.m(R.string.message_noconnection)
                }
            }

            1 -> {
                val owner = activity as ActivityMenu

                try {
                    (owner as Activity).also { activity -> val inputManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager; activity.currentFocus?.let { focused -> focused.windowToken?.let { inputManager.hideSoftInputFromWindow(it, 0) } } }
                } catch (e: Exception) {
                    e.toString()
                }
                // toolbarHelper may be null, in which case only the keyboard is hidden.
                owner.toolbarHelper?.dismiss()
            }

            2 -> {
                val owner = activity as ActivityMenu

                try {
                    (owner as Activity).also { activity -> val inputManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager; activity.currentFocus?.let { focused -> focused.windowToken?.let { inputManager.hideSoftInputFromWindow(it, 0) } } }
                } catch (e: Exception) {
                    e.toString()
                }
                owner.toolbarHelper?.dismiss()
            }

            else -> throw NullPointerException()
        }
    }
}
