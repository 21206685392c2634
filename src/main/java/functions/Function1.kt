/*
 * Declares a one-argument callable type; since P1 is in, a Function1<Any, R> fits where
 * Function1<String, R> is expected.
 */
package functions

interface Function1<in P1, out R> : Function<R> {
  public operator fun invoke(p1: P1): R
}
