/*
 * Declares a function type over seven input types P1 to P7 and result R.
 */
package functions

interface Function7<in P1, in P2, in P3, in P4, in P5, in P6, in P7, out R> : Function<R>
