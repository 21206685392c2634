package validation

/**
 * Checks of bank details: isValidIban takes an IBAN (country code, check digits and the mod-97
 * test of ISO 13616), isValidBic a BIC (ISO 9362: bank, country, location and an optional
 * branch code). Spaces are ignored and letters may be lower case.
 */
class InputValidator {
    companion object {
        private val BIC = Regex("[A-Z]{6}[A-Z0-9]{2}([A-Z0-9]{3})?")
        private val IBAN = Regex("[A-Z]{2}[0-9]{2}[A-Z0-9]{11,30}")

        fun isValidBic(bic: String?): Boolean {
            if (bic == null) return false
            return BIC.matches(bic.replace(" ", "").uppercase())
        }

        fun isValidIban(iban: String?): Boolean {
            if (iban == null) return false
            val value = iban.replace(" ", "").uppercase()
            if (!IBAN.matches(value)) return false
            // The first four characters go to the end, each letter becomes two digits (A = 10 ...
            // Z = 35), and the whole number must leave 1 when divided by 97.
            val moved = value.substring(4) + value.substring(0, 4)
            var remainder = 0
            for (c in moved) {
                val digits = if (c.isDigit()) c - '0' else c - 'A' + 10
                remainder = if (digits < 10) (remainder * 10 + digits) % 97 else (remainder * 100 + digits) % 97
            }
            return remainder == 1
        }
    }
}
