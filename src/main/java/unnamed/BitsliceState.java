/*
 * A plain holder with no methods: every word is a package-private mutable long, so the circuits of
 * this package read and assign the fields directly on one shared instance instead of passing
 * values between calls. Each long carries 64 lanes, so one bitwise expression over the fields does
 * the same step for 64 inputs at once. Nothing here clears or copies the words, so whatever one
 * run leaves stays for the next run on the same instance.
 */
package unnamed;

/**
 * The words that the bitsliced circuits (BitsliceTransform, BitslicedRound, BitslicedRound2,
 * RoundFunction) read and write in place. Each bit of a word is one lane of the circuit.
 */
final class BitsliceState {
    /**
     * Fields without an initializer start at 0, so a fresh instance begins with all 64 lanes of
     * every word cleared, and a word read before any circuit writes it yields 0.
     */
    long A, B, C, D, F, G, H, I, J, K, L, M, N, O, P, Q;
    long S, T, V, W, X, Y, a, aA, aB, aC, aD, aE, aG, aH, aI, aJ;
    long aK, aL, aN, aO, aP, aQ, aR, aS, aT, aU, aV, aW, aX, aY, aZ, aa;
    long ab, ac, ae, af, ag, ah, ai, aj, ak, al, am, an, ao, ap, aq, ar;
    long as, at, au, av, aw, ax, ay, az, b, bA, bB, bC, bD, bE, bF, bG;
    long bH, bI, bJ, bK, bL, bM, bN, bO, bP, bQ, bR, bT, bU, bV, bW, bX;
    long bY, bZ, ba, bb, bc, bd, be, bg, bh, bi, bj, bk, bl, bm, bn, bo;
    long bp, bq, br, bs, bt, bu, bv, bw, bx, by, bz, c, cb, cc, cd, ce;
    long cf, cg, ch, ci, d, e, f, g, h, i, j, k, l, n, o, p;
    long q, r, s, t, u, v, w, x, y, z;
    /**
     * Lane i is bit i of the long: a word with only lane 0 set equals 1, lanes 0 and 1 together
     * give 3, and lane 63 alone gives Long.MIN_VALUE, so a negative word simply has its top lane
     * set.
     */
    long t0, t1, t2, t3, t4, t6, t7, t8, t9, t10, t11, t12, t13, t14, t15, t16;
    long t17, t18, t19, t20, t21, t22, t23, t24, t25, t26, t27, t28, t29, t30, t31, t32;
    long t33, t34, t35, t36, t37, t38, t39, t40, t41, t42, t43, t44, t45, t46, t47, t48;
    long t49, t50, t51, t52, t54, t55, t56, t57, t58, t59, t60, t61, t62, t63, t64, t65;
    long t66, t67, t68, t69, t70, t71, t72, t73, t74, t75, t76, t77, t78, t79, t80, t81;
    long t83, t84, t85, t86, t87, t88, t89, t90, t91, t92, t93, t94, t95, t96, t97, t98;
    long t99, t100, t101, t102, t103, t104, t105, t106, t107, t108, t109, t110, t111, t112, t113, t114;
    long t115, t116, t118, t119, t120, t121, t122, t123, t124, t125, t126, t127, t128, t129, t130, t131;
    long t132, t133, t134, t135, t136, t137, t138, t139, t140, t141, t142, t143, t144, t145, t146, t147;
    long t148, t149, t150, t151, t152, t153, t154, t155, t156, t157, t158, t159, t161, t162, t163, t164;
    long t165, t166, t168, t169, t170, t171, t172, t173, t175, t176, t177, t179, t180, t181, t182, t183;
    long t184, t185, t186, t187, t188, t189, t190, t191, t192, t193, t194;
    /**
     * No field is final or volatile and the class has no locking, so one instance must stay with
     * one thread at a time or be guarded by its caller.
     */
    long w0, w1, w2, w3, w4, w5, w6, w7, w8, w9, w10, w11, w12, w13, w14, w15;
    long w16, w17, w18, w19, w20, w21, w22, w23, w24, w25, w26, w27, w28, w29, w30, w31;
    long w32, w33, w34, w35, w36, w37, w38, w39, w40, w41, w42, w43, w44, w45, w46, w47;
    long w48, w49, w50, w51, w52, w53, w54, w55, w56, w57, w58, w59, w60, w61, w62, w63;
    long w64, w65, w66, w67, w68, w69, w70, w71, w72, w73, w74, w75, w76, w77, w78, w79;
    long w80, w81, w82, w83, w85, w86, w87, w88, w89, w90, w91, w92, w93, w94, w95, w96;
    long w97, w98, w99, w100, w101, w102, w103, w104, w105, w106, w107, w108, w109, w110, w111, w112;
    long w113, w114, w115, w116, w117, w118, w119, w120, w121, w122, w123, w124, w125, w126, w127, w128;
    long w129, w130, w131, w132, w133, w134, w135, w136, w137, w138, w139, w140, w141, w142, w143, w144;
    long w145, w146, w147, w148, w149, w150, w151, w152, w153, w154, w155, w156, w157, w158, w159, w160;
    long w161, w162, w163, w164, w165, w166, w167, w168, w169, w170, w171, w172, w173, w174, w175, w176;
    long w177, w178, w179, w180, w181, w182, w183, w184, w185, w186, w187, w188;
    /**
     * Shift lanes down with >>> rather than >>, since >> copies lane 63 into every lane it frees.
     */
    long x0, x1, x2, x3, x4, x5, x6, x8, x9, x10, x11, x12, x13, x14, x16, x17;
    long x18, x20, x21, x22, x23, x24, x25, x26, x27, x28, x29, x30, x31, x32, x33, x34;
    long x35, x36, x37, x38, x39, x40, x41, x42, x43, x44, x45, x46, x47, x49, x50, x51;
    long x52, x53, x54, x55, x56, x58, x59, x60, x61, x62, x63, x64, x65, x66, x67, x68;
    long x69, x70, x71, x72, x73, x74, x75, x76, x77, x78, x79, x80, x81, x82, x83, x84;
    long x85, x86, x87, x88, x89, x90, x91, x92, x93, x94, x95, x96, x97, x98, x99, x100;
    long x101, x102, x103, x104, x105, x106, x107, x108, x109, x110, x111, x112, x113, x114, x115, x116;
    long x117, x118, x119, x120, x121, x122, x123, x124, x125, x126, x127, x128, x129, x130, x131, x132;
    long x133, x134, x135, x136, x137, x138, x139, x140, x141, x142, x143, x144, x145, x146, x147, x148;
    long x149, x150, x151, x152, x153, x154, x155, x156, x157, x158, x159, x160, x161, x162, x163, x164;
}
