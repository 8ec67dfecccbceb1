/*
 * An exception that carries only a message, passed to Exception.
 */
package app.network.cache

class PrefsInitException(message: String) : Exception(message)
