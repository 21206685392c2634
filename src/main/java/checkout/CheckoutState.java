/*
 * A mutable holder for everything the checkout steps share: form values, require flags, theme
 * colors with their derived color lists, and the resulting customer. The fragments read and write
 * its public fields directly through the view model. The long constructor builds the color lists
 * from plain color ints.
 */
package checkout;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import de.lorletec.model.common.Image;

import app.contract.ImageLoader;
import app.model3.Gender;
import app.shop.model.Customer;

import java.util.Calendar;
import java.util.Map;

public class CheckoutState {
    public String firstName, lastName, address, city, studioId, studioName, zip, country, email;
    public Calendar birthdate;
    public Gender gender;
    /**
     * Both constructors leave every require flag false, so each field is optional until its flag
     * is set.
     */
    public boolean requireName, requireAvatar, requireEmail, requireStudio, requireCity, requireZip, requireCountry, requireBirthdate;
    public int cornerRadius, primaryColor, secondaryColor, highlightColor, cityHintRes, placesRequestType;
    public float textSize;
    public float lineSpacing;
    public ColorStateList primaryColorList, checkedStateColorList, selectedTextColorList, hintColorList, textColorList, tintColorList, inputTextColor;
    public Drawable  iconDrawable;
    public ImageLoader imageLoader;
    public Customer customer;
    public Map<String, String> countryNames;
    public Bitmap avatarBitmap;
    public Image avatar;
    public CharSequence errorMessage;

    public CheckoutState() {
    }

    /**
     * primaryListColor only feeds primaryColorList, and defaultTextColor only feeds
     * selectedTextColorList. textSize, lineSpacing and the form fields keep their defaults.
     */
    public CheckoutState(int primaryListColor, int primaryColor, int placesRequestType, int highlightColor, int defaultTextColor, int cityHintRes, int secondaryColor, int cornerRadius, ColorStateList inputTextColor,
                         ColorStateList tintColorList, Drawable iconDrawable, CharSequence errorMessage, ImageLoader imageLoader) {
        this.cityHintRes = cityHintRes;
        this.primaryColorList = ColorStateList.valueOf(primaryListColor);
        this.primaryColor = primaryColor;
        this.placesRequestType = placesRequestType;
        this.highlightColor = highlightColor;
        this.imageLoader = imageLoader;
        this.inputTextColor = inputTextColor;
        this.tintColorList = tintColorList;
        this.iconDrawable = iconDrawable;
        // Holds primaryColor for every state. hintColorList below is set to this same object.
        this.textColorList = ColorStateList.valueOf(primaryColor);
        // ColorStateList uses the first state set that matches, so a checked view gets
        // primaryColor and any other view falls through to the empty set's highlightColor.
        checkedStateColorList = new ColorStateList(
                new int[][]{
                        new int[]{android.R.attr.state_checked},
                        new int[]{}
                },
                new int[]{
                        primaryColor,
                        highlightColor,
                }
        );

        // Pressed or selected views get highlightColor, and all others get defaultTextColor from
        // the final catch-all.
        selectedTextColorList = new ColorStateList(
                new int[][]{
                        new int[]{android.R.attr.state_pressed},
                        new int[]{android.R.attr.state_selected},
                        new int[]{}
                },
                new int[]{
                        highlightColor,
                        highlightColor,
                        defaultTextColor
                }
        );
        hintColorList = this.textColorList;

        this.secondaryColor = secondaryColor;
        this.cornerRadius = cornerRadius;
        this.errorMessage = errorMessage;
    }
}
