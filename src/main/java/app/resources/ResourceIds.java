/*
 * Holds a flat table of public constants: 288 int fields named INT_1 through INT_288 and 135 int
 * arrays named ARRAY_1 through ARRAY_135, with no methods and no other state. Every field is
 * public static final, so other code reads them through the class name. The int fields are
 * constant variables, so javac copies their values into each class that uses them: a changed value
 * reaches those classes only once they are recompiled, and reading one does not initialize this
 * class. The arrays are built once, when the class initializes, and every reader gets that same
 * instance. No field refers to another, so the order of declaration has no effect at run time.
 */
package app.resources;

/**
 * Declared final with no constructor written, so it cannot be subclassed, and javac supplies a
 * public no-argument constructor; an instance carries nothing, because every member is static.
 */
public final class ResourceIds {

    /**
     * INT_1 and INT_4 both hold 4, and many later names share values too. The value alone
     * therefore cannot tell a reader which constant was used. Two equal constants used as case
     * labels in one switch fail to compile with a duplicate label.
     */
    public static final int INT_1 = 4;
    /**
     * Starts a run of names whose values climb by one: INT_2, INT_8, INT_15 and INT_22 hold 17,
     * 18, 19 and 20, and the run goes on to 37 at INT_118.
     */
    public static final int INT_2 = 17;
    public static final int INT_3 = 12;
    public static final int INT_4 = 4;
    public static final int INT_5 = 9;
    /**
     * Starts a second climbing run: INT_13 is 46, INT_20 is 47 and INT_28 is 48, up to 56 at
     * INT_66. The run then jumps to 59 at INT_72, and no INT_ field anywhere holds 57 or 58.
     */
    public static final int INT_6 = 45;
    public static final int INT_7 = 5;
    public static final int INT_8 = 18;
    public static final int INT_9 = 13;
    /**
     * Zero recurs across the table (INT_10, INT_23, INT_39, INT_47, INT_48 and more). A read of
     * INT_10 gives the same value as an int field left at its default.
     */
    public static final int INT_10 = 0;
    public static final int INT_11 = 5;
    public static final int INT_12 = 10;
    public static final int INT_13 = 46;
    public static final int INT_14 = 6;
    public static final int INT_15 = 19;
    public static final int INT_16 = 14;
    public static final int INT_17 = 1;
    public static final int INT_18 = 6;
    public static final int INT_19 = 12;
    public static final int INT_20 = 47;
    public static final int INT_21 = 7;
    public static final int INT_22 = 20;
    /**
     * Another zero, so INT_10 and INT_23 compare equal even though they sit in different climbing
     * runs.
     */
    public static final int INT_23 = 0;
    public static final int INT_24 = 15;
    public static final int INT_25 = 2;
    public static final int INT_26 = 7;
    public static final int INT_27 = 14;
    public static final int INT_28 = 48;
    public static final int INT_29 = 8;
    public static final int INT_30 = 21;
    public static final int INT_31 = 1;
    public static final int INT_32 = 16;
    public static final int INT_33 = 3;
    public static final int INT_34 = 49;
    public static final int INT_35 = 9;
    public static final int INT_36 = 22;
    public static final int INT_37 = 19;
    public static final int INT_38 = 4;
    /**
     * Zero again; the values alone give no order or grouping for these names.
     */
    public static final int INT_39 = 0;
    public static final int INT_40 = 50;
    public static final int INT_41 = 10;
    public static final int INT_42 = 23;
    public static final int INT_43 = 20;
    public static final int INT_44 = 51;
    public static final int INT_45 = 11;
    public static final int INT_46 = 24;
    /**
     * INT_47 and INT_48 sit side by side and both hold 0, so changing one leaves the other as it
     * is.
     */
    public static final int INT_47 = 0;
    public static final int INT_48 = 0;
    public static final int INT_49 = 52;
    public static final int INT_50 = 25;
    /**
     * From here short counting groups appear: INT_51 and INT_52 hold 0 and 1, INT_55 to INT_57
     * hold 0, 1 and 2, and INT_60 to INT_62 hold 1, 2 and 3.
     */
    public static final int INT_51 = 0;
    public static final int INT_52 = 1;
    public static final int INT_53 = 53;
    public static final int INT_54 = 26;
    public static final int INT_55 = 0;
    public static final int INT_56 = 1;
    public static final int INT_57 = 2;
    public static final int INT_58 = 54;
    public static final int INT_59 = 27;
    public static final int INT_60 = 1;
    public static final int INT_61 = 2;
    public static final int INT_62 = 3;
    public static final int INT_63 = 55;
    public static final int INT_64 = 28;
    /**
     * Starts the longest climbing run: 4 here, then 5 at INT_71, 6 at INT_77, 7 at INT_84 and 8 at
     * INT_90, rising by one each step until 44 at INT_288.
     */
    public static final int INT_65 = 4;
    public static final int INT_66 = 56;
    public static final int INT_67 = 0;
    public static final int INT_68 = 29;
    public static final int INT_69 = 1;
    public static final int INT_70 = 0;
    public static final int INT_71 = 5;
    /**
     * Part of the run that began at INT_6; it jumps here from 56 at INT_66 straight to 59.
     */
    public static final int INT_72 = 59;
    public static final int INT_73 = 1;
    public static final int INT_74 = 30;
    public static final int INT_75 = 2;
    public static final int INT_76 = 1;
    public static final int INT_77 = 6;
    public static final int INT_78 = 60;
    public static final int INT_79 = 2;
    public static final int INT_80 = 31;
    public static final int INT_81 = 0;
    public static final int INT_82 = 3;
    public static final int INT_83 = 2;
    public static final int INT_84 = 7;
    /**
     * Holds 8 in the long run from INT_65; INT_97 follows with 9 and INT_103 with 10.
     */
    public static final int INT_85 = 61;
    public static final int INT_86 = 3;
    public static final int INT_87 = 32;
    public static final int INT_88 = 1;
    public static final int INT_89 = 4;
    public static final int INT_90 = 8;
    public static final int INT_91 = 62;
    public static final int INT_92 = 4;
    public static final int INT_93 = 33;
    public static final int INT_94 = 2;
    public static final int INT_95 = 6;
    public static final int INT_96 = 0;
    public static final int INT_97 = 9;
    public static final int INT_98 = 63;
    public static final int INT_99 = 5;
    public static final int INT_100 = 34;
    public static final int INT_101 = 7;
    public static final int INT_102 = 1;
    public static final int INT_103 = 10;
    public static final int INT_104 = 64;
    public static final int INT_105 = 6;
    public static final int INT_106 = 35;
    public static final int INT_107 = 8;
    public static final int INT_108 = 2;
    public static final int INT_109 = 11;
    /**
     * Holds 65, one below the largest INT_ value, which comes in INT_116.
     */
    public static final int INT_110 = 65;
    public static final int INT_111 = 7;
    public static final int INT_112 = 36;
    public static final int INT_113 = 9;
    public static final int INT_114 = 3;
    public static final int INT_115 = 12;
    /**
     * 66 is the largest value of any INT_ field and 0 the smallest; none is negative, so each
     * value also fits in a byte or a short.
     */
    public static final int INT_116 = 66;
    public static final int INT_117 = 8;
    public static final int INT_118 = 37;
    public static final int INT_119 = 4;
    public static final int INT_120 = 13;
    public static final int INT_121 = 9;
    /**
     * Holds 39, while the run that ended at INT_118 stopped at 37. INT_128 and INT_134 continue
     * with 40 and 41, so 39 appears here and again at INT_257.
     */
    public static final int INT_122 = 39;
    public static final int INT_123 = 0;
    public static final int INT_124 = 5;
    public static final int INT_125 = 14;
    public static final int INT_126 = 0;
    public static final int INT_127 = 10;
    public static final int INT_128 = 40;
    public static final int INT_129 = 1;
    public static final int INT_130 = 6;
    public static final int INT_131 = 15;
    /**
     * Holds 16 in the run from INT_65, between 15 at INT_131 and 17 at INT_142.
     */
    public static final int INT_132 = 1;
    public static final int INT_133 = 11;
    public static final int INT_134 = 41;
    public static final int INT_135 = 2;
    public static final int INT_136 = 7;
    public static final int INT_137 = 16;
    public static final int INT_138 = 2;
    public static final int INT_139 = 12;
    public static final int INT_140 = 3;
    public static final int INT_141 = 8;
    public static final int INT_142 = 17;
    public static final int INT_143 = 13;
    public static final int INT_144 = 0;
    public static final int INT_145 = 4;
    public static final int INT_146 = 0;
    public static final int INT_147 = 9;
    public static final int INT_148 = 18;
    public static final int INT_149 = 14;
    public static final int INT_150 = 1;
    public static final int INT_151 = 5;
    public static final int INT_152 = 10;
    public static final int INT_153 = 19;
    public static final int INT_154 = 15;
    public static final int INT_155 = 2;
    public static final int INT_156 = 6;
    public static final int INT_157 = 11;
    public static final int INT_158 = 20;
    public static final int INT_159 = 16;
    public static final int INT_160 = 3;
    public static final int INT_161 = 7;
    public static final int INT_162 = 12;
    public static final int INT_163 = 21;
    public static final int INT_164 = 17;
    public static final int INT_165 = 4;
    public static final int INT_166 = 8;
    public static final int INT_167 = 13;
    public static final int INT_168 = 22;
    public static final int INT_169 = 18;
    public static final int INT_170 = 5;
    public static final int INT_171 = 9;
    public static final int INT_172 = 14;
    public static final int INT_173 = 23;
    public static final int INT_174 = 19;
    public static final int INT_175 = 6;
    /**
     * Holds 25 in the long run, reached three names after 24 at INT_178 rather than the usual five
     * or six; the gap between steps varies along the run.
     */
    public static final int INT_176 = 0;
    public static final int INT_177 = 15;
    public static final int INT_178 = 24;
    public static final int INT_179 = 20;
    public static final int INT_180 = 16;
    public static final int INT_181 = 25;
    public static final int INT_182 = 0;
    public static final int INT_183 = 17;
    public static final int INT_184 = 26;
    public static final int INT_185 = 0;
    public static final int INT_186 = 1;
    public static final int INT_187 = 0;
    public static final int INT_188 = 18;
    public static final int INT_189 = 27;
    public static final int INT_190 = 1;
    public static final int INT_191 = 2;
    public static final int INT_192 = 1;
    public static final int INT_193 = 19;
    public static final int INT_194 = 28;
    public static final int INT_195 = 0;
    public static final int INT_196 = 0;
    public static final int INT_197 = 2;
    public static final int INT_198 = 20;
    public static final int INT_199 = 29;
    public static final int INT_200 = 1;
    public static final int INT_201 = 0;
    public static final int INT_202 = 1;
    public static final int INT_203 = 3;
    public static final int INT_204 = 21;
    public static final int INT_205 = 30;
    public static final int INT_206 = 3;
    /**
     * Holds 31 in the long run, after 30 at INT_205 and before 32 at INT_219.
     */
    public static final int INT_207 = 1;
    public static final int INT_208 = 2;
    public static final int INT_209 = 0;
    public static final int INT_210 = 4;
    public static final int INT_211 = 22;
    public static final int INT_212 = 31;
    public static final int INT_213 = 0;
    public static final int INT_214 = 4;
    public static final int INT_215 = 2;
    public static final int INT_216 = 1;
    public static final int INT_217 = 5;
    public static final int INT_218 = 23;
    public static final int INT_219 = 32;
    public static final int INT_220 = 1;
    public static final int INT_221 = 5;
    public static final int INT_222 = 0;
    public static final int INT_223 = 6;
    public static final int INT_224 = 24;
    public static final int INT_225 = 33;
    public static final int INT_226 = 2;
    public static final int INT_227 = 6;
    public static final int INT_228 = 1;
    public static final int INT_229 = 0;
    public static final int INT_230 = 7;
    public static final int INT_231 = 25;
    public static final int INT_232 = 34;
    public static final int INT_233 = 7;
    public static final int INT_234 = 2;
    public static final int INT_235 = 1;
    public static final int INT_236 = 8;
    public static final int INT_237 = 35;
    public static final int INT_238 = 8;
    public static final int INT_239 = 3;
    public static final int INT_240 = 9;
    public static final int INT_241 = 0;
    public static final int INT_242 = 36;
    public static final int INT_243 = 9;
    public static final int INT_244 = 4;
    public static final int INT_245 = 0;
    public static final int INT_246 = 1;
    /**
     * Holds 38, the value the run ending at INT_118 passed over; this is the long run from INT_65,
     * which INT_257 continues with 39.
     */
    public static final int INT_247 = 37;
    public static final int INT_248 = 10;
    public static final int INT_249 = 5;
    public static final int INT_250 = 1;
    public static final int INT_251 = 2;
    public static final int INT_252 = 38;
    public static final int INT_253 = 11;
    public static final int INT_254 = 6;
    public static final int INT_255 = 2;
    public static final int INT_256 = 3;
    public static final int INT_257 = 39;
    public static final int INT_258 = 12;
    public static final int INT_259 = 7;
    public static final int INT_260 = 4;
    public static final int INT_261 = 40;
    public static final int INT_262 = 0;
    public static final int INT_263 = 13;
    public static final int INT_264 = 8;
    public static final int INT_265 = 0;
    public static final int INT_266 = 0;
    public static final int INT_267 = 5;
    public static final int INT_268 = 41;
    public static final int INT_269 = 1;
    public static final int INT_270 = 14;
    public static final int INT_271 = 9;
    public static final int INT_272 = 1;
    public static final int INT_273 = 1;
    public static final int INT_274 = 6;
    public static final int INT_275 = 42;
    public static final int INT_276 = 2;
    public static final int INT_277 = 15;
    public static final int INT_278 = 10;
    public static final int INT_279 = 2;
    public static final int INT_280 = 2;
    public static final int INT_281 = 7;
    public static final int INT_282 = 43;
    public static final int INT_283 = 3;
    public static final int INT_284 = 16;
    public static final int INT_285 = 11;
    public static final int INT_286 = 3;
    public static final int INT_287 = 8;
    /**
     * Ends the run begun at INT_65: 4 there and 44 here, each step one larger, through INT_282 at
     * 43.
     */
    public static final int INT_288 = 44;

