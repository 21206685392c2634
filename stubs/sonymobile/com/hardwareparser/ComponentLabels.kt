// Stand-in for the rep parser SDK's ComponentLabels: the short label of each log category in the debug log.
package sonymobile.com.hardwareparser

object ComponentLabels {

    /** The capitals of the category's name, e.g. "HPI" for HardwareParserInternal, then a dash. */
    fun labelFor(category: LogCategory): String = category.name.filter { it.isUpperCase() } + "-"
}
