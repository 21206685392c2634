/*
 * Gives a width and a height, each as an int.
 */
package app.contract;

public interface Dimensions {
    int getWidth();

    int getHeight();
}
