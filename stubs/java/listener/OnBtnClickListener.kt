// Stand-in for UpdateAppUtils' OnBtnClickListener (the library is not served).
package listener

interface OnBtnClickListener {
    /** Returns true when the app has handled the click itself; false lets the library download the update. */
    fun onClick(): Boolean
}
