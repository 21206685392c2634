package download

/**
 * The kinds of file that the download worker saves, with the value it is handed as EXTRA_TYPE.
 */
enum class DownloadType(val type: Int) {
    download_invoice(1)
}
