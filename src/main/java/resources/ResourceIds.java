/*
 * Declares one final class with no methods, holding scalar int constants between 0x0 and 0x47
 * followed by int arrays of large positive hexadecimal values. Other classes read the scalars as
 * compile-time constants, which the compiler copies into their own code. The arrays are built
 * once, when this class initializes, and are then read in place by whoever holds the reference. No
 * field is computed from another, so declaration order sets no dependency between them, and
 * several scalars share one value.
 */
package resources;

/**
 * Marking the class final stops subclassing. Because it declares no constructor, Java supplies a
 * public no-argument one, and any instance made with it holds nothing of its own since every field
 * is static.
 */
public final class ResourceIds {
    /**
     * Each scalar is a constant variable in the Java sense: a static final primitive set from a
     * literal. A class that reads resIdA0 therefore has 0x13 (19) inlined at compile time, and a
     * changed value reaches that class only when it is recompiled. Reading such a constant does
     * not by itself start initialization of this class.
     */
    public static final int resIdA0 = 0x13;
    /**
     * Names do not map to distinct numbers: resIdA1 and resIdA6 both hold 0x1. An int read back
     * cannot tell which name produced it, and a switch cannot list both names as case labels,
     * because Java rejects duplicate case constants.
     */
    public static final int resIdA1 = 0x1;
    public static final int resIdA4 = 0x2;
    public static final int resIdA6 = 0x1;
    public static final int resIdA7 = 0x10;
    /**
     * From resIdA8 to resIdZ8 the suffix-8 names rise by one per letter, 0x18 (24) through 0x31
     * (49). No value is computed from its neighbour, so editing one leaves the rest unchanged.
     */
    public static final int resIdA8 = 0x18;
    public static final int resIdB0 = 0x14;
    public static final int resIdB1 = 0x2;
    public static final int resIdB4 = 0x3;
    public static final int resIdB6 = 0x2;
    public static final int resIdB7 = 0x11;
    public static final int resIdB8 = 0x19;
    public static final int resIdC0 = 0x15;
    public static final int resIdC1 = 0x3;
    public static final int resIdC3 = 0x0;
    public static final int resIdC4 = 0x4;
    public static final int resIdC5 = 0x0;
    public static final int resIdC6 = 0x3;
    public static final int resIdC7 = 0x12;
    public static final int resIdC8 = 0x1a;
    /**
     * resIdD0 is 0x17 (23) right after resIdC0 = 0x15 (21), so 0x16 does not occur among the
     * uppercase suffix-0 names. Runs here are not gap-free and cannot be rebuilt by counting.
     */
    public static final int resIdD0 = 0x17;
    public static final int resIdD1 = 0x4;
    public static final int resIdD3 = 0x1;
    public static final int resIdD4 = 0x5;
    public static final int resIdD5 = 0x1;
    public static final int resIdD6 = 0x4;
    public static final int resIdD7 = 0x13;
    public static final int resIdD8 = 0x1b;
    public static final int resIdE1 = 0x5;
    public static final int resIdE3 = 0x2;
    public static final int resIdE4 = 0x6;
    public static final int resIdE5 = 0x2;
    public static final int resIdE6 = 0x5;
    public static final int resIdE7 = 0x14;
    public static final int resIdE8 = 0x1c;
    public static final int resIdF1 = 0x6;
    public static final int resIdF3 = 0x3;
    public static final int resIdF4 = 0x7;
    public static final int resIdF5 = 0x3;
    public static final int resIdF6 = 0x6;
    public static final int resIdF7 = 0x15;
    public static final int resIdF8 = 0x1d;
    /**
     * Names with no trailing digit form their own run, from resIdG = 0 to resIdR = 0xb (11), and
     * resIdT starts again at 1. resIdG and resIdG2 both equal 0.
     */
    public static final int resIdG = 0x0;
    public static final int resIdG2 = 0x0;
    public static final int resIdG4 = 0x8;
    public static final int resIdG5 = 0x4;
    /**
     * resIdG6 is 9 while resIdF6 is 6, so 7 and 8 are skipped between them. resIdH6 then continues
     * at 0xa (10).
     */
    public static final int resIdG6 = 0x9;
    public static final int resIdG7 = 0x16;
    public static final int resIdG8 = 0x1e;
    public static final int resIdH = 0x1;
    public static final int resIdH1 = 0x0;
    public static final int resIdH2 = 0x1;
    public static final int resIdH4 = 0x9;
    public static final int resIdH6 = 0xa;
    public static final int resIdH7 = 0x17;
    public static final int resIdH8 = 0x1f;
    public static final int resIdI = 0x2;
    public static final int resIdI1 = 0x1;
    public static final int resIdI3 = 0x0;
    public static final int resIdI5 = 0x0;
    public static final int resIdI7 = 0x18;
    public static final int resIdI8 = 0x20;
    public static final int resIdJ = 0x3;
    /**
     * resIdJ0 drops back to 0 after resIdD0 = 0x17. From here resIdJ0 through resIdZ0 climb by one
     * to 0x10 (16): seventeen letters, values 0 to 16.
     */
    public static final int resIdJ0 = 0x0;
    public static final int resIdJ1 = 0x2;
    public static final int resIdJ2 = 0x0;
    public static final int resIdJ3 = 0x1;
    public static final int resIdJ5 = 0x1;
    public static final int resIdJ6 = 0x2;
    public static final int resIdJ7 = 0x19;
    public static final int resIdJ8 = 0x21;
    public static final int resIdK = 0x4;
    public static final int resIdK0 = 0x1;
    public static final int resIdK2 = 0x1;
    public static final int resIdK3 = 0x2;
    public static final int resIdK4 = 0x0;
    public static final int resIdK5 = 0x2;
    public static final int resIdK6 = 0x3;
    public static final int resIdK7 = 0x1a;
    public static final int resIdK8 = 0x22;
    public static final int resIdL = 0x5;
    public static final int resIdL0 = 0x2;
    public static final int resIdL1 = 0x0;
    public static final int resIdL2 = 0x2;
    public static final int resIdL3 = 0x3;
    public static final int resIdL4 = 0x1;
    public static final int resIdL5 = 0x3;
    public static final int resIdL6 = 0x4;
    public static final int resIdL8 = 0x23;
    public static final int resIdM = 0x6;
    public static final int resIdM0 = 0x3;
    public static final int resIdM1 = 0x1;
    public static final int resIdM2 = 0x3;
    public static final int resIdM3 = 0x4;
    public static final int resIdM4 = 0x2;
    public static final int resIdM5 = 0x4;
    public static final int resIdM6 = 0x5;
    /**
     * resIdM7 is 0 although resIdK7 is 0x1a (26), so the suffix-7 names restart here. There is no
     * uppercase resIdL7, only the lowercase resIdl7 = 1 further down.
     */
    public static final int resIdM7 = 0x0;
    public static final int resIdM8 = 0x24;
    public static final int resIdN = 0x7;
    public static final int resIdN0 = 0x4;
    public static final int resIdN2 = 0x4;
    public static final int resIdN3 = 0x5;
    public static final int resIdN4 = 0x3;
    public static final int resIdN5 = 0x5;
    public static final int resIdN6 = 0x6;
    public static final int resIdN7 = 0x1;
    public static final int resIdN8 = 0x25;
    public static final int resIdO = 0x8;
    public static final int resIdO0 = 0x5;
    public static final int resIdO1 = 0x0;
    public static final int resIdO2 = 0x5;
    public static final int resIdO4 = 0x4;
    public static final int resIdO5 = 0x6;
    public static final int resIdO7 = 0x2;
    public static final int resIdO8 = 0x26;
    public static final int resIdP = 0x9;
    public static final int resIdP0 = 0x6;
    public static final int resIdP1 = 0x1;
    public static final int resIdP2 = 0x6;
    public static final int resIdP3 = 0x0;
    /**
     * resIdP4 is 6 right after resIdO4 = 4, skipping 5. It also shares its value with resIdP2,
     * resIdP0 and resIdN6, among others.
     */
    public static final int resIdP4 = 0x6;
    public static final int resIdP5 = 0x7;
    public static final int resIdP7 = 0x3;
    public static final int resIdP8 = 0x27;
    public static final int resIdQ = 0xa;
    public static final int resIdQ0 = 0x7;
    public static final int resIdQ1 = 0x2;
    public static final int resIdQ2 = 0x7;
    public static final int resIdQ3 = 0x1;
    public static final int resIdQ4 = 0x7;
    public static final int resIdQ5 = 0x8;
    public static final int resIdQ7 = 0x4;
    public static final int resIdQ8 = 0x28;
    /**
     * resIdR = 0xb (11) ends the uppercase no-digit run. The next no-digit name, resIdT, holds 1,
     * and no resIdS exists between them.
     */
    public static final int resIdR = 0xb;
    public static final int resIdR0 = 0x8;
    public static final int resIdR2 = 0x8;
    public static final int resIdR3 = 0x2;
    public static final int resIdR4 = 0x8;
    public static final int resIdR5 = 0x9;
    public static final int resIdR6 = 0x0;
    public static final int resIdR7 = 0x5;
    public static final int resIdR8 = 0x29;
    public static final int resIdS0 = 0x9;
    public static final int resIdS1 = 0x0;
    public static final int resIdS2 = 0x9;
    public static final int resIdS3 = 0x3;
    public static final int resIdS4 = 0x9;
    public static final int resIdS5 = 0xa;
    public static final int resIdS6 = 0x1;
    public static final int resIdS7 = 0x6;
    public static final int resIdS8 = 0x2a;
    public static final int resIdT = 0x1;
    public static final int resIdT0 = 0xa;
    public static final int resIdT1 = 0x1;
    public static final int resIdT2 = 0xa;
    public static final int resIdT3 = 0x4;
    public static final int resIdT4 = 0xa;
    public static final int resIdT5 = 0xb;
    public static final int resIdT6 = 0x2;
    public static final int resIdT7 = 0x7;
    public static final int resIdT8 = 0x2b;
    public static final int resIdU = 0x2;
    public static final int resIdU0 = 0xb;
    public static final int resIdU1 = 0x2;
    public static final int resIdU2 = 0xb;
    public static final int resIdU3 = 0x5;
    public static final int resIdU5 = 0xc;
    public static final int resIdU6 = 0x3;
    public static final int resIdU7 = 0x8;
    public static final int resIdU8 = 0x2c;
    public static final int resIdV = 0x3;
    public static final int resIdV0 = 0xc;
    public static final int resIdV1 = 0x3;
    public static final int resIdV2 = 0xc;
    public static final int resIdV3 = 0x6;
    public static final int resIdV5 = 0xd;
    public static final int resIdV6 = 0x4;
    public static final int resIdV7 = 0x9;
    public static final int resIdV8 = 0x2d;
    public static final int resIdW = 0x4;
    public static final int resIdW0 = 0xd;
    public static final int resIdW1 = 0x4;
    /**
     * resIdW2 is 0xf (15) after resIdV2 = 0xc (12), leaving 0xd and 0xe unused by the uppercase
     * suffix-2 names. That run ends with resIdX2 = 0x10 and then resIdZ2 = 0.
     */
    public static final int resIdW2 = 0xf;
    public static final int resIdW3 = 0x7;
    public static final int resIdW6 = 0x5;
    public static final int resIdW7 = 0xa;
    public static final int resIdW8 = 0x2e;
    public static final int resIdX = 0x5;
    public static final int resIdX0 = 0xe;
    public static final int resIdX1 = 0x5;
    public static final int resIdX2 = 0x10;
    public static final int resIdX3 = 0x8;
    /**
     * resIdX4 returns to 0 after resIdT4 = 0xa, and resIdY4 follows at 1. No uppercase U4, V4 or
     * W4 scalar sits between them.
     */
    public static final int resIdX4 = 0x0;
    public static final int resIdX6 = 0x6;
    /**
     * resIdX7 = 0xc and resIdY7 = 0xe follow resIdW7 = 0xa, each skipping one value. The lowercase
     * resIdv7 = 0xb and resIdx7 = 0xd hold those skipped numbers, and resIdX7 and resIdx7 differ
     * only by case.
     */
    public static final int resIdX7 = 0xc;
    public static final int resIdX8 = 0x2f;
    public static final int resIdY = 0x6;
    public static final int resIdY0 = 0xf;
    public static final int resIdY1 = 0x6;
    public static final int resIdY3 = 0x9;
    public static final int resIdY4 = 0x1;
    public static final int resIdY6 = 0x7;
    public static final int resIdY7 = 0xe;
    public static final int resIdY8 = 0x30;
    public static final int resIdZ = 0x7;
    public static final int resIdZ0 = 0x10;
    public static final int resIdZ1 = 0x7;
    public static final int resIdZ2 = 0x0;
    public static final int resIdZ3 = 0xa;
    public static final int resIdZ6 = 0x8;
    public static final int resIdZ8 = 0x31;
    /**
     * Java identifiers are case-sensitive, so resIda0 (8) is a different field from resIdA0
     * (0x13). Typing the wrong case still compiles whenever the other spelling exists, and it
     * reads the other number without any warning.
     */
    public static final int resIda0 = 0x8;
    public static final int resIda1 = 0x11;
    public static final int resIda2 = 0x8;
    public static final int resIda4 = 0xb;
    public static final int resIda5 = 0x0;
    public static final int resIda7 = 0x9;
    /**
     * resIda8 and resIdc8 both hold 0 and resIdd8 starts at 1. The lowercase suffix-8 run
     * therefore reaches 0x17 (23) at resIdz8, one below resIdA8 = 0x18.
     */
    public static final int resIda8 = 0x0;
    /**
     * resIda9 = 0x32 (50) continues where resIdZ8 = 0x31 ended. The lowercase suffix-9 names rise
     * by one from here to resIdj9 = 0x3b (59).
     */
    public static final int resIda9 = 0x32;
    public static final int resIdb1 = 0x12;
    public static final int resIdb2 = 0x9;
    public static final int resIdb3 = 0x0;
    public static final int resIdb4 = 0xc;
    public static final int resIdb5 = 0x1;
    public static final int resIdb9 = 0x33;
    public static final int resIdc1 = 0x13;
    public static final int resIdc2 = 0xa;
    public static final int resIdc3 = 0x1;
    public static final int resIdc4 = 0xd;
    public static final int resIdc8 = 0x0;
    public static final int resIdc9 = 0x34;
    public static final int resIdd0 = 0x0;
    public static final int resIdd1 = 0x14;
    public static final int resIdd2 = 0xb;
    public static final int resIdd4 = 0xe;
    public static final int resIdd8 = 0x1;
    public static final int resIdd9 = 0x35;
    public static final int resIde0 = 0x1;
    public static final int resIde1 = 0x15;
    public static final int resIde2 = 0xc;
    public static final int resIde4 = 0xf;
    public static final int resIde5 = 0x0;
    public static final int resIde6 = 0x0;
    public static final int resIde8 = 0x2;
    public static final int resIde9 = 0x36;
    public static final int resIdf0 = 0x2;
    public static final int resIdf1 = 0x16;
    public static final int resIdf2 = 0xd;
    public static final int resIdf4 = 0x10;
    public static final int resIdf5 = 0x1;
    public static final int resIdf8 = 0x3;
    public static final int resIdf9 = 0x37;
    public static final int resIdg1 = 0x17;
    public static final int resIdg2 = 0xe;
    public static final int resIdg3 = 0x0;
    /**
     * resIdg4 is 0x13 (19) right after resIdf4 = 0x10 (16), so 0x11 and 0x12 are absent from the
     * lowercase suffix-4 run.
     */
    public static final int resIdg4 = 0x13;
    public static final int resIdg5 = 0x2;
    public static final int resIdg8 = 0x4;
    public static final int resIdg9 = 0x38;
    public static final int resIdh0 = 0x0;
    public static final int resIdh1 = 0x18;
    public static final int resIdh2 = 0xf;
    public static final int resIdh3 = 0x1;
    public static final int resIdh4 = 0x14;
    public static final int resIdh8 = 0x5;
    public static final int resIdh9 = 0x39;
    public static final int resIdi0 = 0x1;
    public static final int resIdi1 = 0x19;
    public static final int resIdi2 = 0x10;
    public static final int resIdi3 = 0x2;
    public static final int resIdi4 = 0x15;
    public static final int resIdi5 = 0x0;
    public static final int resIdi8 = 0x6;
    public static final int resIdi9 = 0x3a;
    public static final int resIdj0 = 0x2;
    public static final int resIdj1 = 0x1a;
    public static final int resIdj2 = 0x11;
    public static final int resIdj5 = 0x1;
    public static final int resIdj8 = 0x7;
    public static final int resIdj9 = 0x3b;
    public static final int resIdk0 = 0x3;
    public static final int resIdk1 = 0x1b;
    public static final int resIdk2 = 0x12;
    public static final int resIdk4 = 0x0;
    public static final int resIdk5 = 0x2;
    public static final int resIdk6 = 0x0;
    public static final int resIdk7 = 0x0;
    public static final int resIdk8 = 0x8;
    /**
     * resIdk9 is 0x3e (62), three above resIdj9 = 0x3b (59), so no scalar in the class holds 0x3c
     * or 0x3d. resIdl9 to resIdt9 then rise by one to 0x47.
     */
    public static final int resIdk9 = 0x3e;
    public static final int resIdl = 0x0;
    public static final int resIdl0 = 0x4;
    public static final int resIdl1 = 0x1c;
    public static final int resIdl2 = 0x13;
    public static final int resIdl4 = 0x1;
    public static final int resIdl7 = 0x1;
    public static final int resIdl8 = 0x9;
    public static final int resIdl9 = 0x3f;
    public static final int resIdm = 0x1;
    public static final int resIdm0 = 0x5;
    public static final int resIdm1 = 0x1d;
    public static final int resIdm2 = 0x14;
    public static final int resIdm4 = 0x2;
    public static final int resIdm7 = 0x2;
    public static final int resIdm8 = 0xa;
    public static final int resIdm9 = 0x40;
    public static final int resIdn = 0x2;
    public static final int resIdn0 = 0x6;
    public static final int resIdn1 = 0x1e;
    public static final int resIdn2 = 0x15;
    public static final int resIdn4 = 0x3;
    public static final int resIdn5 = 0x0;
    public static final int resIdn7 = 0x3;
    public static final int resIdn8 = 0xb;
    public static final int resIdn9 = 0x41;
    public static final int resIdo = 0x3;
    public static final int resIdo0 = 0x7;
    public static final int resIdo1 = 0x1f;
    public static final int resIdo2 = 0x16;
    public static final int resIdo5 = 0x1;
    public static final int resIdo6 = 0x0;
    public static final int resIdo7 = 0x4;
    public static final int resIdo8 = 0xc;
    public static final int resIdo9 = 0x42;
    public static final int resIdp = 0x4;
    public static final int resIdp0 = 0x8;
    public static final int resIdp1 = 0x20;
    public static final int resIdp2 = 0x17;
    /**
     * resIdp4 is 1 even though resIdn4, just before it, is 3. Values are not ordered by name even
     * within one suffix, and resIdl4 and resIdz4 share that same 1.
     */
    public static final int resIdp4 = 0x1;
    public static final int resIdp5 = 0x2;
    public static final int resIdp6 = 0x1;
    public static final int resIdp7 = 0x5;
    public static final int resIdp8 = 0xd;
    public static final int resIdp9 = 0x43;
    public static final int resIdq = 0x5;
    public static final int resIdq0 = 0x9;
    public static final int resIdq1 = 0x21;
    public static final int resIdq4 = 0x2;
    public static final int resIdq5 = 0x3;
    public static final int resIdq6 = 0x2;
    public static final int resIdq7 = 0x6;
    public static final int resIdq8 = 0xe;
    public static final int resIdq9 = 0x44;
    public static final int resIdr = 0x6;
    public static final int resIdr0 = 0xa;
    public static final int resIdr1 = 0x22;
    public static final int resIdr2 = 0x0;
    public static final int resIdr4 = 0x3;
    public static final int resIdr5 = 0x4;
    public static final int resIdr6 = 0x3;
    public static final int resIdr7 = 0x7;
    public static final int resIdr8 = 0xf;
    public static final int resIdr9 = 0x45;
    public static final int resIds = 0x7;
    public static final int resIds0 = 0xb;
    public static final int resIds1 = 0x23;
    public static final int resIds2 = 0x1;
    public static final int resIds4 = 0x4;
    public static final int resIds6 = 0x4;
    public static final int resIds7 = 0x8;
    public static final int resIds8 = 0x10;
    public static final int resIds9 = 0x46;
    public static final int resIdt = 0x8;
    public static final int resIdt0 = 0xc;
    public static final int resIdt1 = 0x24;
    public static final int resIdt4 = 0x6;
    public static final int resIdt6 = 0x5;
    public static final int resIdt7 = 0x9;
    public static final int resIdt8 = 0x11;
    /**
     * resIdt9 = 0x47 (71) is the largest scalar in the class and 0 is the smallest. Every scalar
     * would fit in a Java byte, yet each is declared int.
     */
    public static final int resIdt9 = 0x47;
    public static final int resIdu0 = 0xd;
    public static final int resIdu1 = 0x25;
    public static final int resIdu4 = 0x7;
    public static final int resIdu6 = 0x6;
    public static final int resIdu7 = 0xa;
    public static final int resIdu8 = 0x12;
    public static final int resIdv0 = 0xe;
    /**
     * resIdv1 = 0x27 (39) follows resIdu1 = 0x25 (37), so no lowercase suffix-1 name holds 0x26.
     */
    public static final int resIdv1 = 0x27;
    public static final int resIdv4 = 0x8;
    public static final int resIdv6 = 0x7;
    public static final int resIdv7 = 0xb;
    public static final int resIdv8 = 0x13;
    /**
     * resIdv9, resIdw9 and resIdx9 start again at 0, 1 and 2 after resIdt9 = 0x47.
     */
    public static final int resIdv9 = 0x0;
    public static final int resIdw = 0x0;
    public static final int resIdw0 = 0xf;
    public static final int resIdw1 = 0x28;
    public static final int resIdw4 = 0x9;
    public static final int resIdw6 = 0x8;
    public static final int resIdw7 = 0xc;
    public static final int resIdw8 = 0x14;
    public static final int resIdw9 = 0x1;
    public static final int resIdx = 0x1;
    public static final int resIdx0 = 0x10;
    public static final int resIdx1 = 0x29;
    public static final int resIdx6 = 0x9;
    public static final int resIdx7 = 0xd;
    public static final int resIdx8 = 0x15;
    public static final int resIdx9 = 0x2;
    public static final int resIdy = 0x2;
    public static final int resIdy0 = 0x11;
    public static final int resIdy3 = 0x0;
    public static final int resIdy4 = 0x0;
    public static final int resIdy7 = 0xe;
    public static final int resIdy8 = 0x16;
    public static final int resIdz0 = 0x12;
    public static final int resIdz1 = 0x0;
    public static final int resIdz3 = 0x1;
    public static final int resIdz4 = 0x1;
    public static final int resIdz6 = 0x0;
    public static final int resIdz7 = 0xf;
    public static final int resIdz8 = 0x17;
    /**
     * Each array below is a final reference to one array created during class initialization.
     * final fixes the reference, not the elements, so all readers share the same element storage
     * and see any element that is written. themeAttrIds has 29 ascending entries, indexes 0 to 28,
     * and 0x7f0301bf sits at index 12.
     */
    public static final int[] themeAttrIds = new int[] { 0x7f030049, 0x7f030050, 0x7f030051, 0x7f03014e, 0x7f03014f, 0x7f030150, 0x7f030151, 0x7f030152, 0x7f030153, 0x7f030188, 0x7f03019e, 0x7f03019f, 0x7f0301bf, 0x7f030243, 0x7f03024b, 0x7f030251, 0x7f030252, 0x7f030257, 0x7f03026d, 0x7f030287, 0x7f03030e, 0x7f030393, 0x7f0303c8, 0x7f0303d2, 0x7f0303d3, 0x7f0304d3, 0x7f0304d7, 0x7f030575, 0x7f030583 };
    /**
     * colorAttrIds holds a single value, so only index 0 is valid and index 1 throws
     * ArrayIndexOutOfBoundsException. The same 0x10100b3 is also the first entry of
     * progressBarAttrIds, ratingAttrIds and resIdsX5b.
     */
    public static final int[] colorAttrIds = new int[] { 0x10100b3 };
    /**
     * colorStyleIds is also a single entry, 0x101013f. That value is the first entry of
     * searchAttrIds and appears inside constraintAttrIds and motionAttrIds at their own indexes.
     */
    public static final int[] colorStyleIds = new int[] { 0x101013f };
    /**
     * emptyIds has length 0. A for-each loop over it runs zero times, Arrays.binarySearch on it
     * returns -1 for any key, and any index access throws ArrayIndexOutOfBoundsException.
     */
    public static final int[] emptyIds = new int[] {  };
    /**
     * viewAttrIds has six ascending entries. Five of them also appear in themeAttrIds; 0x7f0300fa,
     * at index 2 here, is the one that does not.
     */
    public static final int[] viewAttrIds = new int[] { 0x7f030049, 0x7f030050, 0x7f0300fa, 0x7f030243, 0x7f0304d7, 0x7f030583 };
    public static final int[] textAttrIds = new int[] { 0x7f0301dd, 0x7f030276 };
    /**
     * Every array entry in the class lies between 0x1010000 and values starting 0x7f03, all
     * positive and below Integer.MAX_VALUE. Signed int comparison therefore orders them exactly as
     * written in hex. layoutAttrIds, with its one 0x0101 value first, is ascending and so fits the
     * sorted-input rule of Arrays.binarySearch.
     */
    public static final int[] layoutAttrIds = new int[] { 0x10100f2, 0x7f030094, 0x7f030097, 0x7f030302, 0x7f030303, 0x7f03038f, 0x7f030435, 0x7f03043f };
    /**
     * dimensionAttrIds and resIdsd7 list the same six values in the same order but are two
     * separate array objects. dimensionAttrIds == resIdsd7 is false, Arrays.equals on them is
     * true, and a write to one leaves the other unchanged.
     */
    public static final int[] dimensionAttrIds = new int[] { 0x101011c, 0x1010194, 0x1010195, 0x1010196, 0x101030c, 0x101030d };
    public static final int[] sizeAttrIds = new int[] { 0x10100d0, 0x1010199 };
    /**
     * paddingAttrIds starts with 0x1010199, which is index 1 of sizeAttrIds and the only entry of
     * resIdse7. An index means something only for the array it was taken from.
     */
    public static final int[] paddingAttrIds = new int[] { 0x1010199, 0x1010449, 0x101044a, 0x101044b };
    /**
     * The three 0x0101 values come first in drawableAttrIds, so 0x7f0301bf falls at index 3 here.
     * The same value is at index 12 in themeAttrIds and index 1 in shapeAttrIds.
     */
    public static final int[] drawableAttrIds = new int[] { 0x10100d4, 0x101048f, 0x1010540, 0x7f0301bf, 0x7f0301de, 0x7f0302f7, 0x7f0302f8, 0x7f0302f9, 0x7f0304c8 };
    public static final int[] buttonAttrIds = new int[] { 0x7f0304bf, 0x7f0304c0, 0x7f0304c4, 0x7f0304c5 };
    public static final int[] checkAttrIds = new int[] { 0x7f0302f3, 0x7f0302f4, 0x7f0302f5 };
    /**
     * emptyStyleIds is a second zero-length array, separate from emptyIds, so emptyIds ==
     * emptyStyleIds is false even though both are empty.
     */
    public static final int[] emptyStyleIds = new int[] {  };
    public static final int[] gravityAttrIds = new int[] { 0x1010119, 0x7f0304b3, 0x7f030571, 0x7f030573 };
    public static final int[] progressAttrIds = new int[] { 0x1010142, 0x7f03056c, 0x7f03056d, 0x7f03056e };
    /**
     * 0x1010034 is index 0 of borderAttrIds, textViewAttrIds, tabAttrIds, resIdsH5, resIdsl6,
     * resIdsm6, resIdsu9 and resIdsz9. In each of these ascending arrays it is the smallest value.
     */
    public static final int[] borderAttrIds = new int[] { 0x1010034, 0x101016d, 0x101016e, 0x101016f, 0x1010170, 0x1010392, 0x1010393 };
    public static final int[] textViewAttrIds = new int[] { 0x1010034, 0x7f030043, 0x7f030044, 0x7f030045, 0x7f030046, 0x7f030047, 0x7f0301ac, 0x7f0301ad, 0x7f0301ae, 0x7f0301af, 0x7f0301b1, 0x7f0301b2, 0x7f0301b3, 0x7f0301b4, 0x7f0301c3, 0x7f030201, 0x7f030226, 0x7f030231, 0x7f0302a1, 0x7f0302fb, 0x7f03051b, 0x7f030552 };
    /**
     * listViewAttrIds holds over a hundred ascending values and starts with two 0x0101 values.
     * Index arithmetic only works inside one consecutive stretch. For example, 0x7f03000f is
     * absent, so 0x7f030010 sits at index 15, not at 0x10 plus the two leading entries.
     */
    public static final int[] listViewAttrIds = new int[] { 0x1010057, 0x10100ae, 0x7f030002, 0x7f030003, 0x7f030004, 0x7f030005, 0x7f030006, 0x7f030007, 0x7f030008, 0x7f030009, 0x7f03000a, 0x7f03000b, 0x7f03000c, 0x7f03000d, 0x7f03000e, 0x7f030010, 0x7f030011, 0x7f030012, 0x7f030013, 0x7f030014, 0x7f030015, 0x7f030016, 0x7f030017, 0x7f030018, 0x7f030019, 0x7f03001a, 0x7f03001b, 0x7f03001c, 0x7f03001d, 0x7f03001e, 0x7f03001f, 0x7f030020, 0x7f030021, 0x7f030022, 0x7f030026, 0x7f030028, 0x7f030029, 0x7f03002a, 0x7f03002b, 0x7f030040, 0x7f030077, 0x7f03008c, 0x7f03008d, 0x7f03008e, 0x7f03008f, 0x7f030090, 0x7f030099, 0x7f03009a, 0x7f0300bf, 0x7f0300ca, 0x7f030107, 0x7f030108, 0x7f030109, 0x7f03010b, 0x7f03010c, 0x7f03010d, 0x7f03010e, 0x7f030121, 0x7f030123, 0x7f03012e, 0x7f03015d, 0x7f03019b, 0x7f03019c, 0x7f03019d, 0x7f0301a1, 0x7f0301a6, 0x7f0301b8, 0x7f0301b9, 0x7f0301bc, 0x7f0301bd, 0x7f0301be, 0x7f030251, 0x7f030264, 0x7f0302fe, 0x7f0302ff, 0x7f030300, 0x7f030301, 0x7f030304, 0x7f030305, 0x7f030306, 0x7f030307, 0x7f030308, 0x7f030309, 0x7f03030a, 0x7f03030b, 0x7f03030c, 0x7f0303af, 0x7f0303b0, 0x7f0303b1, 0x7f0303c7, 0x7f0303c9, 0x7f0303dd, 0x7f0303e1, 0x7f0303e2, 0x7f0303e3, 0x7f03040a, 0x7f03040b, 0x7f03040c, 0x7f03040d, 0x7f03049b, 0x7f03049c, 0x7f0304e0, 0x7f030532, 0x7f030534, 0x7f030535, 0x7f030536, 0x7f030538, 0x7f030539, 0x7f03053a, 0x7f03053b, 0x7f030546, 0x7f030547, 0x7f030586, 0x7f030587, 0x7f03058b, 0x7f03058c, 0x7f0305ce, 0x7f0305dc, 0x7f0305dd, 0x7f0305de, 0x7f0305df, 0x7f0305e0, 0x7f0305e1, 0x7f0305e2, 0x7f0305e3, 0x7f0305e4, 0x7f0305e5 };
    public static final int[] tintAttrIds = new int[] { 0x7f03004a, 0x7f030056, 0x7f030057, 0x7f030059, 0x7f03005a, 0x7f03005b, 0x7f030253, 0x7f030254, 0x7f030348, 0x7f030399, 0x7f0305cb, 0x7f0305cc };
    public static final int[] spinnerAttrIds = new int[] { 0x1010139, 0x7f030248, 0x7f030270, 0x7f030357, 0x7f03042a, 0x7f030430, 0x7f030597, 0x7f03059a, 0x7f03059f };
    public static final int[] imageAttrIds = new int[] { 0x7f030027, 0x7f030054, 0x7f0301bf, 0x7f0301f0, 0x7f0301f1, 0x7f0301f2, 0x7f0301f3, 0x7f0301f4, 0x7f0301f5, 0x7f0301f6, 0x7f03024c, 0x7f030353, 0x7f030392, 0x7f0303a8, 0x7f0303aa, 0x7f0303ab, 0x7f0303ed };
    public static final int[] scrollAttrIds = new int[] { 0x1010140, 0x7f03013c, 0x7f030281 };
    /**
     * toolbarAttrIds contains every value of stepAttrIds in the same relative order, but shifted:
     * 0x7f030315 is index 0 in stepAttrIds and index 14 here, after three 0x0101 values and eleven
     * smaller 0x7f03 values.
     */
    public static final int[] toolbarAttrIds = new int[] { 0x101011f, 0x1010120, 0x1010440, 0x7f030054, 0x7f030067, 0x7f030068, 0x7f030069, 0x7f03006a, 0x7f03006b, 0x7f03006d, 0x7f03006e, 0x7f03006f, 0x7f030070, 0x7f03023c, 0x7f030315, 0x7f030316, 0x7f030317, 0x7f0303a8, 0x7f0303aa, 0x7f0303ab, 0x7f0303ae, 0x7f030412, 0x7f03041a, 0x7f030429 };
    public static final int[] badgeAttrIds = new int[] { 0x7f03002d };
    public static final int[] chipAttrIds = new int[] { 0x7f0303dc, 0x7f030428 };
    public static final int[] searchAttrIds = new int[] { 0x101013f, 0x1010140, 0x7f0300a4, 0x7f0300a5, 0x7f0300a6, 0x7f0300a8, 0x7f0300a9, 0x7f0300aa, 0x7f030154, 0x7f030155, 0x7f030157, 0x7f030158, 0x7f03015a };
    public static final int[] switchAttrIds = new int[] { 0x1010108, 0x7f0300bc, 0x7f0300bd, 0x7f0300be };
    /**
     * tabAttrIds opens with seven 0x0101 values, so its first 0x7f03 entry, 0x7f0300c2, is at
     * index 7. resIdsI4 holds the same 0x7f0300c2 at index 2.
     */
    public static final int[] tabAttrIds = new int[] { 0x1010034, 0x1010095, 0x1010098, 0x10100ab, 0x101011f, 0x101014f, 0x10101e5, 0x7f0300c2, 0x7f0300c3, 0x7f0300c7, 0x7f0300c8, 0x7f0300cb, 0x7f0300cc, 0x7f0300cd, 0x7f0300cf, 0x7f0300d0, 0x7f0300d1, 0x7f0300d2, 0x7f0300d3, 0x7f0300d4, 0x7f0300d5, 0x7f0300da, 0x7f0300db, 0x7f0300dc, 0x7f0300de, 0x7f0300f3, 0x7f0300f4, 0x7f0300f5, 0x7f0300f6, 0x7f0300f7, 0x7f0300f8, 0x7f0300f9, 0x7f0301d0, 0x7f030249, 0x7f030258, 0x7f03025c, 0x7f0303ef, 0x7f030412, 0x7f03041a, 0x7f030432, 0x7f030548, 0x7f030557 };
    public static final int[] cardAttrIds = new int[] { 0x7f0300c1, 0x7f0300d6, 0x7f0300d7, 0x7f0300d8, 0x7f03040e, 0x7f030440, 0x7f030441 };
    public static final int[] fabAttrIds = new int[] { 0x7f030271, 0x7f030273, 0x7f030275 };
    public static final int[] navAttrIds = new int[] { 0x7f0300ef, 0x7f0300f2 };
    public static final int[] menuAttrIds = new int[] { 0x7f0300f0, 0x7f030334, 0x7f03040f };
    public static final int[] textInputAttrIds = new int[] { 0x7f0300fe, 0x7f0300ff, 0x7f030100, 0x7f03015b, 0x7f0301e0, 0x7f0301e1, 0x7f0301e2, 0x7f0301e3, 0x7f0301e4, 0x7f0301e5, 0x7f0301e6, 0x7f0301e7, 0x7f0301ef, 0x7f030233, 0x7f03034c, 0x7f030404, 0x7f030406, 0x7f0304c9, 0x7f030575, 0x7f030577, 0x7f030578, 0x7f03057f, 0x7f030582, 0x7f030585 };
    public static final int[] sliderAttrIds = new int[] { 0x7f0302ae, 0x7f0302af };
    /**
     * dialogAttrIds starts with 0x10101a5, which is also index 0 of barrierAttrIds and index 2 of
     * resIdsB5.
     */
    public static final int[] dialogAttrIds = new int[] { 0x10101a5, 0x101031f, 0x1010647, 0x7f03002e, 0x7f03029d };
    public static final int[] drawerAttrIds = new int[] { 0x1010107, 0x7f030091, 0x7f03009b, 0x7f03009c };
    /**
     * constraintAttrIds, motionAttrIds, coordinatorAttrIds and checkBoxAttrIds share a long run
     * from 0x7f0302b3 to 0x7f0302ea, but not identically. constraintAttrIds has 0x7f0302c5 and
     * 0x7f0302dc, coordinatorAttrIds lacks both, and checkBoxAttrIds lacks 0x7f0302d5. Positions
     * after each gap therefore differ between the arrays.
     */
    public static final int[] constraintAttrIds = new int[] { 0x10100c4, 0x10100d0, 0x10100dc, 0x10100f4, 0x10100f5, 0x10100f7, 0x10100f8, 0x10100f9, 0x10100fa, 0x101011f, 0x1010120, 0x101013f, 0x1010140, 0x101031f, 0x1010320, 0x1010321, 0x1010322, 0x1010323, 0x1010324, 0x1010325, 0x1010326, 0x1010327, 0x1010328, 0x10103b5, 0x10103b6, 0x10103fa, 0x1010440, 0x7f030032, 0x7f030036, 0x7f030062, 0x7f030063, 0x7f030064, 0x7f0300bb, 0x7f030141, 0x7f030142, 0x7f0301ab, 0x7f030212, 0x7f030213, 0x7f030214, 0x7f030215, 0x7f030216, 0x7f030217, 0x7f030218, 0x7f030219, 0x7f03021a, 0x7f03021b, 0x7f03021c, 0x7f03021d, 0x7f03021e, 0x7f030220, 0x7f030221, 0x7f030222, 0x7f030223, 0x7f030224, 0x7f03023f, 0x7f0302b3, 0x7f0302b4, 0x7f0302b5, 0x7f0302b6, 0x7f0302b7, 0x7f0302b8, 0x7f0302b9, 0x7f0302ba, 0x7f0302bb, 0x7f0302bc, 0x7f0302bd, 0x7f0302be, 0x7f0302bf, 0x7f0302c0, 0x7f0302c1, 0x7f0302c2, 0x7f0302c3, 0x7f0302c4, 0x7f0302c5, 0x7f0302c6, 0x7f0302c7, 0x7f0302c8, 0x7f0302c9, 0x7f0302ca, 0x7f0302cb, 0x7f0302cc, 0x7f0302cd, 0x7f0302ce, 0x7f0302cf, 0x7f0302d0, 0x7f0302d1, 0x7f0302d2, 0x7f0302d3, 0x7f0302d4, 0x7f0302d5, 0x7f0302d6, 0x7f0302d7, 0x7f0302d8, 0x7f0302d9, 0x7f0302da, 0x7f0302db, 0x7f0302dc, 0x7f0302dd, 0x7f0302de, 0x7f0302df, 0x7f0302e0, 0x7f0302e2, 0x7f0302e3, 0x7f0302e4, 0x7f0302e5, 0x7f0302e6, 0x7f0302e7, 0x7f0302e8, 0x7f0302e9, 0x7f0302ea, 0x7f0302ee, 0x7f0302f6, 0x7f030389, 0x7f03038a, 0x7f0303b7, 0x7f0303c0, 0x7f0303c5, 0x7f0303d7, 0x7f0303d8, 0x7f0303d9, 0x7f0305a2, 0x7f0305a4, 0x7f0305a6, 0x7f0305d3 };
    /**
     * motionAttrIds also carries 0x7f0302a8 and 0x7f0302ef, which constraintAttrIds does not, so
     * equal values sit at different indexes in the two arrays.
     */
    public static final int[] motionAttrIds = new int[] { 0x10100c4, 0x10100d5, 0x10100d6, 0x10100d7, 0x10100d8, 0x10100d9, 0x10100dc, 0x10100f4, 0x10100f5, 0x10100f6, 0x10100f7, 0x10100f8, 0x10100f9, 0x10100fa, 0x101011f, 0x1010120, 0x101013f, 0x1010140, 0x10103b3, 0x10103b4, 0x10103b5, 0x10103b6, 0x1010440, 0x101053b, 0x101053c, 0x7f030062, 0x7f030063, 0x7f030064, 0x7f0300bb, 0x7f0300e6, 0x7f0300e7, 0x7f0300e8, 0x7f0300e9, 0x7f0300ea, 0x7f03013e, 0x7f030141, 0x7f030142, 0x7f030212, 0x7f030213, 0x7f030214, 0x7f030215, 0x7f030216, 0x7f030217, 0x7f030218, 0x7f030219, 0x7f03021a, 0x7f03021b, 0x7f03021c, 0x7f03021d, 0x7f03021e, 0x7f030220, 0x7f030221, 0x7f030222, 0x7f030223, 0x7f030224, 0x7f03023f, 0x7f0302a8, 0x7f0302b3, 0x7f0302b4, 0x7f0302b5, 0x7f0302b6, 0x7f0302b7, 0x7f0302b8, 0x7f0302b9, 0x7f0302ba, 0x7f0302bb, 0x7f0302bc, 0x7f0302bd, 0x7f0302be, 0x7f0302bf, 0x7f0302c0, 0x7f0302c1, 0x7f0302c2, 0x7f0302c3, 0x7f0302c4, 0x7f0302c5, 0x7f0302c6, 0x7f0302c7, 0x7f0302c8, 0x7f0302c9, 0x7f0302ca, 0x7f0302cb, 0x7f0302cc, 0x7f0302cd, 0x7f0302ce, 0x7f0302cf, 0x7f0302d0, 0x7f0302d1, 0x7f0302d2, 0x7f0302d3, 0x7f0302d4, 0x7f0302d5, 0x7f0302d6, 0x7f0302d7, 0x7f0302d8, 0x7f0302d9, 0x7f0302da, 0x7f0302db, 0x7f0302dc, 0x7f0302dd, 0x7f0302de, 0x7f0302df, 0x7f0302e0, 0x7f0302e2, 0x7f0302e3, 0x7f0302e4, 0x7f0302e5, 0x7f0302e6, 0x7f0302e7, 0x7f0302e8, 0x7f0302e9, 0x7f0302ea, 0x7f0302ee, 0x7f0302ef, 0x7f0302f6 };
    public static final int[] pagerAttrIds = new int[] { 0x7f03014c, 0x7f0303c4 };
    /**
     * coordinatorAttrIds adds values such as 0x10101b5, 0x10101b6, 0x7f03013d and 0x7f03019a that
     * constraintAttrIds lacks, so an index from one of these arrays does not carry over to the
     * other.
     */
    public static final int[] coordinatorAttrIds = new int[] { 0x10100c4, 0x10100d0, 0x10100dc, 0x10100f4, 0x10100f5, 0x10100f7, 0x10100f8, 0x10100f9, 0x10100fa, 0x101011f, 0x1010120, 0x101013f, 0x1010140, 0x10101b5, 0x10101b6, 0x101031f, 0x1010320, 0x1010321, 0x1010322, 0x1010323, 0x1010324, 0x1010325, 0x1010326, 0x1010327, 0x1010328, 0x10103b5, 0x10103b6, 0x10103fa, 0x1010440, 0x7f030032, 0x7f030036, 0x7f030062, 0x7f030063, 0x7f030064, 0x7f0300bb, 0x7f03013d, 0x7f030141, 0x7f030142, 0x7f03019a, 0x7f0301ab, 0x7f030212, 0x7f030213, 0x7f030214, 0x7f030215, 0x7f030216, 0x7f030217, 0x7f030218, 0x7f030219, 0x7f03021a, 0x7f03021b, 0x7f03021c, 0x7f03021d, 0x7f03021e, 0x7f030220, 0x7f030221, 0x7f030222, 0x7f030223, 0x7f030224, 0x7f03023f, 0x7f0302b3, 0x7f0302b4, 0x7f0302b5, 0x7f0302b6, 0x7f0302b7, 0x7f0302b8, 0x7f0302b9, 0x7f0302ba, 0x7f0302bb, 0x7f0302bc, 0x7f0302bd, 0x7f0302be, 0x7f0302bf, 0x7f0302c0, 0x7f0302c1, 0x7f0302c2, 0x7f0302c3, 0x7f0302c4, 0x7f0302c6, 0x7f0302c7, 0x7f0302c8, 0x7f0302c9, 0x7f0302ca, 0x7f0302cb, 0x7f0302cc, 0x7f0302cd, 0x7f0302ce, 0x7f0302cf, 0x7f0302d0, 0x7f0302d1, 0x7f0302d2, 0x7f0302d3, 0x7f0302d4, 0x7f0302d5, 0x7f0302d6, 0x7f0302d7, 0x7f0302d8, 0x7f0302d9, 0x7f0302da, 0x7f0302db, 0x7f0302dd, 0x7f0302de, 0x7f0302df, 0x7f0302e0, 0x7f0302e2, 0x7f0302e3, 0x7f0302e4, 0x7f0302e5, 0x7f0302e6, 0x7f0302e7, 0x7f0302e8, 0x7f0302e9, 0x7f0302ea, 0x7f0302ee, 0x7f0302f6, 0x7f030389, 0x7f03038a, 0x7f0303b7, 0x7f0303c0, 0x7f0303c5, 0x7f0303d9, 0x7f0305a4, 0x7f0305a6 };
    public static final int[] carouselAttrIds = new int[] { 0x7f03029c, 0x7f0304c7 };
    public static final int[] progressBarAttrIds = new int[] { 0x10100b3, 0x7f0302ab, 0x7f0302ac, 0x7f0302ad, 0x7f0302e1, 0x7f0302ec, 0x7f0302ed };
    /**
     * fontAttrIds leaves out 0x7f030188 between 0x7f030187 and 0x7f030189, a value that
     * themeAttrIds does hold at index 9.
     */
    public static final int[] fontAttrIds = new int[] { 0x7f03003e, 0x7f030182, 0x7f030183, 0x7f030184, 0x7f030185, 0x7f030186, 0x7f030187, 0x7f030189, 0x7f03018a, 0x7f03018b, 0x7f030355 };
    public static final int[] stateAttrIds = new int[] { 0x7f03003b, 0x7f03003c, 0x7f030061, 0x7f030106, 0x7f0301b0, 0x7f03023b, 0x7f03049a, 0x7f03055d };
    /**
     * cornerAttrIds is the single value 0x7f0301bf. That value recurs in many other arrays here,
     * among them themeAttrIds, shapeAttrIds and editTextAttrIds, at a different index in each.
     */
    public static final int[] cornerAttrIds = new int[] { 0x7f0301bf };
    public static final int[] shapeAttrIds = new int[] { 0x7f0300fd, 0x7f0301bf, 0x7f0301e8, 0x7f0301e9, 0x7f030249, 0x7f030432, 0x7f030438 };
    public static final int[] bottomSheetAttrIds = new int[] { 0x7f030065, 0x7f030066 };
    public static final int[] appBarAttrIds = new int[] { 0x101000e, 0x7f030054, 0x7f030055, 0x7f030076, 0x7f0301bf, 0x7f0301d0, 0x7f0301f7, 0x7f0301f8, 0x7f030249, 0x7f030256, 0x7f03034b, 0x7f0303cf, 0x7f0303ef, 0x7f030412, 0x7f03041a, 0x7f030432, 0x7f0305c2 };
    /**
     * snackbarAttrIds is a one-value array equal to the first entry of bottomSheetAttrIds. The two
     * are still separate objects, so changing either element leaves the other unchanged.
     */
    public static final int[] snackbarAttrIds = new int[] { 0x7f030065 };
    public static final int[] expandAttrIds = new int[] { 0x7f030292, 0x7f0302fc };
    /**
     * rippleAttrIds is seven consecutive values, 0x7f030229 to 0x7f03022f, so here index equals
     * value minus 0x7f030229; for example 0x7f03022c is index 3. This holds for this array only.
     */
    public static final int[] rippleAttrIds = new int[] { 0x7f030229, 0x7f03022a, 0x7f03022b, 0x7f03022c, 0x7f03022d, 0x7f03022e, 0x7f03022f };
    public static final int[] tooltipAttrIds = new int[] { 0x1010532, 0x1010533, 0x101053f, 0x101056f, 0x1010570, 0x7f030225, 0x7f030230, 0x7f030231, 0x7f030232, 0x7f0305ab };
    public static final int[] chainAttrIds = new int[] { 0x1010109, 0x1010200, 0x7f030236 };
    public static final int[] flowAttrIds = new int[] { 0x1010003, 0x10100d0, 0x10100d1 };
    /**
     * groupAttrIds is flowAttrIds without 0x10100d0. With that value removed, groupAttrIds[1] is
     * 0x10100d1, which flowAttrIds keeps at index 2.
     */
    public static final int[] groupAttrIds = new int[] { 0x1010003, 0x10100d1 };
    public static final int[] guidelineAttrIds = new int[] { 0x101019d, 0x101019e, 0x10101a1, 0x10101a2, 0x10101a3, 0x10101a4, 0x1010201, 0x101020b, 0x1010510, 0x1010511, 0x1010512, 0x1010513 };
    public static final int[] barrierAttrIds = new int[] { 0x10101a5, 0x1010514 };
    public static final int[] placeholderAttrIds = new int[] { 0x7f030030, 0x7f030071, 0x7f03008b, 0x7f03015c, 0x7f03017e, 0x7f030265, 0x7f030266, 0x7f030267, 0x7f030268, 0x7f0303a6, 0x7f0303fd, 0x7f0303fe, 0x7f030401, 0x7f0305d5 };
    /**
     * stepAttrIds shares 0x7f0303a8, 0x7f0303aa and 0x7f0303ab with imageAttrIds, but 0x7f0303ae
     * is not in imageAttrIds.
     */
    public static final int[] stepAttrIds = new int[] { 0x7f030315, 0x7f030316, 0x7f030317, 0x7f0303a8, 0x7f0303aa, 0x7f0303ab, 0x7f0303ae };
    public static final int[] transitionAttrIds = new int[] { 0x101031f, 0x1010320, 0x1010321, 0x1010322, 0x1010323, 0x1010324, 0x1010325, 0x1010326, 0x1010327, 0x1010328, 0x10103fa, 0x1010440, 0x7f030181, 0x7f03023a, 0x7f030389, 0x7f03038b, 0x7f0305a2, 0x7f0305a4, 0x7f0305a6 };
    /**
     * layerAttrIds and imageViewAttrIds each have 21 entries and agree on indexes 0 to 15, then
     * part ways. Index 16 is 0x7f0305d7 here and 0x7f0305d6 there, and the rest of the tail is
     * shifted by one value.
     */
    public static final int[] layerAttrIds = new int[] { 0x101031f, 0x1010322, 0x1010323, 0x1010324, 0x1010325, 0x1010326, 0x1010327, 0x1010328, 0x10103fa, 0x1010440, 0x7f030181, 0x7f03023a, 0x7f030389, 0x7f03038b, 0x7f0305a4, 0x7f0305a6, 0x7f0305d7, 0x7f0305d8, 0x7f0305d9, 0x7f0305da, 0x7f0305db };
    public static final int[] overlayAttrIds = new int[] { 0x7f030181, 0x7f0301ab, 0x7f03023a, 0x7f03029a, 0x7f03038b, 0x7f0303b7, 0x7f0303b9, 0x7f0303bc, 0x7f0303bd, 0x7f0303be, 0x7f030443, 0x7f0305a4 };
    public static final int[] imageViewAttrIds = new int[] { 0x101031f, 0x1010322, 0x1010323, 0x1010324, 0x1010325, 0x1010326, 0x1010327, 0x1010328, 0x10103fa, 0x1010440, 0x7f030181, 0x7f03023a, 0x7f030389, 0x7f03038b, 0x7f0305a4, 0x7f0305a6, 0x7f0305d6, 0x7f0305d7, 0x7f0305d8, 0x7f0305d9, 0x7f0305da };
    public static final int[] radioAttrIds = new int[] { 0x7f03023a, 0x7f03038b, 0x7f03038c, 0x7f03038d, 0x7f03039d, 0x7f03039f, 0x7f0303a0, 0x7f0305a8, 0x7f0305a9, 0x7f0305aa, 0x7f0305d0, 0x7f0305d1, 0x7f0305d2 };
    public static final int[] checkBoxAttrIds = new int[] { 0x10100c4, 0x10100f4, 0x10100f5, 0x10100f7, 0x10100f8, 0x10100f9, 0x10100fa, 0x10103b5, 0x10103b6, 0x7f030062, 0x7f030063, 0x7f030064, 0x7f0300bb, 0x7f030141, 0x7f030142, 0x7f03023f, 0x7f0302b3, 0x7f0302b4, 0x7f0302b5, 0x7f0302b6, 0x7f0302b7, 0x7f0302b8, 0x7f0302b9, 0x7f0302ba, 0x7f0302bb, 0x7f0302bc, 0x7f0302bd, 0x7f0302be, 0x7f0302bf, 0x7f0302c0, 0x7f0302c1, 0x7f0302c2, 0x7f0302c3, 0x7f0302c4, 0x7f0302c5, 0x7f0302c6, 0x7f0302c7, 0x7f0302c8, 0x7f0302c9, 0x7f0302ca, 0x7f0302cb, 0x7f0302cc, 0x7f0302cd, 0x7f0302ce, 0x7f0302cf, 0x7f0302d0, 0x7f0302d1, 0x7f0302d2, 0x7f0302d3, 0x7f0302d4, 0x7f0302d6, 0x7f0302d7, 0x7f0302d8, 0x7f0302d9, 0x7f0302da, 0x7f0302db, 0x7f0302dc, 0x7f0302dd, 0x7f0302de, 0x7f0302df, 0x7f0302e0, 0x7f0302e2, 0x7f0302e3, 0x7f0302e4, 0x7f0302e5, 0x7f0302e6, 0x7f0302e7, 0x7f0302e8, 0x7f0302e9, 0x7f0302ea, 0x7f0302ee, 0x7f0302f6, 0x7f03034a, 0x7f03034f, 0x7f030356, 0x7f03035a };
    public static final int[] seekBarAttrIds = new int[] { 0x10100af, 0x10100c4, 0x1010126, 0x1010127, 0x1010128, 0x7f03019f, 0x7f0301a4, 0x7f030351, 0x7f030431 };
    public static final int[] ratingAttrIds = new int[] { 0x10100b3, 0x10100f4, 0x10100f5, 0x1010181 };
    public static final int[] calendarAttrIds = new int[] { 0x7f03026b, 0x7f030272 };
    public static final int[] timeAttrIds = new int[] { 0x10102ac, 0x10102ad };
    public static final int[] clockAttrIds = new int[] { 0x7f03004b, 0x7f03004c, 0x7f03004d, 0x7f03004e };
    /**
     * autoCompleteAttrIds is six consecutive values, 0x7f030318 to 0x7f03031d, so 0x7f03031b is
     * index 3. resIdsV5 is likewise consecutive from 0x7f03035b to 0x7f030360.
     */
    public static final int[] autoCompleteAttrIds = new int[] { 0x7f030318, 0x7f030319, 0x7f03031a, 0x7f03031b, 0x7f03031c, 0x7f03031d };
    public static final int[] multiAttrIds = new int[] { 0x1010220, 0x101048c, 0x7f03043b, 0x7f03043c, 0x7f03043d, 0x7f03043e };
    /**
     * editTextAttrIds holds 0x10101b7 to 0x10101ba at indexes 1 to 4. resIdsX4 holds the same four
     * values at indexes 0 to 3.
     */
    public static final int[] editTextAttrIds = new int[] { 0x10100d4, 0x10101b7, 0x10101b8, 0x10101b9, 0x10101ba, 0x10101e5, 0x7f030054, 0x7f030055, 0x7f03016f, 0x7f0301bf, 0x7f030257, 0x7f030259, 0x7f03025a, 0x7f03025b, 0x7f03025d, 0x7f03025e, 0x7f0303ef, 0x7f030412, 0x7f03041a, 0x7f0304ca, 0x7f0304cb, 0x7f030584 };
    /**
     * resIdsJ4 and resIdsJ4b are separate arrays whose names differ only by the trailing b, and
     * their contents differ too. resIdsJ4 shares 0x7f03040e and 0x7f030441 with cardAttrIds, while
     * resIdsJ4b starts with the pair 0x1010107, 0x7f030091 that also heads drawerAttrIds.
     */
    public static final int[] resIdsJ4 = new int[] { 0x101000e, 0x7f0300c0, 0x7f03040e, 0x7f030441 };
    /**
     * resIdsO4 is an array, while resIdO4 above is the scalar 4. The names are one letter apart,
     * and a slip between them is caught at compile time only because one is int and the other
     * int[]. As a worked value, resIdsO4[4] is 0x7f030192.
     */
    public static final int[] resIdsO4 = new int[] { 0x101020d, 0x7f03018f, 0x7f030190, 0x7f030191, 0x7f030192, 0x7f030398, 0x7f0303de, 0x7f0305ea, 0x7f0305eb, 0x7f0305ec };
    public static final int[] resIdsX4 = new int[] { 0x10101b7, 0x10101b8, 0x10101b9, 0x10101ba, 0x7f03027f, 0x7f03028b, 0x7f03028c, 0x7f030293, 0x7f030294, 0x7f030298 };
    public static final int[] resIdsI4 = new int[] { 0x10101e5, 0x7f0300a7, 0x7f0300c2, 0x7f0300c4, 0x7f0300c5, 0x7f0300c6, 0x7f0300c7, 0x7f0303ef, 0x7f030412, 0x7f03041a, 0x7f0304c1, 0x7f0304ca, 0x7f0304cb };
    public static final int[] resIdsJ4b = new int[] { 0x1010107, 0x7f030091, 0x7f030093, 0x7f030095, 0x7f030096, 0x7f03009b, 0x7f0300ba, 0x7f0300c9, 0x7f0301d1, 0x7f0301d8, 0x7f0305c6 };
    public static final int[] resIdsU4 = new int[] { 0x7f0304c2, 0x7f0304c3 };
    public static final int[] resIdsV4 = new int[] { 0x7f0301a0, 0x7f0301a2, 0x7f0301a3, 0x7f0301a5, 0x7f0302a2 };
    /**
     * resIdsW4 holds two values of resIdsJ4b, 0x7f03009b and 0x7f0305c6, and its last entry
     * matches the last entry of resIdsJ4b.
     */
    public static final int[] resIdsW4 = new int[] { 0x7f03009b, 0x7f0305c6 };
    /**
     * resIdsZ4 is the pair 0x7f030412, 0x7f03041a. That pair also appears side by side in
     * toolbarAttrIds, tabAttrIds, appBarAttrIds and editTextAttrIds, at a different index in each.
     */
    public static final int[] resIdsZ4 = new int[] { 0x7f030412, 0x7f03041a };
    public static final int[] resIdsC5 = new int[] { 0x7f030560, 0x7f030561, 0x7f030562, 0x7f03059b, 0x7f03059c, 0x7f03059d };
    public static final int[] resIdsD5 = new int[] { 0x10104b6, 0x101057f, 0x7f0302fb };
    /**
     * resIdsD5 and resIdsH5 differ only at index 0 (0x10104b6 versus 0x1010034). Indexes 1 and 2
     * hold 0x101057f and 0x7f0302fb in both.
     */
    public static final int[] resIdsH5 = new int[] { 0x1010034, 0x101057f, 0x7f0302fb };
    public static final int[] resIdsL5 = new int[] { 0x7f0300f1, 0x7f03029b };
    public static final int[] resIdsM5 = new int[] { 0x7f03030f, 0x7f030311, 0x7f030392, 0x7f0304d4, 0x7f030576 };
    public static final int[] resIdsS5 = new int[] { 0x101000e, 0x10100d0, 0x1010194, 0x10101de, 0x10101df, 0x10101e0 };
    /**
     * The first five values of resIdsS5 all reappear in resIdsT5, but its last, 0x10101e0, does
     * not; resIdsT5 jumps from 0x10101df to 0x10101e1.
     */
    public static final int[] resIdsT5 = new int[] { 0x1010002, 0x101000e, 0x10100d0, 0x1010106, 0x1010194, 0x10101de, 0x10101df, 0x10101e1, 0x10101e2, 0x10101e3, 0x10101e4, 0x10101e5, 0x101026f, 0x7f03000f, 0x7f030023, 0x7f030025, 0x7f03002f, 0x7f03014d, 0x7f03025d, 0x7f03025e, 0x7f03039c, 0x7f03042b, 0x7f03058e };
    public static final int[] resIdsU5 = new int[] { 0x10100ae, 0x101012c, 0x101012d, 0x101012e, 0x101012f, 0x1010130, 0x1010131, 0x7f0303ce, 0x7f0304cc };
    public static final int[] resIdsV5 = new int[] { 0x7f03035b, 0x7f03035c, 0x7f03035d, 0x7f03035e, 0x7f03035f, 0x7f030360 };
    public static final int[] resIdsW5 = new int[] { 0x7f030032, 0x7f030036, 0x7f0301ab, 0x7f030388, 0x7f03038a, 0x7f0303b7, 0x7f0303d7, 0x7f0303d8, 0x7f0303d9, 0x7f0305a4 };
    public static final int[] resIdsX5 = new int[] { 0x7f03039e, 0x7f0303a1 };
    public static final int[] resIdsY5 = new int[] { 0x7f030039, 0x7f030180, 0x7f0302a8, 0x7f030361, 0x7f030389, 0x7f030433 };
    public static final int[] resIdsZ5 = new int[] { 0x7f030193, 0x7f0302a9 };
    public static final int[] resIdsA5 = new int[] { 0x7f030518, 0x7f030519, 0x7f03051a };
    public static final int[] resIdsB5 = new int[] { 0x1010155, 0x1010159, 0x10101a5, 0x7f030314, 0x7f030412 };
    /**
     * resIdsH5b shares no value with resIdsH5, and the same is true of the W5, X5, Y5 and Z5
     * pairs. Neither member of such a pair can be used in place of the other.
     */
    public static final int[] resIdsH5b = new int[] { 0x7f030054, 0x7f0301bf, 0x7f03027d, 0x7f03027e, 0x7f030283, 0x7f030284, 0x7f030288, 0x7f030289, 0x7f03028a, 0x7f030296, 0x7f030297, 0x7f030298, 0x7f0302a0, 0x7f030352 };
    public static final int[] resIdsW5b = new int[] { 0x7f030242, 0x7f030286, 0x7f030354, 0x7f0303a8, 0x7f0303ae };
    /**
     * resIdsX5b shares 0x7f0301a2 and 0x7f0301a3 with resIdsV4, and 0x7f030412 and 0x7f03041a with
     * resIdsZ4, each at its own index.
     */
    public static final int[] resIdsX5b = new int[] { 0x10100b3, 0x10100d4, 0x10100dd, 0x101011f, 0x7f030079, 0x7f0301a2, 0x7f0301a3, 0x7f0301b6, 0x7f0301bf, 0x7f030242, 0x7f03027e, 0x7f030280, 0x7f030282, 0x7f030283, 0x7f030284, 0x7f030285, 0x7f03028a, 0x7f03028b, 0x7f03028c, 0x7f03028d, 0x7f03028e, 0x7f03028f, 0x7f030290, 0x7f030291, 0x7f030295, 0x7f030298, 0x7f030299, 0x7f030352, 0x7f030412, 0x7f03041a, 0x7f0304cd, 0x7f0304ce, 0x7f0304cf, 0x7f0304d0, 0x7f03058f };
    public static final int[] resIdsY5b = new int[] { 0x7f0300ee, 0x7f030517 };
    public static final int[] resIdsZ5b = new int[] { 0x7f03003f, 0x7f0301a7, 0x7f0301a8, 0x7f0301a9, 0x7f0302fa, 0x7f030345, 0x7f03034e, 0x7f03038e, 0x7f030396, 0x7f0303a3, 0x7f0303fc, 0x7f03049f, 0x7f0304a0, 0x7f0304a1, 0x7f0304a2, 0x7f0304a3, 0x7f030593, 0x7f030594, 0x7f030595 };
    public static final int[] resIdsa6 = new int[] { 0x1010176, 0x10102c9, 0x7f0303a5 };
    /**
     * resIdsb6, resIdsd6, resIdsi6 and resIdsj6 each hold one value, so index 0 is their only
     * valid index.
     */
    public static final int[] resIdsb6 = new int[] { 0x7f0304be };
    public static final int[] resIdsc6 = new int[] { 0x10100dc, 0x101031f, 0x7f0302d5, 0x7f030389, 0x7f0305d3 };
    /**
     * The single value 0x7f030334 in resIdsd6 is index 1 of menuAttrIds.
     */
    public static final int[] resIdsd6 = new int[] { 0x7f030334 };
    public static final int[] resIdsf6 = new int[] { 0x7f030358, 0x7f0305c9 };
    public static final int[] resIdsg6 = new int[] { 0x7f0303a7, 0x7f0303ad };
    public static final int[] resIdsh6 = new int[] { 0x10100c4, 0x10100eb, 0x10100f1, 0x7f0301fa, 0x7f0301fb, 0x7f0301fc, 0x7f0301fd, 0x7f0301fe, 0x7f0302aa, 0x7f0303ee, 0x7f030499, 0x7f0304b4 };
    public static final int[] resIdsi6 = new int[] { 0x7f030278 };
    public static final int[] resIdsj6 = new int[] { 0x7f03006c };
    public static final int[] resIdsl6 = new int[] { 0x1010034, 0x101014f, 0x1010150, 0x7f030194, 0x7f030196, 0x7f0301bf, 0x7f030234, 0x7f03024a, 0x7f030392, 0x7f0304ca, 0x7f0304cb, 0x7f030574 };
    public static final int[] resIdsm6 = new int[] { 0x1010034, 0x10100da, 0x101011f, 0x101014f, 0x1010150, 0x1010220, 0x1010264, 0x7f030033, 0x7f030034, 0x7f030042, 0x7f0300f3, 0x7f03013b, 0x7f030195, 0x7f03023d, 0x7f030242, 0x7f03024a, 0x7f03025f, 0x7f0302a7, 0x7f0303da, 0x7f0303db, 0x7f030407, 0x7f030408, 0x7f030409, 0x7f0304d2, 0x7f0304db, 0x7f0305c4, 0x7f0305d4 };
    /**
     * resIdsn6 runs from 0x7f03016a to 0x7f030174 but leaves out 0x7f03016f. As a result
     * 0x7f030170 is at index 5, not 6 as subtracting 0x7f03016a would give.
     */
    public static final int[] resIdsn6 = new int[] { 0x7f03016a, 0x7f03016b, 0x7f03016c, 0x7f03016d, 0x7f03016e, 0x7f030170, 0x7f030171, 0x7f030172, 0x7f030173, 0x7f030174 };
    /**
     * resIdsy6 contains every 0x7f03015x value of searchAttrIds, plus 0x7f030156 and 0x7f030159,
     * which searchAttrIds lacks. Equal values therefore sit at different positions in the two
     * arrays.
     */
    public static final int[] resIdsy6 = new int[] { 0x7f030154, 0x7f030155, 0x7f030156, 0x7f030157, 0x7f030158, 0x7f030159, 0x7f03015a, 0x7f030412, 0x7f03041a, 0x7f0304ca, 0x7f0304cb };
    public static final int[] resIdsI6 = new int[] { 0x101011f, 0x1010120, 0x1010440, 0x7f030054, 0x7f030067, 0x7f030169, 0x7f030412, 0x7f03041a };
    public static final int[] resIdsO6 = new int[] { 0x101000e, 0x1010024, 0x1010146, 0x10102de, 0x10102df, 0x7f030240, 0x7f030241, 0x7f03029e, 0x7f03029f, 0x7f030359, 0x7f03055e, 0x7f03055f, 0x7f030563, 0x7f030564, 0x7f030565, 0x7f030569, 0x7f03056a, 0x7f03056b, 0x7f03056f, 0x7f030597, 0x7f030598, 0x7f030599, 0x7f03059e };
    public static final int[] resIdsP6 = new int[] { 0x7f03044b, 0x7f03044c, 0x7f03044d };
    public static final int[] resIdsQ6 = new int[] { 0x101011f, 0x7f030024, 0x7f030037, 0x7f03004f, 0x7f030054, 0x7f030055, 0x7f0301bf, 0x7f030346, 0x7f030412, 0x7f03041a };
    public static final int[] resIdsb7 = new int[] { 0x10100b2, 0x1010176, 0x101017b, 0x1010262, 0x7f0303c8 };
    public static final int[] resIdsc7 = new int[] { 0x10100d0, 0x7f030143 };
    /**
     * Arrays use identity equals and hashCode, so resIdsd7 and dimensionAttrIds are two different
     * HashMap keys despite their equal contents.
     */
    public static final int[] resIdsd7 = new int[] { 0x101011c, 0x1010194, 0x1010195, 0x1010196, 0x101030c, 0x101030d };
    public static final int[] resIdse7 = new int[] { 0x1010199 };
    public static final int[] resIdsf7 = new int[] { 0x7f030197 };
    public static final int[] resIdsg7 = new int[] { 0x1010124, 0x1010125, 0x1010142, 0x7f030434, 0x7f03049e, 0x7f0304de, 0x7f0304df, 0x7f0304e1, 0x7f030566, 0x7f030567, 0x7f030568, 0x7f030596, 0x7f0305a0, 0x7f0305a1 };
    /**
     * resIdsh7 holds only 0x7f0305c6, which is also the last entry of both resIdsW4 and resIdsJ4b.
     */
    public static final int[] resIdsh7 = new int[] { 0x7f0305c6 };
    public static final int[] resIdsi7 = new int[] { 0x1010002, 0x10100f2, 0x101014f };
    /**
     * resIdsj7 has 27 ascending entries from 0x7f0304e2 to 0x7f0304fe, but 0x7f0304f8 and
     * 0x7f0304fb are absent. For example, 0x7f0304f9 is at index 22, while subtracting 0x7f0304e2
     * would give 23.
     */
    public static final int[] resIdsj7 = new int[] { 0x7f0304e2, 0x7f0304e3, 0x7f0304e4, 0x7f0304e5, 0x7f0304e6, 0x7f0304e7, 0x7f0304e8, 0x7f0304e9, 0x7f0304ea, 0x7f0304eb, 0x7f0304ec, 0x7f0304ed, 0x7f0304ee, 0x7f0304ef, 0x7f0304f0, 0x7f0304f1, 0x7f0304f2, 0x7f0304f3, 0x7f0304f4, 0x7f0304f5, 0x7f0304f6, 0x7f0304f7, 0x7f0304f9, 0x7f0304fa, 0x7f0304fc, 0x7f0304fd, 0x7f0304fe };
    /**
     * The last four entries of resIdsL7, 0x7f030226, 0x7f030231, 0x7f03051b and 0x7f030552, all
     * appear in textViewAttrIds, in the same order.
     */
    public static final int[] resIdsL7 = new int[] { 0x1010095, 0x1010096, 0x1010097, 0x1010098, 0x101009a, 0x101009b, 0x1010161, 0x1010162, 0x1010163, 0x1010164, 0x10103ac, 0x1010585, 0x7f030226, 0x7f030231, 0x7f03051b, 0x7f030552 };
    public static final int[] resIdsZ7 = new int[] { 0x7f03054d };
    /**
     * resIdsb8 is ascending and opens with seven 0x0101 values, so its first 0x7f03 entry,
     * 0x7f030080, is at index 7. The consecutive block 0x7f030080 to 0x7f03008a that follows puts
     * 0x7f03008a at index 17.
     */
    public static final int[] resIdsb8 = new int[] { 0x101000e, 0x101009a, 0x101011f, 0x101013f, 0x1010150, 0x1010157, 0x101015a, 0x7f030080, 0x7f030081, 0x7f030082, 0x7f030083, 0x7f030084, 0x7f030085, 0x7f030086, 0x7f030087, 0x7f030088, 0x7f030089, 0x7f03008a, 0x7f030176, 0x7f030177, 0x7f030178, 0x7f030179, 0x7f03017a, 0x7f03017b, 0x7f0301c6, 0x7f0301c7, 0x7f0301c8, 0x7f0301c9, 0x7f0301ca, 0x7f0301cb, 0x7f0301cc, 0x7f0301cd, 0x7f0301d2, 0x7f0301d3, 0x7f0301d4, 0x7f0301d5, 0x7f0301d6, 0x7f0301d7, 0x7f0301d9, 0x7f0301da, 0x7f0301df, 0x7f030244, 0x7f030245, 0x7f030246, 0x7f030247, 0x7f03024d, 0x7f03024e, 0x7f03024f, 0x7f030250, 0x7f0303b2, 0x7f0303b3, 0x7f0303b4, 0x7f0303b5, 0x7f0303b6, 0x7f0303c1, 0x7f0303c2, 0x7f0303c3, 0x7f0303cb, 0x7f0303cc, 0x7f0303cd, 0x7f030412, 0x7f03041a, 0x7f0304b7, 0x7f0304b8, 0x7f0304b9, 0x7f0304ba, 0x7f0304bb, 0x7f0304bc, 0x7f0304bd, 0x7f0304d8, 0x7f0304d9, 0x7f0304da };
    public static final int[] resIdsu9 = new int[] { 0x1010034, 0x7f0301ce, 0x7f0301cf };
    /**
     * resIdsy9 shares 0x7f03014e to 0x7f030153, 0x7f03030e, 0x7f0303c8, 0x7f0304d3 and 0x7f030575
     * with themeAttrIds. For example, 0x7f03014e is index 3 in themeAttrIds and index 5 here.
     */
    public static final int[] resIdsy9 = new int[] { 0x10100af, 0x1010140, 0x7f030092, 0x7f0300fb, 0x7f0300fc, 0x7f03014e, 0x7f03014f, 0x7f030150, 0x7f030151, 0x7f030152, 0x7f030153, 0x7f03030e, 0x7f030310, 0x7f030347, 0x7f030352, 0x7f030390, 0x7f030391, 0x7f0303c8, 0x7f0304d3, 0x7f0304d5, 0x7f0304d6, 0x7f030575, 0x7f030579, 0x7f03057a, 0x7f03057b, 0x7f03057c, 0x7f03057d, 0x7f03057e, 0x7f030580, 0x7f030581 };
    public static final int[] resIdsz9 = new int[] { 0x1010034, 0x1010098, 0x10100d5, 0x10100f6, 0x101013f, 0x1010140, 0x101014f, 0x7f030054 };
    /**
     * Every value of resIdsA9 also appears in transitionAttrIds, but at other positions.
     * 0x7f0305a2 is index 11 here and index 16 there, because transitionAttrIds also holds
     * 0x101031f and four 0x7f03 values that resIdsA9 lacks.
     */
    public static final int[] resIdsA9 = new int[] { 0x1010320, 0x1010321, 0x1010322, 0x1010323, 0x1010324, 0x1010325, 0x1010326, 0x1010327, 0x1010328, 0x10103fa, 0x1010440, 0x7f0305a2 };
    public static final int[] resIdsB9 = new int[] { 0x10100d0, 0x7f030048, 0x7f03013f, 0x7f030140, 0x7f0301ba, 0x7f0302a9, 0x7f030386, 0x7f0303b7, 0x7f0304b5, 0x7f0305a3, 0x7f0305a5 };
    /**
     * resIdsC9 starts with 0x7f030143, which is also the second and last entry of resIdsc7.
     */
    public static final int[] resIdsC9 = new int[] { 0x7f030143, 0x7f0303e9, 0x7f0303ea, 0x7f0303eb, 0x7f0303ec };
    public static final int[] resIdsD9 = new int[] { 0x1010000, 0x10100da, 0x7f0303a9, 0x7f0303ac, 0x7f03055c };
    public static final int[] resIdsE9 = new int[] { 0x10100d4, 0x7f030054, 0x7f030055 };
    /**
     * resIdsF9 holds only 0x10100c4. That value is index 0 of constraintAttrIds, motionAttrIds,
     * coordinatorAttrIds, checkBoxAttrIds and resIdsh6, and index 1 of seekBarAttrIds.
     */
    public static final int[] resIdsF9 = new int[] { 0x10100c4 };
    /**
     * resIdsG9 is the last field, and its three values ascend. 0x10100d0 is also the first entry
     * of sizeAttrIds, and 0x10100f2 is the first entry of layoutAttrIds and index 1 of resIdsi7.
     */
    public static final int[] resIdsG9 = new int[] { 0x10100d0, 0x10100f2, 0x10100f3 };
}
