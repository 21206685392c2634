package fields;

/**
 * Unit of a characteristic field, with the symbol shown after its value.
 */
public enum Unit {
    unnamed(""),
    count(""),
    second("s"),
    metre("m"),
    km_h("km/h"),
    per_min("/min"),
    watt("W"),
    kcal("kcal"),
    beats_min("bpm");

    public final String symbol;

    Unit(String symbol) {
        this.symbol = symbol;
    }
}
