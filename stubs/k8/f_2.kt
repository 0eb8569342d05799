// Adapter: k8.f_2 is R8's name for kotlin.jvm.functions.Function3 (Kotlin users; Java users name the real interface).
package k8

typealias f_2 = Function3<Any?, Any?, Any?, Any?>
