package app.anim

import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import app.interpolation.EasingInterpolator

/**
 * 动画数学工具类
 * 
 * 包含公共的插值函数和数学运算
 */
@Suppress("MagicNumber")
object AnimationMath {
    
    /**
     * 预定义的插值器实例（单例复用）
     */
    val LINEAR_INTERPOLATOR: LinearInterpolator = LinearInterpolator()
    val EASE_IN_INTERPOLATOR: EasingInterpolator = EasingInterpolator(1)
    val EASE_OUT_INTERPOLATOR: EasingInterpolator = EasingInterpolator(0)
    val EASE_IN_OUT_INTERPOLATOR: EasingInterpolator = EasingInterpolator(EasingInterpolator.DEFAULT_CURVE)
    val DECELERATE_INTERPOLATOR: DecelerateInterpolator = DecelerateInterpolator()
    
    /**
     * 线性插值
     * 
     * @param a 起始值
     * @param b 结束值
     * @param progress 进度 (0.0 ~ 1.0)
     * @return 插值结果
     */
    fun lerp(a: Float, b: Float, progress: Float): Float {
        // Progress is not clamped, so values outside 0..1 extrapolate. For example, lerp(10, 20,
        // 0.25) = 12.5 and lerp(10, 20, 1.5) = 25.
        return a + progress * (b - a)
    }
    
    /**
     * 线性插值（Int 版本）
     */
    fun lerpInt(progress: Float, a: Int, b: Int): Int {
        // Progress comes first here, unlike lerp. Only the delta is rounded: lerpInt(0.5, 0, 3) =
        // round(1.5) + 0 = 2.
        return Math.round(progress * (b - a)) + a
    }
    
    /**
     * 根据当前值在范围内的位置进行插值
     * 
     * @param from 目标起始值
     * @param to 目标结束值
     * @param valueFrom 范围起始值
     * @param valueTo 范围结束值
     * @param value 当前值
     * @return 插值结果
     */
    fun interpolateClamped(
        from: Float,
        to: Float,
        valueFrom: Float,
        valueTo: Float,
        value: Float
    ): Float {
        // These bound checks run before the division. When valueFrom equals valueTo, one of them
        // always returns, so the divisor is never zero.
        if (value <= valueFrom) return from
        if (value >= valueTo) return to
        
        val progress = (value - valueFrom) / (valueTo - valueFrom)
        return lerp(from, to, progress)
    }
}
