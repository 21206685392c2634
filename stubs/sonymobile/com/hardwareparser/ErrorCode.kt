// Stand-in for the rep parser SDK's ErrorCode: the errors that it reports to the app.
package sonymobile.com.hardwareparser

enum class ErrorCode {
    APP_NOT_AUTHORISED,
    HARDWARE_NOT_FOUND,
    NO_INTERNET,
    OLD_MAIN_UNIT_FIRMWARE_VERSION,
    PARSER_COULD_NOT_START,
    PARSER_NOT_INITIALIZED,
    UNKNOWN_ERROR,
    UNKNOWN_MAIN_UNIT_FIRMWARE_VERSION
}
