/*
 * Declares a callable type with no parameters; invoke lets instances be called as f().
 */
package functions

interface Function0<out R> : Function<R> {
  public operator fun invoke(): R
}
