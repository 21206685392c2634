package com.alsavio.ui

/**
 * ExoPlayerView's resize modes: 1 keeps the measured size, 2 and 3 fit the width (2 also sets the
 * view's height to the video's), 4 zooms to cover the view; any other value uses the given size.
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.FIELD, AnnotationTarget.PROPERTY, AnnotationTarget.VALUE_PARAMETER)
annotation class ResizeMode