    /**
     * Elements are strictly ascending, 29 of them at indexes 0 to 28, so Arrays.binarySearch can
     * locate a value. Index 29 or beyond throws ArrayIndexOutOfBoundsException. Because the field
     * is final only as a reference, assigning to an element changes it for every reader of
     * ARRAY_1.
     */
    public static final int[] ARRAY_1 = {
            2130968638, 2130968645, 2130968646, 2130968837, 2130968838, 2130968839, 2130968840, 2130968841,
            2130968842, 2130968880, 2130968900, 2130968901, 2130968932, 2130969042, 2130969049, 2130969055,
            2130969056, 2130969060, 2130969073, 2130969095, 2130969211, 2130969323, 2130969374, 2130969382,
            2130969383, 2130969491, 2130969495, 2130969608, 2130969621
    };

    /**
     * A single element, which is also the first element of ARRAY_40, ARRAY_65 and ARRAY_96; only
     * index 0 is valid.
     */
    public static final int[] ARRAY_2 = {
            16842931
    };

    /**
     * A single element; the same value also appears in ARRAY_25, ARRAY_35, ARRAY_36, ARRAY_38,
     * ARRAY_125 and ARRAY_128.
     */
    public static final int[] ARRAY_3 = {
            16843071
    };

    /**
     * Zero length: a loop over it runs no times, length is 0, and any index throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final int[] ARRAY_4 = new int[0];

    /**
     * Shares five of its six values with ARRAY_1 (2130968638, 2130968645, 2130969042, 2130969495,
     * 2130969621); only 2130968762 is not in ARRAY_1.
     */
    public static final int[] ARRAY_5 = {
            2130968638, 2130968645, 2130968762, 2130969042, 2130969495, 2130969621
    };

