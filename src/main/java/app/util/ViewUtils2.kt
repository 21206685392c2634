package app.util

import android.graphics.drawable.Drawable
import android.text.InputType
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView

/**
 * Visibility, margin and input helpers for views. hide takes a view out of the layout (GONE);
 * makeInvisible keeps its space. show and hide pass over a null view, such as a binding slot that
 * the screen's layout does not fill.
 */
object ViewUtils2 {

    @JvmStatic
    fun show(view: View?) {
        view?.visibility = View.VISIBLE
    }

    @JvmStatic
    fun hide(view: View?) {
        view?.visibility = View.GONE
    }

    @JvmStatic
    fun setVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @JvmStatic
    fun isVisible(view: View): Boolean = view.visibility == View.VISIBLE

    @JvmStatic
    fun makeInvisible(view: View) {
        view.visibility = View.INVISIBLE
    }

    @JvmStatic
    fun showView(view: View) = show(view)

    @JvmStatic
    fun hideView(view: View) = hide(view)

    @JvmStatic
    fun revealView(view: View) = show(view)

    /**
     * Sets the given margins and keeps the others; a view without margin parameters is left as
     * it is.
     */
    @JvmStatic
    fun setMargins(view: View, left: Int? = null, top: Int? = null, right: Int? = null, bottom: Int? = null) {
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        params.setMargins(
            left ?: params.leftMargin,
            top ?: params.topMargin,
            right ?: params.rightMargin,
            bottom ?: params.bottomMargin
        )
        view.layoutParams = params
    }

    @JvmStatic
    fun getText(view: TextView): String = view.text?.toString()?.trim() ?: ""

    /**
     * Puts the drawable at the start of the text, in its own bounds.
     */
    @JvmStatic
    fun setCompoundDrawable(view: TextView, drawable: Drawable?) {
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)
    }

    /**
     * A chat input: several lines, sentences start with a capital.
     */
    @JvmStatic
    fun setupMessageInput(input: EditText) {
        input.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES or
            InputType.TYPE_TEXT_FLAG_MULTI_LINE
        input.maxLines = 5
    }

    /**
     * Moves the focus into the input and opens the keyboard for it.
     */
    @JvmStatic
    fun focusInput(input: EditText) {
        input.requestFocus()
        val imm = input.context.getSystemService(InputMethodManager::class.java)
        imm?.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT)
    }
}

/**
 * Shows the view; a view not yet found (null) is left alone.
 */
fun showView(view: View?) {
    view?.let { ViewUtils2.show(it) }
}

fun hideView(view: View?) {
    view?.let { ViewUtils2.hide(it) }
}
