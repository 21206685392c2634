package download

import de.lorletec.R

/**
 * The kinds of file that the download worker saves, with the value it is handed as EXTRA_TYPE and
 * the title of its notification.
 */
enum class DownloadType(@JvmField val type: Int, @JvmField val titleResId: Int) {
    unknown(0, R.string.downloading),
    download_invoice(1, R.string.invoice);

    companion object {
        /**
         * The type handed as that value; unknown for any other value.
         */
        @JvmStatic
        fun fromValue(value: Int): DownloadType = values().firstOrNull { it.type == value } ?: unknown
    }
}
