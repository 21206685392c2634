/*
 * Declares a set of constant int arrays that are built once, when the class is initialised, and
 * are read by other code through their field names; the class has no methods and holds no other
 * state. Within each non-empty array the values run in strictly ascending order, and many arrays
 * have no elements at all. Code that reads a value by its position depends on the exact order and
 * length of the array it uses. The same value can sit at different positions in different arrays,
 * so a position taken from one array cannot be reused for another.
 */
package app.config;

/**
 * Attribute id arrays used when reading styled attributes.
 */
public final class ExerciseSet {
    /**
     * The field being final fixes only which array it refers to, not the values inside it. Any
     * code can still assign an element, and since every reader shares this one array object, that
     * change would be seen by all of them. Keep new entries in ascending order, matching every
     * other non-empty array in this class.
     */
    public static final int[] attrIdSet1 = {2130969200, 2130969204, 2130969418, 2130969423, 2130969430, 2130969434};
    /**
     * A zero-length array, so any loop over it runs zero times and any index into it throws
     * ArrayIndexOutOfBoundsException. Each such declaration creates its own array object, so two
     * empty fields are equal in length but not identical under ==.
     */
    public static final int[] attrIdSet2 = {};
    public static final int[] attrIdSet3 = {16842931};
    public static final int[] attrIdSet4 = {16843071};
    /**
     * new int[0] and {} both produce a zero-length int array and behave the same for reading. The
     * class uses both forms without any difference in effect.
     */
    public static final int[] attrIdSet5 = new int[0];
    /**
     * The first value here, 2130968649, is also the only element of attrIdSet53. In this array it
     * sits at index 0, the same position it has there.
     */
    public static final int[] attrIdSet6 = {2130968649, 2130968656, 2130968826, 2130969155, 2130969815, 2130969987};
    public static final int[] attrIdSet7 = {2130969053, 2130969206};
    public static final int[] attrIdSet8 = {};
    /**
     * Its contents are identical to attrIdSet165, but the two are separate objects. Arrays.equals
     * reports them equal, while == does not, and writing to one leaves the other unchanged.
     */
    public static final int[] attrIdSet9 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    public static final int[] attrIdSet10 = {16842960, 16843161};
    public static final int[] attrIdSet11 = {16843161, 16843849, 16843850, 16843851};
    public static final int[] attrIdSet12 = {};
    public static final int[] attrIdSet13 = {2130969791, 2130969792, 2130969796, 2130969797};
    public static final int[] attrIdSet14 = {2130969331, 2130969332, 2130969333};
    public static final int[] attrIdSet15 = new int[0];
    public static final int[] attrIdSet16 = {16843033, 2130969779, 2130969969, 2130969971};
    public static final int[] attrIdSet17 = {16843074, 2130969964, 2130969965, 2130969966};
    public static final int[] attrIdSet18 = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    public static final int[] attrIdSet19 = {};
    public static final int[] attrIdSet20 = {};
    public static final int[] attrIdSet21 = {2130969193};
    public static final int[] attrIdSet22 = {};
    public static final int[] attrIdSet23 = {2130968668, 2130968669, 2130968670, 2130968671, 2130968672, 2130970002};
    public static final int[] attrIdSet24 = {};
    /**
     * The 15 values here are consecutive integers from 2130969764 to 2130969778, so an element's
     * index equals its value minus 2130969764. For example, 2130969770 is at index 6. This rule
     * holds only because the run has no gaps.
     */
    public static final int[] attrIdSet25 = {2130969764, 2130969765, 2130969766, 2130969767, 2130969768, 2130969769,
            2130969770, 2130969771, 2130969772, 2130969773, 2130969774, 2130969775, 2130969776, 2130969777, 2130969778};
    public static final int[] attrIdSet26 = {2130968690};
    public static final int[] attrIdSet27 = {};
    public static final int[] attrIdSet28 = {16843072, 2130968892, 2130969217};
    public static final int[] attrIdSet29 = {2130968691};
    public static final int[] attrIdSet30 = {};
    public static final int[] attrIdSet31 = {2130968621};
    public static final int[] attrIdSet32 = {};
    public static final int[] attrIdSet33 = {16843038, 2130968637, 2130968641, 2130969081, 2130969090, 2130969421, 2130969668};
    public static final int[] attrIdSet34 = {2130969564, 2130969640};
    public static final int[] attrIdSet35 = {};
    public static final int[] attrIdSet36 = {2130968748, 2130968749, 2130968750, 2130968751, 2130968752, 2130968753,
            2130968754, 2130968755, 2130968756, 2130968757};
    public static final int[] attrIdSet37 = {16843016, 2130968764, 2130968765, 2130968766};
    public static final int[] attrIdSet38 = {};
    public static final int[] attrIdSet39 = {2130968769, 2130968790, 2130968791, 2130968792, 2130969614, 2130969664, 2130969665};
    public static final int[] attrIdSet40 = {};
    public static final int[] attrIdSet41 = {2130968972, 2130968973};
    public static final int[] attrIdSet42 = {};
    public static final int[] attrIdSet43 = {2130969201, 2130969203, 2130969205};
    public static final int[] attrIdSet44 = {2130968815, 2130968818};
    public static final int[] attrIdSet45 = {2130968816, 2130969396, 2130969615};
    public static final int[] attrIdSet46 = {2130968959, 2130968974, 2130969654, 2130969655, 2130969968};
    public static final int[] attrIdSet47 = {};
    public static final int[] attrIdSet48 = {2130969262, 2130969263};
    public static final int[] attrIdSet49 = {16843173, 16843551, 16844359, 2130968622, 2130969245};
    public static final int[] attrIdSet50 = {2130969417, 2130970053};
    public static final int[] attrIdSet51 = {16843015, 2130968721, 2130968731, 2130968732};
    public static final int[] attrIdSet52 = {};
    public static final int[] attrIdSet53 = {2130968649};
    /**
     * With 115 entries this is the longest array in the class. Because it skips some values,
     * positions cannot be worked out by arithmetic. Take 2130969106, which is at index 37: adding
     * 14 would predict index 51 for 2130969120, but 2130969119 is absent, so 2130969120 is
     * actually at index 50. A second gap follows 2130969312, where 2130969313 is skipped.
     */
    public static final int[] attrIdSet54 = {16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972,
            16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071,
            16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968674, 2130968675,
            2130968676, 2130968763, 2130968806, 2130968807, 2130968808, 2130968809, 2130968810, 2130968894, 2130968897,
            2130968898, 2130969106, 2130969107, 2130969108, 2130969109, 2130969110, 2130969111, 2130969112, 2130969113,
            2130969114, 2130969115, 2130969116, 2130969117, 2130969118, 2130969120, 2130969121, 2130969122, 2130969123,
            2130969124, 2130969151, 2130969256, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272,
            2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281,
            2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290,
            2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299,
            2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308,
            2130969309, 2130969310, 2130969311, 2130969312, 2130969314, 2130969315, 2130969316, 2130969317, 2130969318,
            2130969319, 2130969320, 2130969321, 2130969322, 2130969326, 2130969327, 2130969334};
    public static final int[] attrIdSet55 = {2130969572, 2130969573, 2130969574, 2130969575};
    public static final int[] attrIdSet56 = {2130968908, 2130969540};
    public static final int[] attrIdSet57 = {};
    public static final int[] attrIdSet58 = {};
    public static final int[] attrIdSet59 = {2130969244, 2130969799};
    public static final int[] attrIdSet60 = {16842931, 2130969259, 2130969260, 2130969261, 2130969313, 2130969324, 2130969325};
    public static final int[] attrIdSet61 = {2130968758, 2130968759, 2130968760, 2130968761, 2130969556, 2130969557, 2130969558};
    public static final int[] attrIdSet62 = {2130968811, 2130968812};
    public static final int[] attrIdSet63 = {};
    public static final int[] attrIdSet64 = {2130969127};
    public static final int[] attrIdSet65 = {2130969128};
    public static final int[] attrIdSet66 = {2130969694, 2130969695, 2130969697, 2130969699, 2130969713, 2130969750};
    public static final int[] attrIdSet67 = {};
    /**
     * Its single value 2130969023 is at index 0 here but at index 1 in attrIdSet70, where
     * 2130968829 comes before it.
     */
    public static final int[] attrIdSet68 = {2130969023};
    public static final int[] attrIdSet69 = {};
    public static final int[] attrIdSet70 = {2130968829, 2130969023, 2130969064, 2130969065, 2130969161, 2130969650, 2130969656};
    public static final int[] attrIdSet71 = {2130968677, 2130968678};
    public static final int[] attrIdSet72 = {};
    /**
     * It holds exactly the first element of attrIdSet71, so index 0 means the same value in both
     * arrays. attrIdSet71 has one more entry at index 1.
     */
    public static final int[] attrIdSet73 = {2130968677};
    public static final int[] attrIdSet74 = {2130969234, 2130969340};
    public static final int[] attrIdSet75 = {2130969129, 2130969130, 2130969131, 2130969132, 2130969133, 2130969134, 2130969135};
    public static final int[] attrIdSet76 = {};
    public static final int[] attrIdSet77 = {16843017, 16843264, 2130969142};
    public static final int[] attrIdSet78 = {16842755, 16842960, 16842961};
    /**
     * It is attrIdSet78 with its middle value 16842960 left out. As a result, 16842961 is at index
     * 1 here and at index 2 there.
     */
    public static final int[] attrIdSet79 = {16842755, 16842961};
    public static final int[] attrIdSet80 = {};
    public static final int[] attrIdSet81 = {16843173, 16844052};
    public static final int[] attrIdSet82 = {2130968620, 2130968883, 2130968884, 2130969508, 2130969599, 2130969600, 2130970051};
    public static final int[] attrIdSet83 = {};
    public static final int[] attrIdSet84 = {};
    public static final int[] attrIdSet85 = {2130969365, 2130969366, 2130969367, 2130969512, 2130969514, 2130969515, 2130969518};
    public static final int[] attrIdSet86 = {};
    public static final int[] attrIdSet87 = {};
    /**
     * A further zero-length array in the new int[0] form, as are the two fields after it. Reading
     * any index of these throws ArrayIndexOutOfBoundsException.
     */
    public static final int[] attrIdSet88 = new int[0];
    public static final int[] attrIdSet89 = new int[0];
    public static final int[] attrIdSet90 = new int[0];
    public static final int[] attrIdSet91 = {};
    public static final int[] attrIdSet92 = {};
    public static final int[] attrIdSet93 = {};
    public static final int[] attrIdSet94 = {};
    public static final int[] attrIdSet95 = {};
    /**
     * 16842931 opens this array and is also the whole of attrIdSet3, and it is the first element
     * of attrIdSet60 as well. In each of these three arrays it is at index 0.
     */
    public static final int[] attrIdSet96 = {16842931, 16842996, 16842997, 16843137};
    public static final int[] attrIdSet97 = {2130969195, 2130969202};
    public static final int[] attrIdSet98 = {16843436, 16843437};
    public static final int[] attrIdSet99 = {2130968802, 2130969186, 2130969187};
    public static final int[] attrIdSet100 = {};
    public static final int[] attrIdSet101 = {2130968651, 2130968652, 2130968653, 2130968654};
    public static final int[] attrIdSet102 = {2130969368, 2130969369, 2130969370, 2130969371, 2130969372, 2130969373};
    public static final int[] attrIdSet103 = {16843296, 16843916, 2130969659, 2130969660, 2130969661, 2130969662};
    public static final int[] attrIdSet104 = {};
    public static final int[] attrIdSet105 = {16842766, 2130968768, 2130969614, 2130969665};
    public static final int[] attrIdSet106 = {};
    public static final int[] attrIdSet107 = {};
    public static final int[] attrIdSet108 = {};
    public static final int[] attrIdSet109 = {};
    public static final int[] attrIdSet110 = {2130969794, 2130969795};
    public static final int[] attrIdSet111 = {2130968992, 2130968994, 2130968995, 2130968997, 2130969250};
    public static final int[] attrIdSet112 = {2130968731, 2130970054};
    public static final int[] attrIdSet113 = {2130969618, 2130969626};
    public static final int[] attrIdSet114 = {2130969952, 2130969953, 2130969954, 2130970011, 2130970012, 2130970013};
    public static final int[] attrIdSet115 = {16843958, 16844159, 2130969339};
    /**
     * Only its first element differs from attrIdSet115, where 16843958 stands in place of
     * 16842804. The other two values keep the same indices in both arrays.
     */
    public static final int[] attrIdSet116 = {16842804, 16844159, 2130969339};
    public static final int[] attrIdSet117 = {2130968817, 2130969243};
    public static final int[] attrIdSet118 = {2130969359, 2130969361, 2130969490, 2130969812, 2130969974};
    public static final int[] attrIdSet119 = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    public static final int[] attrIdSet120 = {};
    public static final int[] attrIdSet121 = {};
    public static final int[] attrIdSet122 = {2130969435, 2130969436, 2130969437, 2130969438, 2130969439, 2130969440};
    public static final int[] attrIdSet123 = {2130969688, 2130969689, 2130969690, 2130969696, 2130969712, 2130969742};
    public static final int[] attrIdSet124 = {};
    public static final int[] attrIdSet125 = {2130969470, 2130969471, 2130969472, 2130969473, 2130969474, 2130969475,
            2130969476, 2130969477};
    public static final int[] attrIdSet126 = {2130969502, 2130969505};
    public static final int[] attrIdSet127 = {};
    public static final int[] attrIdSet128 = {2130968633, 2130968960, 2130969256, 2130969441, 2130969481, 2130969651};
    public static final int[] attrIdSet129 = {2130968979, 2130969257};
    public static final int[] attrIdSet130 = {2130969880, 2130969881, 2130969882};
    public static final int[] attrIdSet131 = {16843093, 16843097, 16843173, 2130969364, 2130969618};
    public static final int[] attrIdSet132 = {};
    public static final int[] attrIdSet133 = {2130969154, 2130969222, 2130969428, 2130969512, 2130969518};
    public static final int[] attrIdSet134 = {};
    public static final int[] attrIdSet135 = {2130969498, 2130969499};
    public static final int[] attrIdSet136 = {2130968814, 2130969879};
    public static final int[] attrIdSet137 = {};
    public static final int[] attrIdSet138 = {16843126, 16843465, 2130969509};
    public static final int[] attrIdSet139 = {2130969790};
    public static final int[] attrIdSet140 = {16842972, 16843551, 2130969301, 2130969481, 2130970067};
    public static final int[] attrIdSet141 = {2130969715, 2130969717, 2130969719, 2130969720};
    /**
     * 2130969396 is at index 0 here and at index 1 in attrIdSet45.
     */
    public static final int[] attrIdSet142 = {2130969396};
    /**
     * Same length, values and order as attrIdSet9, but it is a separate array object.
     */
    public static final int[] attrIdSet143 = {2130969432, 2130970057};
    /**
     * 16843161 also appears in attrIdSet10 at index 1 and in attrIdSet11 at index 0, so its
     * position depends on which of the three arrays is read.
     */
    public static final int[] attrIdSet144 = {};
    public static final int[] attrIdSet145 = {2130969511, 2130969517};
    public static final int[] attrIdSet146 = {};
    public static final int[] attrIdSet147 = {2130968698, 2130968700, 2130968943, 2130970000, 2130970001};
    public static final int[] attrIdSet148 = {16843037, 2130969584, 2130969585, 2130969586, 2130969587, 2130969588,
            2130969589, 2130969590, 2130969591, 2130969592, 2130969593, 2130969594, 2130969595};
    public static final int[] attrIdSet149 = {2130969208};
    public static final int[] attrIdSet150 = {2130968684};
    public static final int[] attrIdSet151 = {};
    public static final int[] attrIdSet152 = {};
    /**
     * It holds exactly the second and fourth values of attrIdSet168. Index 0 here corresponds to
     * index 1 there, and index 1 here to index 3 there.
     */
    public static final int[] attrIdSet153 = {2130969669, 2130969670, 2130969671, 2130969672, 2130969673};
    public static final int[] attrIdSet154 = {2130968938, 2130968939, 2130968940, 2130968941, 2130968942, 2130968944,
            2130968945, 2130968946, 2130968947, 2130968948};
    public static final int[] attrIdSet155 = {};
    public static final int[] attrIdSet156 = {2130969629, 2130969630, 2130969631, 2130969632, 2130969633, 2130969634,
            2130969635, 2130969636, 2130969637, 2130969638, 2130969639};
    public static final int[] attrIdSet157 = {};
    public static final int[] attrIdSet158 = {2130968728, 2130968871, 2130969603};
    public static final int[] attrIdSet159 = {};
    public static final int[] attrIdSet160 = {2130969675, 2130969676, 2130969677};
    public static final int[] attrIdSet161 = {};
    public static final int[] attrIdSet162 = {16842930, 16843126, 16843131, 16843362, 2130969544};
    public static final int[] attrIdSet163 = {2130969617};
    public static final int[] attrIdSet164 = {16842960, 2130968899};
    public static final int[] attrIdSet165 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    public static final int[] attrIdSet166 = {16843161};
    public static final int[] attrIdSet167 = {2130968983};
    public static final int[] attrIdSet168 = {2130969691, 2130969701, 2130969702, 2130969704, 2130969710, 2130969711, 2130969751};
    public static final int[] attrIdSet169 = {};
    public static final int[] attrIdSet170 = {};
    public static final int[] attrIdSet171 = {2130969702, 2130969704};
    public static final int[] attrIdSet172 = {};
    /**
     * 2130970054 is the second element of attrIdSet112 but the only element here.
     */
    public static final int[] attrIdSet173 = {2130970054};
    public static final int[] attrIdSet174 = {2130969820, 2130969821};
    public static final int[] attrIdSet175 = {16842754, 16842994, 16843087};
    /**
     * 27 entries running upward from 2130969826, with 2130969848 and 2130969851 missing. So
     * 2130969847 is at index 21, 2130969849 at index 22, and 2130969852 at index 24.
     */
    public static final int[] attrIdSet176 = {2130969826, 2130969827, 2130969828, 2130969829, 2130969830, 2130969831,
            2130969832, 2130969833, 2130969834, 2130969835, 2130969836, 2130969837, 2130969838, 2130969839, 2130969840,
            2130969841, 2130969842, 2130969843, 2130969844, 2130969845, 2130969846, 2130969847, 2130969849, 2130969850,
            2130969852, 2130969853, 2130969854};
    /**
     * 34 entries. The run from 2130968900 to 2130968907 fills indices 0 to 7, then 2130969173 is
     * at index 8. The run from 2130969855 to 2130969878 fills indices 9 to 32, and 2130970061
     * closes the array at index 33.
     */
    public static final int[] attrIdSet177 = {2130968900, 2130968901, 2130968902, 2130968903, 2130968904, 2130968905,
            2130968906, 2130968907, 2130969173, 2130969855, 2130969856, 2130969857, 2130969858, 2130969859, 2130969860,
            2130969861, 2130969862, 2130969863, 2130969864, 2130969865, 2130969866, 2130969867, 2130969868, 2130969869,
            2130969870, 2130969871, 2130969872, 2130969873, 2130969874, 2130969875, 2130969876, 2130969877, 2130969878,
            2130970061};
    public static final int[] attrIdSet178 = {};
    public static final int[] attrIdSet179 = {};
    public static final int[] attrIdSet180 = {2130969933};
    public static final int[] attrIdSet181 = {};
    public static final int[] attrIdSet182 = {2130968957, 2130969141, 2130969529, 2130969530, 2130969531, 2130969532};
    public static final int[] attrIdSet183 = {2130969150, 2130969666, 2130969970};
    public static final int[] attrIdSet184 = {16842804, 2130969038, 2130969039};
    public static final int[] attrIdSet185 = {};
    public static final int[] attrIdSet186 = {};
    public static final int[] attrIdSet187 = {};
    public static final int[] attrIdSet188 = {};
    public static final int[] attrIdSet189 = {2130968899, 2130969577, 2130969578, 2130969579, 2130969580};
    public static final int[] attrIdSet190 = {2130970056, 2130970058};
    public static final int[] attrIdSet191 = {16842752, 16842970, 2130969513, 2130969516, 2130969948};
    public static final int[] attrIdSet192 = {16842964, 2130968660, 2130968661};
    public static final int[] attrIdSet193 = {16842948};
    public static final int[] attrIdSet194 = {16842960, 16842994, 16842995};
    public static final int[] attrIdSet195 = {};
    public static final int[] attrIdSet196 = {2130969752};
    public static final int[] attrIdSet197 = {2130968885, 2130968886, 2130968887, 2130968888, 2130968889, 2130968890};
    public static final int[] attrIdSet198 = {2130968879, 2130968880};
    /**
     * 2130968894 is also inside attrIdSet54, at index 33 there, while here it is at index 0.
     */
    public static final int[] attrIdSet199 = {2130968894};
    /**
     * The 13 values are consecutive from 2130970028 to 2130970040, so an element's index equals
     * its value minus 2130970028.
     */
    public static final int[] attrIdSet200 = {2130970028, 2130970029, 2130970030, 2130970031, 2130970032, 2130970033,
            2130970034, 2130970035, 2130970036, 2130970037, 2130970038, 2130970039, 2130970040};
    /**
     * This array, attrIdSet202 and attrIdSet203 together cover each integer from 2130970094 to
     * 2130970103 exactly once, and no value appears in two of them. For example, 2130970097 is
     * here at index 2, 2130970098 is in attrIdSet202 at index 1, and 2130970099 is the only
     * element of attrIdSet203.
     */
    public static final int[] attrIdSet201 = {2130970094, 2130970095, 2130970097, 2130970100};
    public static final int[] attrIdSet202 = {2130970096, 2130970098, 2130970101, 2130970102, 2130970103};
    public static final int[] attrIdSet203 = {2130970099};
}