    /**
     * Two ascending values, at indexes 0 and 1.
     */
    public static final int[] ARRAY_6 = {
            2130968956, 2130969079
    };

    /**
     * Elements fall into two magnitude groups, near 16.8 million and near 2.13 billion. In this
     * ascending array the one smaller value, 16842994, comes first, at index 0.
     */
    public static final int[] ARRAY_7 = {
            16842994, 2130968696, 2130968697, 2130969200, 2130969201, 2130969318, 2130969447, 2130969451
    };

    /**
     * Holds the same six values in the same order as ARRAY_116, but the two are separate objects:
     * == between them is false while Arrays.equals is true, and a write to one leaves the other
     * unchanged.
     */
    public static final int[] ARRAY_8 = {
            16843036, 16843156, 16843157, 16843158, 16843532, 16843533
    };

    /**
     * ARRAY_9 and ARRAY_10 both contain 16843161, and ARRAY_117 holds that value alone; here it
     * sits at index 1, in ARRAY_10 at index 0.
     */
    public static final int[] ARRAY_9 = {
            16842960, 16843161
    };

    public static final int[] ARRAY_10 = {
            16843161, 16843849, 16843850, 16843851
    };

    /**
     * Eight ascending elements: three small values, then five large ones.
     */
    public static final int[] ARRAY_11 = {
            16842964, 16843919, 16844096, 2130968932, 2130968957, 2130969190, 2130969191, 2130969481
    };

    public static final int[] ARRAY_12 = {
            2130969475, 2130969476, 2130969478, 2130969479
    };

    /**
     * Three consecutive values, 2130969187 to 2130969189, at indexes 0 to 2.
     */
    public static final int[] ARRAY_13 = {
            2130969187, 2130969188, 2130969189
    };

    public static final int[] ARRAY_14 = {
            16843033, 2130969465, 2130969606, 2130969607
    };

    public static final int[] ARRAY_15 = {
            16843074, 2130969602, 2130969603, 2130969604
    };

    /**
     * All seven elements are below 17 million, with four consecutive values (16843117 to 16843120)
     * in the middle.
     */
    public static final int[] ARRAY_16 = {
            16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667
    };

    /**
     * 22 ascending elements, indexes 0 to 21. It contains all four of ARRAY_123's large values
     * (2130969019, 2130969028, 2130969537, 2130969586), with two other values between them.
     */
    public static final int[] ARRAY_17 = {
            16842804, 2130968632, 2130968633, 2130968634, 2130968635, 2130968636, 2130968913, 2130968914,
            2130968915, 2130968916, 2130968918, 2130968919, 2130968920, 2130968921, 2130968936, 2130968988,
            2130969019, 2130969028, 2130969121, 2130969193, 2130969537, 2130969586
    };

