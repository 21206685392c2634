package sonymobile.com.hardwareparser.model

/**
 * Item object representing a site and machine
 * **/
data class TagItem(val site: Site?, val machine: Machine?)
