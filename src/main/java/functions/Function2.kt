/*
 * Declares a two-argument callable type; operator invoke enables call syntax f(a, b).
 */
package functions

interface Function2<in P1, in P2, out R> : Function<R> {
  public operator fun invoke(p1: P1, p2: P2): R
}
