/*
 * Builds one fixed, ordered table of Emoji values when the class initializes, and callers read it
 * through the public static field. Every entry comes from one of two static factories on Emoji,
 * imported statically so the calls carry no class prefix. ofCodePoint takes an int and is used for
 * values above 0xFFFF, which cannot fit in one 16-bit Java char. ofChar takes a char literal and
 * is used for values inside the Basic Multilingual Plane.
 */
package emoji;

import app.emoji.Emoji;

import static app.emoji.Emoji.ofChar;
import static app.emoji.Emoji.ofCodePoint;

/**
 * Has no instance members; only the static array is meant to be read, as AnimalEmojis.emojis.
 */
public class AnimalEmojis {
    /**
     * Elements land in source order, so an element's index is its position in this list, and
     * inserting or removing an entry shifts every later index. Each entry is built from a single
     * value; none adds a variation selector or joins several code points. A few ofChar entries use
     * values between U+E000 and U+F8FF, which is Unicode's Private Use Area and has no standard
     * character assigned, so how they render depends on the font. Because the array is filled
     * during class initialization, an exception thrown by either factory surfaces as an
     * ExceptionInInitializerError on first use of this class.
     */
    public static final Emoji[] emojis = new Emoji[] {
            ofCodePoint(0x1F436),  ofCodePoint(0x1F431),  ofCodePoint(0x1F42D),  ofCodePoint(0x1F439),
            ofCodePoint(0x1F430),  ofCodePoint(0x1F43B),  ofCodePoint(0x1F43C),  ofCodePoint(0x1F428),
            ofCodePoint(0x1F42F),  ofCodePoint(0x1F981),  ofCodePoint(0x1F42E),  ofCodePoint(0x1F437),
            ofCodePoint(0x1F43D),  ofCodePoint(0x1F438),  ofCodePoint(0x1F419),  ofCodePoint(0x1F435),
            ofCodePoint(0x1F648),  ofCodePoint(0x1F649),  ofCodePoint(0x1F64A),  ofCodePoint(0x1F412),
            ofCodePoint(0x1F414),  ofCodePoint(0x1F427),  ofCodePoint(0x1F426),  ofCodePoint(0x1F424),
            ofCodePoint(0x1F423),  ofCodePoint(0x1F425),  ofCodePoint(0x1F43A),  ofCodePoint(0x1F417),
            ofCodePoint(0x1F434),  ofCodePoint(0x1F984),  ofCodePoint(0x1F41D),  ofCodePoint(0x1F41B),
            ofCodePoint(0x1F40C),  ofCodePoint(0x1F41E),  ofCodePoint(0x1F41C),  ofCodePoint(0x1F577),
            ofCodePoint(0x1F982),  ofCodePoint(0x1F980),  ofCodePoint(0x1F40D),  ofCodePoint(0x1F422),
            ofCodePoint(0x1F420),  ofCodePoint(0x1F41F),  ofCodePoint(0x1F421),  ofCodePoint(0x1F42C),
            ofCodePoint(0x1F433),  ofCodePoint(0x1F40B),  ofCodePoint(0x1F40A),  ofCodePoint(0x1F406),
            ofCodePoint(0x1F405),  ofCodePoint(0x1F403),  ofCodePoint(0x1F402),  ofCodePoint(0x1F404),
            ofCodePoint(0x1F42A),  ofCodePoint(0x1F42B),  ofCodePoint(0x1F418),  ofCodePoint(0x1F410),
            ofCodePoint(0x1F40F),  ofCodePoint(0x1F411),  ofCodePoint(0x1F40E),  ofCodePoint(0x1F416),
            ofCodePoint(0x1F400),  ofCodePoint(0x1F401),  ofCodePoint(0x1F413),  ofCodePoint(0x1F983),
            ofCodePoint(0x1F54A),  ofCodePoint(0x1F415),  ofCodePoint(0x1F429),  ofCodePoint(0x1F408),
            ofCodePoint(0x1F407),  ofCodePoint(0x1F43F),  ofCodePoint(0x1F43E),  ofCodePoint(0x1F409),
            ofCodePoint(0x1F432),  ofCodePoint(0x1F335),  ofChar('\uE033'),       ofCodePoint(0x1F332),
            ofCodePoint(0x1F333),  ofCodePoint(0x1F334),  ofChar('\uE110'),       ofCodePoint(0x1F33F),
            ofCodePoint(0x1F340),  ofCodePoint(0x1F38D),  ofCodePoint(0x1F38B),  ofCodePoint(0x1F343),
            ofCodePoint(0x1F342),  ofCodePoint(0x1F341),  ofCodePoint(0x1F33E),  ofCodePoint(0x1F33A),
            ofCodePoint(0x1F33B),  ofCodePoint(0x1F339),  ofCodePoint(0x1F337),  ofCodePoint(0x1F33C),
            ofCodePoint(0x1F338),  ofCodePoint(0x1F490),  ofCodePoint(0x1F344),  ofCodePoint(0x1F330),
            ofCodePoint(0x1F383),  ofCodePoint(0x1F41A),  ofCodePoint(0x1F578),  ofCodePoint(0x1F30D),
            ofCodePoint(0x1F30E),  ofCodePoint(0x1F30F),  ofCodePoint(0x1F315),  ofCodePoint(0x1F316),
            ofCodePoint(0x1F317),  ofCodePoint(0x1F318),  ofCodePoint(0x1F311),  ofCodePoint(0x1F312),
            ofCodePoint(0x1F313),  ofCodePoint(0x1F314),  ofCodePoint(0x1F31A),  ofCodePoint(0x1F31D),
            ofCodePoint(0x1F31B),  ofCodePoint(0x1F31C),  ofCodePoint(0x1F31E),  ofCodePoint(0x1F319),
            ofChar('\u2B50'),       ofChar('\uE335'),       ofChar('\uE32E'),       ofChar('\u2604'),
            ofChar('\u2600'),       ofCodePoint(0x1F324),  ofChar('\u26C5'),       ofCodePoint(0x1F325),
            ofCodePoint(0x1F326),  ofChar('\u2601'),       ofCodePoint(0x1F327),  ofChar('\u26C8'),
            ofCodePoint(0x1F329),  ofChar('\u26A1'),       ofChar('\uE11D'),       ofCodePoint(0x1F4A5),
            ofChar('\u2744'),       ofCodePoint(0x1F328),  ofChar('\u2603'),       ofChar('\u26C4'),
            ofCodePoint(0x1F32C),  ofCodePoint(0x1F4A8),  ofCodePoint(0x1F32A),  ofCodePoint(0x1F32B),
            ofChar('\u2602'),       ofChar('\u2614'),       ofCodePoint(0x1F4A6),  ofCodePoint(0x1F4A7),
            ofCodePoint(0x1F30A)
    };
}
