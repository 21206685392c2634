/*
 * Holds a static, ordered array of Emoji values built once when the class initializes. Nearly
 * every entry comes from ofCodePoint, since those values lie above 0xFFFF, and only values that
 * fit in a char go through ofChar.
 */
package emoji;

import app.emoji.Emoji;

import static app.emoji.Emoji.ofChar;
import static app.emoji.Emoji.ofCodePoint;

/**
 * Used only through its static field.
 */
public class FoodEmojis {
    /**
     * The order written here is the array's index order. A value moved between ofChar and
     * ofCodePoint must still fit that factory's parameter: a char holds at most 0xFFFF, so
     * supplementary code points need the int form. Any exception from a factory here would fail
     * class initialization.
     */
    public static final Emoji[] emojis = new Emoji[] {
            ofCodePoint( 0x1F34F ), ofCodePoint( 0x1F34E ), ofCodePoint( 0x1F350 ), ofCodePoint( 0x1F34A ), ofCodePoint( 0x1F34B ),
            ofCodePoint( 0x1F34C ), ofCodePoint( 0x1F349 ), ofCodePoint( 0x1F347 ), ofCodePoint( 0x1F353 ), ofCodePoint( 0x1F348 ),
            ofCodePoint( 0x1F352 ), ofCodePoint( 0x1F351 ), ofCodePoint( 0x1F34D ), ofCodePoint( 0x1F345 ), ofCodePoint( 0x1F346 ),
            ofCodePoint( 0x1F336 ), ofCodePoint( 0x1F33D ), ofCodePoint( 0x1F360 ), ofCodePoint( 0x1F36F ), ofCodePoint( 0x1F35E ),
            ofCodePoint( 0x1F9C0 ), ofCodePoint( 0x1F357 ), ofCodePoint( 0x1F356 ), ofCodePoint( 0x1F364 ), ofCodePoint( 0x1F373 ),
            ofCodePoint( 0x1F354 ), ofCodePoint( 0x1F35F ), ofCodePoint( 0x1F32D ), ofCodePoint( 0x1F355 ), ofCodePoint( 0x1F35D ),
            ofCodePoint( 0x1F32E ), ofCodePoint( 0x1F32F ), ofCodePoint( 0x1F35C ), ofCodePoint( 0x1F372 ), ofCodePoint( 0x1F365 ),
            ofCodePoint( 0x1F363 ), ofCodePoint( 0x1F371 ), ofCodePoint( 0x1F35B ), ofCodePoint( 0x1F359 ), ofCodePoint( 0x1F35A ),
            ofCodePoint( 0x1F358 ), ofCodePoint( 0x1F362 ), ofCodePoint( 0x1F361 ), ofCodePoint( 0x1F367 ), ofCodePoint( 0x1F368 ),
            ofCodePoint( 0x1F366 ), ofCodePoint( 0x1F370 ), ofCodePoint( 0x1F382 ), ofCodePoint( 0x1F36E ), ofCodePoint( 0x1F36C ),
            ofCodePoint( 0x1F36D ), ofCodePoint( 0x1F36B ), ofCodePoint( 0x1F37F ), ofCodePoint( 0x1F369 ), ofCodePoint( 0x1F36A ),
            ofCodePoint( 0x1F37A ), ofCodePoint( 0x1F37B ), ofCodePoint( 0x1F377 ), ofCodePoint( 0x1F378 ), ofCodePoint( 0x1F379 ),
            ofCodePoint( 0x1F37E ), ofCodePoint( 0x1F376 ), ofCodePoint( 0x1F375 ), ofChar( '\u2615' ), ofCodePoint( 0x1F37C ),
            ofCodePoint( 0x1F374 ), ofCodePoint( 0x1F37D )
    };
}
