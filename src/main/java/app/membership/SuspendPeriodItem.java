/*
 * Gson maps a record with an id and a nested Data object whose fields are all optional strings.
 * formatText turns Data into display text: for each field, in the fixed order of its calls,
 * appendLine looks up the caller's label resource through res and adds one "label: value" line.
 * Values that EmptyUtils.isEmptyString reports as empty are skipped. For example, with only bic
 * set to "X" and city to "Y", the result is the bic label with ": X", a newline, then the city
 * label with ": Y".
 */
package app.membership;

import app.util.ActivityAdapter;
import app.util.EmptyUtils;

import com.google.gson.annotations.SerializedName;

/**
 * A change of the member's data that waits in Magicline for the studio's approval. formatText
 * lists each changed value under its label, one line each.
 */
public class SuspendPeriodItem {

    @SerializedName("id")
    public String id;

    @SerializedName("data")
    public Data data;

    /**
     * The changed values; a value that the change leaves alone is null.
     */
    public static class Data {
        @SerializedName("bic")
        public String bic;
        @SerializedName("iban")
        public String iban;
        @SerializedName("bank_name")
        public String bankName;
        @SerializedName("account_owner")
        public String accountOwner;
        @SerializedName("first_name")
        public String firstName;
        @SerializedName("last_name")
        public String lastName;
        @SerializedName("birth_date")
        public String birthDate;
        @SerializedName("gender")
        public String gender;
        @SerializedName("phone")
        public String phone;
        @SerializedName("phone_alternative")
        public String phoneAlternative;
        @SerializedName("email")
        public String email;
        @SerializedName("address")
        public String address;
        @SerializedName("country")
        public String country;
        @SerializedName("zip")
        public String zip;
        @SerializedName("city")
        public String city;
    }

    /**
     * The labels are string resources, given in the order of the fields of Data.
     */
    public CharSequence formatText(ActivityAdapter res, int bic, int iban, int bankName, int accountOwner,
                                   int firstName, int lastName, int birthDate, int gender, int phone,
                                   int phoneAlternative, int email, int address, int country, int zip, int city) {
        StringBuilder text = new StringBuilder();
        // Without data the empty builder is returned rather than null, so callers can show it or
        // test its length directly.
        if (data == null) {
            return text;
        }
        // The order of these calls fixes the order of the lines; each label id must match the
        // value beside it, since all are plain ints and a swap still compiles.
        appendLine(text, res, bic, data.bic);
        appendLine(text, res, iban, data.iban);
        appendLine(text, res, bankName, data.bankName);
        appendLine(text, res, accountOwner, data.accountOwner);
        appendLine(text, res, firstName, data.firstName);
        appendLine(text, res, lastName, data.lastName);
        appendLine(text, res, birthDate, data.birthDate);
        appendLine(text, res, gender, data.gender);
        appendLine(text, res, phone, data.phone);
        appendLine(text, res, phoneAlternative, data.phoneAlternative);
        appendLine(text, res, email, data.email);
        appendLine(text, res, address, data.address);
        appendLine(text, res, country, data.country);
        appendLine(text, res, zip, data.zip);
        appendLine(text, res, city, data.city);
        return text;
    }

    private static void appendLine(StringBuilder text, ActivityAdapter res, int label, String value) {
        // A skipped value adds neither a line nor a separator.
        if (EmptyUtils.isEmptyString(value)) {
            return;
        }
        // The newline goes before every line but the first, so the text never starts or ends with
        // one.
        if (text.length() > 0) {
            text.append('\n');
        }
        text.append(res.getString(label)).append(": ").append(value);
    }
}
