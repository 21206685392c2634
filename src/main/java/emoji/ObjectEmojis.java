/*
 * Builds one static, ordered table of Emoji values when the class is first initialized, exposed
 * through a single public field. Entries are created with two factories imported statically from
 * Emoji. ofCodePoint receives an int and serves values above 0xFFFF, beyond the range of a single
 * Java char, while ofChar receives a char literal for values inside the Basic Multilingual Plane.
 * Spacing inside the parentheses varies between rows but has no effect on the values.
 */
package emoji;

import app.emoji.Emoji;

import static app.emoji.Emoji.ofChar;
import static app.emoji.Emoji.ofCodePoint;

/**
 * Has no constructor logic or instance state; callers read ObjectEmojis.emojis directly.
 */
public class ObjectEmojis {
    /**
     * Array index follows source order exactly, so adding, removing or reordering an entry changes
     * the index of every entry after it, which matters to anything that stores positions. Each
     * element is made from exactly one value, with no variation selectors or combined sequences.
     * One ofChar entry uses a value between U+E000 and U+F8FF, Unicode's Private Use Area, where
     * no standard character is defined, so its appearance depends on the font that draws it. The
     * whole array is evaluated in the static initializer, so a factory that throws for one value
     * makes the class fail to load, surfacing as ExceptionInInitializerError.
     */
    public static final Emoji[] emojis = new Emoji[] {
            ofChar( '\u231A' ), ofCodePoint( 0x1F4F1 ), ofCodePoint( 0x1F4F2 ), ofCodePoint( 0x1F4BB ), ofChar( '\u2328' ), ofCodePoint( 0x1F5A5 ),
            ofCodePoint( 0x1F5A8 ), ofCodePoint( 0x1F5B1 ), ofCodePoint( 0x1F5B2 ), ofCodePoint( 0x1F579 ), ofCodePoint( 0x1F5DC ), ofCodePoint( 0x1F4BD ),
            ofCodePoint( 0x1F4BE ), ofCodePoint( 0x1F4BF ), ofCodePoint( 0x1F4C0 ), ofCodePoint( 0x1F4FC ), ofCodePoint( 0x1F4F7 ), ofCodePoint( 0x1F4F8 ),
            ofCodePoint( 0x1F4F9 ), ofCodePoint( 0x1F3A5 ), ofCodePoint( 0x1F4FD ), ofCodePoint( 0x1F39E ), ofCodePoint( 0x1F4DE ), ofChar( '\u260E' ),
            ofCodePoint( 0x1F4DF ), ofCodePoint( 0x1F4E0 ), ofCodePoint( 0x1F4FA ), ofCodePoint( 0x1F4FB ), ofCodePoint( 0x1F399 ), ofCodePoint( 0x1F39A ),
            ofCodePoint( 0x1F39B ), ofChar( '\u23F1' ), ofChar( '\u23F2' ), ofChar( '\u23F0' ), ofCodePoint( 0x1F570 ), ofChar( '\u23F3' ),
            ofChar( '\u231B' ), ofCodePoint( 0x1F4E1 ), ofCodePoint( 0x1F50B ), ofCodePoint( 0x1F50C ), ofCodePoint( 0x1F4A1 ), ofCodePoint( 0x1F526 ),
            ofCodePoint( 0x1F56F ), ofCodePoint( 0x1F5D1 ), ofCodePoint( 0x1F6E2 ), ofCodePoint( 0x1F4B8 ), ofCodePoint( 0x1F4B5 ), ofCodePoint( 0x1F4B4 ),
            ofCodePoint( 0x1F4B7 ), ofCodePoint( 0x1F4B6 ), ofCodePoint( 0x1F4B0 ), ofCodePoint( 0x1F4B3 ), ofCodePoint( 0x1F48E ), ofChar( '\u2696' ),
            ofCodePoint( 0x1F527 ), ofCodePoint( 0x1F528 ), ofChar( '\u2692' ), ofCodePoint( 0x1F6E0 ), ofChar( '\u26CF' ), ofCodePoint( 0x1F529 ),
            ofChar( '\u2699' ), ofChar( '\u26D3' ), ofCodePoint( 0x1F52B ), ofCodePoint( 0x1F4A3 ), ofCodePoint( 0x1F52A ), ofCodePoint( 0x1F5E1 ),
            ofChar( '\u2694' ), ofCodePoint( 0x1F6E1 ), ofCodePoint( 0x1F6AC ), ofChar( '\u2620' ), ofChar( '\u26B0' ), ofChar( '\u26B1' ),
            ofCodePoint( 0x1F3FA ), ofCodePoint( 0x1F52E ), ofCodePoint( 0x1F4FF ), ofCodePoint( 0x1F488 ), ofChar( '\u2697' ), ofCodePoint( 0x1F52C ),
            ofCodePoint( 0x1F52D ), ofCodePoint( 0x1F573 ), ofCodePoint( 0x1F48A ), ofCodePoint( 0x1F489 ), ofCodePoint( 0x1F321 ), ofCodePoint( 0x1F3F7 ),
            ofCodePoint( 0x1F516 ), ofCodePoint( 0x1F6BD ), ofCodePoint( 0x1F6BF ), ofCodePoint( 0x1F6C1 ), ofCodePoint( 0x1F511 ), ofCodePoint( 0x1F5DD ),
            ofCodePoint( 0x1F6CB ), ofCodePoint( 0x1F6CC ), ofCodePoint( 0x1F6CF ), ofCodePoint( 0x1F6AA ), ofCodePoint( 0x1F6CE ), ofCodePoint( 0x1F5BC ),
            ofCodePoint( 0x1F5FA ), ofChar( '\u26F1' ), ofCodePoint( 0x1F5FF ), ofCodePoint( 0x1F6CD ), ofCodePoint( 0x1F388 ), ofCodePoint( 0x1F38F ),
            ofCodePoint( 0x1F380 ), ofCodePoint( 0x1F381 ), ofCodePoint( 0x1F38A ), ofCodePoint( 0x1F389 ), ofChar( '\uE438' ), ofCodePoint( 0x1F390 ),
            ofCodePoint(0x1F38C), ofCodePoint(0x1F3EE), ofChar('\u2709'), ofCodePoint(0x1F4E9), ofCodePoint(0x1F4E8), ofCodePoint(0x1F4E7),
            ofCodePoint(0x1F48C), ofCodePoint(0x1F4EE), ofCodePoint(0x1F4EA), ofCodePoint(0x1F4EB), ofCodePoint(0x1F4EC), ofCodePoint(0x1F4ED),
            ofCodePoint(0x1F4E6), ofCodePoint(0x1F4EF), ofCodePoint(0x1F4E5), ofCodePoint(0x1F4E4), ofCodePoint(0x1F4DC), ofCodePoint(0x1F4C3),
            ofCodePoint(0x1F4D1), ofCodePoint(0x1F4CA), ofCodePoint(0x1F4C8), ofCodePoint(0x1F4C9), ofCodePoint(0x1F4C4), ofCodePoint(0x1F4C5),
            ofCodePoint(0x1F4C6), ofCodePoint(0x1F5D3), ofCodePoint(0x1F4C7), ofCodePoint(0x1F5C3), ofCodePoint(0x1F5F3), ofCodePoint(0x1F5C4),
            ofCodePoint(0x1F4CB), ofCodePoint(0x1F5D2), ofCodePoint(0x1F4C1), ofCodePoint(0x1F4C2), ofCodePoint(0x1F5C2), ofCodePoint(0x1F5DE),
            ofCodePoint(0x1F4F0), ofCodePoint(0x1F4D3), ofCodePoint(0x1F4D5), ofCodePoint(0x1F4D7), ofCodePoint(0x1F4D8), ofCodePoint(0x1F4D9),
            ofCodePoint(0x1F4D4), ofCodePoint(0x1F4D2), ofCodePoint(0x1F4DA), ofCodePoint(0x1F4D6), ofCodePoint(0x1F517), ofCodePoint(0x1F4CE),
            ofCodePoint(0x1F587), ofChar('\u2702'), ofCodePoint(0x1F4D0), ofCodePoint(0x1F4CF), ofCodePoint(0x1F4CC), ofCodePoint(0x1F4CD),
            ofCodePoint(0x1F3F3), ofCodePoint(0x1F3F4), ofCodePoint(0x1F510), ofCodePoint(0x1F512), ofCodePoint(0x1F513), ofCodePoint(0x1F50F),
            ofCodePoint(0x1F58A), ofCodePoint(0x1F58B), ofChar('\u2712'), ofCodePoint(0x1F4DD), ofChar('\u270F'), ofCodePoint(0x1F58D),
            ofCodePoint(0x1F58C), ofCodePoint(0x1F50D), ofCodePoint(0x1F50E)
    };
}
