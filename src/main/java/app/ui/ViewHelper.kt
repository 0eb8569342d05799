/*
 * Bundles several unrelated helpers behind one implementation of u2.o_2. The instance methods read
 * a package's signing signatures, keep a card's shadow drawable and padding in step with its
 * elevation, and give fixed answers for scale and text checks. The companion holds static
 * utilities: Typeface builders, a delete around the cursor that widens to whole q4.y_2 spans, path
 * filtering and relativizing, and stack frame formatting. Apart from kind, the instance methods
 * keep no state of their own; the card method writes into the drawable held by the card holder and
 * then sets the holder's padding.
 */
package app.ui

import android.content.pm.PackageManager
import android.content.pm.Signature
import android.graphics.Typeface
import android.text.Editable
import android.text.Selection
import androidx.cardview.widget.CardView

/**
 * kind is 13 from the no-argument constructor and 18 from the one taking v4.y_2; otherwise it is
 * whatever value the caller passes.
 */
class ViewHelper(@JvmField val kind: Int) : u2.o_2 {

    /**
     * Sets kind to 13 before the body runs, so q4.r_2() is called on an object whose kind is
     * already fixed.
     */
    constructor() : this(13) {
        q4.r_2()
    }

    constructor(source: v4.y_2) : this(18)

    @Throws(PackageManager.NameNotFoundException::class)
    override fun f(
        packageManager: PackageManager,
        packageName: String
    ): Array<Signature>? {
        // With GET_SIGNATURES the returned PackageInfo carries the signing signatures. A package
        // that is not installed raises NameNotFoundException, which this method passes on to the
        // caller.
        val packageInfo=packageManager.getPackageInfo(packageName,PackageManager.GET_SIGNATURES)
        return packageInfo.signatures
    }

    /**
     * Copies the elevation and the card's two padding flags into the drawable, and redraws only
     * when at least one of them changed. It then pads the holder: zero on every side when compat
     * padding is off, otherwise the rounded-up insets that t.b_2 computes.
     */
    override fun j(
        cardHolder: r5.u_2,
        elevation: Float
    ) {
        // Precondition: the holder's a must be a t.a_2 and its b a CardView, or these casts throw
        // ClassCastException.
        val background = cardHolder.a as t.a_2
        val cardView = cardHolder.b as CardView
        val useCompatPadding = cardView.useCompatPadding
        val preventCornerOverlap = cardView.preventCornerOverlap
        // Comparing all three fields means a repeat call with the same values skips b(null) and
        // invalidateSelf, so it does no extra redraw.
        if (elevation != background.e || background.f != useCompatPadding || background.g != preventCornerOverlap) {
            background.e = elevation
            background.f = useCompatPadding
            background.g = preventCornerOverlap
            background.b(null)
            background.invalidateSelf()
        }
        if (!cardView.useCompatPadding) {
            cardHolder.t(0, 0, 0, 0)
        } else {
            // After the block above, drawable.e always equals the elevation argument, whether it
            // was just written or already matched.
            val drawable = cardHolder.a as t.a_2
            val maxElevation = drawable.e
            val cornerRadius = drawable.a
            // Despite its name, this holds the card's preventCornerOverlap flag, and that flag is
            // what t.b_2 receives.
            val useCompatPadding2 = cardView.preventCornerOverlap
            // Math.ceil rounds the inset up to whole pixels. For example, a value of 4.2 from
            // t.b_2.a gives a padding of 5.
            val horizontalPadding =
                Math.ceil(t.b_2.a(maxElevation, cornerRadius, useCompatPadding2).toDouble()) .toInt()
            val verticalPadding =
                Math.ceil(t.b_2.b(maxElevation, cornerRadius, useCompatPadding2).toDouble()) .toInt()
            // The horizontal inset goes in the first and third positions and the vertical inset in
            // the second and fourth.
            cardHolder.t(
                horizontalPadding,
                verticalPadding,
                horizontalPadding,
                verticalPadding
            )
        }
    }

    /**
     * Returns 1 for any pair of scale values.
     */
    override fun c(scaleX: Float, scaleY: Float): Float=1f

    /**
     * Returns false for every input, including null.
     */
    override fun h(text: CharSequence?): Boolean = false

