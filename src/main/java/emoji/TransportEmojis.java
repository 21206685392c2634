/*
 * Creates a static, ordered array of Emoji values when the class initializes, each made by
 * ofCodePoint for values above 0xFFFF or by ofChar for values that fit in one 16-bit char.
 */
package emoji;

import app.emoji.Emoji;

import static app.emoji.Emoji.ofChar;
import static app.emoji.Emoji.ofCodePoint;

/**
 * Only the static field is used; there is no instance state.
 */
public class TransportEmojis {
    /**
     * The position of each entry in this list is its array index, so inserting one shifts all
     * later indexes. Each element wraps a single value, never a multi-code-point sequence. Two
     * ofChar values fall between U+E000 and U+F8FF, Unicode's Private Use Area, which defines no
     * standard character, so their look depends on the font. Because the array is built in the
     * static initializer, a factory that throws makes first use of TransportEmojis fail with
     * ExceptionInInitializerError.
     */
    public static final Emoji[] emojis = new Emoji[] {
            ofCodePoint(0x1F697), ofCodePoint(0x1F695), ofCodePoint(0x1F699), ofCodePoint(0x1F68C),
            ofCodePoint(0x1F68E), ofCodePoint(0x1F3CE), ofCodePoint(0x1F693), ofCodePoint(0x1F691), ofCodePoint(0x1F692), ofCodePoint(0x1F690),
            ofCodePoint(0x1F69A), ofCodePoint(0x1F69B), ofCodePoint(0x1F69C), ofCodePoint(0x1F3CD), ofCodePoint(0x1F6B2),
            ofCodePoint(0x1F6A8), ofCodePoint(0x1F694), ofCodePoint(0x1F68D), ofCodePoint(0x1F698), ofCodePoint(0x1F696),
            ofCodePoint(0x1F6A1), ofCodePoint(0x1F6A0), ofCodePoint(0x1F69F), ofCodePoint(0x1F68B), ofCodePoint(0x1F683),
            ofCodePoint(0x1F69D), ofCodePoint(0x1F684), ofCodePoint(0x1F685), ofCodePoint(0x1F688), ofCodePoint(0x1F69E),
            ofCodePoint(0x1F682), ofCodePoint(0x1F686), ofCodePoint(0x1F687), ofCodePoint(0x1F68A), ofCodePoint(0x1F689),
            ofCodePoint(0x1F681), ofCodePoint(0x1F6E9), ofChar('\u2708'), ofCodePoint(0x1F6EB), ofCodePoint(0x1F6EC),
            ofChar('\u26F5'), ofCodePoint(0x1F6E5), ofCodePoint(0x1F6A4), ofChar('\u26F4'), ofCodePoint(0x1F6F3),
            ofCodePoint(0x1F680), ofCodePoint(0x1F6F0), ofCodePoint(0x1F4BA), ofChar('\u2693'), ofCodePoint(0x1F6A7),
            ofChar('\u26FD'), ofCodePoint(0x1F68F), ofCodePoint(0x1F6A6), ofCodePoint(0x1F6A5), ofCodePoint(0x1F3C1),
            ofCodePoint(0x1F6A2), ofCodePoint(0x1F3A2), ofCodePoint(0x1F3A0), ofCodePoint(0x1F3D7), ofCodePoint(0x1F301),
            ofCodePoint(0x1F5FC), ofCodePoint(0x1F3ED), ofChar('\u26F2'), ofChar('\uE446'), ofChar('\u26F0'),
            ofCodePoint(0x1F3D4), ofCodePoint(0x1F5FB), ofCodePoint(0x1F30B), ofCodePoint(0x1F5FE), ofCodePoint(0x1F3D5),
            ofChar('\u26FA'), ofCodePoint(0x1F3DE), ofCodePoint(0x1F6E3), ofCodePoint(0x1F6E4), ofCodePoint(0x1F305),
            ofCodePoint(0x1F304), ofCodePoint(0x1F3DC), ofCodePoint(0x1F3D6), ofCodePoint(0x1F3DD), ofCodePoint(0x1F307),
            ofCodePoint(0x1F306), ofCodePoint(0x1F3D9), ofCodePoint(0x1F320), ofCodePoint(0x1F309), ofCodePoint(0x1F30C),
            ofCodePoint(0x1F386), ofCodePoint(0x1F387), ofChar('\uE44C'), ofCodePoint(0x1F3D8), ofCodePoint(0x1F3F0),
            ofCodePoint(0x1F3EF), ofCodePoint(0x1F3DF), ofCodePoint(0x1F5FD), ofCodePoint(0x1F3E0), ofCodePoint(0x1F3E1),
            ofCodePoint(0x1F3DA), ofCodePoint(0x1F3E2), ofCodePoint(0x1F3EC), ofCodePoint(0x1F3E3), ofCodePoint(0x1F3E4),
            ofCodePoint(0x1F3E5), ofCodePoint(0x1F3E6), ofCodePoint(0x1F3E8), ofCodePoint(0x1F3EA), ofCodePoint(0x1F3EB),
            ofCodePoint(0x1F3E9), ofCodePoint(0x1F492), ofCodePoint(0x1F3DB), ofChar('\u26EA'), ofCodePoint(0x1F54C),
            ofCodePoint(0x1F54B) };
}
