/*
 * Builds random strings over a chosen set of character groups, using SecureRandom. The Builder
 * records which groups are enabled, and the constructor copies those flags into immutable fields.
 * The Builder only offers setters for digits and lowercase, so uppercase and symbols stay false.
 */
package sonymobile.com.hardwareparser.auth

import java.security.SecureRandom
import java.util.ArrayList

class RandomStringGenerator private constructor(builder: Builder) {

    class Builder {

        var lowercase = false
            private set
        var uppercase = false
            private set
        var digits = false
            private set
        var symbols = false
            private set

        fun withDigits(digits : Boolean) : Builder {
            this.digits = digits
            return this
        }

        fun withLowercase(lowercase : Boolean) : Builder {
            this.lowercase = lowercase; return this
        }

        fun build() : RandomStringGenerator {
            return RandomStringGenerator(this)
        }
    }

    private val useLowercase: Boolean
    private val useUppercase: Boolean
    private val useDigits: Boolean
    private val useSymbols: Boolean

    /**
     * A length of zero or less returns "". At least one group must be enabled, otherwise
     * nextInt(0) throws IllegalArgumentException.
     */
    fun generate(length : Int) : String {
        if (length <= 0) {
            return ""
        }
        val buffer = StringBuilder(length)
        val random = SecureRandom()
        val characters = ArrayList<String>(4)
        if (useLowercase) {
            characters.add("abcdefghijklmnopqrstuvwxyz")
        }
        if (useUppercase) {
            characters.add("ABCDEFGHIJKLMNOPQRSTUVWXYZ")
        }
        if (useDigits) {
            characters.add("0123456789")
        }
        if (useSymbols) {
            characters.add("!@#\$%&*()_+-=[]|,./?><")
        }
        // Each character first picks a group uniformly, then a character within that group. With
        // lowercase and digits enabled, each digit has probability 1/2 × 1/10 = 1/20, while each
        // letter has 1/2 × 1/26 = 1/52.
        for (i in 0 until length) {
            val str = characters[random.nextInt(characters.size)]
            val ch = str[random.nextInt(str.length)]
            buffer.append(ch)
        }
        return buffer.toString()
    }

    init {
        useLowercase = builder.lowercase
        useUppercase = builder.uppercase
        useDigits = builder.digits
        useSymbols = builder.symbols
    }
}
