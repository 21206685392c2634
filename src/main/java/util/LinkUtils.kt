package util

import android.text.SpannableString
import android.text.Spanned
import android.widget.TextView
import app.text.SpanLinkMovementMethod
import app.text.TouchableSpan

/**
 * Clickable words inside a longer text.
 */
object LinkUtils {

    /**
     * Shows fullText in the TextView with its first linkText part in the given colour, underlined;
     * a tap on it runs onClick. Without linkText in fullText the text shows plain.
     */
    @JvmStatic
    fun setClickableLink(textView: TextView, fullText: String, linkText: String, color: Int, onClick: () -> Unit) {
        val start = fullText.indexOf(linkText)
        if (start < 0 || linkText.isEmpty()) {
            textView.text = fullText
            return
        }
        val text = SpannableString(fullText)
        val span = TouchableSpan(color, 0, true, false) { onClick() }
        text.setSpan(span, start, start + linkText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.text = text
        textView.movementMethod = SpanLinkMovementMethod.getInstance()
    }
}
