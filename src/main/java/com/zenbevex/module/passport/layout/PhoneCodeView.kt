/*
 * Shows a six-box verification code entry: an edit field takes keystrokes, and each accepted input
 * moves into the codes list and appears in the next RoundTextView box. The delete key removes the
 * last entry. Every change goes through showCode, which redraws all boxes and posts one listener
 * call: onSuccess with the joined code when every box is full, otherwise onInput.
 */
package com.zenbevex.module.passport.layout

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.flyco.roundview.RoundTextView
import com.briroza.framework.ext.openSoftKeyboard
import com.zenbevex.module.passport.databinding.LoginLayoutCodeViewBinding

class PhoneCodeView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attributeSet, defStyle) {
    /**
     * Holds one entry per filled box, in order; a paste lands as a single entry, and the size
     * never exceeds the box count.
     */
    private val codes = mutableListOf<String>()
    private lateinit var codeTvList:Array<RoundTextView>
    private var onInputListener: OnInputListener? = null

    /**
     * Must stay lateinit with no initializer, and be declared before init, which inflates it.
     */
    private lateinit var binding: LoginLayoutCodeViewBinding

    init{
        binding = LoginLayoutCodeViewBinding.inflate(LayoutInflater.from(context),this,true)
        binding.apply {
            codeTvList = arrayOf(tvCode1,tvCode2,tvCode3,tvCode4,tvCode5,tvCode6)
        }
        initEvent()
    }

    private fun initEvent() {
        binding.codeEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Clearing the field below re-enters this callback with empty text, which stops
                // here.
                if (s.isNullOrBlank()) {
                    return
                }
                // Each typed character is moved into its own box; the input field is kept empty
                binding.codeEditText.setText("")
                // Once all six boxes are full, new input is dropped with no redraw or callback.
                if (codes.size < codeTvList.size) {
                    codes.add(s.toString())
                }else{
                    return
                }
                showCode()
            }

        })
        binding.codeEditText.setOnKeyListener { view, keyCode, keyEvent ->
            if (keyCode == KeyEvent.KEYCODE_DEL && keyEvent.action == KeyEvent.ACTION_DOWN && codes.size > 0){
                codes.removeAt(codes.size - 1)
                showCode()
                return@setOnKeyListener true
            }
            false
        }
    }


    fun setInputType(inputType:Int){
        // The edit field takes the keystrokes, so its type picks the keyboard; the boxes take it
        // too, so that a password type masks what they show.
        binding.codeEditText.inputType = inputType
        codeTvList.forEach {
            it.setInputType(inputType)
        }
    }

    private fun showCode() {
        codeTvList.forEachIndexed { index, roundTextView ->
            if (index < codes.size){
                roundTextView.text = codes[index]
                // With two entries, boxes 0 and 1 show them and are disabled, while boxes 2 to 5
                // are blank and enabled.
                roundTextView.isEnabled = false
            }else{
                roundTextView.text = ""
                roundTextView.isEnabled = true
            }
        }
        callBack()
    }

    private fun callBack() {
        // Deferred through the message queue, so the listener runs after the current text or key
        // callback returns.
        binding.llCode.post {
            onInputListener?.apply {
                // Six entries such as 1,2,3,4,5,6 give onSuccess("123456"); fewer, including zero
                // after clearCode, give onInput.
                if (codes.size == codeTvList.size){
                    onSuccess(getPhoneCode())
                }else{
                    onInput()
                }
            }
        }
    }

    fun clearCode(){
        codes.clear()
        binding.codeEditText.setText("")
        showCode()
    }

    fun getPhoneCode() = codes.joinToString(separator = "")

    fun setOnInputListener(onInputListener: OnInputListener?){
        // Null stops callbacks, including ones already posted, since they read this field when
        // they run.
        this.onInputListener = onInputListener
    }

    interface OnInputListener{
        fun onInput()
        fun onSuccess(code:String)
    }

    fun showSoftInput() {
        binding.codeEditText.postDelayed({
            binding.codeEditText.openSoftKeyboard()
        },500)
    }
}
