/*
 * Lists the three command kinds a CommandEvent can carry.
 */
package de.lorletec.ui.home

enum class HomeCommand {
    AutopaymentHintDialogResult,
    ShopAddressAdded,
    CardAdded
}
