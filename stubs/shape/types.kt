// Adapter: invented names in shape for Material Components shape classes: CutCorner CutCornerTreatment,
// RoundedCorner RoundedCornerTreatment, ShapedDrawable MaterialShapeDrawable; each is the real class.
package shape

typealias CutCorner = com.google.android.material.shape.CutCornerTreatment
typealias RoundedCorner = com.google.android.material.shape.RoundedCornerTreatment
typealias ShapedDrawable = com.google.android.material.shape.MaterialShapeDrawable
