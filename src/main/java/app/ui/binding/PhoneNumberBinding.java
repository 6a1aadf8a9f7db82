/*
 * Declares the views and view model that a phone-number entry layout's binding exposes, and leaves
 * setViewModel to a subclass that wires them together. The constructor keeps five of the views it
 * is given as public final fields; it accepts the two TextView arguments but does not store them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;

import app.viewmodel.EmergencyViewModel;

public abstract class PhoneNumberBinding extends ViewDataBinding {
	public final Button firstButton;
	public final Button secondButton;
	public final CountryCodePicker countryCodePicker;
	public final EditText phoneEditText;
	public final TextInputLayout phoneInputLayout;
	public EmergencyViewModel viewModel;

	/**
	 * localFieldId goes straight to ViewDataBinding as the count of observable slots;
	 * PhoneNumberEntryBinding passes 4, for its slots 0 to 3.
	 */
	public PhoneNumberBinding(Object component, View root, int localFieldId, Button button, Button button1, CountryCodePicker countryCodePicker1, EditText editphoneEditText, TextInputLayout textphoneInputLayout, TextView textenterphoneNumber, TextView textforgotpasswordHeader) {
		super(component, root, localFieldId);
		firstButton = button;
		secondButton = button1;
		countryCodePicker = countryCodePicker1;
		phoneEditText = editphoneEditText;
		phoneInputLayout = textphoneInputLayout;
	}

	public abstract void setViewModel(EmergencyViewModel emergencyViewModel);

}
