/*
 * Keeps a validate button enabled only while every monitored EditText passes a chain of
 * validators. In onViewCreated the fragment creates a text watcher and lets subclasses fill the
 * chain. It then takes the fields and button from subclass hooks and attaches the watcher to each
 * field. Every text change reruns the chain over all fields, stores one result per field in a
 * boolean array and recomputes the button state. That array is also written to the saved instance
 * state under a fixed key.
 */
package mnn.Android.ui.validating

import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.annotation.CallSuper
import mnn.Android.ui.PostDataFragment
import mnn.Android.ui.PostDataViewModel

/**
 * A ui fragment that automatically handles toggling the state of a ValidateButton based on the
 * validity of the input in a list of EditTexts.
 */
abstract class InputValidatorFragment<in TInput, TData, TModel : PostDataViewModel<TInput, TData>> :
        PostDataFragment<TInput, TData, TModel>() {

    /**
     * Asks its validators in the order they were added, and the first non-null answer decides the
     * field.
     */
    protected class InputValidatorChain : InputValidator {
        private val validators: MutableList<InputValidator> = ArrayList()

        fun addInputValidator(inputValidator: InputValidator) {
            validators.add(inputValidator)
        }

        override fun isValid(et: EditText): Boolean {
            for (validator in validators) {
                val validation = validator.isValid(et)
                if (validation != null) {
                    return validation
                }
            }
            // Reached when every validator abstains or none were added, so such a field counts as
            // invalid.
            return false
        }
    }

    class EmailValidator : InputValidator {
        override fun isValid(et: EditText): Boolean? {
            // Infix or binds tighter than ==, so this applies only when inputType equals exactly
            // the text class combined with the email variation; any extra flag makes the validator
            // abstain.
            return if (et.inputType == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS or InputType.TYPE_CLASS_TEXT) {
                val text = et.text.toString().trim()
                ValidationUtils.isValidEmailAddress(text)
            } else {
                null
            }
        }
    }

    /**
     * Never abstains, so any validator added after it in a chain is never consulted;
     * whitespace-only text counts as empty.
     */
    protected class DefaultValidator : InputValidator {
        override fun isValid(et: EditText): Boolean? {
            val text = et.text.toString().trim()
            return !(0 == text.length)
        }
    }

    /**
     * With no button, updateButtonState returns early and validation results are only stored.
     */
    protected open fun getValidateButton(): ValidateButton? =
        null

    /**
     * Called once per onViewCreated to choose which fields are watched.
     */
    protected abstract fun getEtsToValidate(): List<EditText>

    /**
     * Notifies the ui that at least one piece of data from the input ui fields has changed
     */
    protected open fun onChangeMade() {
        // Do nothing
    }
    /**
     * Created in onViewCreated and released in onDestroy.
     */
    private var textWatcher: TextWatcher? = null
    private val validStateKey = "InputValidatorFragment.validEtsArray"
    private lateinit var monitoredET: Array<EditText>
    private var activeButton: ValidateButton? = null
    /**
     * Index-aligned with monitoredET: validET[i] holds the latest result for monitoredET[i].
     */
    private lateinit var validET: BooleanArray
    /**
     * Off until a subclass turns it on, so onChangeMade is not called by default.
     */
    private var reportOnChangeMade = false
    private var locked = false
    private val validatorChain: InputValidatorChain

    /**
     * @param reportOnChangeMade Set whether or not onChangeMade() should be called when
     * validateInput is called
     */
    fun setReportOnChangeMade(reportOnChangeMade: Boolean) {
        this.reportOnChangeMade = reportOnChangeMade
    }

    /**
     * To change the way the validator works, override this
     *
     * @param chain an empty validator chain
     */
    protected open fun setupInputValidators(chain: InputValidatorChain) {
        // Order matters: the email check must come first because DefaultValidator always answers
        // and would hide it.
        chain.addInputValidator(EmailValidator())
        chain.addInputValidator(DefaultValidator())
    }

    private fun addWatcherToEts(watcher: TextWatcher?) {
        for (i in monitoredET.indices) {
            val et = monitoredET[i]
            et.addTextChangedListener(watcher)
        }
    }

    /**
     * Wire up the edit texts and validate button
     *
     * @param editTexts to validate
     * @param button  which will disable when there are empty fields
     */
    private fun setupValidation(editTexts: List<EditText>, button: ValidateButton?) {
        monitoredET = editTexts.toTypedArray()
        // A fresh array is all false, so every field counts as invalid until the first text change
        // runs validateInput.
        validET = BooleanArray(monitoredET.size)
        activeButton = button
        addWatcherToEts(textWatcher)
        // With at least one field the button starts disabled; with no fields it starts enabled
        // unless locked.
        updateButtonState()
    }

    private fun createTextWatcher(): TextWatcher {
        return object : SimpleTextWatcher() {
            override fun afterTextChanged(editable: Editable) {
                // A change in any one field revalidates every field, not just the edited one.
                validateInput()
            }
        }
    }

    protected open fun validateInput() {
        for (i in monitoredET.indices) {
            val et = monitoredET[i]
            // The chain's override returns a non-null Boolean, so it can be stored directly.
            validET[i] = validatorChain.isValid(et)
        }

        updateButtonState()

        if (reportOnChangeMade) {
            onChangeMade()
        }
    }

    private fun updateButtonState() {
        if (activeButton == null) {
            return
        }

        // Example: results [true, false] disable the button; [true, true] or an empty array enable
        // it while not locked.
        var enabled = !locked
        if (enabled) {
            for (state in validET) {
                if (!state) {
                    enabled = false
                    break
                }
            }
        }
        activeButton?.setEnabled(enabled)
    }

    @CallSuper
    override fun onDestroy() {
        super.onDestroy()
        // Drops the watcher so the fragment stops holding it once destroyed.
        textWatcher = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The button belongs to the view, so the reference is cleared when the view goes.
        activeButton = null
    }

    @CallSuper
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putBooleanArray(validStateKey, validET)
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            // A missing key yields an empty array rather than null.
            validET = savedInstanceState.getBooleanArray(validStateKey) ?: BooleanArray(0)
        }

        // The watcher must exist before setupValidation attaches it to the fields.
        textWatcher = createTextWatcher()

        // The chain is filled before any validation can run.
        setupInputValidators(validatorChain)

        setupValidation(getEtsToValidate(), getValidateButton())
        // The base class's onViewCreated runs only after validation is wired up.
        super.onViewCreated(view, savedInstanceState)
    }

    init {
        validatorChain = InputValidatorChain()
    }
}