    /**
     * 127 ascending elements, the longest array in the class: two values near 16.8 million at
     * indexes 0 and 1, then 125 values near 2.13 billion.
     */
    public static final int[] ARRAY_18 = {
            16842839, 16842926, 2130968577, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583,
            2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968591, 2130968592,
            2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600,
            2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608,
            2130968609, 2130968613, 2130968614, 2130968615, 2130968616, 2130968617, 2130968631, 2130968671,
            2130968689, 2130968690, 2130968691, 2130968692, 2130968693, 2130968699, 2130968700, 2130968716,
            2130968726, 2130968775, 2130968776, 2130968777, 2130968779, 2130968780, 2130968781, 2130968782,
            2130968799, 2130968801, 2130968812, 2130968852, 2130968897, 2130968898, 2130968899, 2130968903,
            2130968908, 2130968925, 2130968926, 2130968929, 2130968930, 2130968931, 2130969055, 2130969071,
            2130969196, 2130969197, 2130969198, 2130969199, 2130969202, 2130969203, 2130969204, 2130969205,
            2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969348, 2130969349, 2130969350,
            2130969373, 2130969375, 2130969387, 2130969389, 2130969390, 2130969391, 2130969408, 2130969409,
            2130969410, 2130969411, 2130969461, 2130969462, 2130969502, 2130969560, 2130969562, 2130969563,
            2130969564, 2130969566, 2130969567, 2130969568, 2130969569, 2130969575, 2130969576, 2130969623,
            2130969624, 2130969626, 2130969627, 2130969658, 2130969667, 2130969668, 2130969669, 2130969670,
            2130969671, 2130969672, 2130969673, 2130969674, 2130969675, 2130969676
    };

    /**
     * Twelve ascending elements, all in the larger magnitude group.
     */
    public static final int[] ARRAY_19 = {
            2130968639, 2130968649, 2130968650, 2130968652, 2130968653, 2130968654, 2130969057, 2130969058,
            2130969260, 2130969330, 2130969656, 2130969657
    };

    public static final int[] ARRAY_20 = {
            16843065, 2130969047, 2130969074, 2130969287, 2130969440, 2130969442, 2130969635, 2130969638,
            2130969640
    };

    /**
     * Shares 2130968647, 2130969341, 2130969343 and 2130969344 with ARRAY_23.
     */
    public static final int[] ARRAY_21 = {
            2130968647, 2130968932, 2130968976, 2130968977, 2130968978, 2130968979, 2130968980, 2130969050,
            2130969322, 2130969341, 2130969343, 2130969344
    };

    public static final int[] ARRAY_22 = {
            16843072, 2130969089
    };

    /**
     * 22 ascending elements. The seven values 2130969217, 2130969218, 2130969219, 2130969341,
     * 2130969343, 2130969344 and 2130969347, in this order, are exactly the contents of ARRAY_57.
     */
    public static final int[] ARRAY_23 = {
            16843039, 16843040, 16843840, 2130968647, 2130968661, 2130968662, 2130968663, 2130968664, 2130968665,
            2130968667, 2130968668, 2130968669, 2130969035, 2130969217, 2130969218, 2130969219, 2130969341,
            2130969343, 2130969344, 2130969347, 2130969414, 2130969417
    };

    public static final int[] ARRAY_24 = {
            2130968618
    };

    /**
     * Starts with 16843071 and 16843072. Its values 2130968843, 2130968844, 2130968846, 2130968847
     * and 2130968849 all also appear in ARRAY_110.
     */
    public static final int[] ARRAY_25 = {
            16843071, 16843072, 2130968703, 2130968704, 2130968705, 2130968707, 2130968708, 2130968709, 2130968843,
            2130968844, 2130968846, 2130968847, 2130968849
    };

    /**
     * 42 ascending elements: seven small values first, then 35 large ones ending at 2130969587.
     */
    public static final int[] ARRAY_26 = {
            16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968719, 2130968720,
            2130968724, 2130968725, 2130968727, 2130968728, 2130968729, 2130968731, 2130968732, 2130968733,
            2130968734, 2130968735, 2130968736, 2130968737, 2130968742, 2130968743, 2130968744, 2130968746,
            2130968755, 2130968756, 2130968757, 2130968758, 2130968759, 2130968760, 2130968761, 2130968946,
            2130969048, 2130969061, 2130969065, 2130969398, 2130969414, 2130969417, 2130969444, 2130969577,
            2130969587
    };

    public static final int[] ARRAY_27 = {
            2130968718, 2130968738, 2130968739, 2130968740, 2130969412, 2130969452, 2130969453
    };

    public static final int[] ARRAY_28 = {
            2130969075, 2130969077, 2130969078
    };

    public static final int[] ARRAY_29 = {
            2130968751, 2130968754
    };

    public static final int[] ARRAY_30 = {
            2130968752, 2130969248, 2130969413
    };

    /**
     * 23 ascending elements, all in the larger magnitude group.
     */
    public static final int[] ARRAY_31 = {
            2130968766, 2130968767, 2130968768, 2130968850, 2130968959, 2130968960, 2130968961, 2130968962,
            2130968963, 2130968964, 2130968965, 2130968966, 2130968975, 2130969030, 2130969263, 2130969403,
            2130969405, 2130969482, 2130969608, 2130969610, 2130969611, 2130969618, 2130969622
    };

    public static final int[] ARRAY_32 = {
            2130969131, 2130969132
    };

    /**
     * Its first value, 16843173, also appears in ARRAY_55 and ARRAY_93.
     */
    public static final int[] ARRAY_33 = {
            16843173, 16843551, 16844359, 2130968619, 2130969117
    };

    public static final int[] ARRAY_34 = {
            16843015, 2130968694, 2130968701, 2130968702
    };

