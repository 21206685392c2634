package extensions

/**
 * The project to request with: [value] when [override] holds, else this one.
 */
fun String?.resolveProject(override: Boolean, value: String?): String? = if (override) value else this