    companion object {
        @JvmField
        var instance: ViewHelper?= null

       // Lazily creates the shared 91-entry float buffer.
       fun getCachedFloats(): FloatArray {
            // The buffer lives in x.t_2.s, so any code reading that field shares this array. It is
            // created with 91 zeros on the first call and the same array is returned after that.
            var s=x.t_2.s
           if (s==null){
               s= FloatArray(91)
               x.t_2.s=s
           }
            return s
        }

      /**
       * Returns false only when the final name segment ends with ".class" in any letter case. For
       * example, "dir/Foo.CLASS" gives false and "dir/Foo.kt" gives true.
       */
      fun isNotClassFile(path: p9.c0_2):Boolean{
          q9.i_2.d
          var rawData=path.a
          // Looks for the last q9.f_2.a separator and falls back to q9.f_2.b only when the first
          // is absent.
          var lastSlash= p9.k.j(rawData, q9.f_2.a)
            if (lastSlash ==-1){
                lastSlash=p9.k.j(rawData, q9.f_2.b)
            }
            val child=if (lastSlash!=-1){
                p9.k.n(rawData, lastSlash+1, 0, 2)
            }else if (path.h()!=null && rawData.c()==2){
                p9.k.d
            }else{
                rawData
            }
            return !child.p().endsWith(".class",ignoreCase = true)
        }

        /**
         * Takes the early return only for style 0, weight u2.k.c and a null or empty family.
         * Otherwise it starts from the named family, or DEFAULT when the family is null, and
         * applies the weight's numeric value a. Only a style of exactly 1 makes the result italic.
         * An empty family with any other weight reaches Typeface.create with "".
         */
        fun createTypeface(fontFamily: String?, weight: u2.k, style: Int): Typeface {
            return when {
                style==0 && weight== u2.k.c && (fontFamily==null || fontFamily.isEmpty())->{
                    return Typeface.DEFAULT
                }
                else -> {
                    val baseTypeface=if (fontFamily==null){
                        Typeface.DEFAULT
                    }else{
                        Typeface.create(fontFamily,Typeface.NORMAL)
                    }
                    val weightValue=weight.a
                    val isItalic=style==1
                    Typeface.create(baseTypeface,weightValue,isItalic)
                }
            }
        }

       /**
        * Has the same early return as createTypeface. Otherwise r0.d_2.u folds the weight and
        * style into one Typeface style, which is applied to the named family or, for a null or
        * empty family, to the default family.
        */
       fun createTypefaceWithWeight(fontFamily: String?, weight: u2.k, style: Int): Typeface {
            if (style==0 && weight== u2.k.c && (fontFamily==null || fontFamily.isEmpty())){
                return Typeface.DEFAULT
            }
            val baseWeight=r0.d_2.u(weight,style)
            return when {
                !fontFamily.isNullOrEmpty() ->{
                    Typeface.create(fontFamily,baseWeight)
                }
                else -> {
                    Typeface.defaultFromStyle(baseWeight)
                }
            }
        }

        /**
         * Works only when the editable is non-null, both lengths are non-negative and the
         * selection is a collapsed cursor. It measures the range around the cursor, then deletes
         * only if at least one q4.y_2 span intersects that range, widening the deletion to cover
         * those spans whole. It returns true only when something was deleted; otherwise the text
         * is left untouched.
         */
        fun deleteSurroundingSpans(
            connection: s4.b_2,
            editable: Editable?,
            beforeLength: Int,
            afterLength: Int,
            countInCodePoints: Boolean
        ): Boolean {
            return if (editable != null && beforeLength >= 0 && afterLength >= 0) {
                var start = Selection.getSelectionStart(editable)
                var end = Selection.getSelectionEnd(editable)
                if (start != -1 && end != -1 && start == end) {
                    if (countInCodePoints) {
                        val codePointsBefore = maxOf(beforeLength, 0)
                        val len=editable.length
                        if (start<0||len<start||codePointsBefore<0){
                            start=-1
                        }else{
                            var resultStartIndex=start
                            var brokeOnSurrogate=false
                            var remainingCodePoints=codePointsBefore
                            // Walks backward, counting a surrogate pair as one code point: a low
                            // surrogate must be preceded by a high one. For example, with "a😀" and
                            // the cursor at 3, index 2 (low) then index 1 (high) make one code
                            // point, so start becomes 1. A lone high surrogate, or a non-high
                            // character after a low one, gives -1. Reaching the start of the text
                            // gives 0, or -1 if half a pair was read.
                            while (remainingCodePoints!=0){
                                resultStartIndex-=1
                                if (resultStartIndex<0){
                                    if (brokeOnSurrogate){
                                        resultStartIndex=-1
                                        break
                                    }else{
                                        resultStartIndex=0
                                        break
                                    }
                                }
                                val char=editable[resultStartIndex]
                                if (!brokeOnSurrogate){
                                    brokeOnSurrogate=Character.isSurrogate(char)
                                    if (!brokeOnSurrogate){
                                        remainingCodePoints--
                                    }else if (Character.isHighSurrogate(char)){
                                        resultStartIndex=-1
                                        break
                                    }
                                }else{
                                    if (!Character.isHighSurrogate(char)){
                                        resultStartIndex=-1
                                        break
                                    }else{
                                        remainingCodePoints--
                                        brokeOnSurrogate=false
                                    }
                                }
                            }
                            start=resultStartIndex
                        }
                        val countCodePoints = maxOf(afterLength, 0)
                        val len2=editable.length
                        if (end<0||len2<end||countCodePoints<0){
                            end=-1
                        }else{
                            var resultEndIndex=end
                            var brokeOnSurrogate=false
                            var remainingCodePoints=countCodePoints
                            // Mirrors the backward walk going forward. A high surrogate sets the
                            // pending flag and must be followed by a low one. A lone low surrogate
                            // gives -1, and running past the end clamps to the length unless half
                            // a pair is pending.
                            while (remainingCodePoints!=0){
                                if (resultEndIndex>=len2){
                                    if (brokeOnSurrogate){
                                        resultEndIndex=-1
                                        break
                                    }else{
                                        resultEndIndex=len2
                                        break
                                    }
                                }
                                val char=editable[resultEndIndex]
                                if (!brokeOnSurrogate){
                                    brokeOnSurrogate=Character.isSurrogate(char)
                                    if (!brokeOnSurrogate){
                                        remainingCodePoints--
                                        resultEndIndex++
                                    }else if (Character.isLowSurrogate(char)){
                                        resultEndIndex=-1
                                        break
                                    }else{
                                        resultEndIndex++
                                    }
                                }else{
                                    if (!Character.isLowSurrogate(char)){
                                        resultEndIndex=-1
                                        break
                                    }else{
                                        remainingCodePoints--
                                        resultEndIndex++
                                        brokeOnSurrogate=false
                                    }
                                }
                            }
                            end=resultEndIndex
                        }
                        // If either walk hit a broken surrogate pair, nothing is deleted and the
                        // method returns false.
                        if (start==-1 ||end==-1){
                            return false
                        }
                    }else{
                        // In UTF-16 mode the range is only clamped to the text bounds, so it may
                        // split a surrogate pair.
                        start=maxOf(start-beforeLength,0)
                        end=minOf(end+afterLength,editable.length)
                    }
                    val viewSpans=editable.getSpans(start,end, q4.y_2::class.java)
                    if (viewSpans!=null && viewSpans.isNotEmpty()){
                        for (span in viewSpans){
                            val spanStart=editable.getSpanStart(span)
                            val spanEnd=editable.getSpanEnd(span)
                            // The range grows to cover each intersecting span completely, so a
                            // span is never left partly deleted.
                            start=minOf(spanStart,start)
                            end=maxOf(spanEnd,end)
                        }
                        val safeStart=maxOf(start,0)
                        val safeEnd=minOf(end,editable.length)
                        // Wrapping the delete in a batch edit groups it into one update for the
                        // connection.
                        connection.beginBatchEdit()
                        editable.delete(safeStart,safeEnd)
                        connection.endBatchEdit()
                        return true

                    }
                    return false
                }
                return false
            }else{
                return false
            }
        }

       /**
        * Strips base's string form from the start of parent's and turns backslashes into forward
        * slashes. For example, "/a/b/c" with base "/a" becomes "/b/c", keeping the leading slash.
        * If parent does not start with base, only the slashes change.
        */
       fun relativizePath(parent: p9.c0_2, base: p9.c0_2): p9.c0_2 {
            val baseString = base.a.p()
            return q9.i_2.d.d(
                parent.a.p().removePrefix(baseString).replace('\\', '/')
            )
        }

        /**
         * Produces the familiar frame text, such as "pkg.Cls.run(Cls.java:12)". Native methods get
         * "(Native Method)", a missing or empty file name gives "(Unknown Source)", and a negative
         * line number is left out.
         */
        fun formatStackTraceElement(element: StackTraceElement): String {
            val result = StringBuilder()
            result.append(element.className)
            result.append(".")
            result.append(element.methodName)
            if (element.isNativeMethod) {
                result.append("(Native Method)")
            } else {
                if (element.fileName != null && element.fileName.length > 0) {
                    result.append("(").append(element.fileName)
                    if (element.lineNumber >= 0) {
                        result.append(":").append(element.lineNumber)
                    }
                    result.append(")")
                } else {
                    result.append("(Unknown Source)")
                }
            }
            return result.toString()
        }
    }
}