    /**
     * 109 ascending elements. The long run from 2130969133 to 2130969183 leaves out 2130969175,
     * and the run from 2130968999 leaves out 2130969012.
     */
    public static final int[] ARRAY_35 = {
            16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039,
            16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557,
            16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968622, 2130968656,
            2130968657, 2130968658, 2130968712, 2130968833, 2130968912, 2130968999, 2130969000, 2130969001,
            2130969002, 2130969003, 2130969004, 2130969005, 2130969006, 2130969007, 2130969008, 2130969009,
            2130969010, 2130969011, 2130969013, 2130969014, 2130969015, 2130969016, 2130969017, 2130969133,
            2130969134, 2130969135, 2130969136, 2130969137, 2130969138, 2130969139, 2130969140, 2130969141,
            2130969142, 2130969143, 2130969144, 2130969145, 2130969146, 2130969147, 2130969148, 2130969149,
            2130969150, 2130969151, 2130969152, 2130969153, 2130969154, 2130969155, 2130969156, 2130969157,
            2130969158, 2130969159, 2130969160, 2130969161, 2130969162, 2130969163, 2130969164, 2130969165,
            2130969166, 2130969167, 2130969168, 2130969169, 2130969170, 2130969171, 2130969172, 2130969173,
            2130969174, 2130969176, 2130969177, 2130969178, 2130969179, 2130969180, 2130969181, 2130969182,
            2130969183, 2130969312, 2130969313, 2130969356, 2130969363, 2130969644, 2130969646, 2130969659
    };

    /**
     * 90 ascending elements. It shares the run from 2130969133 to 2130969183, without 2130969175,
     * with ARRAY_35 and ARRAY_38.
     */
    public static final int[] ARRAY_36 = {
            16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16843039, 16843040,
            16843071, 16843072, 16843699, 16843700, 16843840, 2130968656, 2130968657, 2130968658, 2130968712,
            2130968830, 2130968833, 2130968999, 2130969000, 2130969001, 2130969002, 2130969003, 2130969004,
            2130969005, 2130969006, 2130969007, 2130969008, 2130969009, 2130969010, 2130969011, 2130969013,
            2130969014, 2130969015, 2130969016, 2130969017, 2130969125, 2130969133, 2130969134, 2130969135,
            2130969136, 2130969137, 2130969138, 2130969139, 2130969140, 2130969141, 2130969142, 2130969143,
            2130969144, 2130969145, 2130969146, 2130969147, 2130969148, 2130969149, 2130969150, 2130969151,
            2130969152, 2130969153, 2130969154, 2130969155, 2130969156, 2130969157, 2130969158, 2130969159,
            2130969160, 2130969161, 2130969162, 2130969163, 2130969164, 2130969165, 2130969166, 2130969167,
            2130969168, 2130969169, 2130969170, 2130969171, 2130969172, 2130969173, 2130969174, 2130969176,
            2130969177, 2130969178, 2130969179, 2130969180, 2130969181, 2130969182, 2130969183, 2130969186
    };

    public static final int[] ARRAY_37 = {
            2130968835, 2130969367
    };

    /**
     * 111 elements. Compared with ARRAY_35 it adds 16843189, 16843190 and 2130968895 and lacks
     * 2130969659; the rest is the same, so code relying on either array's index positions cannot
     * use the other.
     */
    public static final int[] ARRAY_38 = {
            16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039,
            16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555,
            16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968622,
            2130968656, 2130968657, 2130968658, 2130968712, 2130968833, 2130968895, 2130968912, 2130968999,
            2130969000, 2130969001, 2130969002, 2130969003, 2130969004, 2130969005, 2130969006, 2130969007,
            2130969008, 2130969009, 2130969010, 2130969011, 2130969013, 2130969014, 2130969015, 2130969016,
            2130969017, 2130969133, 2130969134, 2130969135, 2130969136, 2130969137, 2130969138, 2130969139,
            2130969140, 2130969141, 2130969142, 2130969143, 2130969144, 2130969145, 2130969146, 2130969147,
            2130969148, 2130969149, 2130969150, 2130969151, 2130969152, 2130969153, 2130969154, 2130969155,
            2130969156, 2130969157, 2130969158, 2130969159, 2130969160, 2130969161, 2130969162, 2130969163,
            2130969164, 2130969165, 2130969166, 2130969167, 2130969168, 2130969169, 2130969170, 2130969171,
            2130969172, 2130969173, 2130969174, 2130969176, 2130969177, 2130969178, 2130969179, 2130969180,
            2130969181, 2130969182, 2130969183, 2130969312, 2130969313, 2130969356, 2130969363, 2130969644,
            2130969646
    };

    public static final int[] ARRAY_39 = {
            2130969116, 2130969480
    };

    /**
     * Starts with the single value of ARRAY_2, then six large values.
     */
    public static final int[] ARRAY_40 = {
            16842931, 2130969128, 2130969129, 2130969130, 2130969175, 2130969184, 2130969185
    };

    /**
     * Nine elements: 2130968630, then 2130968874 to 2130968879, then 2130968881 and 2130968882;
     * 2130968880 is not among them.
     */
    public static final int[] ARRAY_41 = {
            2130968630, 2130968874, 2130968875, 2130968876, 2130968877, 2130968878, 2130968879, 2130968881, 2130968882
    };

    public static final int[] ARRAY_42 = {
            2130968628, 2130968629, 2130968655, 2130968774, 2130968917, 2130969034, 2130969460, 2130969590
    };

    public static final int[] ARRAY_43 = {
            2130968932
    };

    public static final int[] ARRAY_44 = {
            2130968765, 2130968932, 2130968967, 2130969048, 2130969444, 2130969448
    };

    public static final int[] ARRAY_45 = {
            2130968659, 2130968660
    };

    /**
     * 17 ascending elements; 2130968647 and 2130968648 sit together here, as in ARRAY_71,
     * ARRAY_113 and ARRAY_133.
     */
    public static final int[] ARRAY_46 = {
            16842766, 2130968647, 2130968648, 2130968670, 2130968932, 2130968946, 2130968981, 2130968982,
            2130969048, 2130969059, 2130969262, 2130969381, 2130969398, 2130969414, 2130969417, 2130969444,
            2130969653
    };

    /**
     * One element, equal to index 0 of ARRAY_45, so the two arrays agree at index 0 and only
     * ARRAY_45 has an index 1.
     */
    public static final int[] ARRAY_47 = {
            2130968659
    };

    public static final int[] ARRAY_48 = {
            2130969106, 2130969194
    };

    /**
     * Seven consecutive values, 2130969020 to 2130969026.
     */
    public static final int[] ARRAY_49 = {
            2130969020, 2130969021, 2130969022, 2130969023, 2130969024, 2130969025, 2130969026
    };

