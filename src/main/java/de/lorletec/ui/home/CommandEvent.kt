/*
 * Pairs a HomeCommand with a forced flag for observers.
 */
package de.lorletec.ui.home

class CommandEvent(val command: HomeCommand, val isForced: Boolean)
