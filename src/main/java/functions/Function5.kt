/*
 * Declares a function type over five input types P1 to P5 and result R.
 */
package functions

interface Function5<in P1, in P2, in P3, in P4, in P5, out R> : Function<R>