    public static final int[] ARRAY_50 = {
            16844082, 16844083, 16844095, 16844143, 16844144, 2130969018, 2130969027, 2130969028, 2130969029,
            2130969651
    };

    public static final int[] ARRAY_51 = {
            16843017, 16843264, 2130969031
    };

    /**
     * ARRAY_52 holds the two values of ARRAY_53 with 16842960 between them, so the same value sits
     * at index 1 in ARRAY_53 and at index 2 here.
     */
    public static final int[] ARRAY_52 = {
            16842755, 16842960, 16842961
    };

    public static final int[] ARRAY_53 = {
            16842755, 16842961
    };

    /**
     * Twelve ascending elements, all below 17 million.
     */
    public static final int[] ARRAY_54 = {
            16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049,
            16844050, 16844051
    };

    public static final int[] ARRAY_55 = {
            16843173, 16844052
    };

    public static final int[] ARRAY_56 = {
            2130968621, 2130968688, 2130968851, 2130968871, 2130969339, 2130969399, 2130969400, 2130969401,
            2130969661
    };

    /**
     * The same seven values, in the same order, that form a contiguous stretch of ARRAY_23.
     */
    public static final int[] ARRAY_57 = {
            2130969217, 2130969218, 2130969219, 2130969341, 2130969343, 2130969344, 2130969347
    };

    /**
     * 18 elements: 16843551 to 16843560, then 16843770 and 16843840, then six large values; every
     * element of ARRAY_129 also appears here.
     */
    public static final int[] ARRAY_58 = {
            16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
            16843770, 16843840, 2130968873, 2130969032, 2130969312, 2130969314, 2130969644, 2130969646
    };

    /**
     * 20 elements. It matches ARRAY_61 in the first 16 positions; after that it ends with
     * 2130969663 to 2130969666, where ARRAY_61 ends with 2130969662 to 2130969665.
     */
    public static final int[] ARRAY_59 = {
            16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840,
            2130968873, 2130969032, 2130969312, 2130969314, 2130969644, 2130969646, 2130969663, 2130969664,
            2130969665, 2130969666
    };

    public static final int[] ARRAY_60 = {
            2130968873, 2130968912, 2130969032, 2130969114, 2130969314, 2130969356, 2130969358, 2130969359,
            2130969360, 2130969361, 2130969454, 2130969644
    };

    /**
     * 20 elements; unlike ARRAY_58 it lacks 16843552 and 16843553, so the same later values sit at
     * lower indexes.
     */
    public static final int[] ARRAY_61 = {
            16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840,
            2130968873, 2130969032, 2130969312, 2130969314, 2130969644, 2130969646, 2130969662, 2130969663,
            2130969664, 2130969665
    };

    public static final int[] ARRAY_62 = {
            2130969032, 2130969314, 2130969315, 2130969316, 2130969332, 2130969334, 2130969335, 2130969648,
            2130969649, 2130969650
    };

    /**
     * Ascending, with the run from 2130969133 to 2130969183 here missing 2130969164 as well as
     * 2130969175, so index positions differ from ARRAY_36 even within that run.
     */
    public static final int[] ARRAY_63 = {
            16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130968656,
            2130968657, 2130968658, 2130968712, 2130968833, 2130969133, 2130969134, 2130969135, 2130969136,
            2130969137, 2130969138, 2130969139, 2130969140, 2130969141, 2130969142, 2130969143, 2130969144,
            2130969145, 2130969146, 2130969147, 2130969148, 2130969149, 2130969150, 2130969151, 2130969152,
            2130969153, 2130969154, 2130969155, 2130969156, 2130969157, 2130969158, 2130969159, 2130969160,
            2130969161, 2130969162, 2130969163, 2130969165, 2130969166, 2130969167, 2130969168, 2130969169,
            2130969170, 2130969171, 2130969172, 2130969173, 2130969174, 2130969176, 2130969177, 2130969178,
            2130969179, 2130969180, 2130969181, 2130969182, 2130969183, 2130969261, 2130969265, 2130969286,
            2130969290
    };

    /**
     * Nine ascending elements; 16842948 is at index 1 here, while ARRAY_134 holds it alone.
     */
    public static final int[] ARRAY_64 = {
            16842927, 16842948, 16843046, 16843047, 16843048, 2130968901, 2130968906, 2130969266, 2130969443
    };

    public static final int[] ARRAY_65 = {
            16842931, 16842996, 16842997, 16843137
    };

    public static final int[] ARRAY_66 = {
            2130969072, 2130969076
    };

    public static final int[] ARRAY_67 = {
            16843436, 16843437
    };

    /**
     * Four consecutive values, 2130968640 to 2130968643.
     */
    public static final int[] ARRAY_68 = {
            2130968640, 2130968641, 2130968642, 2130968643
    };

    /**
     * Six consecutive values, 2130969220 to 2130969225.
     */
    public static final int[] ARRAY_69 = {
            2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225
    };

    public static final int[] ARRAY_70 = {
            16843296, 2130969449, 2130969450
    };

    /**
     * 21 ascending elements: six small values, then fifteen large ones ending with 2130969483 and
     * 2130969484.
     */
    public static final int[] ARRAY_71 = {
            16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968647, 2130968648, 2130968859,
            2130968932, 2130969060, 2130969062, 2130969063, 2130969064, 2130969066, 2130969067, 2130969398,
            2130969414, 2130969417, 2130969483, 2130969484
    };

    public static final int[] ARRAY_72 = {
            2130968717, 2130969412, 2130969453
    };

    public static final int[] ARRAY_73 = {
            16843277, 2130968885, 2130968886, 2130968887, 2130968888, 2130969328, 2130969388, 2130969681, 2130969682,
            2130969683
    };

    public static final int[] ARRAY_74 = {
            16843191, 16843192, 16843193, 16843194, 2130969087, 2130969099, 2130969100, 2130969107, 2130969108,
            2130969112
    };

    public static final int[] ARRAY_75 = {
            16843237, 2130968706, 2130968719, 2130968721, 2130968722, 2130968723, 2130968724, 2130969398, 2130969414,
            2130969417, 2130969477, 2130969483, 2130969484
    };

