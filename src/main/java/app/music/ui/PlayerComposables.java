/*
 * Holds composable lambdas that the static initializer builds once, when the class is first used.
 * Each ComposableLambda pairs a numeric key with a content function from ScreenLambdas,
 * SectionLambdas or ItemLambdas, and each is built with false as its third argument. As static
 * finals, each instance is shared by everything that reads it. Two further fields wrap
 * ButtonLambdas.CLOSE_ALT under keys of their own.
 */
package app.music.ui;

import lambdas.ComposableLambda;

/**
 * Abstract with only static members, so it cannot be instantiated and serves only as a holder.
 */
public abstract class PlayerComposables {
    /**
     * Each field's name repeats its key, with Minus marking a negative key; for example,
     * lambdaMinus580491565 carries -580491565.
     */
    public static final ComposableLambda lambda747653882;
    public static final ComposableLambda lambdaMinus580491565;
    public static final ComposableLambda lambdaMinus303321350;
    public static final ComposableLambda lambdaMinus769419328;
    public static final ComposableLambda lambda1974036751;
    public static final ComposableLambda lambda1716484294;
    public static final ComposableLambda lambda811770799;
    public static final ComposableLambda lambda267631567;
    public static final ComposableLambda lambdaMinus120198021;
    public static final ComposableLambda lambdaMinus383307661;
    public static final ComposableLambda lambda1152325776;
    public static final ComposableLambda lambda1059242332;
    public static final ComposableLambda lambdaMinus665774535;
    public static final ComposableLambda lambda1403805691;
    public static final ComposableLambda lambdaMinus321211176;
    public static final ComposableLambda lambdaMinus539989640;
    public static final ComposableLambda lambda1569953553;
    public static final ComposableLambda lambda726396066;
    public static final ComposableLambda lambda1638923049;

    static {
        // Each key here matches its field's name and the suffix of its content's name; keep all
        // three in step when adding or changing an entry.
        lambda747653882 = new ComposableLambda(747653882, ScreenLambdas.content747653882, false);
        lambdaMinus580491565 = new ComposableLambda(-580491565, SectionLambdas.contentMinus580491565, false);
        lambdaMinus303321350 = new ComposableLambda(-303321350, SectionLambdas.contentMinus303321350, false);
        lambdaMinus769419328 = new ComposableLambda(-769419328, SectionLambdas.contentMinus769419328, false);
        lambda1974036751 = new ComposableLambda(1974036751, ScreenLambdas.content1974036751, false);
        lambda1716484294 = new ComposableLambda(1716484294, ScreenLambdas.content1716484294, false);
        lambda811770799 = new ComposableLambda(811770799, SectionLambdas.content811770799, false);
        lambda267631567 = new ComposableLambda(267631567, ScreenLambdas.content267631567, false);
        lambdaMinus120198021 = new ComposableLambda(-120198021, SectionLambdas.contentMinus120198021, false);
        lambdaMinus383307661 = new ComposableLambda(-383307661, ItemLambdas.contentMinus383307661, false);
        lambda1152325776 = new ComposableLambda(1152325776, ItemLambdas.content1152325776, false);
        lambda1059242332 = new ComposableLambda(1059242332, ItemLambdas.content1059242332, false);
        lambdaMinus665774535 = new ComposableLambda(-665774535, ItemLambdas.contentMinus665774535, false);
        lambda1403805691 = new ComposableLambda(1403805691, ItemLambdas.content1403805691, false);
        lambdaMinus321211176 = new ComposableLambda(-321211176, ItemLambdas.contentMinus321211176, false);
        lambdaMinus539989640 = new ComposableLambda(-539989640, ScreenLambdas.contentMinus539989640, false);
        lambda1569953553 = new ComposableLambda(1569953553, ItemLambdas.content1569953553, false);
        lambda726396066 = new ComposableLambda(726396066, ScreenLambdas.content726396066, false);
        lambda1638923049 = new ComposableLambda(1638923049, SectionLambdas.content1638923049, false);
    }

    /**
     * The dismiss-button content of SongActionContent kinds 13 and 14 (nothing in the first commit builds
     * those kinds, so no caller shows the label): the close label of ButtonLambdas, keyed by each kind's group.
     */
    public static final e1.b_2 sheetLambda = new e1.b_2(502821100, ButtonLambdas.CLOSE_ALT, false);
    /**
     * Same content as sheetLambda, told apart only by the key 31778370.
     */
    public static final e1.b_2 aboutTitleLambda = new e1.b_2(31778370, ButtonLambdas.CLOSE_ALT, false);
}
