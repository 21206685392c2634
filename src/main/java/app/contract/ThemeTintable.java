/*
 * Takes a text colour and a drawable tint colour as ints.
 */
package app.contract;

public interface ThemeTintable {

    void setTextColor(int color);

    void setDrawablesTint(int color);
}