    /**
     * Contains both values of ARRAY_78, with 2130968711 between them at index 1.
     */
    public static final int[] ARRAY_76 = {
            2130968701, 2130968711, 2130969654
    };

    public static final int[] ARRAY_77 = {
            2130968902, 2130968904, 2130968905, 2130968907, 2130969122
    };

    public static final int[] ARRAY_78 = {
            2130968701, 2130969654
    };

    /**
     * These two values also occur, in this order, inside ARRAY_23, ARRAY_26, ARRAY_46, ARRAY_71,
     * ARRAY_75, ARRAY_96, ARRAY_110 and ARRAY_125.
     */
    public static final int[] ARRAY_79 = {
            2130969414, 2130969417
    };

    /**
     * ARRAY_80 and ARRAY_81 differ only at index 0 and agree at indexes 1 and 2.
     */
    public static final int[] ARRAY_80 = {
            16843958, 16844159, 2130969193
    };

    public static final int[] ARRAY_81 = {
            16842804, 16844159, 2130969193
    };

    public static final int[] ARRAY_82 = {
            2130968753, 2130969115
    };

    public static final int[] ARRAY_83 = {
            2130969212, 2130969214, 2130969322, 2130969492, 2130969609
    };

    /**
     * Six ascending elements; the first five also appear in ARRAY_85, which lacks 16843232.
     */
    public static final int[] ARRAY_84 = {
            16842766, 16842960, 16843156, 16843230, 16843231, 16843232
    };

    /**
     * 23 ascending elements: thirteen small values, then ten large ones.
     */
    public static final int[] ARRAY_85 = {
            16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235,
            16843236, 16843237, 16843375, 2130968590, 2130968610, 2130968612, 2130968620, 2130968836, 2130969066,
            2130969067, 2130969331, 2130969441, 2130969629
    };

    public static final int[] ARRAY_86 = {
            16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969380, 2130969485
    };

    /**
     * Six consecutive values, 2130969291 to 2130969296.
     */
    public static final int[] ARRAY_87 = {
            2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296
    };

    public static final int[] ARRAY_88 = {
            2130968622, 2130968912, 2130969311, 2130969313, 2130969356, 2130969644
    };

    public static final int[] ARRAY_89 = {
            2130969333, 2130969336
    };

    public static final int[] ARRAY_90 = {
            2130968625, 2130968872, 2130969125, 2130969297, 2130969312, 2130969445
    };

    public static final int[] ARRAY_91 = {
            2130968889, 2130969126
    };

    public static final int[] ARRAY_92 = {
            2130969534, 2130969535, 2130969536
    };

    public static final int[] ARRAY_93 = {
            16843093, 16843097, 16843173, 2130969216, 2130969414
    };

    public static final int[] ARRAY_94 = {
            2130968647, 2130968932, 2130969085, 2130969086, 2130969091, 2130969092, 2130969096, 2130969097,
            2130969098, 2130969110, 2130969111, 2130969112, 2130969120, 2130969283
    };

    public static final int[] ARRAY_95 = {
            2130969041, 2130969094, 2130969284, 2130969341, 2130969347
    };

    /**
     * 35 ascending elements, indexes 0 to 34, with four small values first.
     */
    public static final int[] ARRAY_96 = {
            16842931, 16842964, 16842973, 16843039, 2130968673, 2130968904, 2130968905, 2130968923, 2130968932,
            2130969041, 2130969086, 2130969088, 2130969090, 2130969091, 2130969092, 2130969093, 2130969098,
            2130969099, 2130969100, 2130969101, 2130969102, 2130969103, 2130969104, 2130969105, 2130969109,
            2130969112, 2130969113, 2130969283, 2130969414, 2130969417, 2130969486, 2130969487, 2130969488,
            2130969489, 2130969630
    };

    public static final int[] ARRAY_97 = {
            2130968750, 2130969532
    };

    /**
     * Twelve ascending elements, all large.
     */
    public static final int[] ARRAY_98 = {
            2130968909, 2130968910, 2130968911, 2130969192, 2130969257, 2130969264, 2130969317, 2130969326, 2130969337,
            2130969631, 2130969632, 2130969633
    };

    public static final int[] ARRAY_99 = {
            16843126, 16843465, 2130969338
    };

    public static final int[] ARRAY_100 = {
            2130969474
    };

    /**
     * Five ascending elements, mixing three small values with two large ones.
     */
    public static final int[] ARRAY_101 = {
            16842972, 16843551, 2130969164, 2130969312, 2130969659
    };

    public static final int[] ARRAY_102 = {
            2130969248
    };

    public static final int[] ARRAY_103 = {
            2130969288, 2130969655
    };

    public static final int[] ARRAY_104 = {
            2130969340, 2130969346
    };

    /**
     * Twelve ascending elements, beginning with 16842948 like ARRAY_134.
     */
    public static final int[] ARRAY_105 = {
            16842948, 16842987, 16842993, 2130968983, 2130968984, 2130968985, 2130968986, 2130968987, 2130969127,
            2130969397, 2130969459, 2130969466
    };

    public static final int[] ARRAY_106 = {
            2130969080
    };

    public static final int[] ARRAY_107 = {
            2130968666
    };

    /**
     * 17 ascending elements: four small values, then thirteen large ones.
     */
    public static final int[] ARRAY_108 = {
            16842970, 16843039, 16843296, 16843364, 2130968755, 2130968829, 2130968891, 2130969037, 2130969068,
            2130969124, 2130969384, 2130969385, 2130969406, 2130969407, 2130969490, 2130969499, 2130969660
    };

    /**
     * Ten values from 2130968854 to 2130968864, leaving out 2130968859.
     */
    public static final int[] ARRAY_109 = {
            2130968854, 2130968855, 2130968856, 2130968857, 2130968858, 2130968860, 2130968861, 2130968862, 2130968863, 2130968864
    };

    /**
     * Eleven elements: seven consecutive values from 2130968843 to 2130968849, then four more.
     */
    public static final int[] ARRAY_110 = {
            2130968843, 2130968844, 2130968845, 2130968846, 2130968847, 2130968848, 2130968849, 2130969414, 2130969417, 2130969483, 2130969484
    };

