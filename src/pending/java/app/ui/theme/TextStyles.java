package app.ui.theme;

import app.mapping2.m0_2;

/**
 * Fifteen shared text styles built once, when the class is first loaded, by overriding the same
 * base style from DefaultTextStyle.
 */
public abstract class TextStyles {
    public static final m0_2 firstStyle;
    public static final m0_2 secondStyle;
    public static final m0_2 thirdStyle;
    public static final m0_2 fourthStyle;
    public static final m0_2 fifthStyle;
    public static final m0_2 sixthStyle;
    public static final m0_2 seventhStyle;
    public static final m0_2 eighthStyle;
    public static final m0_2 ninthStyle;
    public static final m0_2 tenthStyle;
    public static final m0_2 eleventhStyle;
    public static final m0_2 twelfthStyle;
    public static final m0_2 thirteenthStyle;
    public static final m0_2 fourteenthStyle;
    public static final m0_2 fifteenthStyle;

    static {
        // Every style derives from this base, so DefaultTextStyle must finish its own static setup
        // first; class loading order guarantees that here.
        m0_2 textStyle = DefaultTextStyle.style;
        // Each call passes five values from TextStyleValues into the base, with 0L and the two
        // nulls left as given; the same trailing mask 16645977 is used on every line, so any
        // changed argument position must stay consistent with it.
        firstStyle = m0_2.a(textStyle, 0L, TextStyleValues.c, TextStyleValues.e, TextStyleValues.a, TextStyleValues.d, TextStyleValues.b, null, null, 16645977);
        // The five values are read in groups of five from TextStyleValues, in the order third,
        // fifth, first, fourth, second of each group; keep that order when adding a style.
        secondStyle = m0_2.a(textStyle, 0L, TextStyleValues.h, TextStyleValues.j, TextStyleValues.f, TextStyleValues.i, TextStyleValues.g, null, null, 16645977);
        thirdStyle = m0_2.a(textStyle, 0L, TextStyleValues.m, TextStyleValues.o, TextStyleValues.k, TextStyleValues.n, TextStyleValues.l, null, null, 16645977);
        fourthStyle = m0_2.a(textStyle, 0L, TextStyleValues.r, TextStyleValues.t, TextStyleValues.p, TextStyleValues.s, TextStyleValues.q, null, null, 16645977);
        fifthStyle = m0_2.a(textStyle, 0L, TextStyleValues.w, TextStyleValues.y, TextStyleValues.u, TextStyleValues.x, TextStyleValues.v, null, null, 16645977);
        sixthStyle = m0_2.a(textStyle, 0L, TextStyleValues.B, TextStyleValues.D, TextStyleValues.z, TextStyleValues.C, TextStyleValues.A, null, null, 16645977);
        seventhStyle = m0_2.a(textStyle, 0L, TextStyleValues.G, TextStyleValues.I, TextStyleValues.E, TextStyleValues.H, TextStyleValues.F, null, null, 16645977);
        eighthStyle = m0_2.a(textStyle, 0L, TextStyleValues.L, TextStyleValues.N, TextStyleValues.J, TextStyleValues.M, TextStyleValues.K, null, null, 16645977);
        ninthStyle = m0_2.a(textStyle, 0L, TextStyleValues.Q, TextStyleValues.S, TextStyleValues.O, TextStyleValues.R, TextStyleValues.P, null, null, 16645977);
        tenthStyle = m0_2.a(textStyle, 0L, TextStyleValues.V, TextStyleValues.X, TextStyleValues.T, TextStyleValues.W, TextStyleValues.U, null, null, 16645977);
        eleventhStyle = m0_2.a(textStyle, 0L, TextStyleValues.a0, TextStyleValues.c0, TextStyleValues.Y, TextStyleValues.b0, TextStyleValues.Z, null, null, 16645977);
        twelfthStyle = m0_2.a(textStyle, 0L, TextStyleValues.f0, TextStyleValues.h0, TextStyleValues.d0, TextStyleValues.g0, TextStyleValues.e0, null, null, 16645977);
        thirteenthStyle = m0_2.a(textStyle, 0L, TextStyleValues.k0, TextStyleValues.m0, TextStyleValues.i0, TextStyleValues.l0, TextStyleValues.j0, null, null, 16645977);
        fourteenthStyle = m0_2.a(textStyle, 0L, TextStyleValues.p0, TextStyleValues.r0, TextStyleValues.n0, TextStyleValues.q0, TextStyleValues.o0, null, null, 16645977);
        fifteenthStyle = m0_2.a(textStyle, 0L, TextStyleValues.u0, TextStyleValues.w0, TextStyleValues.s0, TextStyleValues.v0, TextStyleValues.t0, null, null, 16645977);
        // From here on the results are discarded; these calls still run during class
        // initialisation, so removing them changes only that work, not any field.
        m0_2.a(textStyle, 0L, TextStyleValues.z0, TextStyleValues.B0, TextStyleValues.x0, TextStyleValues.A0, TextStyleValues.y0, null, null, 16645977);
        m0_2.a(textStyle, 0L, TextStyleValues.E0, TextStyleValues.G0, TextStyleValues.C0, TextStyleValues.F0, TextStyleValues.D0, null, null, 16645977);
        m0_2.a(textStyle, 0L, TextStyleValues.J0, TextStyleValues.L0, TextStyleValues.H0, TextStyleValues.K0, TextStyleValues.I0, null, null, 16645977);
        m0_2.a(textStyle, 0L, TextStyleValues.O0, TextStyleValues.Q0, TextStyleValues.M0, TextStyleValues.P0, TextStyleValues.N0, null, null, 16645977);
        m0_2.a(textStyle, 0L, TextStyleValues.T0, TextStyleValues.V0, TextStyleValues.R0, TextStyleValues.U0, TextStyleValues.S0, null, null, 16645977);
        m0_2.a(textStyle, 0L, TextStyleValues.Y0, TextStyleValues.a1, TextStyleValues.W0, TextStyleValues.Z0, TextStyleValues.X0, null, null, 16645977);
        m0_2.a(textStyle, 0L, TextStyleValues.d1, TextStyleValues.f1, TextStyleValues.b1, TextStyleValues.e1, TextStyleValues.c1, null, null, 16645977);
        m0_2.a(textStyle, 0L, TextStyleValues.i1, TextStyleValues.k1, TextStyleValues.g1, TextStyleValues.j1, TextStyleValues.h1, null, null, 16645977);
        m0_2.a(textStyle, 0L, TextStyleValues.n1, TextStyleValues.p1, TextStyleValues.l1, TextStyleValues.o1, TextStyleValues.m1, null, null, 16645977);
        m0_2.a(textStyle, 0L, TextStyleValues.s1, TextStyleValues.u1, TextStyleValues.q1, TextStyleValues.t1, TextStyleValues.r1, null, null, 16645977);
        m0_2.a(textStyle, 0L, TextStyleValues.x1, TextStyleValues.z1, TextStyleValues.v1, TextStyleValues.y1, TextStyleValues.w1, null, null, 16645977);
        m0_2.a(textStyle, 0L, TextStyleValues.C1, TextStyleValues.E1, TextStyleValues.A1, TextStyleValues.D1, TextStyleValues.B1, null, null, 16645977);
        m0_2.a(textStyle, 0L, TextStyleValues.H1, TextStyleValues.J1, TextStyleValues.F1, TextStyleValues.I1, TextStyleValues.G1, null, null, 16645977);
        m0_2.a(textStyle, 0L, TextStyleValues.M1, TextStyleValues.O1, TextStyleValues.K1, TextStyleValues.N1, TextStyleValues.L1, null, null, 16645977);
        m0_2.a(textStyle, 0L, TextStyleValues.R1, TextStyleValues.T1, TextStyleValues.P1, TextStyleValues.S1, TextStyleValues.Q1, null, null, 16645977);
    }
}
