// Stand-in for the rep parser SDK's ServerCallbackTagItem: the outcome of looking a tag up on the server.
package sonymobile.com.hardwareparser.auth

import sonymobile.com.hardwareparser.model.TagItem

interface ServerCallbackTagItem {
    fun onTagItem(tagItem: TagItem)

    fun onTagItemError(errorMessage: String)

    fun onTagItemMissing()
}