    /**
     * 22 ascending elements: five small values, then seventeen large ones.
     */
    public static final int[] ARRAY_111 = {
            16842766, 16842788, 16843078, 16843486, 16843487, 2130969039, 2130969040, 2130969118, 2130969119, 2130969591, 2130969592,
            2130969593, 2130969594, 2130969595, 2130969599, 2130969600, 2130969601, 2130969605, 2130969635, 2130969636, 2130969637, 2130969639
    };

    public static final int[] ARRAY_112 = {
            2130969456, 2130969457, 2130969458
    };

    public static final int[] ARRAY_113 = {
            16843039, 2130968611, 2130968623, 2130968644, 2130968647, 2130968648, 2130968932, 2130969258
    };

    public static final int[] ARRAY_114 = {
            16842930, 16843126, 16843131, 16843362, 2130969374
    };

    public static final int[] ARRAY_115 = {
            16842960, 2130968834
    };

    /**
     * Same contents as ARRAY_8 but a separate array object; see ARRAY_8 for how equality behaves.
     */
    public static final int[] ARRAY_116 = {
            16843036, 16843156, 16843157, 16843158, 16843532, 16843533
    };

    /**
     * One element, which also appears in ARRAY_9 and ARRAY_10.
     */
    public static final int[] ARRAY_117 = {
            16843161
    };

    public static final int[] ARRAY_118 = {
            2130968892
    };

    /**
     * Fourteen ascending elements: three small values, then eleven large ones.
     */
    public static final int[] ARRAY_119 = {
            16843044, 16843045, 16843074, 2130969446, 2130969464, 2130969500, 2130969501, 2130969503, 2130969596,
            2130969597, 2130969598, 2130969634, 2130969641, 2130969642
    };

    /**
     * One element, which also appears in ARRAY_76 and ARRAY_78, at index 2 and index 1.
     */
    public static final int[] ARRAY_120 = {
            2130969654
    };

    public static final int[] ARRAY_121 = {
            16842754, 16842994, 16843087
    };

    /**
     * 26 ascending elements: 2130969504 to 2130969525 without a gap, then 2130969527, 2130969529,
     * 2130969530 and 2130969531, so 2130969526 and 2130969528 are absent.
     */
    public static final int[] ARRAY_122 = {
            2130969504, 2130969505, 2130969506, 2130969507, 2130969508, 2130969509, 2130969510, 2130969511, 2130969512,
            2130969513, 2130969514, 2130969515, 2130969516, 2130969517, 2130969518, 2130969519, 2130969520, 2130969521,
            2130969522, 2130969523, 2130969524, 2130969525, 2130969527, 2130969529, 2130969530, 2130969531
    };

    /**
     * Sixteen ascending elements: twelve small values, then the four large ones that also appear
     * in ARRAY_17.
     */
    public static final int[] ARRAY_123 = {
            16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692,
            16844165, 2130969019, 2130969028, 2130969537, 2130969586
    };

    public static final int[] ARRAY_124 = {
            2130969581
    };

    /**
     * 67 ascending elements: seven small values, then sixty large ones.
     */
    public static final int[] ARRAY_125 = {
            16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968677, 2130968678, 2130968679,
            2130968680, 2130968681, 2130968682, 2130968683, 2130968684, 2130968685, 2130968686, 2130968687, 2130968865,
            2130968866, 2130968867, 2130968868, 2130968869, 2130968870, 2130968938, 2130968939, 2130968940, 2130968941,
            2130968942, 2130968943, 2130968948, 2130968949, 2130968950, 2130968951, 2130968952, 2130968953, 2130968954,
            2130968958, 2130969043, 2130969044, 2130969045, 2130969046, 2130969051, 2130969052, 2130969053, 2130969054,
            2130969351, 2130969352, 2130969353, 2130969354, 2130969355, 2130969364, 2130969365, 2130969366, 2130969377,
            2130969378, 2130969379, 2130969414, 2130969417, 2130969469, 2130969470, 2130969471, 2130969472, 2130969473,
            2130969496, 2130969497, 2130969498
    };

    public static final int[] ARRAY_126 = {
            16842804, 2130968944, 2130968945
    };

    /**
     * 30 ascending elements. Its run 2130968837 to 2130968842 also appears in ARRAY_1.
     */
    public static final int[] ARRAY_127 = {
            16842927, 16843072, 2130968695, 2130968763, 2130968764, 2130968837, 2130968838, 2130968839, 2130968840,
            2130968841, 2130968842, 2130969211, 2130969213, 2130969259, 2130969283, 2130969320, 2130969321, 2130969374,
            2130969491, 2130969493, 2130969494, 2130969608, 2130969612, 2130969613, 2130969614, 2130969615, 2130969616,
            2130969617, 2130969619, 2130969620
    };

    /**
     * Eight ascending elements; only the last, 2130968647, is in the larger magnitude group.
     */
    public static final int[] ARRAY_128 = {
            16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968647
    };

    /**
     * Eleven small values: 16843552 to 16843560, 16843770 and 16843840, all also present in
     * ARRAY_58.
     */
    public static final int[] ARRAY_129 = {
            16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840
    };

    /**
     * Eleven ascending elements, with one small value first.
     */
    public static final int[] ARRAY_130 = {
            16842960, 2130968637, 2130968831, 2130968832, 2130968927, 2130969126, 2130969309, 2130969356, 2130969467,
            2130969643, 2130969645
    };

    /**
     * Five elements; its first value, 2130968834, is also index 1 of ARRAY_115.
     */
    public static final int[] ARRAY_131 = {
            2130968834, 2130969393, 2130969394, 2130969395, 2130969396
    };

    public static final int[] ARRAY_132 = {
            16842752, 16842970, 2130969342, 2130969345, 2130969588
    };

    /**
     * Three elements; the pair 2130968647 and 2130968648 at indexes 1 and 2 recurs in ARRAY_46,
     * ARRAY_71 and ARRAY_113.
     */
    public static final int[] ARRAY_133 = {
            16842964, 2130968647, 2130968648
    };

    /**
     * A single value that is also the first element of ARRAY_35, ARRAY_36, ARRAY_38, ARRAY_63 and
     * ARRAY_105.
     */
    public static final int[] ARRAY_134 = {
            16842948
    };

    /**
     * Three ascending values, all below 17 million, at indexes 0 to 2.
     */
    public static final int[] ARRAY_135 = {
            16842960, 16842994, 16842995
    };
}
