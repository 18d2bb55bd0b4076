/*
 * Provides a keypad view for entering a number of at most two digits. Digit buttons append to the
 * `selectedNumber` string, delete removes the last digit, and confirm parses the string to an Int,
 * passes it to the listener and resets the view. `numberOfDigits` is kept in step with the
 * string's length, and the confirm and delete buttons are enabled only while at least one digit
 * has been entered. Digit labels are read through `resourcesContext`, which `setResourcesContext`
 * can replace after construction to reload them.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.numeric_keyboard

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.zalnobex.grutas_de_mira_de_aire.R

class NumericKeyboardView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
	
	/**
	 * Holds the context used to look up the digit labels; init assigns it through
	 * setResourcesContext before configureViewTexts first reads it.
	 */
	private lateinit var resourcesContext: Context
	
	private val selectedNumberTV: TextView
	private var selectedNumber = ""
	/**
	 * Always equals selectedNumber.length and stays between 0 and 2; every method below changes
	 * both together.
	 */
	private var numberOfDigits = 0
	
	private val digitZeroBtn: Button
	private val digitOneBtn: Button
	private val digitTwoBtn: Button
	private val digitThreeBtn: Button
	private val digitFourBtn: Button
	private val digitFiveBtn: Button
	private val digitSixBtn: Button
	private val digitSevenBtn: Button
	private val digitEightBtn: Button
	private val digitNineBtn: Button
	private val confirmSelectedNumberBtn: ImageButton
	private val deleteDigitBtn: ImageButton
	private val mascotIV: ImageView
	
	private var onNumericKeyboardViewListener: OnNumericKeyboardViewListener? = null
	
	init {
		// The layout must be inflated into this view before the findViewById calls below can find
		// its children.
		inflate(context, R.layout.view_numeric_keyboard, this)
		
		selectedNumberTV = findViewById(R.id.view_numeric_keyboard_selected_number)
		digitZeroBtn = findViewById(R.id.view_numeric_keyboard_digit_zero_btn)
		digitOneBtn = findViewById(R.id.view_numeric_keyboard_digit_one_btn)
		digitTwoBtn = findViewById(R.id.view_numeric_keyboard_digit_two_btn)
		digitThreeBtn = findViewById(R.id.view_numeric_keyboard_digit_three_btn)
		digitFourBtn = findViewById(R.id.view_numeric_keyboard_digit_four_btn)
		digitFiveBtn = findViewById(R.id.view_numeric_keyboard_digit_five_btn)
		digitSixBtn = findViewById(R.id.view_numeric_keyboard_digit_six_btn)
		digitSevenBtn = findViewById(R.id.view_numeric_keyboard_digit_seven_btn)
		digitEightBtn = findViewById(R.id.view_numeric_keyboard_digit_eight_btn)
		digitNineBtn = findViewById(R.id.view_numeric_keyboard_digit_nine_btn)
		confirmSelectedNumberBtn = findViewById(R.id.view_numeric_keyboard_confirm_btn)
		deleteDigitBtn = findViewById(R.id.view_numeric_keyboard_delete_btn)
		mascotIV = findViewById(R.id.view_numeric_keyboard_mascot)
		
		// Must run after all the views are found, because it calls configureViewTexts, which
		// writes to them.
		setResourcesContext(context)
		configureImages()
		configureActionButtons()
	}
	
	/**
	 * Can be called again later with a different context, which re-reads every digit label from
	 * that context's string resources.
	 */
	fun setResourcesContext(context: Context) {
		resourcesContext = context
		configureViewTexts()
	}
	
	fun setOnNumericKeyboardViewListener(listener: OnNumericKeyboardViewListener) {
		onNumericKeyboardViewListener = listener
	}
	
	/**
	 * After this call, confirming still clears the entered number, but no callback is made because
	 * the listener is null.
	 */
	fun destroy() {
		onNumericKeyboardViewListener = null
	}
	
	// The keyboard accepts numbers of at most two digits
	private fun addDigit(digit: Int) {
		// A press after two digits does nothing; for example, 4 then 7 gives "47", and a further
		// press of 3 is ignored.
		if (numberOfDigits < 2) {
			selectedNumber += digit.toString()
			numberOfDigits++
			selectedNumberTV.text = selectedNumber
			if (numberOfDigits > 0) {
				setConfirmSelectedNumberBtnEnabled(true)
				setDeleteDigitBtnEnabled(true)
			}
		}
	}
	
	private fun deleteDigit() {
		if (numberOfDigits > 0) {
			// Removing the only digit leaves the buffer empty, so confirm and delete are disabled
			// again.
			if (numberOfDigits == 1) {
				selectedNumber = ""
				setConfirmSelectedNumberBtnEnabled(false)
				setDeleteDigitBtnEnabled(false)
			} else {
				// Two digits entered: keep only the first one
				selectedNumber = selectedNumber.substring(0, 1)
			}
			numberOfDigits--
			selectedNumberTV.text = selectedNumber
		}
	}
	
	private fun confirmSelectedNumber() {
		if (numberOfDigits > 0) {
			// The buffer holds only the characters 0 to 9 and is not empty here, so parsing
			// succeeds with a value from 0 to 99; a leading zero is dropped, so "07" becomes 7.
			val selectedNumberInt = selectedNumber.toInt()
			onNumericKeyboardViewListener?.onNumberSelected(selectedNumberInt)
			// Reset happens after the callback, so the listener receives the number before the
			// display is cleared.
			clearSelectedNumber()
		}
	}
	
	private fun clearSelectedNumber() {
		selectedNumber = ""
		numberOfDigits = 0
		selectedNumberTV.text = ""
		setConfirmSelectedNumberBtnEnabled(false)
		setDeleteDigitBtnEnabled(false)
	}
	
	private fun setConfirmSelectedNumberBtnEnabled(enabled: Boolean) {
		confirmSelectedNumberBtn.isEnabled = enabled
	}
	
	private fun setDeleteDigitBtnEnabled(enabled: Boolean) {
		deleteDigitBtn.isEnabled = enabled
	}
	
	/**
	 * Loads the mascot drawable with Glide into the image view, using the image view's own
	 * context.
	 */
	private fun configureImages() {
		Glide.with(mascotIV.context)
			.load(R.drawable.ic_mascot_64dp)
			.into(mascotIV)
	}
	
	private fun configureActionButtons() {
		digitZeroBtn.setOnClickListener { addDigit(0) }
		digitOneBtn.setOnClickListener { addDigit(1) }
		digitTwoBtn.setOnClickListener { addDigit(2) }
		digitThreeBtn.setOnClickListener { addDigit(3) }
		digitFourBtn.setOnClickListener { addDigit(4) }
		digitFiveBtn.setOnClickListener { addDigit(5) }
		digitSixBtn.setOnClickListener { addDigit(6) }
		digitSevenBtn.setOnClickListener { addDigit(7) }
		digitEightBtn.setOnClickListener { addDigit(8) }
		digitNineBtn.setOnClickListener { addDigit(9) }
		// Both buttons start disabled because no digit has been entered yet.
		setConfirmSelectedNumberBtnEnabled(false)
		confirmSelectedNumberBtn.setOnClickListener { confirmSelectedNumber() }
		setDeleteDigitBtnEnabled(false)
		deleteDigitBtn.setOnClickListener { deleteDigit() }
	}
	
	/**
	 * Clears the displayed number and sets each button label from a string resource looked up
	 * through resourcesContext, not the view's own context.
	 */
	private fun configureViewTexts() {
		selectedNumberTV.text = ""
		digitZeroBtn.text = resourcesContext.getString(R.string.numeric_keyboard_view_digit_zero_btn)
		digitOneBtn.text = resourcesContext.getString(R.string.numeric_keyboard_view_digit_one_btn)
		digitTwoBtn.text = resourcesContext.getString(R.string.numeric_keyboard_view_digit_two_btn)
		digitThreeBtn.text = resourcesContext.getString(R.string.numeric_keyboard_view_digit_three_btn)
		digitFourBtn.text = resourcesContext.getString(R.string.numeric_keyboard_view_digit_four_btn)
		digitFiveBtn.text = resourcesContext.getString(R.string.numeric_keyboard_view_digit_five_btn)
		digitSixBtn.text = resourcesContext.getString(R.string.numeric_keyboard_view_digit_six_btn)
		digitSevenBtn.text = resourcesContext.getString(R.string.numeric_keyboard_view_digit_seven_btn)
		digitEightBtn.text = resourcesContext.getString(R.string.numeric_keyboard_view_digit_eight_btn)
		digitNineBtn.text = resourcesContext.getString(R.string.numeric_keyboard_view_digit_nine_btn)
	}
	
	/**
	 * Receives the confirmed number, from 0 to 99, once each time confirm is pressed with at least
	 * one digit entered.
	 */
	interface OnNumericKeyboardViewListener {
		fun onNumberSelected(number: Int)
	}
}
